/*
 * Binds the fragment_tech_video layout to its empty-state LinearLayout, its RecyclerView and its
 * SmartRefreshLayout, along with the ConstraintLayout root. inflate creates the views and passes
 * the root to bind. bind looks up each id in order and returns a binding only when all three are
 * present, otherwise throwing with the first missing id's resource name.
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

public final class FragmentTechVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llayEmpty;

  @NonNull
  public final RecyclerView rvTechList;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentTechVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llayEmpty, @NonNull RecyclerView rvTechList,
      @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.llayEmpty = llayEmpty;
    this.rvTechList = rvTechList;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTechVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout params resolved from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTechVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the returned view is the layout's own root. An
    // attachToParent of true then calls addView, which fails if parent is null.
    View root = inflater.inflate(R.layout.fragment_tech_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTechVideoBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // llayEmpty is checked before rvTechList and smartRefresh, so when several views are
      // missing, it is the one reported.
      id = R.id.llayEmpty;
      LinearLayout llayEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llayEmpty == null) {
        break missingId;
      }

      id = R.id.rvTechList;
      RecyclerView rvTechList = ViewBindings.findChildViewById(rootView, id);
      if (rvTechList == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed. Any other root type throws
      // ClassCastException.
      return new FragmentTechVideoBinding((ConstraintLayout) rootView, llayEmpty, rvTechList,
          smartRefresh);
    }
    // Worked case: with llayEmpty found and rvTechList missing, the break leaves id at
    // R.id.rvTechList, and the message ends with that resource's package:id/rvTechList name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
