/*
 * Downloads a URL (params[0]) on a background thread into a file named by params[1] under
 * SchoolApp/Media/AssignmentDocuments on external storage. On the UI thread it passes the file's
 * absolute path, or null on any failure, together with the file name to the delegate.
 */
package com.prisazo.stxaviers.asynctask;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DownloadFileAsync extends AsyncTask<String, Void, String> {
    public AsyncResponse delegate = null;
    private String fileName;

    public interface AsyncResponse {
        void AsyncTaskAddEventFinish(String response, String fileName);
    }

    public DownloadFileAsync(AsyncResponse delegate) {
        this.delegate = delegate;
    }

    @Override
    protected String doInBackground(String... params) {
        // Kept in a field so onPostExecute can report the name even when the download failed.
        fileName = params[1];
        File directory = new File(Environment.getExternalStorageDirectory(), "SchoolApp/Media/AssignmentDocuments");
        File file = new File(directory, fileName);
        try {
            if (!directory.exists()) {
                directory.mkdirs();
            }
            HttpURLConnection connection = (HttpURLConnection) new URL(params[0]).openConnection();
            connection.connect();
            // A non-200 response returns null before the output file is opened, so no file is
            // created.
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                connection.disconnect();
                return null;
            }
            // Try-with-resources closes both streams before the finally block disconnects.
            try (InputStream input = new BufferedInputStream(connection.getInputStream(), 8192);
                 OutputStream output = new FileOutputStream(file)) {
                byte[] data = new byte[1024];
                int count;
                while ((count = input.read(data)) != -1) {
                    output.write(data, 0, count);
                }
                output.flush();
            } finally {
                connection.disconnect();
            }
            return file.getAbsolutePath();
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written file is deleted on failure.
            file.delete();
            return null;
        }
    }

    @Override
    protected void onPostExecute(String response) {
        // delegate must be non-null; it receives null as response on every failure path.
        delegate.AsyncTaskAddEventFinish(response, fileName);
    }
}
