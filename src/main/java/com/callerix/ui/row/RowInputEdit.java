package com.callerix.ui.row;

import android.content.Context;
import android.util.AttributeSet;

import com.callerix.ui.R;

/**
 * An input line with an underline: the label from app:rowTitle (hidden when absent), then an
 * input that takes android:hint, android:inputType (password, number, multi-line, ...) and
 * android:maxLength.
 */
public class RowInputEdit extends RowEdit {

    public RowInputEdit(Context context) {
        this(context, null);
    }

    public RowInputEdit(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RowInputEdit(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.layout.ui_row_input_edit, VERTICAL);
    }
}
