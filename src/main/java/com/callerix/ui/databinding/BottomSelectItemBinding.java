/*
 * Inflates or binds the bottom_select_item layout. bind takes the root itself as llayRoot, so
 * rootView and llayRoot are the same object, and looks up only tvValue by id. When tvValue is
 * absent, bind throws a NullPointerException naming it.
 */
package com.callerix.ui.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.ui.R;

/**
 * Binding for bottom_select_item: one option row whose LinearLayout root is llayRoot.
 */
public final class BottomSelectItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llayRoot;

  @NonNull
  public final TextView tvValue;

  private BottomSelectItemBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llayRoot,
      @NonNull TextView tvValue) {
    this.rootView = rootView;
    this.llayRoot = llayRoot;
    this.tvValue = tvValue;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSelectItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSelectItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true, parent must not be null, or addView below fails.
    View root = inflater.inflate(R.layout.bottom_select_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSelectItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The cast runs before any lookup, so a root that is not a LinearLayout fails here with
      // ClassCastException.
      LinearLayout llayRoot = (LinearLayout) rootView;
      id = R.id.tvValue;
      TextView tvValue = ViewBindings.findChildViewById(rootView, id);
      if (tvValue == null) {
        break missingId;
      }

      return new BottomSelectItemBinding((LinearLayout) rootView, llayRoot, tvValue);
    }
    // Only tvValue can be missing, so this always names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
