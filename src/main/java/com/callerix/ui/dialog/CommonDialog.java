/*
 * Builds a confirm dialog in the ui_dialog style from ui_dialog_common. Setters fill the title and
 * content text and attach one optional listener to each button.
 */
package com.callerix.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.callerix.ui.R;

/**
 * A confirm dialog: title, content, then 取消 and 确定. Either button dismisses the dialog and
 * then calls its listener, if one is set.
 */
public class CommonDialog extends Dialog {

    private final TextView mTitle;
    private final TextView mContent;
    private View.OnClickListener mSureListener;
    private View.OnClickListener mCancelListener;

    public CommonDialog(Context context) {
        super(context, R.style.ui_dialog);
        setContentView(R.layout.ui_dialog_common);
        mTitle = findViewById(R.id.ui_dialog_title);
        mContent = findViewById(R.id.ui_dialog_content);
        findViewById(R.id.ui_dialog_cancel).setOnClickListener(v -> {
            // Dismissal comes before the listener, so the listener runs with this dialog already
            // closed and receives the clicked button view.
            dismiss();
            if (mCancelListener != null) {
                mCancelListener.onClick(v);
            }
        });
        findViewById(R.id.ui_dialog_sure).setOnClickListener(v -> {
            dismiss();
            if (mSureListener != null) {
                mSureListener.onClick(v);
            }
        });
    }

    public void setTitle(String title) {
        mTitle.setText(title);
    }

    public void setContent(String content) {
        mContent.setText(content);
    }

    /**
     * The field is read when the button is clicked, so a listener set after show still applies.
     * With null, a click only dismisses.
     */
    public void setOnClickSureListener(View.OnClickListener listener) {
        mSureListener = listener;
    }

    public void setOnClickCancelListener(View.OnClickListener listener) {
        mCancelListener = listener;
    }
}
