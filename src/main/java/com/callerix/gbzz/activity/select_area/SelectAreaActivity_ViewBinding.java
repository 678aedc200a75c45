/*
 * Looks up three required views of the target activity by id, stores them into its fields, and
 * puts a debounced listener on the cancel view. That view is kept so unbind can detach its
 * listener. A binding can be unbound only once.
 */
package com.callerix.gbzz.activity.select_area;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.callerix.gbzz.R;
import com.callerix.ui.viewpager.NoScrollViewPager;

/**
 * Binds SelectAreaActivity's fields and routes the cancel click to onClick. unbind reverses it.
 */
public class SelectAreaActivity_ViewBinding implements Unbinder {
    private SelectAreaActivity target;
    private View cancelTextView;

    public SelectAreaActivity_ViewBinding(SelectAreaActivity target) {
        // This form searches from the window's decor view, which covers the whole activity layout.
        this(target, target.getWindow().getDecorView());
    }

    public SelectAreaActivity_ViewBinding(final SelectAreaActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The
        // quoted text names the field in that error.
        target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'mTabLayout'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", NoScrollViewPager.class);
        target.mSureText = Utils.findRequiredViewAsType(source, R.id.sure_text, "field 'mSureText'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.cancel_text, "method 'onClick'");
        cancelTextView = view;
        // The debouncing listener drops rapid repeat clicks, so onClick runs once per burst of
        // taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        SelectAreaActivity target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTabLayout = null;
        target.mViewPager = null;
        target.mSureText = null;

        cancelTextView.setOnClickListener(null);
        cancelTextView = null;
    }
}
