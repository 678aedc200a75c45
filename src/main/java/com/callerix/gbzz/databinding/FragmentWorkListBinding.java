/*
 * Gives typed access to the work-list layout: an empty-state container, a RecyclerView for the
 * list and a SmartRefreshLayout. bind finds these three views below a LinearLayout root and fails
 * with a NullPointerException naming the first missing one. The inflate overloads only create the
 * view tree and delegate to bind.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.callerix.gbzz.R;

public final class FragmentWorkListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llayEmpty;

  @NonNull
  public final RecyclerView rvWorkList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentWorkListBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llayEmpty,
      @NonNull RecyclerView rvWorkList, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.llayEmpty = llayEmpty;
    this.rvWorkList = rvWorkList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWorkListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is left detached and without container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWorkListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the inflater from attaching, so the later addView is the single place the root
    // can join parent.
    View root = inflater.inflate(R.layout.fragment_work_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWorkListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // Lookups run from llayEmpty to smartRefresh; with rvWorkList and smartRefresh both absent,
      // the error names rvWorkList.
      id = R.id.llayEmpty;
      LinearLayout llayEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llayEmpty == null) {
        break missingId;
      }

      id = R.id.rvWorkList;
      RecyclerView rvWorkList = ViewBindings.findChildViewById(rootView, id);
      if (rvWorkList == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // A root that is not a LinearLayout fails this cast with a ClassCastException, after all
      // three child lookups have passed.
      return new FragmentWorkListBinding((LinearLayout) rootView, llayEmpty, rvWorkList,
          smartRefresh);
    }
    // The exception type is the same whichever view is absent, so only the message tells the cases
    // apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
