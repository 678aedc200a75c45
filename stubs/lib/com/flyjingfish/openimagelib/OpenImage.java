// Stand-in for OpenImage's com.flyjingfish.openimagelib.OpenImage, which the registry does not serve.
// The builder calls the app makes; show() opens OpenImageActivity, a plain full-screen viewer of the
// clicked image or video. The viewer has no opening or closing animation from the clicked view, so
// the source views, their scale type and the exit effect are taken but not needed.
package com.flyjingfish.openimagelib;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.flyjingfish.openimagelib.enums.MediaType;
import com.flyjingfish.openimagelib.listener.SourceImageViewIdGet;

import java.util.ArrayList;
import java.util.List;

public final class OpenImage {

    private final Context mContext;
    private final ArrayList<String> mUrls = new ArrayList<>();
    private MediaType mMediaType = MediaType.IMAGE;
    private int mClickPosition;
    private boolean mClickClose = true;
    private boolean mShowClose;

    private OpenImage(Context context) {
        mContext = context;
    }

    public static OpenImage with(Context context) {
        return new OpenImage(context);
    }

    /**
     * The list the images were clicked in; the real library animates from the row's image view.
     */
    public OpenImage setClickRecyclerView(RecyclerView recyclerView, SourceImageViewIdGet sourceImageViewIdGet) {
        return this;
    }

    /**
     * The single image view that was clicked; the real library animates from it.
     */
    public OpenImage setClickImageView(ImageView imageView) {
        return this;
    }

    /**
     * The scale type of the clicked image view, which the real library's animation starts from.
     */
    public OpenImage setSrcImageViewScaleType(ImageView.ScaleType scaleType, boolean autoSetScaleType) {
        return this;
    }

    public OpenImage setImageUrlList(List<String> urls, MediaType mediaType) {
        mUrls.clear();
        mUrls.addAll(urls);
        mMediaType = mediaType;
        return this;
    }

    public OpenImage setImageUrl(String url, MediaType mediaType) {
        mUrls.clear();
        mUrls.add(url);
        mMediaType = mediaType;
        return this;
    }

    public OpenImage setClickPosition(int position) {
        mClickPosition = position;
        return this;
    }

    /**
     * The real library's exit animation; the plain viewer just closes.
     */
    public OpenImage setWechatExitFillInEffect(boolean wechatExitFillInEffect) {
        return this;
    }

    /**
     * A tap on the image or video no longer closes the viewer.
     */
    public OpenImage disableClickClose() {
        mClickClose = false;
        return this;
    }

    /**
     * Shows a close button in the viewer.
     */
    public OpenImage setShowClose() {
        mShowClose = true;
        return this;
    }

    /**
     * Opens the viewer at the click position; nothing happens when there is no URL.
     */
    public void show() {
        if (mUrls.isEmpty()) {
            return;
        }
        Intent intent = new Intent(mContext, OpenImageActivity.class);
        intent.putStringArrayListExtra(OpenImageActivity.EXTRA_URLS, mUrls);
        intent.putExtra(OpenImageActivity.EXTRA_POSITION, mClickPosition);
        intent.putExtra(OpenImageActivity.EXTRA_MEDIA_TYPE, mMediaType.name());
        intent.putExtra(OpenImageActivity.EXTRA_CLICK_CLOSE, mClickClose);
        intent.putExtra(OpenImageActivity.EXTRA_SHOW_CLOSE, mShowClose);
        if (!(mContext instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        mContext.startActivity(intent);
    }
}
