/*
 * Shows a swipeable full-screen gallery and lets the user mark the current image as a favorite or
 * share it. The images are either one album's image paths, passed in the launching Intent, or
 * every favorite row read from the local database. onCreate picks the data source and builds
 * MyViewPagerAdapter; each page change runs displayMetaInfo, which copies the current image's
 * path, number and album into tags on the favorite icon and into selectedURL and selectedAlbum.
 * The favorite click handler reads those tags, writes to the database on a worker thread and
 * updates the icon from a Handler. The share buttons build an absolute address from selectedURL
 * and share a cached file, or download it first with DownloadFile after a storage permission
 * check.
 */
package com.prisazo.stxaviers.activity;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.design.widget.Snackbar;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.model.GalleryFavorite;
import com.prisazo.stxaviers.utils.MainApplication;
import com.squareup.picasso.Picasso;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import uk.co.senab.photoview.PhotoView;

public class SlidingGalleryActivity extends AppCompatActivity {
    /**
     * Request code sent with the storage permission request in checkPermission.
     */
    private static final int REQUEST_WRITE_STORAGE = 112;
    public static final String FILE_STORAGE_PATH = "/SchoolApp/Media/ShredIMages";
    ArrayList<String> mArrayListimages;
    public static String FAVORITEURL = "favoriteurl";
    private ViewPager viewPager;
    private MyViewPagerAdapter myViewPagerAdapter;
    private TextView tvImageNumber;
    private DatabaseHelper db;
    Cursor cursorAllFavorite;
    private Cursor cursorFavorite;
    private ImageView mImgFavorite;
    private View favouritebtn;
    /**
     * Index of the page on screen; starts from the Intent's position extra and is then kept up to
     * date by displayMetaInfo.
     */
    private int selectedPosition = 0;
    String albumName = "";
    /**
     * Flag written by the favorite click, 1 to add and 0 to remove, and shared with the worker
     * thread and the Handler, which reads it again after the update to pick the icon and the
     * message.
     */
    int isFavoriteToStore = 0;;
    /**
     * Relative image path of the current page, set by displayMetaInfo and used to build the share
     * address.
     */
    String selectedURL = "";
    String selectedAlbum="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sliding_gallery);

        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        db = new DatabaseHelper(this);
        if (getIntent().getExtras() != null) {
            albumName = getIntent().getExtras().getString(PhotoAlbumActivity.ALBUMNAME);
            System.out.println("album name in sliding gallery activity...." + albumName);
            selectedPosition = getIntent().getExtras().getInt(PhotoAlbumActivity.POSITION);

            mImgFavorite = (ImageView) findViewById(R.id.imgFavorite);
            viewPager = (ViewPager) findViewById(R.id.viewpager);

            tvImageNumber = (TextView) findViewById(R.id.tvImageNo);
            // The album name favorite, in any case, switches the pager to cursor mode over all
            // favorite rows; any other name expects the image path list in the Intent.
            if (albumName.equalsIgnoreCase("favorite")) {
                cursorAllFavorite = db.selectAllFavourites();
                myViewPagerAdapter = new MyViewPagerAdapter(cursorAllFavorite);
            } else {
                mArrayListimages = getIntent().getStringArrayListExtra(PhotoAlbumActivity.ALBUMIMAGES);
                myViewPagerAdapter = new MyViewPagerAdapter(mArrayListimages);
            }
            viewPager.setAdapter(myViewPagerAdapter);
            viewPager.addOnPageChangeListener(viewPagerPageChangeListener);

        }

        // Toggles the favorite state of the image on screen using the tags that displayMetaInfo
        // last set on the icon, so the icon must be tagged before the first tap can succeed.
        mImgFavorite.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    String imageName=view.getTag(R.string.Key_ImageName).toString();
                    String imageURL=view.getTag(R.string.Key_ImageURL).toString();
                    final String albumName=view.getTag(R.string.Key_AlbumName).toString();

                    Cursor cursorFavoriteImage = db.selectFavourite(imageURL);

