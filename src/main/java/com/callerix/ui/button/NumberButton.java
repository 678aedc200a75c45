package com.callerix.ui.button;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callerix.ui.R;

/**
 * A quantity stepper: minus, the number (also typed in), plus. The number stays between 1 and
 * the maximum; every change made by the user reaches the listener.
 */
public class NumberButton extends LinearLayout {

    private static final int MIN_VALUE = 1;

    private final TextView mMinus;
    private final EditText mEdit;
    private final TextView mPlus;

    private int mNumber = MIN_VALUE;
    private int mMaxValue = Integer.MAX_VALUE;
    /** True while setNumber writes the text, so the watcher does not report it. */
    private boolean mSettingText;
    private OnNumberChangedListener mListener;

    public NumberButton(Context context) {
        this(context, null);
    }

    public NumberButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumberButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.ui_number_button, this, true);
        mMinus = findViewById(R.id.ui_number_minus);
        mEdit = findViewById(R.id.ui_number_edit);
        mPlus = findViewById(R.id.ui_number_plus);

        mMinus.setOnClickListener(v -> {
            if (mNumber > MIN_VALUE) {
                change(mNumber - 1, true);
            }
        });
        mPlus.setOnClickListener(v -> {
            if (mNumber < mMaxValue) {
                change(mNumber + 1, true);
            }
        });
        mEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (mSettingText || s.length() == 0) {
                    // An emptied field is left alone while the user types; the number keeps its
                    // last value.
                    return;
                }
                int typed;
                try {
                    typed = Integer.parseInt(s.toString());
                } catch (NumberFormatException e) {
                    typed = mMaxValue;
                }
                int number = Math.max(MIN_VALUE, Math.min(typed, mMaxValue));
                // Out-of-range input is written back as the nearest allowed number.
                change(number, number != typed);
            }
        });
    }

    private void change(int number, boolean rewriteText) {
        if (rewriteText) {
            writeText(number);
        }
        if (number != mNumber) {
            mNumber = number;
            if (mListener != null) {
                mListener.onNumberChanged(number);
            }
        }
    }

    private void writeText(int number) {
        mSettingText = true;
        String text = String.valueOf(number);
        mEdit.setText(text);
        mEdit.setSelection(text.length());
        mSettingText = false;
    }

    /**
     * Shows the number without calling the listener. Text that is not a number is ignored.
     */
    public void setNumber(String number) {
        try {
            mNumber = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return;
        }
        writeText(mNumber);
    }

    /**
     * Plus stops at max; the number already shown is kept.
     */
    public void setMaxValue(int max) {
        mMaxValue = max;
    }

    public void setOnNumberChangedListener(OnNumberChangedListener listener) {
        mListener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        mMinus.setEnabled(enabled);
        mEdit.setEnabled(enabled);
        mPlus.setEnabled(enabled);
    }

    public interface OnNumberChangedListener {
        void onNumberChanged(int number);
    }
}
