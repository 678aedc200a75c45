package com.callerix.ui.textview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;

/**
 * Shows an HTML fragment (rich text from the server) fitted to the screen width.
 */
public class TextWebView extends WebView {

    public TextWebView(Context context) {
        super(context);
    }

    public TextWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Wraps the fragment in a page with a device-width viewport, where images shrink to fit the
     * width. Null shows an empty page.
     */
    public void loadTextHtml(String html) {
        String page = "<html><head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\">"
                + "<style>img{max-width:100%;height:auto;}</style>"
                + "</head><body>" + (html == null ? "" : html) + "</body></html>";
        loadDataWithBaseURL(null, page, "text/html", "utf-8", null);
    }

    /**
     * Stops, detaches and destroys the view; it cannot be used afterwards.
     */
    public void release() {
        stopLoading();
        loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        clearHistory();
        if (getParent() instanceof ViewGroup) {
            ((ViewGroup) getParent()).removeView(this);
        }
        removeAllViews();
        destroy();
    }
}
