package com.callerix.kit;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import androidx.annotation.StringRes;

/**
 * Short toasts from anywhere. init must run first (the application does it in onCreate); before
 * that every call is ignored.
 */
public final class ToastHelper {

    private static Context sContext;

    private ToastHelper() {
    }

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    /**
     * Null or empty messages show nothing. Calls from other threads are moved to the main thread.
     */
    public static void showToast(String msg) {
        final Context context = sContext;
        if (context == null || msg == null || msg.isEmpty()) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            new Handler(Looper.getMainLooper()).post(
                    () -> Toast.makeText(context, msg, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showToast(@StringRes int resId) {
        if (sContext != null) {
            showToast(sContext.getString(resId));
        }
    }
}
