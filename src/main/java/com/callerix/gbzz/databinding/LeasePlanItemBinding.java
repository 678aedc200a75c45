/*
 * Binds the lease_plan_item layout, whose LinearLayout root holds a single required TextView,
 * tvLeaseType; inflate builds the tree, and bind checks and wraps it.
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

import com.callerix.gbzz.R;

public final class LeasePlanItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLeaseType;

  private LeasePlanItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLeaseType) {
    this.rootView = rootView;
    this.tvLeaseType = tvLeaseType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LeasePlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LeasePlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only provides layout params here, and addView does the attaching, so the binding's
    // root is the item root. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.lease_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LeasePlanItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvLeaseType;
      TextView tvLeaseType = ViewBindings.findChildViewById(rootView, id);
      if (tvLeaseType == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout. If tvLeaseType is missing, control skips
      // this line and the exception below names R.id.tvLeaseType.
      return new LeasePlanItemBinding((LinearLayout) rootView, tvLeaseType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
