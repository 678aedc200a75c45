/*
 * Inflates or wraps the device list item layout and resolves its nine TextViews in one pass,
 * failing at the first one that is absent. Both inflate forms inflate without attaching, add the
 * root to the parent only when asked, and end in bind. bind is also the entry point for a view
 * inflated elsewhere. Callers read the text views through the public fields and the root through
 * getRoot.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;

/**
 * Holds the views of R.layout.device_list_item, whose root is a ConstraintLayout.
 * Every field is found once in bind and never reassigned.
 */
public final class DeviceListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContact;

  @NonNull
  public final TextView tvDetail;

  @NonNull
  public final TextView tvDeviceId;

  @NonNull
  public final TextView tvDeviceModel;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvDeviceOutTime;

  @NonNull
  public final TextView tvDistribute;

  @NonNull
  public final TextView tvServiceManager;

  @NonNull
  public final TextView tvVerifyCode;

  /**
   * Only bind calls this constructor, and only after every lookup has succeeded, so no field is
   * ever null.
   */
  private DeviceListItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContact,
      @NonNull TextView tvDetail, @NonNull TextView tvDeviceId, @NonNull TextView tvDeviceModel,
      @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceOutTime,
      @NonNull TextView tvDistribute, @NonNull TextView tvServiceManager,
      @NonNull TextView tvVerifyCode) {
    this.rootView = rootView;
    this.tvContact = tvContact;
    this.tvDetail = tvDetail;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceOutTime = tvDeviceOutTime;
    this.tvDistribute = tvDistribute;
    this.tvServiceManager = tvServiceManager;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout_ attributes on the layout's root are not turned into layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so the new root, not the parent, is bound; a true attachToParent
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.device_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceListItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labelled block exits early on the first missing view with id still naming it; reaching
    // the return means all nine were found. For example, if tvDetail is absent, the loop stops
    // there and the error names tvDetail.
    missingId: {
      id = R.id.tvContact;
      TextView tvContact = ViewBindings.findChildViewById(rootView, id);
      if (tvContact == null) {
        break missingId;
      }

      id = R.id.tvDetail;
      TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvDetail == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      TextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      TextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceOutTime;
      TextView tvDeviceOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOutTime == null) {
        break missingId;
      }

      id = R.id.tvDistribute;
      TextView tvDistribute = ViewBindings.findChildViewById(rootView, id);
      if (tvDistribute == null) {
        break missingId;
      }

      id = R.id.tvServiceManager;
      TextView tvServiceManager = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceManager == null) {
        break missingId;
      }

      id = R.id.tvVerifyCode;
      TextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DeviceListItemBinding((ConstraintLayout) rootView, tvContact, tvDetail,
          tvDeviceId, tvDeviceModel, tvDeviceName, tvDeviceOutTime, tvDistribute,
          tvServiceManager, tvVerifyCode);
    }
    // getResourceName turns the int id into its full "package:id/name" form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
