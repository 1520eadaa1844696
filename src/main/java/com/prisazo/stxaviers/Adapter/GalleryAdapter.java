/*
 * Shows image thumbnails that Glide loads from a fixed base URL followed by a relative path, taken
 * either from a list of paths or from the "favourite_url" column of a cursor. The constructor used
 * decides the source: getItemCount counts the list when it is set and otherwise the cursor, and
 * onBindViewHolder reads the cursor when it holds at least one row. Exceptions in construction,
 * binding and counting are swallowed, so a failure leaves a blank thumbnail or a count of 0.
 */
package com.prisazo.stxaviers.Adapter;

import android.content.Context;
import android.database.Cursor;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.prisazo.stxaviers.R;

import java.util.ArrayList;

public class GalleryAdapter extends RecyclerView.Adapter<GalleryAdapter.MyViewHolder> {

    private ArrayList<String> images;
    private Context mContext = null;
    private Cursor cursorAllFavoriteImages = null;

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView thumbnail;

        public MyViewHolder(View view) {
            super(view);
            try {
                thumbnail = (ImageView) view.findViewById(R.id.thumbnail);
            } catch (Exception ex) {
                ex.getMessage();
            }
        }
    }

    /**
     * Used for favourites; images stays null, so the row count comes from this cursor.
     */
    public GalleryAdapter(Context context, Cursor cursorFavoriteImages) {
        try {
            mContext = context;
            cursorAllFavoriteImages = cursorFavoriteImages;

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    /**
     * Used for the gallery; the cursor stays null, so binding falls through to the list.
     */
    public GalleryAdapter(Context context, ArrayList<String> galleryList) {
        try {
            mContext = context;
            images = galleryList;

        } catch (Exception ex) {
            ex.getMessage();
        }
    }

    @Override
    public GalleryAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.gallery_thumbnail, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GalleryAdapter.MyViewHolder holder, final int position) {
        try {

            if (cursorAllFavoriteImages != null && cursorAllFavoriteImages.getCount() >= 1) {
                // Moves the cursor to the row matching the adapter position before its column is
                // read.
                cursorAllFavoriteImages.moveToPosition(position);
                // thumbnail(0.5f) first shows a half-size version of the same image while the full
                // one loads.
                Glide.with(mContext).load("http://school-media.example/" + cursorAllFavoriteImages.getString(cursorAllFavoriteImages.getColumnIndex("favourite_url"))).thumbnail(0.5f).into(holder.thumbnail);

            } else {
                Glide.with(mContext).load("http://school-media.example/" + images.get(position)).thumbnail(0.5f).into(holder.thumbnail);
            }

        } catch (Exception ex) {
            ex.getMessage();
        }

    }

    @Override
    public int getItemCount() {
        int itemCount = 0;
        try {
            // For gallery Images
            if (images != null) {
                itemCount = images.size();
            } else {
                //For favorite Images
                itemCount = cursorAllFavoriteImages.getCount();
            }

        } catch (Exception ex) {
            ex.getMessage();
        }
        return itemCount;
    }

    /**
     * Only swaps the cursor reference; the shown rows change once the RecyclerView rebinds or is
     * notified of the change.
     */
    public void refreshFavoriteItem(Cursor cursorFavoriteImages) {
        cursorAllFavoriteImages = cursorFavoriteImages;
    }

}
