package com.callerix.ui.row;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callerix.ui.R;

/**
 * A settings row: the title from app:rowTitle, a value on the right from app:rowValue or
 * setValue, and an arrow unless app:rowShowArrow is false.
 */
public class RowSettingText extends LinearLayout {

    private final TextView mValue;

    public RowSettingText(Context context) {
        this(context, null);
    }

    public RowSettingText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RowSettingText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ui_row_setting_text, this, true);
        TextView title = findViewById(R.id.ui_row_title);
        mValue = findViewById(R.id.ui_row_value);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RowView);
        title.setText(a.getString(R.styleable.RowView_rowTitle));
        mValue.setText(a.getString(R.styleable.RowView_rowValue));
        boolean showArrow = a.getBoolean(R.styleable.RowView_rowShowArrow, true);
        findViewById(R.id.ui_row_arrow).setVisibility(showArrow ? View.VISIBLE : View.GONE);
        a.recycle();
    }

    public void setValue(String value) {
        mValue.setText(value);
    }
}
