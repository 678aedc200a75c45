/*
 * Gives typed access to the views of the fragment_device_detail layout: a LinearLayout root with
 * one RecyclerView and eleven AppCompatTextView children. The inflate methods build the layout and
 * pass its root to bind, which looks up all twelve by id in the order the fields are declared. On
 * success, the binding's final fields point at those views for its lifetime. The first missing id
 * aborts the lookup with a NullPointerException naming it.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;

public final class FragmentDeviceDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The one non-text child; binding attaches no adapter or layout manager, so the caller must
   * supply both before any items appear.
   */
  @NonNull
  public final RecyclerView rvParts;

  /**
   * Like the other text fields below, typed as AppCompatTextView, so the view at this id must be
   * that class or a subclass.
   */
  @NonNull
  public final AppCompatTextView tvBindPhone;

  @NonNull
  public final AppCompatTextView tvCreateDate;

  @NonNull
  public final AppCompatTextView tvCustomerName;

  @NonNull
  public final AppCompatTextView tvDeviceId;

  @NonNull
  public final AppCompatTextView tvDeviceModel;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvDeviceOutTime;

  @NonNull
  public final AppCompatTextView tvIndustryCategory;

  @NonNull
  public final AppCompatTextView tvRemark;

  @NonNull
  public final AppCompatTextView tvServiceManager;

  @NonNull
  public final AppCompatTextView tvVerifyCode;

  /**
   * Private, so instances exist only through bind, and every argument has already been checked for
   * null.
   */
  private FragmentDeviceDetailBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView rvParts,
      @NonNull AppCompatTextView tvBindPhone, @NonNull AppCompatTextView tvCreateDate,
      @NonNull AppCompatTextView tvCustomerName, @NonNull AppCompatTextView tvDeviceId,
      @NonNull AppCompatTextView tvDeviceModel, @NonNull AppCompatTextView tvDeviceName,
      @NonNull AppCompatTextView tvDeviceOutTime, @NonNull AppCompatTextView tvIndustryCategory,
      @NonNull AppCompatTextView tvRemark, @NonNull AppCompatTextView tvServiceManager,
      @NonNull AppCompatTextView tvVerifyCode) {
    this.rootView = rootView;
    this.rvParts = rvParts;
    this.tvBindPhone = tvBindPhone;
    this.tvCreateDate = tvCreateDate;
    this.tvCustomerName = tvCustomerName;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvDeviceOutTime = tvDeviceOutTime;
    this.tvIndustryCategory = tvIndustryCategory;
    this.tvRemark = tvRemark;
    this.tvServiceManager = tvServiceManager;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeviceDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached even when attachToParent is true. The parent, if given, only shapes
    // layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.fragment_device_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeviceDetailBinding bind(@NonNull View rootView) {
    int id;
    // Every check records its id first, so breaking out leaves id pointing at the absent view. For
    // example, a layout lacking tvRemark but holding the nine views checked before it fails on
    // tvRemark.
    missingId: {
      id = R.id.rvParts;
      RecyclerView rvParts = ViewBindings.findChildViewById(rootView, id);
      if (rvParts == null) {
        break missingId;
      }

      id = R.id.tvBindPhone;
      AppCompatTextView tvBindPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvBindPhone == null) {
        break missingId;
      }

      id = R.id.tvCreateDate;
      AppCompatTextView tvCreateDate = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateDate == null) {
        break missingId;
      }

      id = R.id.tvCustomerName;
      AppCompatTextView tvCustomerName = ViewBindings.findChildViewById(rootView, id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tvDeviceId;
      AppCompatTextView tvDeviceId = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceId == null) {
        break missingId;
      }

      id = R.id.tvDeviceModel;
      AppCompatTextView tvDeviceModel = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceModel == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tvDeviceOutTime;
      AppCompatTextView tvDeviceOutTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceOutTime == null) {
        break missingId;
      }

      id = R.id.tvIndustryCategory;
      AppCompatTextView tvIndustryCategory = ViewBindings.findChildViewById(rootView, id);
      if (tvIndustryCategory == null) {
        break missingId;
      }

      id = R.id.tvRemark;
      AppCompatTextView tvRemark = ViewBindings.findChildViewById(rootView, id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tvServiceManager;
      AppCompatTextView tvServiceManager = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceManager == null) {
        break missingId;
      }

      // Final check; reaching the return below means all twelve views were found.
      id = R.id.tvVerifyCode;
      AppCompatTextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // Casting the root to LinearLayout throws ClassCastException if the layout root is another
      // class, even though every child lookup passed.
      return new FragmentDeviceDetailBinding((LinearLayout) rootView, rvParts, tvBindPhone,
          tvCreateDate, tvCustomerName, tvDeviceId, tvDeviceModel, tvDeviceName, tvDeviceOutTime,
          tvIndustryCategory, tvRemark, tvServiceManager, tvVerifyCode);
    }
    // Looks up the resource name of the id left by the failing check, giving a readable message
    // instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
