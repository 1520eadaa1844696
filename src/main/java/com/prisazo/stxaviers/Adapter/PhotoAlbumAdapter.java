/*
 * Shows photo albums as cover thumbnails with titles in a RecyclerView, with an optional extra
 * "Favorite" entry at the top. When mHasFavoriteList is 1 or more, position 0 is the favorite row
 * and each later position N maps to gallery N-1. Otherwise positions map straight to gallery
 * indices. getItemCount, onBindViewHolder, getAlbumName and getAlbumImages all apply this same
 * shift, and setRefreshedFavoriteItemCount changes which mapping applies.
 */
package com.prisazo.stxaviers.Adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.prisazo.stxaviers.R;
import com.prisazo.stxaviers.model.Gallery;
import com.prisazo.stxaviers.utils.ProportionalImageView;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumAdapter extends RecyclerView.Adapter<PhotoAlbumAdapter.MyViewHolder> {

    private Context mContext = null;
    private List<Gallery> mListGallery = null;
    /**
     * Number of favorite items; any value of 1 or more turns on the extra favorite row.
     */
    private int mHasFavoriteList;
    private String mfavoriteURL = "";

    public PhotoAlbumAdapter(Context context, List<Gallery> listGallery,
                             int hasFavoriteList, String favoriteUrl) {
        try {
            mContext = context;
            mListGallery = listGallery;
            mHasFavoriteList = hasFavoriteList;
            mfavoriteURL = favoriteUrl;
        } catch (Exception e) {
            e.getMessage();
        }
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_photo_album, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {

        // With favorites, 3 galleries give 4 rows, and position 2 shows gallery 1.
        if (mHasFavoriteList >= 1) {
            if (position == 0) {
                // Display only favorite image
                Glide.with(mContext).load("http://school.example/" + mfavoriteURL)
                        .thumbnail(0.5f).into(holder.mThumbnail);
                holder.mTvAlbumName.setText("Favorite");
            } else {
                Glide.with(mContext)
                        .load("http://school.example/" + mListGallery.get(position - 1).getImagePath().get(0)).thumbnail(0.5f).into(holder.mThumbnail);
                holder.mTvAlbumName.setText(mListGallery.get(position - 1).getImageTitle());

            }
        } else {
            Glide.with(mContext).load("http://school.example/" + mListGallery.get(position).getImagePath().get(0))
                    .thumbnail(0.5f)
                    .into(holder.mThumbnail);
            holder.mTvAlbumName.setText(mListGallery.get(position).getImageTitle());
        }


    }

    @Override
    public int getItemCount() {
        // Adds one row for the favorite entry when it is shown.
        return mHasFavoriteList >= 1 ? mListGallery.size() + 1 : mListGallery.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ProportionalImageView mThumbnail;
        public TextView mTvAlbumName;

        public MyViewHolder(View view) {
            super(view);
            try {
                mThumbnail = (ProportionalImageView) view.findViewById(R.id.img_thumbnail);
                mTvAlbumName = (TextView) view.findViewById(R.id.tvAlbumName);
            } catch (Exception e) {
                e.getMessage();
            }
        }
    }

    public String getAlbumName(int position) {
        // Returns lowercase "favorite" for the favorite row, while the bound row displays
        // "Favorite".
        return mHasFavoriteList >= 1 ? position == 0 ? "favorite" : mListGallery.get(position - 1).getImageTitle() : mListGallery.get(position).getImageTitle();
    }

    public ArrayList<String> getAlbumImages(int position) {
        // In favorite mode this reads index position - 1, so only gallery rows are valid input
        // there. The cast holds only if getImagePath returns an ArrayList at runtime.
        return mHasFavoriteList >= 1 ? (ArrayList<String>) mListGallery.get(position - 1).getImagePath() : (ArrayList<String>) mListGallery.get(position).getImagePath();
    }

    public int getFavoriteItems() {
        return mHasFavoriteList;
    }

    public void setRefreshedFavoriteItemCount(int favoriteCount, String favoriteURL) {
        // Does not notify the RecyclerView, so the row count and favorite image change on screen
        // only after a notify call.
        mHasFavoriteList = favoriteCount;
        mfavoriteURL = favoriteURL;
    }
}
