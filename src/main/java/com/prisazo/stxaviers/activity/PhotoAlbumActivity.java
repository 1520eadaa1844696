/*
 * Shows photo albums in a two-column grid, loaded from the gallery API when a network is
 * available, and opens GalleryActivity for the tapped album. The adapter is built in the response
 * callback along with the number of rows in the local favourites table and the first favourite's
 * URL. When that count is at least one, position 0 stands for the favourites album. Taps are
 * routed through RecyclerTouchListener using the adapter, and onRestart refreshes the favourites
 * count and URL in the existing adapter. Without network no request is sent and no adapter is set.
 */
package com.prisazo.stxaviers.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import com.prisazo.stxaviers.Adapter.PhotoAlbumAdapter;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.database.DatabaseHelper;
import com.prisazo.stxaviers.database.DatabaseManager;
import com.prisazo.stxaviers.listener.ClickListener;
import com.prisazo.stxaviers.model.GalleryResponse;
import com.prisazo.stxaviers.rest.ApiClient;
import com.prisazo.stxaviers.rest.ApiInterface;
import com.prisazo.stxaviers.utils.NetworkUtil;
import com.prisazo.stxaviers.utils.RecyclerTouchListener;

import retrofit2.Call;
import retrofit2.Response;

public class PhotoAlbumActivity extends AppCompatActivity {

    RecyclerView recyclerView;
    private GridLayoutManager gridLayoutManager;
    /**
     * Intent extra keys used when starting GalleryActivity.
     */
    public static String ALBUMNAME = "album_name";
    public static String FAVORITECOUNT = "favorite_count";
    public static String POSITION = "position";
    public static String ALBUMIMAGES = "album_images";
    private PhotoAlbumAdapter photoAlbumAdapter;
    DatabaseHelper db = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_album);
        recyclerView = (RecyclerView) findViewById(R.id.list);
        // The column count is fixed at 2, so the grid branch is always taken; the linear layout
        // would apply only for a value of 1 or less.
        int mColumnCount = 2;
        if (mColumnCount <= 1) {
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            gridLayoutManager = new GridLayoutManager(this, mColumnCount);
            recyclerView.setLayoutManager(gridLayoutManager);
        }
        // The list is treated as fixed-size and keeps up to 20 item views cached.
        recyclerView.setHasFixedSize(true);
        recyclerView.setItemViewCacheSize(20);
        recyclerView.setDrawingCacheEnabled(true);
        recyclerView.setDrawingCacheQuality(View.DRAWING_CACHE_QUALITY_HIGH);
        DatabaseManager.initializeInstance(new DatabaseHelper(this));
        // All favourites queries in this activity go through this helper instance.
        db = new DatabaseHelper(PhotoAlbumActivity.this);

        recyclerView.addOnItemTouchListener(new RecyclerTouchListener(this, recyclerView, new ClickListener() {
            @Override
            public void onClick(View view, int position) {

                // photoAlbumAdapter stays null until a response arrives, and always when offline,
                // so a tap before then throws, the catch below swallows it, and nothing opens.
                try {
                    // When favourites exist, the first item is the favourites album
                    if (photoAlbumAdapter.getFavoriteItems() >= 1) {
                        if (position == 0) {
                            Intent intent = new Intent(PhotoAlbumActivity.this, GalleryActivity.class);
                            intent.putExtra(ALBUMNAME, photoAlbumAdapter.getAlbumName(position));
                            intent.putExtra(FAVORITECOUNT, photoAlbumAdapter.getFavoriteItems());
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(PhotoAlbumActivity.this, GalleryActivity.class);
                            intent.putExtra(ALBUMNAME, photoAlbumAdapter.getAlbumName(position));
                            intent.putExtra(ALBUMIMAGES, photoAlbumAdapter.getAlbumImages(position));
                            startActivity(intent);
                        }

                    } else {
                        Intent intent = new Intent(PhotoAlbumActivity.this, GalleryActivity.class);
                        intent.putExtra(ALBUMNAME, photoAlbumAdapter.getAlbumName(position));
                        intent.putExtra(ALBUMIMAGES, photoAlbumAdapter.getAlbumImages(position));
                        startActivity(intent);
                    }
                } catch (Exception e) {

                    e.getMessage();
                }
            }

            @Override
            public void onLongClick(View view, int position) {

            }
        }));
        getAllGalleryDetails();

    }

    private void getAllGalleryDetails() {

        // There is no else branch: without network the grid stays empty and no retry is made.
        if (NetworkUtil.isNetworkAvailable(PhotoAlbumActivity.this)) {
            ApiInterface apiService =
                    ApiClient.getClientGallery().create(ApiInterface.class);

            Call<GalleryResponse> call = apiService.getAllAlbum();
            call.enqueue(new retrofit2.Callback<GalleryResponse>() {
                @Override
                public void onResponse(Call<GalleryResponse> call, Response<GalleryResponse> response) {
                    try {
                        // Favourites are read again on every response, so the adapter starts with
                        // the current count and the first stored URL.
                        Cursor cursorAllFavorite = db.selectAllFavourites();

                        String favoriteUrl = "";
                        if (cursorAllFavorite.getCount() >= 1) {
                            cursorAllFavorite.moveToFirst();
                            favoriteUrl = cursorAllFavorite.getString(cursorAllFavorite.getColumnIndex("favourite_url"));
                        }

                        // A null body throws here and is caught, leaving the adapter null and the
                        // grid empty.
                        photoAlbumAdapter = new PhotoAlbumAdapter(PhotoAlbumActivity.this, response.body().getGallery(), cursorAllFavorite.getCount(), favoriteUrl);
                        recyclerView.setAdapter(photoAlbumAdapter);

                        // The cursor is closed only after its count and URL have been read; the
                        // adapter receives those plain values, not the cursor.
                        cursorAllFavorite.close();


                    } catch (Exception exception) {
                        System.out.println("error in hashmap " + exception.getMessage());
                    }

                }

                @Override
                public void onFailure(Call<GalleryResponse> call, Throwable t) {
                    // Log error here since request failed
                    Log.e("ContentValues", t.toString());
                }
            });
        }

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        System.out.println("On restart method...");

        Cursor cursorAllFavorite = db.selectAllFavourites();
        String favoriteUrl = "";
        if (cursorAllFavorite.getCount() >= 1) {
            cursorAllFavorite.moveToFirst();
            favoriteUrl = cursorAllFavorite.getString(cursorAllFavorite.getColumnIndex("favourite_url"));
        }
        if (photoAlbumAdapter != null) {
            photoAlbumAdapter.setRefreshedFavoriteItemCount(cursorAllFavorite.getCount(),favoriteUrl);
            photoAlbumAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Closes the screen; it takes a View so it can be bound as a click handler.
     */
    public void OnBackButtonPressed(View view) {
        finish();
    }
}
