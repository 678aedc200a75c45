/*
 * Gives typed access to the views of the responsible-user update layout, whose root is a
 * LinearLayout. Inflating goes through bind, which checks seven required child views one after
 * another, from btnSave to tvVerifyCode, and stops at the first that is missing. Callers then read
 * the public final fields directly. These fields are fixed at construction and never reassigned,
 * so a binding stays tied to the one view tree it was made from.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;

public final class FragmentUpdateResponsibleUserBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final LinearLayout llaySelectResponsible;

  @NonNull
  public final AppCompatTextView tvDeviceId;

  @NonNull
  public final AppCompatTextView tvDeviceModel;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvResponsible;

  @NonNull
  public final AppCompatTextView tvVerifyCode;

  /**
   * Only bind calls this constructor, after each lookup has returned a non-null view.
   */
  private FragmentUpdateResponsibleUserBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSave, @NonNull LinearLayout llaySelectResponsible,
      @NonNull AppCompatTextView tvDeviceId, @NonNull AppCompatTextView tvDeviceModel,
      @NonNull AppCompatTextView tvDeviceName, @NonNull AppCompatTextView tvResponsible,
      @NonNull AppCompatTextView tvVerifyCode) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.llaySelectResponsible = llaySelectResponsible;
    this.tvDeviceId = tvDeviceId;
    this.tvDeviceModel = tvDeviceModel;
    this.tvDeviceName = tvDeviceName;
    this.tvResponsible = tvResponsible;
    this.tvVerifyCode = tvVerifyCode;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdateResponsibleUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with no parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdateResponsibleUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never requested from the inflater itself; the parent only supplies layout
    // parameters, and addView below does any attaching.
    View root = inflater.inflate(R.layout.fragment_update_responsible_user, parent, false);
    // If attachToParent is true the parent must not be null, as it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdateResponsibleUserBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: if both btnSave and tvDeviceId
      // are absent, the error names btnSave.
      id = R.id.btnSave;
      Button btnSave = ViewBindings.findChildViewById(rootView, id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.llaySelectResponsible;
      // The lookup result is cast to the declared type on assignment, so a view with this id that
      // is not a LinearLayout raises a ClassCastException instead of the missing-view error.
      LinearLayout llaySelectResponsible = ViewBindings.findChildViewById(rootView, id);
      if (llaySelectResponsible == null) {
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

      id = R.id.tvResponsible;
      AppCompatTextView tvResponsible = ViewBindings.findChildViewById(rootView, id);
      if (tvResponsible == null) {
        break missingId;
      }

      id = R.id.tvVerifyCode;
      AppCompatTextView tvVerifyCode = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyCode == null) {
        break missingId;
      }

      // The root view is cast to LinearLayout, matching the type getRoot declares.
      return new FragmentUpdateResponsibleUserBinding((LinearLayout) rootView, btnSave,
          llaySelectResponsible, tvDeviceId, tvDeviceModel, tvDeviceName, tvResponsible,
          tvVerifyCode);
    }
    // id still holds the value set just before the failing lookup, so the message names exactly
    // the view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
