/*
 * Gives typed access to the activity_home layout. inflate builds the view tree and hands its root
 * to bind, which finds frame_layout and nav_view below that root and stores them, with the root
 * LinearLayout, in final fields. Every instance comes from bind through the private constructor,
 * so a returned binding never holds a null view. A layout that lacks either id throws instead.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.callerix.gbzz.R;

public final class ActivityHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final BottomNavigationView navView;

  private ActivityHomeBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameLayout, @NonNull BottomNavigationView navView) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.navView = navView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root is built without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout root and not the
    // parent. Adding it to the parent is done separately below.
    View root = inflater.inflate(R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHomeBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so after a break it names the view that was not found.
    missingId: {
      id = R.id.frame_layout;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.nav_view;
      BottomNavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      return new ActivityHomeBinding((LinearLayout) rootView, frameLayout, navView);
    }
    // The message uses the full resource name, e.g. "com.callerix.gbzz:id/nav_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
