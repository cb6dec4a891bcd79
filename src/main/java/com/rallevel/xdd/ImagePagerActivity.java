/*
 * Shows one image full screen: the URL from the launching intent is loaded by Glide into a
 * zoomable PhotoView, with a placeholder shown while loading, and photo taps go to a listener
 * given this activity.
 */
package com.rallevel.xdd;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import app.listener.ImagePhotoTapListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.R;

import uk.co.senab.photoview.PhotoView;

public class ImagePagerActivity extends AppCompatActivity {

    public PhotoView photoView;
    public int imageIndex;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492908);
        // Falls back to 0 when the intent carries no "image_index" extra.
        imageIndex = getIntent().getIntExtra("image_index", 0);
        String url = getIntent().getStringExtra("image_urls");

        photoView = findViewById(R.id.image);
        //设置glide占位符
        RequestOptions requestOptions = new RequestOptions();
        requestOptions.placeholder(2131558436);
        Glide.with(this).load(url).apply(requestOptions).into(photoView);
        // The listener holds this activity, so tap handling can act on it.
        photoView.setOnPhotoTapListener(new ImagePhotoTapListener(this));
    }


}
