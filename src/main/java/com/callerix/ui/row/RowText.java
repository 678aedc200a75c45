/*
 * Inflates a row layout into this horizontal LinearLayout and fills its title, value and arrow
 * from the RowView styled attributes. Subclasses pass their own layout through the protected
 * constructor, and they can change the value only through setText.
 */
package com.callerix.ui.row;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.LayoutRes;

import com.callerix.ui.R;

/**
 * A tappable row that shows a chosen value: the label from app:rowTitle, the value (app:rowValue,
 * android:hint until one is set) and an arrow unless app:rowShowArrow is false.
 */
public class RowText extends LinearLayout {

    private final TextView mValue;

    public RowText(Context context) {
        this(context, null);
    }

    public RowText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RowText(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, R.layout.ui_row_text);
    }

    /**
     * layout holds ui_row_title, ui_row_value and ui_row_arrow.
     */
    protected RowText(Context context, AttributeSet attrs, int defStyleAttr, @LayoutRes int layout) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(layout, this, true);
        TextView title = findViewById(R.id.ui_row_title);
        mValue = findViewById(R.id.ui_row_value);

        // Read once here. An absent rowTitle, hint or rowValue comes back as null, which leaves
        // that text empty.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RowView);
        title.setText(a.getString(R.styleable.RowView_rowTitle));
        mValue.setHint(a.getString(R.styleable.RowView_android_hint));
        mValue.setText(a.getString(R.styleable.RowView_rowValue));
        boolean showArrow = a.getBoolean(R.styleable.RowView_rowShowArrow, true);
        // Every layout passed in must hold ui_row_arrow, or findViewById returns null and this
        // call throws.
        findViewById(R.id.ui_row_arrow).setVisibility(showArrow ? View.VISIBLE : View.GONE);
        a.recycle();
    }

    /**
     * A null or empty text makes the hint show again.
     */
    public void setText(String text) {
        mValue.setText(text);
    }
}
