/*
 * Gives typed access to the activity_select_area layout: a sure_text TextView, a TabLayout and a
 * NoScrollViewPager, all held with the root LinearLayout in final fields. inflate always ends in
 * bind, and bind is the only path to the private constructor, so every instance has all three
 * views non-null. Lookups run in the order sure_text, tab_layout, view_pager and stop at the first
 * absent one.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;
import com.callerix.gbzz.R;
import com.callerix.ui.viewpager.NoScrollViewPager;

public final class ActivitySelectAreaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView sureText;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final NoScrollViewPager viewPager;

  private ActivitySelectAreaBinding(@NonNull LinearLayout rootView, @NonNull TextView sureText,
      @NonNull TabLayout tabLayout, @NonNull NoScrollViewPager viewPager) {
    this.rootView = rootView;
    this.sureText = sureText;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_select_area, parent, false);
    if (attachToParent) {
      // Attaches only when asked. With attachToParent true, a null parent fails here, so that flag
      // needs a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.sure_text;
      TextView sureText = ViewBindings.findChildViewById(rootView, id);
      if (sureText == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      // findChildViewById searches the root's descendants but not the root itself.
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a LinearLayout, or it throws
      // ClassCastException.
      return new ActivitySelectAreaBinding((LinearLayout) rootView, sureText, tabLayout, viewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The exception message carries the resource name of the first missing view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
