package com.callerix.ui.row;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.callerix.ui.R;

/**
 * A form row: the label from app:rowTitle, then an input that takes android:hint,
 * android:inputType and android:maxLength.
 */
public class RowEdit extends LinearLayout {

    private final TextView mTitle;
    private final EditText mEdit;

    public RowEdit(Context context) {
        this(context, null);
    }

    public RowEdit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RowEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.layout.ui_row_edit, HORIZONTAL);
    }

    /**
     * layout holds ui_row_title and ui_row_edit.
     */
    protected RowEdit(Context context, AttributeSet attrs, int defStyleAttr, @LayoutRes int layout, int orientation) {
        super(context, attrs, defStyleAttr);
        setOrientation(orientation);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(layout, this, true);
        mTitle = findViewById(R.id.ui_row_title);
        mEdit = findViewById(R.id.ui_row_edit);
        // Every row's input has the same id, so saving it by id would restore the last row's text
        // into all of them.
        mEdit.setSaveEnabled(false);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RowView);
        String title = a.getString(R.styleable.RowView_rowTitle);
        mTitle.setText(title);
        mTitle.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        mEdit.setHint(a.getString(R.styleable.RowView_android_hint));
        if (a.hasValue(R.styleable.RowView_android_inputType)) {
            mEdit.setInputType(a.getInt(R.styleable.RowView_android_inputType, 0));
        }
        int maxLength = a.getInt(R.styleable.RowView_android_maxLength, -1);
        if (maxLength > 0) {
            mEdit.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
        }
        a.recycle();
    }

    /**
     * The typed text; "" when empty, never null.
     */
    public String getText() {
        return mEdit.getText().toString();
    }

    public void setText(String text) {
        mEdit.setText(text);
    }

    /**
     * A password type also masks the text.
     */
    public void setInputType(int type) {
        mEdit.setInputType(type);
    }

    public void setHint(String hint) {
        mEdit.setHint(hint);
    }
}
