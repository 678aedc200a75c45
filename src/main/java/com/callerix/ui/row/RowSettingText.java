package com.callerix.ui.row;

import android.content.Context;
import android.util.AttributeSet;

import com.callerix.ui.R;

/**
 * A settings row: the title from app:rowTitle, a value on the right from app:rowValue or
 * setValue, and an arrow unless app:rowShowArrow is false.
 */
public class RowSettingText extends RowText {

    public RowSettingText(Context context) {
        this(context, null);
    }

    public RowSettingText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RowSettingText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr, R.layout.ui_row_setting_text);
    }

    public void setValue(String value) {
        setText(value);
    }
}
