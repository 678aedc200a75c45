/*
 * Gives typed access to the three required children of the fragment_device_list layout: a
 * ConstraintLayout root holding llayEmpty, rvDeviceList and smartRefresh. The inflate methods
 * build the layout and hand the root to bind. Bind returns a binding only if all three children
 * are found, and otherwise throws, naming the first missing one.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.callerix.gbzz.R;

public final class FragmentDeviceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llayEmpty;

  @NonNull
  public final RecyclerView rvDeviceList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  /**
   * Private; only bind constructs instances, after its null checks.
   */
  private FragmentDeviceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llayEmpty, @NonNull RecyclerView rvDeviceList,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.llayEmpty = llayEmpty;
    this.rvDeviceList = rvDeviceList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is left to addView, so a true
    // attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_device_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceListBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup so the error path after this block knows which view was
    // missing; llayEmpty is checked first.
    missingId: {
      id = R.id.llayEmpty;
      LinearLayout llayEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llayEmpty == null) {
        break missingId;
      }

      id = R.id.rvDeviceList;
      RecyclerView rvDeviceList = ViewBindings.findChildViewById(rootView, id);
      if (rvDeviceList == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // Casting to ConstraintLayout throws ClassCastException if the root is another class.
      return new FragmentDeviceListBinding((ConstraintLayout) rootView, llayEmpty, rvDeviceList,
          smartRefresh);
    }
    // Converts the leftover id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
