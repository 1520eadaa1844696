/*
 * Uploads one or more local files to a server URL as a single multipart HTTP POST on a background
 * thread, then hands the split response to a callback. The constructor chosen decides the source:
 * a single Uri, a list of Uri strings merged with the activity's document list, or an array of Uri
 * strings. doInBackground builds the request from whichever source is set, sends it and splits the
 * body on "images:". onPostExecute then passes that array, or null on any failure, to the delegate
 * on the main thread.
 */
package com.prisazo.stxaviers.asynctask;

import android.net.Uri;
import android.os.AsyncTask;

import com.prisazo.stxaviers.activity.AddAssignamentActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.mime.MultipartEntity;
import org.apache.http.entity.mime.content.FileBody;
import org.apache.http.entity.mime.content.StringBody;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;

public class UploadImageAsyncTask extends AsyncTask<String, Void, String[]> {
    private Exception exception;
    public AsyncResponseUploadImage delegate = null;
    public LinkedHashMap<Integer, JSONArray> serverResponseImages = null;
    private HashMap<Integer, ArrayList<String>> hashMapImages=null;
    private ArrayList<String> arrayListImages =new ArrayList<>();
    private Uri fileName;
    private String[] arrayImages;

    /**
     * Callback for the caller. It receives the split response, or null when the body was empty or
     * any exception was thrown.
     */
    public interface AsyncResponseUploadImage {
        void AsyncTaskUploadImageFinish(String[] response);
    }

    //constructor for single image
    public UploadImageAsyncTask(Uri file, AsyncResponseUploadImage Delegate) {
        fileName =file;
        delegate = Delegate;
    }

    //constructor for more than one image
    public UploadImageAsyncTask(ArrayList<String> arrayListImage, AsyncResponseUploadImage Delegate) {
        // The list is kept by reference, and each entry of
        // AddAssignamentActivity.arrayListDocuments is appended through toString(), so the
        // caller's own list grows too. Every entry must parse as a Uri whose path is a readable
        // local file.
        arrayListImages=arrayListImage;
        if (AddAssignamentActivity.arrayListDocuments.size()>0){
            for (int i=0;i<AddAssignamentActivity.arrayListDocuments.size();i++){
                arrayListImages.add(AddAssignamentActivity.arrayListDocuments.get(i).toString());
            }
        }
        delegate = Delegate;
    }


    public UploadImageAsyncTask(String[] arrayImages, AsyncResponseUploadImage delegate) {
        // arrayListImages keeps the empty list it was initialised with, so arrayImages being
        // non-null is what steers doInBackground to the array branch.
        this.arrayImages=arrayImages;
        this.delegate = delegate;
    }

    @Override

    protected void onPreExecute(){
        super.onPreExecute();
    }

    @Override
    protected String[] doInBackground(String... URLS) {
        try {
            // Only the first argument is read; any further strings passed to execute are ignored.
            String url_select = URLS[0];//URLS[0] contains the url
            String response_str;
            //DefaultHttpClient - Hypertext transfer protocol client - a protocol for sending and receiving information across the web
            HttpClient httpClient = new DefaultHttpClient();
            //post - contains the url to make the post
            HttpPost post = new HttpPost(url_select);

            MultipartEntity reqEntity = new MultipartEntity();

            // The single-Uri constructor is the only one that sets fileName, so it takes
            // precedence. Exceptions while building these parts are caught here, and the request
            // is still sent.
            if(fileName != null) {
                try {
                    FileBody fileBody = new FileBody(new File(fileName.getPath()));

                    reqEntity.addPart("images", fileBody);

                    reqEntity.addPart("name",new StringBody("xxxx"));

                    post.setEntity(reqEntity);
                } catch (Exception e) {

                    e.getStackTrace();
                }
            } else {

                // The list branch is taken only while arrayImages is unset. With an empty list no
                // part is added and setEntity is never called, so the POST goes out with no body.
                if (arrayListImages!=null && arrayImages==null) {


                    for (int i = 0; i < arrayListImages.size(); i++) {

                        Uri imageURI = Uri.parse(arrayListImages.get(i));

                        FileBody fileBody = new FileBody(new File(imageURI.getPath()));

                        // Each file adds two parts, an "images" file part and a "name" text part,
                        // so three files produce six parts in one entity. Calling setEntity again
                        // on each pass sets the same entity object.
                        reqEntity.addPart("images", fileBody);

                        reqEntity.addPart("name", new StringBody("xxxx"));

                        post.setEntity(reqEntity);

                    }
                }

                else{

                    for (int i = 0; i < arrayImages.length; i++) {


                        Uri imageURI = Uri.parse(arrayImages[i]);

                        FileBody fileBody = new FileBody(new File(imageURI.getPath()));

                        reqEntity.addPart("images", fileBody);

                        reqEntity.addPart("name",new StringBody("sdfsf"));

                        post.setEntity(reqEntity);

                    }
                }
            }
            // Blocks on the network; this is safe here only because doInBackground runs off the
            // main thread.
            HttpResponse resp = httpClient.execute(post);
            HttpEntity httpEntity = resp.getEntity();
            //converting the response to string
            response_str = EntityUtils.toString(httpEntity);
            if (response_str!=null && !response_str.equals("")) {
                // For example, "ok images:a.jpg images:b.jpg" splits into "ok ", "a.jpg " and
                // "b.jpg". A body starting with "images:" yields a leading empty string, and
                // trailing empty strings are dropped.
                return response_str.split("images:");

            }
            else{
                return null;
            }

        } catch (Exception e) {
            e.printStackTrace();


        }return null;
    }

    @Override
    protected void onPostExecute(String[] response) {
        // Runs on the main thread. delegate must be non-null, since every constructor stores the
        // one it is given.
        delegate.AsyncTaskUploadImageFinish(response);
    }
}
