/*
 * Binds fragment_order_status, whose LinearLayout root holds one required RecyclerView,
 * rvLogistics. Inflating always goes through bind, which throws a NullPointerException naming
 * rvLogistics if the layout lacks that view.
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

import com.callerix.gbzz.R;

public final class FragmentOrderStatusBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLogistics;

  private FragmentOrderStatusBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLogistics) {
    this.rootView = rootView;
    this.rvLogistics = rvLogistics;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent gives the root matching layout params, and attaching is left to
    // addView.
    View root = inflater.inflate(R.layout.fragment_order_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOrderStatusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // With a single lookup, reaching the code after this block means rvLogistics was not found, so
    // the message always names that id.
    missingId: {
      id = R.id.rvLogistics;
      RecyclerView rvLogistics = ViewBindings.findChildViewById(rootView, id);
      if (rvLogistics == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new FragmentOrderStatusBinding((LinearLayout) rootView, rvLogistics);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
