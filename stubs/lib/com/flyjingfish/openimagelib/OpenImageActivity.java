// Part of the stand-in for OpenImage (not served by the registry): the plain full-screen viewer that
// OpenImage.show() opens. It shows the URL at the position given in the intent, an image in an
// ImageView loaded with Glide or a video in a VideoView, built in code. The app's manifest declares it.
package com.flyjingfish.openimagelib;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.flyjingfish.openimagelib.enums.MediaType;

import java.util.ArrayList;

/**
 * Only the URL at the clicked position is shown, and the other URLs in the intent cannot be
 * reached from this viewer, unlike the library's viewer, which pages through the whole list.
 */
public class OpenImageActivity extends Activity {

    static final String EXTRA_URLS = "open_image_urls";
    static final String EXTRA_POSITION = "open_image_position";
    static final String EXTRA_MEDIA_TYPE = "open_image_media_type";
    static final String EXTRA_CLICK_CLOSE = "open_image_click_close";
    static final String EXTRA_SHOW_CLOSE = "open_image_show_close";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        ArrayList<String> urls = getIntent().getStringArrayListExtra(EXTRA_URLS);
        int position = getIntent().getIntExtra(EXTRA_POSITION, 0);
        if (urls == null || position < 0 || position >= urls.size()) {
            finish();
            return;
        }
        String url = urls.get(position);
        boolean video = MediaType.VIDEO.name().equals(getIntent().getStringExtra(EXTRA_MEDIA_TYPE));

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER);
        View content;
        if (video) {
            VideoView videoView = new VideoView(this);
            videoView.setMediaController(new MediaController(this));
            videoView.setVideoPath(url);
            videoView.setOnPreparedListener(mp -> videoView.start());
            content = videoView;
        } else {
            ImageView imageView = new ImageView(this);
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
            Glide.with(this).load(url).into(imageView);
            content = imageView;
        }
        root.addView(content, contentParams);
        if (getIntent().getBooleanExtra(EXTRA_CLICK_CLOSE, true)) {
            content.setOnClickListener(v -> finish());
        }
        if (getIntent().getBooleanExtra(EXTRA_SHOW_CLOSE, false)) {
            int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                    getResources().getDisplayMetrics());
            ImageView close = new ImageView(this);
            close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
            close.setContentDescription("关闭");
            close.setOnClickListener(v -> finish());
            root.addView(close, new FrameLayout.LayoutParams(size, size, Gravity.TOP | Gravity.END));
        }
        setContentView(root);
    }
}
