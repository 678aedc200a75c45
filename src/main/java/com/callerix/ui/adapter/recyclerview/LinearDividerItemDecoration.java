/*
 * Reserves a gap after every item but the last and paints a filled rectangle of the same size into
 * it. getItemOffsets sizes the gap for each child and onDraw fills it. Both ask isLast, so an item
 * that gets no gap also gets no line. Orientation is compared only with RecyclerView.VERTICAL, and
 * any other value takes the horizontal path.
 */
package com.callerix.ui.adapter.recyclerview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Lines of a given thickness and colour between the rows of a list: below each row for
 * orientation 1 (vertical), right of each item for 0 (horizontal). The last item gets none.
 */
public class LinearDividerItemDecoration extends RecyclerView.ItemDecoration {

    private static final int DEFAULT_COLOR = 0xFFEEEEEE;

    private final int mOrientation;
    private final int mSize;
    private final Paint mPaint = new Paint();

    public LinearDividerItemDecoration(int orientation, int sizePx) {
        this(orientation, sizePx, DEFAULT_COLOR);
    }

    public LinearDividerItemDecoration(int orientation, int sizePx, @ColorInt int color) {
        mOrientation = orientation;
        mSize = sizePx;
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        int position = parent.getChildAdapterPosition(view);
        // A missing adapter or a child without an adapter position counts as last, so it gets
        // neither offset nor line. With 5 items, position 4 is last.
        return adapter == null || position == RecyclerView.NO_POSITION
                || position == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == RecyclerView.VERTICAL) {
            outRect.set(0, 0, 0, mSize);
        } else {
            outRect.set(0, 0, mSize, 0);
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (mOrientation == RecyclerView.VERTICAL) {
                // Starts below the bottom margin and follows translationY, so the line moves with
                // the item while it animates. It spans the parent's width inside its horizontal
                // padding.
                int top = child.getBottom() + lp.bottomMargin + Math.round(child.getTranslationY());
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(),
                        top + mSize, mPaint);
            } else {
                // Mirrors the vertical case on the x axis: it starts right of the margin, shifts
                // with translationX and spans the height inside the vertical padding.
                int left = child.getRight() + lp.rightMargin + Math.round(child.getTranslationX());
                c.drawRect(left, parent.getPaddingTop(), left + mSize,
                        parent.getHeight() - parent.getPaddingBottom(), mPaint);
            }
        }
    }
}
