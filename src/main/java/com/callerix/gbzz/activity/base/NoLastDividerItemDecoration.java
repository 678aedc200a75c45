/*
 * Draws a divider after each visible item except the one at the adapter's last position, and
 * reserves matching space in getItemOffsets so the line sits in a gap rather than over item
 * content. With vertical orientation the line runs along the bottom of each item; otherwise it
 * runs along the right edge. Both callbacks share isLast and dividerSize, so the space reserved
 * and the line drawn are always the same size.
 */
package com.callerix.gbzz.activity.base;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 与 DividerItemDecoration 相同，但最后一项后面不画分割线
 */
public class NoLastDividerItemDecoration extends RecyclerView.ItemDecoration {

    private Drawable mDivider;
    private final int mOrientation;
    private final Rect mBounds = new Rect();

    public NoLastDividerItemDecoration(Context context, int orientation) {
        mOrientation = orientation;
        // Reads the theme's listDivider; the result can be null if the theme has none, and both
        // callbacks then draw and reserve nothing.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    public void setDrawable(@NonNull Drawable drawable) {
        mDivider = drawable;
    }

    /**
     * Also treats a view with an unknown adapter position, and every view when no adapter is set,
     * as last. Example: with 5 items, position 4 is at least 5 - 1, so it gets no divider.
     */
    private boolean isLast(View child, RecyclerView parent) {
        int position = parent.getChildAdapterPosition(child);
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter == null || position == RecyclerView.NO_POSITION || position >= adapter.getItemCount() - 1;
    }

    /**
     * ColorDrawable 没有固有尺寸，此时分割线按 1px
     */
    private int dividerSize() {
        int size = mOrientation == DividerItemDecoration.VERTICAL ? mDivider.getIntrinsicHeight() : mDivider.getIntrinsicWidth();
        return size > 0 ? size : 1;
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        if (mDivider == null || parent.getLayoutManager() == null) {
            return;
        }
        c.save();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (isLast(child, parent)) {
                continue;
            }
            parent.getDecoratedBoundsWithMargins(child, mBounds);
            if (mOrientation == DividerItemDecoration.VERTICAL) {
                // Adding translationY keeps the line attached to an item while it animates. The
                // line fills bottom - size to bottom, which is inside the offset reserved by
                // getItemOffsets; for example, a bottom of 200 with size 1 draws from 199 to 200.
                int bottom = mBounds.bottom + Math.round(child.getTranslationY());
                mDivider.setBounds(parent.getPaddingLeft(), bottom - dividerSize(), parent.getWidth() - parent.getPaddingRight(), bottom);
            } else {
                int right = mBounds.right + Math.round(child.getTranslationX());
                mDivider.setBounds(right - dividerSize(), parent.getPaddingTop(), right, parent.getHeight() - parent.getPaddingBottom());
            }
            mDivider.draw(c);
        }
        c.restore();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // A null divider reserves no space, which matches onDraw skipping all drawing in that
        // case.
        if (mDivider == null || isLast(view, parent)) {
            outRect.set(0, 0, 0, 0);
        } else if (mOrientation == DividerItemDecoration.VERTICAL) {
            outRect.set(0, 0, 0, dividerSize());
        } else {
            outRect.set(0, 0, dividerSize(), 0);
        }
    }
}
