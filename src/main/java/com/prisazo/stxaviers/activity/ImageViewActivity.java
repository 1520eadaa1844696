/*
 * Shows a local image file, whose path comes in the "IMAGEURL" extra, in a zoomable PhotoView.
 */
package com.prisazo.stxaviers.activity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.prisazo.stxaviers.R;

import uk.co.senab.photoview.PhotoView;

public class ImageViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_image_view);
        PhotoView imageView = (PhotoView) findViewById(R.id.image_view);
        if (getIntent().getExtras() != null) {
            String imagePath = getIntent().getExtras().getString("IMAGEURL");
            Bitmap bitmap = BitmapFactory.decodeFile(imagePath);
            // decodeFile returns null for a missing or unreadable file, and the view then stays
            // empty.
            if (bitmap != null) {
                imageView.setImageBitmap(bitmap);
            }
        }
    }
}
