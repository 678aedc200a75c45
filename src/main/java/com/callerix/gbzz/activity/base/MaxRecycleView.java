/*
 * Makes a RecyclerView report the full height of all its items instead of a scrolling window. It
 * does this by replacing the height spec before measuring; the width spec passes through
 * unchanged.
 */
package com.callerix.gbzz.activity.base;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 按全部内容的高度测量的 RecyclerView，放在 NestedScrollView 中使用
 */
public class MaxRecycleView extends RecyclerView {

    public MaxRecycleView(@NonNull Context context) {
        super(context);
    }

    public MaxRecycleView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxRecycleView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // Integer.MAX_VALUE >> 2 fits in the size bits of a MeasureSpec, whose top two bits hold
        // the mode. AT_MOST with this huge bound lets the list grow to its content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }
}
