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

/**
 * Holds the views of R.layout.device_part_item, whose root is a LinearLayout.
 * Every field is found once in bind and never reassigned.
 */
public final class DevicePartItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvPartId;

  @NonNull
  public final TextView tvPartModel;

  @NonNull
  public final TextView tvPartType;

  private DevicePartItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvPartId,
      @NonNull TextView tvPartModel, @NonNull TextView tvPartType) {
    this.rootView = rootView;
    this.tvPartId = tvPartId;
    this.tvPartModel = tvPartModel;
    this.tvPartType = tvPartType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DevicePartItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DevicePartItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the new root, not the parent, is bound; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.device_part_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DevicePartItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.tvPartId;
      TextView tvPartId = ViewBindings.findChildViewById(rootView, id);
      if (tvPartId == null) {
        break missingId;
      }

      id = R.id.tvPartModel;
      TextView tvPartModel = ViewBindings.findChildViewById(rootView, id);
      if (tvPartModel == null) {
        break missingId;
      }

      id = R.id.tvPartType;
      TextView tvPartType = ViewBindings.findChildViewById(rootView, id);
      if (tvPartType == null) {
        break missingId;
      }

      return new DevicePartItemBinding((LinearLayout) rootView, tvPartId, tvPartModel, tvPartType);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
