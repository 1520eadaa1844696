/*
 * Shows an album's images in a three-column grid, fed either by a favourites cursor from
 * DatabaseHelper or by an image list passed in the Intent. The album name extra chooses the
 * source: "favorite", in any letter case, reads the database, and any other name reads the
 * ALBUMIMAGES list. Tapping a cell opens SlidingGalleryActivity at that position with the album
 * name, adding the image list only for non-favourite albums. Other code can close the screen
 * through the static Handler h, and onRestart reloads favourites so the grid follows database
 * changes.
 */
package com.prisazo.stxaviers.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.prisazo.stxaviers.Adapter.GalleryAdapter;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.listener.ClickListener;
import com.prisazo.stxaviers.model.Image;
import com.prisazo.stxaviers.utils.RecyclerTouchListener;

import java.util.ArrayList;

public class GalleryActivity extends AppCompatActivity {

    private static final String endpoint = "https://api.androidhive.info/json/glide.json";
    private RecyclerView recyclerView;
    private GalleryAdapter mAdapter;
    private ProgressDialog pDialog;
    private DatabaseHelper db;
    private String TAG = GalleryActivity.class.getSimpleName();
    /**
     * Assigned in onCreate; sending it a message with what == 0 finishes this activity, and any
     * other code is ignored.
     */
    public static Handler h;
    /**
     * Starts as the literal text "null", not a null reference, so the equalsIgnoreCase checks
     * below still work when the Intent carries no extras.
     */
    String title = "null";
    ArrayList<String> mArrayListimages;
    Cursor cursorAllFavorite = null;
    public static ArrayList<Image> images;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gallery);
        try
        {
            recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
            // Sets up the DatabaseManager singleton with one helper, while db holds a separate
            // helper used for the favourites queries here.
            DatabaseManager.initializeInstance(new DatabaseHelper(this));
            db = new DatabaseHelper(this);
            Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
            TextView toolBarHeading = (TextView) toolbar.findViewById(R.id.toolbar_title);
            toolbar.findViewById(R.id.toolbar_serach).setVisibility(View.GONE);
            toolBarHeading.setText("Gallery");
            if(getIntent().getExtras()!=null){
                title = getIntent().getExtras().getString(PhotoAlbumActivity.ALBUMNAME);
                // The match ignores case, so "Favorite" or "FAVORITE" also selects the database
                // source.
                if(title.equalsIgnoreCase("favorite")){
                    cursorAllFavorite = db.selectAllFavourites();
                }
                else {
                    mArrayListimages = getIntent().getStringArrayListExtra(PhotoAlbumActivity.ALBUMIMAGES);
                }
                toolBarHeading.setText(title);
            }
            // The cursor adapter is used only when favourites has at least one row; an empty
            // favourites cursor falls through to the list constructor with mArrayListimages never
            // assigned.
            if(title.equalsIgnoreCase("favorite") && cursorAllFavorite.getCount()>=1) {
                mAdapter = new GalleryAdapter(GalleryActivity.this, cursorAllFavorite);
            }
            else{
                mAdapter = new GalleryAdapter(GalleryActivity.this, mArrayListimages);
            }
            // Three columns per row in the grid.
            RecyclerView.LayoutManager mLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
            recyclerView.setLayoutManager(mLayoutManager);
            recyclerView.setItemAnimator(new DefaultItemAnimator());
            recyclerView.setAdapter(mAdapter);
            // Created on the main thread, so messages are handled on the main looper where
            // finish() may be called.
            h = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    super.handleMessage(msg);
                    switch (msg.what) {

                        case 0:
                            finish();
                            break;
                    }
                }
            };
            recyclerView.addOnItemTouchListener(new RecyclerTouchListener(getApplicationContext(), recyclerView, new ClickListener() {
                @Override
                public void onClick(View view, final int position) {

                    // For favourites only the name and position travel in the Intent; no image
                    // list is sent.
                    if(title.equalsIgnoreCase("favorite")) {
                        Intent intent = new Intent(GalleryActivity.this, SlidingGalleryActivity.class);
                        intent.putExtra(PhotoAlbumActivity.ALBUMNAME, title);
                        intent.putExtra(PhotoAlbumActivity.POSITION, position);
                        startActivity(intent);
                    }
                    else {
                        Intent intent = new Intent(GalleryActivity.this, SlidingGalleryActivity.class);
                        intent.putExtra(PhotoAlbumActivity.ALBUMNAME, title);
                        // The same list that fills the grid is passed on, so position indexes the
                        // same image in both screens.
                        intent.putExtra(PhotoAlbumActivity.ALBUMIMAGES, mArrayListimages);
                        intent.putExtra(PhotoAlbumActivity.POSITION, position);
                        startActivity(intent);
                    }
                }

                @Override
                public void onLongClick(View view, int position) {
                }
            }));
        }
        catch (Exception e){
            e.getMessage();
        }
    }
    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("On restart method...");
        // Runs each time the stopped activity returns to the foreground; favourites are queried
        // again, an empty result closes the screen, and otherwise the adapter switches to the new
        // cursor.
        if(title.equalsIgnoreCase("favorite")) {
            cursorAllFavorite = db.selectAllFavourites();
            if(cursorAllFavorite.getCount()==0) {
                finish();
            }
            else {
                mAdapter.refreshFavoriteItem(cursorAllFavorite);
                // refreshFavoriteItem is followed by notifyDataSetChanged so the grid redraws
                // every cell from the new cursor.
                mAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Public with a single View parameter, the signature an android:onClick attribute in a layout
     * needs.
     */
    public void OnBackButtonPressed(View view) {
        finish();
    }
}
