package com.callerix.ui.mvp.base;

import com.callerix.kit.ToastHelper;

/**
 * What a presenter may ask of its screen.
 */
public interface BaseView {

    void showLoading();

    void hideLoading();

    /**
     * Toasts the message; a null or empty one shows nothing.
     */
    default void showError(String msg) {
        if (msg != null && !msg.isEmpty()) {
            ToastHelper.showToast(msg);
        }
    }
}