                    // An existing row is flipped: is_favorite 1 becomes 0 and any other value
                    // becomes 1, then it is updated by URL; with no row, a new one is inserted
                    // with flag 1.
                    if (cursorFavoriteImage.getCount() >= 1) {
                        cursorFavoriteImage.moveToFirst();
                        if (cursorFavoriteImage.getInt(cursorFavoriteImage.getColumnIndex("is_favorite")) == 1)
                        {
                            isFavoriteToStore = 0;//here record is inserted already, so 0 is to remove it
                        }
                        else
                        {
                            isFavoriteToStore = 1;//here record is to be added, so 1 is to add it.
                        }
                        // The database write runs off the UI thread. The Handler is created while
                        // this thread object is built on the UI thread, so its messages come back
                        // on the main thread, where the icon and Snackbar may be touched.
                        Thread background = new Thread() {
                            public void run() {
                                final long updatedRows = db.updateFavoriteInEvents(isFavoriteToStore, imageURL);

                                Message msgObj = handler.obtainMessage();
                                Bundle b = new Bundle();
                                b.putLong("message",
                                        updatedRows);
                                msgObj.setData(b);
                                handler.sendMessage(msgObj);

                                // Thread will die at this point
                            }

                            // Define the Handler that receives messages from the thread and updates the favorite icon
                            private final Handler handler = new Handler() {
                                public void handleMessage(Message msg) {
                                    Long forUpdateCount = msg.getData().getLong("message");
                                    // Only a row count of 1 or more changes the icon and shows a
                                    // message; 0 leaves the screen as it was.
                                    if (forUpdateCount >= 1) {
                                        if (isFavoriteToStore == 0) {
                                            Picasso.with(MainApplication.getContext())
                                                    .load(R.drawable.icon_before_favorite)
                                                    .into(mImgFavorite);
                                            Snackbar.make(view, "Photo has been removed from favorites " , Snackbar.LENGTH_SHORT)
                                                    .setAction("Action", null).show();
                                        } else {
                                            Snackbar.make(view, "Photo has been added to favorites " , Snackbar.LENGTH_SHORT)
                                                    .setAction("Action", null).show();
                                            Picasso.with(MainApplication.getContext())
                                                    .load(R.drawable.icon_after_favorite)
                                                    .into(mImgFavorite);
                                        }
                                    }
                                }
                            };
                        };

                        background.start();

                    }
                else {
                        try {
                             GalleryFavorite favouriteItem = new GalleryFavorite(imageURL,imageName,albumName,1);


                            Thread background = new Thread() {
                                public void run() {
                                    // The returned row id counts as success when it is 1 or more,
                                    // the same test the update path uses.
                                    final long newRowId = db.insertfavourite(favouriteItem);

                                    Message msgObj = handler.obtainMessage();
                                    Bundle b = new Bundle();
                                    b.putLong("message",
                                            newRowId);
                                    msgObj.setData(b);
                                    handler.sendMessage(msgObj);

                                    // Thread will die at this point
                                }

                                // Define the Handler that receives messages from the thread and updates the favorite icon
                                private final Handler handler = new Handler() {
                                    public void handleMessage(Message msg) {
                                        Long forUpdateCount = msg.getData().getLong("message");
                                        if (forUpdateCount >= 1) {
                                            Picasso.with(MainApplication.getContext())
                                                    .load(R.drawable.icon_after_favorite)
                                                    .into(mImgFavorite);
                                            Snackbar.make(view, "Photo has been added to favorites "
                                                    , Snackbar.LENGTH_SHORT)
                                                    .setAction("Action", null).show();
                                        }
                                    }
                                };
                            };

                            background.start();
                        } catch (Exception ex) {
                            ex.getStackTrace();
                            System.out.println("message...." + ex.getMessage());
                        }
                    }
                }
                catch (Exception ex)
                {
                    ex.getStackTrace();
                }
            }
        });

        // Called directly rather than relying on the listener, because the pager does not report a
        // page selection when the target is already the current item, e.g. position 0 on open.
        setCurrentItem(selectedPosition);


    }

    /**
     * viewpager change listener
     */
    ViewPager.OnPageChangeListener viewPagerPageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            displayMetaInfo(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    private void setCurrentItem(int position) {
        viewPager.setCurrentItem(position, true);
        displayMetaInfo(position);
    }

    /**
     * Syncs everything tied to the current page. For position 2 in a 10-image album, the icon gets
     * name tag 3 and the counter shows 3/10. The icon picture is then chosen by looking up the
     * page's URL in the favorites table.
     */
    private void displayMetaInfo(int position) {
        selectedPosition = position;
        mImgFavorite.setTag(R.string.Key_ImageURL,myViewPagerAdapter.getImageUrlFromAdapter(position));
        mImgFavorite.setTag(R.string.Key_ImageName,String.valueOf(position+1));
        mImgFavorite.setTag(R.string.Key_AlbumName,myViewPagerAdapter.getAlbumName(position));
        mImgFavorite.setTag(R.string.Key_ImagePosition, position);
        tvImageNumber.setText((position + 1) + "/" + myViewPagerAdapter.getCount());
        selectedAlbum=myViewPagerAdapter.getAlbumName(position);
        selectedURL=myViewPagerAdapter.getImageUrlFromAdapter(position);

        Cursor cursorFavoriteImage = db
                .selectFavourite(selectedURL);
        cursorFavoriteImage.moveToFirst();

        // The filled icon shows only when a row exists and its is_favorite is 1; no row or any
        // other flag shows the empty one.
        if (cursorFavoriteImage.getCount() >= 1) {
            if (cursorFavoriteImage.getInt(cursorFavoriteImage.getColumnIndex("is_favorite")) == 1) {
                Picasso.with(MainApplication.getContext())
                        .load(R.drawable.icon_after_favorite)
                        .into(mImgFavorite);
            }else
            {
                Picasso.with(MainApplication.getContext())
                        .load(R.drawable.icon_before_favorite)
                        .into(mImgFavorite);
            }
        }else
        {
            Picasso.with(MainApplication.getContext())
                    .load(R.drawable.icon_before_favorite)
                    .into(mImgFavorite);
        }
    }

    // adapter
    public class MyViewPagerAdapter extends PagerAdapter {
        private LayoutInflater layoutInflater;
        /**
         * Each constructor sets one of the list and the cursor. Every lookup checks the list first
         * and falls back to the cursor.
         */
        ArrayList<String> mAdapterArrayListImages = null;
        Cursor mAdapaterCursorAllFavoriteImages = null;

        public MyViewPagerAdapter(Cursor cursorAllFavorite) {
            this.mAdapaterCursorAllFavoriteImages = cursorAllFavorite;
        }

        public MyViewPagerAdapter(ArrayList<String> mArrayListimages) {
            this.mAdapterArrayListImages = mArrayListimages;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            View view = null;

            try {

                layoutInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = layoutInflater.inflate(R.layout.image_fullscreen_preview, container, false);

                PhotoView imageViewPreview = (PhotoView) view.findViewById(R.id.image_preview);
                imageViewPreview.setVisibility(View.VISIBLE);
                // The stored value is a path relative to the server root, so it gets the same base
                // address that getSharedURL uses; Glide fills a half-size thumbnail first.
                Glide.with(SlidingGalleryActivity.this)
                        .load("http://school.example/" + getImageUrlFromAdapter(position))
                        .thumbnail(0.5f)
                        .into(imageViewPreview);

                container.addView(view);

            } catch (Exception ex) {
                ex.getStackTrace();
                System.out.println("message..." + ex.getMessage());
                // On failure null is returned as the page key.
                view = null;
            }

            return view;
        }

        private String getImageUrlFromAdapter(int position)
        {
            String mImageUrl="";
            if(mAdapterArrayListImages!=null) {
                mImageUrl=mAdapterArrayListImages.get(position);
            }else {
                // The one favorites cursor is shared by all lookups, so each read moves it to the
                // wanted row first; columns are found by name.
                mAdapaterCursorAllFavoriteImages.moveToPosition(position);
                mImageUrl=mAdapaterCursorAllFavoriteImages.getString(mAdapaterCursorAllFavoriteImages.getColumnIndex("favourite_url"));
            }

            return mImageUrl;
        }

        private String getAlbumName(int position)
        {
            String mAlbumName="";
            if(mAdapterArrayListImages!=null) {
                // In list mode every page belongs to the album named in the Intent.
                mAlbumName=SlidingGalleryActivity.this.albumName;
            }else {
                mAdapaterCursorAllFavoriteImages.moveToPosition(position);
                mAlbumName=mAdapaterCursorAllFavoriteImages.getString(mAdapaterCursorAllFavoriteImages.getColumnIndex("favourite_albumname"));
            }

            return mAlbumName;
        }


        @Override
        public int getCount() {
            if (mAdapterArrayListImages != null) {
                return mAdapterArrayListImages.size();
            } else if (mAdapaterCursorAllFavoriteImages != null) {
                return mAdapaterCursorAllFavoriteImages.getCount();
            }
            // With neither source set the pager shows no pages.
            return 0;
        }

        /**
         * Swaps in a new favorites cursor and tells the pager to rebuild its pages.
         */
        public void refreshAdapter(Cursor cursorFavotiteItems) {
            this.mAdapaterCursorAllFavoriteImages = cursorFavotiteItems;
            notifyDataSetChanged();
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            // instantiateItem returns the page view itself as its key, so an identity check is
            // enough.
            return view == ((View) obj);
        }


        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
    /**
     * Takes the View parameter of a layout onClick handler; closes the gallery.
     */
    public void OnBackButtonPressed(View view){
        finish();
    }

    private String getSharedURL()
    {
        // Turns the current relative path into the absolute address used for both sharing and
        // downloading.
        return "http://school.example/"+selectedURL;
    }

    public void OnWhatsappeButtonPressed(View view){
        // Checks that the app is installed first; without it only a toast is shown.
        boolean installed=appInstalledOrNot("com.whatsapp");
        if(installed){
            shareImage(getSharedURL(), "whatsapp");
        }
        else {
            Toast.makeText(SlidingGalleryActivity.this, "App is not currently installed on your divice", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shares a local copy if one exists, else downloads it and shares from onPostExecute. The
     * local name is the URL tail from the last slash, slash included: for .../gallery/a.jpg it is
     * /a.jpg, under a folder named after the app, the same path DownloadFile writes to.
     */
    private void shareImage(String url, String tag) {
        String imgName=url.substring(url.toString().lastIndexOf("/"));
        File file = new File(Environment.getExternalStorageDirectory() +File.separator+getApplicationContext().getResources().getString(R.string.app_name)+"/"+ imgName);
        if(file.exists())
        {
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("image/*");

            // The facebook and whatsapp tags pin the target package. Any other tag, such as more,
            // leaves the chooser open to every app that accepts images.
            switch (tag)
            {
                case "facebook":
                    share.setPackage("com.facebook.katana");
                    break;
                case "whatsapp":
                    share.setPackage("com.whatsapp");
                    break;
            }
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
            startActivity(Intent.createChooser(share, "Share Image"));
        }
        else if (checkPermission()) {
            new DownloadFile(this,tag).execute(url);
        }
    }



    public void OnFaceBookButtonPressed(View view){
         try {
             boolean installed = appInstalledOrNot("com.facebook.katana");
             if (installed) {
                 shareImage(getSharedURL(), "facebook");
             } else {

                 // Without the app, the login page is opened for viewing instead, with the album
                 // and path as text.
                 Uri uri = Uri.parse("https://www.facebook.com/login/");
                 Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                 intent.putExtra(Intent.EXTRA_TEXT, selectedAlbum + "\n" + selectedURL);
                 intent.setType("text/plain");
                 startActivity(intent);
             }
         } catch (Exception ex)
         {
             // Any failure on this path falls back to opening the bare login page.
             Uri uri = Uri.parse("https://www.facebook.com/login/");
             Intent intent = new Intent(Intent.ACTION_VIEW, uri);
             startActivity(intent);
         }
    }

    public void OnMoreButtonPressed(View v)
    {
        shareImage(getSharedURL(), "more");
    }

    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean app_installed = false;
        try {
            // getPackageInfo throws NameNotFoundException for a package that is not installed,
            // which is how absence is detected.
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            app_installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            app_installed = false;
        }
        return app_installed;
    }

    /**
     * Downloads one image to external storage behind a progress dialog, then shares it with the
     * app named by its tag. On success doInBackground returns the file path. On failure it returns
     * error text and isDownloaded stays false, which onPostExecute uses to tell the two apart.
     */
    private class DownloadFile extends AsyncTask<String, String, String> {
        private ProgressDialog progressDialog;
        private String fileName;
        private String folder;
        private boolean isDownloaded;
        private String appName="";
        private Context mContext;
        public DownloadFile(Context context, String tag) {
            this.mContext = context;
            this.appName=tag;
        }


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            progressDialog = new ProgressDialog(mContext);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
            // Not cancelable, so the user waits until the download ends.
            progressDialog.setCancelable(false);
            progressDialog.show();
        }

        @Override
        protected String doInBackground(String... f_url) {
            int count;
            try
            {
                URL url = new URL(f_url[0]);

                // The same tail-with-slash name that shareImage computes, so the file written here
                // is found by later shares.
                String imgName=f_url[0].substring(f_url[0].toString().lastIndexOf("/"));

                URLConnection connection = url.openConnection();
                connection.connect();
                // getting file length
                int lengthOfFile = connection.getContentLength();

                // input stream to read file - with 8k buffer
                InputStream input = new BufferedInputStream(url.openStream(), 8192);

                SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
                        "yyyy.MM.dd.HH.mm.ss");
                String imageName = simpleDateFormat.format(new Date());

                //Extract file name from URL
                fileName = f_url[0].substring(f_url[0].lastIndexOf('/') + 1, f_url[0].length());

                //Prepend timestamp to file name
                fileName = imageName + "_" + fileName;

                //External directory path to save file
                folder = Environment.getExternalStorageDirectory() + File.separator + mContext.getApplicationContext().getResources().getString(R.string.app_name) + "/";

                //Create folder if it does not exist
                File directory = new File(folder);

                // mkdirs also creates any missing parent folders.
                if (!directory.exists())
                {
                    directory.mkdirs();
                }

                // Output stream to write file
                OutputStream output = new FileOutputStream(folder + imgName);

                byte data[] = new byte[1024];

                long total = 0;

                // The percentage is bytes read so far over the content length, e.g. after 4096 of
                // 16384 bytes it is 25; total is a long, so the product is taken before the
                // division without int overflow.
                while ((count = input.read(data)) != -1)
                {
                    total += count;
                    // publishing the progress....
                    // After this onProgressUpdate will be called
                    publishProgress("" + (int) ((total * 100) / lengthOfFile));

                    Log.d("asa", "Progress: " + (int) ((total * 100) / lengthOfFile));

                    // writing data to file
                    output.write(data, 0, count);
                }

                // flushing output
                output.flush();

                // closing streams
                output.close();
                input.close();

                // Set only after the loop ends and both streams are closed.
                isDownloaded = true;
                return folder+imgName;

            } catch (Exception e) {
                Log.e("Error: ", e.toString());
                return "Something went wrong";
            }
        }

        protected void onProgressUpdate(String... progress) {
            // Set progress percentage
            progressDialog.setProgress(Integer.parseInt(progress[0]));
        }

        @Override
        protected void onPostExecute(String message) {

            // dismiss the dialog after the file was downloaded
            progressDialog.dismiss();
            // On failure the message is the error text, and it is only toasted.
            if (!isDownloaded) {
                Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
                return;
            }
            Intent share = new Intent(android.content.Intent.ACTION_SEND);
            share.setType("image/*");
            switch (appName)
            {
                case "facebook":
                    share.setPackage("com.facebook.katana");
                    break;
                case "whatsapp":
                    share.setPackage("com.whatsapp");
                    break;
            }
            // On success the message is the saved file's absolute path.
            share.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(message)));

            startActivity(Intent.createChooser(share, "Share Image"));
            Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Returns the permission state at the time of the call; when it is not granted it also starts
     * the system request, yet still returns false.
     */
    private boolean checkPermission() {
        int permissionCheck = ContextCompat.checkSelfPermission(MainApplication.getContext(),Manifest.permission.WRITE_EXTERNAL_STORAGE);
        boolean hasPermission = (permissionCheck == PackageManager.PERMISSION_GRANTED);

        if (!hasPermission) {
            ActivityCompat.requestPermissions(SlidingGalleryActivity.this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    REQUEST_WRITE_STORAGE);
        }
        return hasPermission;
    }

}
