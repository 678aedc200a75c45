/*
 * Wraps one inflated copy of the work_order_detail_info layout, whose root must be a
 * ConstraintLayout, and gives typed, non-null access to fifteen of its text views. Callers either
 * use one of the two inflate overloads or pass an already inflated view to bind, and both paths
 * end in bind. bind looks up every required child by ID and fails fast if any is absent. The
 * resulting object holds only final references set once in the private constructor, so a binding
 * stays tied to the single view tree it was built from.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;

/**
 * The constructor is private, so bind is the only way to create an instance, and every field is
 * non-null once it succeeds.
 */
public final class WorkOrderDetailInfoBinding implements ViewBinding {
  /**
   * Private and returned through getRoot, which types the root as ConstraintLayout rather than
   * plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * These public final fields let callers set text directly. Each one refers to a descendant of
   * rootView found by bind and cannot be reassigned after construction.
   */
  @NonNull
  public final AppCompatTextView labelCompanyName;

  @NonNull
  public final AppCompatTextView labelContactMobile;

  @NonNull
  public final AppCompatTextView labelContactName;

  @NonNull
  public final AppCompatTextView labelCreateTime;

  @NonNull
  public final AppCompatTextView labelDeviceName;

  @NonNull
  public final AppCompatTextView labelIssue;

  @NonNull
  public final AppCompatTextView labelStatus;

  @NonNull
  public final AppCompatTextView labelTitle;

  @NonNull
  public final AppCompatTextView tvCompanyName;

  @NonNull
  public final AppCompatTextView tvContactMobile;

  @NonNull
  public final AppCompatTextView tvContactName;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvDeviceName;

  @NonNull
  public final AppCompatTextView tvIssue;

  @NonNull
  public final AppCompatTextView tvStatus;

  /**
   * Only stores the references. All lookups and null checks happen in bind before this runs, so
   * every argument is already known to be present.
   */
  private WorkOrderDetailInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView labelCompanyName, @NonNull AppCompatTextView labelContactMobile,
      @NonNull AppCompatTextView labelContactName, @NonNull AppCompatTextView labelCreateTime,
      @NonNull AppCompatTextView labelDeviceName, @NonNull AppCompatTextView labelIssue,
      @NonNull AppCompatTextView labelStatus, @NonNull AppCompatTextView labelTitle,
      @NonNull AppCompatTextView tvCompanyName, @NonNull AppCompatTextView tvContactMobile,
      @NonNull AppCompatTextView tvContactName, @NonNull AppCompatTextView tvCreateTime,
      @NonNull AppCompatTextView tvDeviceName, @NonNull AppCompatTextView tvIssue,
      @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.labelCompanyName = labelCompanyName;
    this.labelContactMobile = labelContactMobile;
    this.labelContactName = labelContactName;
    this.labelCreateTime = labelCreateTime;
    this.labelDeviceName = labelDeviceName;
    this.labelIssue = labelIssue;
    this.labelStatus = labelStatus;
    this.labelTitle = labelTitle;
    this.tvCompanyName = tvCompanyName;
    this.tvContactMobile = tvContactMobile;
    this.tvContactName = tvContactName;
    this.tvCreateTime = tvCreateTime;
    this.tvDeviceName = tvDeviceName;
    this.tvIssue = tvIssue;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is not
   * attached anywhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static WorkOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is then called on it.
   */
  @NonNull
  public static WorkOrderDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so inflate returns the layout's own root rather than
    // the parent, which is what bind needs; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.work_order_detail_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the fifteen children in a fixed order and throws on the first it cannot find, so a
   * layout missing several views reports only the earliest in this sequence.
   */
  @NonNull
  public static WorkOrderDetailInfoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the exception
    // code, with id still holding the ID that failed.
    missingId: {
      // id is assigned before each lookup rather than after, so on a break it names the view that
      // was just searched for.
      id = R.id.labelCompanyName;
      // findChildViewById searches below rootView. The result type is inferred from the variable,
      // so a view with this ID but of an unrelated class fails here with ClassCastException
      // instead of yielding null.
      AppCompatTextView labelCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (labelCompanyName == null) {
        break missingId;
      }

      id = R.id.labelContactMobile;
      AppCompatTextView labelContactMobile = ViewBindings.findChildViewById(rootView, id);
      if (labelContactMobile == null) {
        break missingId;
      }

      id = R.id.labelContactName;
      AppCompatTextView labelContactName = ViewBindings.findChildViewById(rootView, id);
      if (labelContactName == null) {
        break missingId;
      }

      id = R.id.labelCreateTime;
      AppCompatTextView labelCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (labelCreateTime == null) {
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

      id = R.id.labelTitle;
      AppCompatTextView labelTitle = ViewBindings.findChildViewById(rootView, id);
      if (labelTitle == null) {
        break missingId;
      }

      id = R.id.tvCompanyName;
      AppCompatTextView tvCompanyName = ViewBindings.findChildViewById(rootView, id);
      if (tvCompanyName == null) {
        break missingId;
      }

      id = R.id.tvContactMobile;
      AppCompatTextView tvContactMobile = ViewBindings.findChildViewById(rootView, id);
      if (tvContactMobile == null) {
        break missingId;
      }

      id = R.id.tvContactName;
      AppCompatTextView tvContactName = ViewBindings.findChildViewById(rootView, id);
      if (tvContactName == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDeviceName;
      AppCompatTextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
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

      // The cast requires the layout root to be a ConstraintLayout; any other root throws
      // ClassCastException, but only after all fifteen lookups have succeeded.
      return new WorkOrderDetailInfoBinding((ConstraintLayout) rootView, labelCompanyName,
          labelContactMobile, labelContactName, labelCreateTime, labelDeviceName, labelIssue,
          labelStatus, labelTitle, tvCompanyName, tvContactMobile, tvContactName, tvCreateTime,
          tvDeviceName, tvIssue, tvStatus);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its full
    // package:type/entry name, so a missing tvStatus is reported by name rather than as a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The method leaves without returning a binding, so callers never receive a partly filled one.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
