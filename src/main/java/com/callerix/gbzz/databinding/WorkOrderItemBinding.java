/*
 * Wraps one inflated copy of the work_order_item layout, whose root must be a ConstraintLayout,
 * and exposes thirteen of its text views as fields. One of these is typed as a plain TextView, the
 * rest as AppCompatTextView. The inflate overloads create the view tree and hand it to bind, which
 * resolves every child by ID in a fixed order. bind throws on the first missing one and otherwise
 * builds the binding through the private constructor.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;

/**
 * Instances come only from bind, since the constructor is private.
 */
public final class WorkOrderItemBinding implements ViewBinding {
  /**
   * Kept private so getRoot can expose it as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView labelCompany;

  @NonNull
  public final AppCompatTextView labelContacts;

  @NonNull
  public final AppCompatTextView labelDeviceName;

  @NonNull
  public final AppCompatTextView labelIssue;

  @NonNull
  public final AppCompatTextView labelStatus;

  @NonNull
  public final AppCompatTextView labelTime;

  /**
   * Declared as plain TextView, so the layout may place any TextView subclass at this ID,
   * including AppCompatTextView.
   */
  @NonNull
  public final TextView tvBtnModify;

  @NonNull
  public final AppCompatTextView tvCompany;

  @NonNull
  public final AppCompatTextView tvContacts;

  @NonNull
  public final AppCompatTextView tvDeviceIdentifier;

  @NonNull
  public final AppCompatTextView tvIssue;

  @NonNull
  public final AppCompatTextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Assignment only; bind has already made sure none of these is null.
   */
  private WorkOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelCompany, @NonNull AppCompatTextView labelContacts,
      @NonNull AppCompatTextView labelDeviceName, @NonNull AppCompatTextView labelIssue,
      @NonNull AppCompatTextView labelStatus, @NonNull AppCompatTextView labelTime,
      @NonNull TextView tvBtnModify, @NonNull AppCompatTextView tvCompany,
      @NonNull AppCompatTextView tvContacts, @NonNull AppCompatTextView tvDeviceIdentifier,
      @NonNull AppCompatTextView tvIssue, @NonNull AppCompatTextView tvStatus,
      @NonNull AppCompatTextView tvTime) {
    this.rootView = rootView;
    this.labelCompany = labelCompany;
    this.labelContacts = labelContacts;
    this.labelDeviceName = labelDeviceName;
    this.labelIssue = labelIssue;
    this.labelStatus = labelStatus;
    this.labelTime = labelTime;
    this.tvBtnModify = tvBtnModify;
    this.tvCompany = tvCompany;
    this.tvContacts = tvContacts;
    this.tvDeviceIdentifier = tvDeviceIdentifier;
    this.tvIssue = tvIssue;
    this.tvStatus = tvStatus;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot somewhere and the root gets no
   * layout parameters from a container.
   */
  @NonNull
  public static WorkOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static WorkOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed so the inflater returns the layout root, not the parent, and bind receives
    // the view it expects.
    View root = inflater.inflate(R.layout.work_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each of the thirteen lookups runs in sequence, and the first null ends the method with an
   * exception naming that ID.
   */
  @NonNull
  public static WorkOrderItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Breaking out of this labelled block skips the constructor and goes to the error path with id
    // still set.
    missingId: {
      // id is set before each lookup so that, after a break, it identifies the view that was not
      // found.
      id = R.id.labelCompany;
      AppCompatTextView labelCompany = ViewBindings.findChildViewById(rootView, id);
      if (labelCompany == null) {
        break missingId;
      }

      id = R.id.labelContacts;
      AppCompatTextView labelContacts = ViewBindings.findChildViewById(rootView, id);
      if (labelContacts == null) {
        break missingId;
      }

      id = R.id.labelDeviceName;
      AppCompatTextView labelDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (labelDeviceName == null) {
        break missingId;
      }

      id = R.id.labelIssue;
      AppCompatTextView labelIssue = ViewBindings.findChildViewById(rootView, id);
      if (labelIssue == null) {
        break missingId;
      }

      id = R.id.labelStatus;
      AppCompatTextView labelStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelStatus == null) {
        break missingId;
      }

      id = R.id.labelTime;
      AppCompatTextView labelTime = ViewBindings.findChildViewById(rootView, id);
      if (labelTime == null) {
        break missingId;
      }

      id = R.id.tvBtnModify;
      // The lookup type is TextView here, unlike the others, so a TextView of any subclass at this
      // ID passes without a cast failure.
      TextView tvBtnModify = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnModify == null) {
        break missingId;
      }

      id = R.id.tvCompany;
      AppCompatTextView tvCompany = ViewBindings.findChildViewById(rootView, id);
      if (tvCompany == null) {
        break missingId;
      }

      id = R.id.tvContacts;
      AppCompatTextView tvContacts = ViewBindings.findChildViewById(rootView, id);
      if (tvContacts == null) {
        break missingId;
      }

      id = R.id.tvDeviceIdentifier;
      AppCompatTextView tvDeviceIdentifier = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceIdentifier == null) {
        break missingId;
      }

      id = R.id.tvIssue;
      AppCompatTextView tvIssue = ViewBindings.findChildViewById(rootView, id);
      if (tvIssue == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other root type throws ClassCastException
      // after all lookups pass.
      return new WorkOrderItemBinding((ConstraintLayout) rootView, labelCompany, labelContacts,
          labelDeviceName, labelIssue, labelStatus, labelTime, tvBtnModify, tvCompany, tvContacts,
          tvDeviceIdentifier, tvIssue, tvStatus, tvTime);
    }
    // Turns the missing integer ID into its package:type/entry resource name for a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // The method exits without a result, so a binding with missing views is never handed out.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
