/*
 * Wraps one inflated copy of the work_order_detail_log layout, whose root must be a
 * ConstraintLayout, and exposes sixteen of its children as typed fields. These are a Guideline, an
 * ImageView and fourteen text views. Both inflate overloads funnel into bind, which is also the
 * entry point for a view inflated elsewhere. bind resolves each child by ID, throws on the first
 * one it cannot find, and only then builds the object through the private constructor. No state is
 * shared between instances; each binding holds fixed references into one view tree.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;

/**
 * Construction goes only through bind, so a binding never exists with a missing child.
 */
public final class WorkOrderDetailLogBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout so getRoot can return that type without a cast at the call site.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Layout helper used for positioning; it is still a required child, so bind fails if the layout
   * lacks it.
   */
  @NonNull
  public final Guideline guideV;

  /**
   * The only image view here; bind gives it its own type rather than a text view type, so the
   * layout must use an ImageView or a subclass at this ID.
   */
  @NonNull
  public final ImageView ivGoods;

  @NonNull
  public final AppCompatTextView labelId;

  @NonNull
  public final AppCompatTextView labelPlanTime;

  @NonNull
  public final AppCompatTextView labelRealTime;

  @NonNull
  public final AppCompatTextView labelTaskStatus;

  @NonNull
  public final AppCompatTextView labelTaskType;

  @NonNull
  public final AppCompatTextView labelUser;

  /**
   * Text fields are public and final: callers write to the views directly but cannot swap which
   * view a field points to.
   */
  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvGoods;

  @NonNull
  public final AppCompatTextView tvId;

  @NonNull
  public final AppCompatTextView tvPlanTime;

  @NonNull
  public final AppCompatTextView tvRealTime;

  @NonNull
  public final AppCompatTextView tvTaskStatus;

  @NonNull
  public final AppCompatTextView tvTaskType;

  @NonNull
  public final AppCompatTextView tvUser;

  /**
   * Stores the references as given; bind has already checked each one for null.
   */
  private WorkOrderDetailLogBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideV,
      @NonNull ImageView ivGoods, @NonNull AppCompatTextView labelId,
      @NonNull AppCompatTextView labelPlanTime, @NonNull AppCompatTextView labelRealTime,
      @NonNull AppCompatTextView labelTaskStatus, @NonNull AppCompatTextView labelTaskType,
      @NonNull AppCompatTextView labelUser, @NonNull AppCompatTextView tvDesc,
      @NonNull AppCompatTextView tvGoods, @NonNull AppCompatTextView tvId,
      @NonNull AppCompatTextView tvPlanTime, @NonNull AppCompatTextView tvRealTime,
      @NonNull AppCompatTextView tvTaskStatus, @NonNull AppCompatTextView tvTaskType,
      @NonNull AppCompatTextView tvUser) {
    this.rootView = rootView;
    this.guideV = guideV;
    this.ivGoods = ivGoods;
    this.labelId = labelId;
    this.labelPlanTime = labelPlanTime;
    this.labelRealTime = labelRealTime;
    this.labelTaskStatus = labelTaskStatus;
    this.labelTaskType = labelTaskType;
    this.labelUser = labelUser;
    this.tvDesc = tvDesc;
    this.tvGoods = tvGoods;
    this.tvId = tvId;
    this.tvPlanTime = tvPlanTime;
    this.tvRealTime = tvRealTime;
    this.tvTaskStatus = tvTaskStatus;
    this.tvTaskType = tvTaskType;
    this.tvUser = tvUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, which leaves the root detached and without layout parameters from a
   * container.
   */
  @NonNull
  public static WorkOrderDetailLogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true needs a non-null parent, since parent.addView runs in that case.
   */
  @NonNull
  public static WorkOrderDetailLogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so the returned view is the layout root that bind expects;
    // attaching, if asked for, happens separately just after.
    View root = inflater.inflate(R.layout.work_order_detail_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up all sixteen children in the order shown; the first failure stops the search and
   * determines which ID the exception names.
   */
  @NonNull
  public static WorkOrderDetailLogBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A break out of this block skips the return and lands on the error path with id set to the
    // failed lookup.
    missingId: {
      // Setting id before the lookup is what lets the error path report the exact view that was
      // missing; checking guideV first means its absence is reported before any other.
      id = R.id.guideV;
      // The returned type comes from the variable's declared class, so a view of an unrelated
      // class at this ID throws ClassCastException rather than returning null.
      Guideline guideV = ViewBindings.findChildViewById(rootView, id);
      if (guideV == null) {
        break missingId;
      }

      id = R.id.ivGoods;
      ImageView ivGoods = ViewBindings.findChildViewById(rootView, id);
      if (ivGoods == null) {
        break missingId;
      }

      id = R.id.labelId;
      AppCompatTextView labelId = ViewBindings.findChildViewById(rootView, id);
      if (labelId == null) {
        break missingId;
      }

      id = R.id.labelPlanTime;
      AppCompatTextView labelPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (labelPlanTime == null) {
        break missingId;
      }

      id = R.id.labelRealTime;
      AppCompatTextView labelRealTime = ViewBindings.findChildViewById(rootView, id);
      if (labelRealTime == null) {
        break missingId;
      }

      id = R.id.labelTaskStatus;
      AppCompatTextView labelTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (labelTaskStatus == null) {
        break missingId;
      }

      id = R.id.labelTaskType;
      AppCompatTextView labelTaskType = ViewBindings.findChildViewById(rootView, id);
      if (labelTaskType == null) {
        break missingId;
      }

      id = R.id.labelUser;
      AppCompatTextView labelUser = ViewBindings.findChildViewById(rootView, id);
      if (labelUser == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGoods;
      AppCompatTextView tvGoods = ViewBindings.findChildViewById(rootView, id);
      if (tvGoods == null) {
        break missingId;
      }

      id = R.id.tvId;
      AppCompatTextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.tvPlanTime;
      AppCompatTextView tvPlanTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPlanTime == null) {
        break missingId;
      }

      id = R.id.tvRealTime;
      AppCompatTextView tvRealTime = ViewBindings.findChildViewById(rootView, id);
      if (tvRealTime == null) {
        break missingId;
      }

      id = R.id.tvTaskStatus;
      AppCompatTextView tvTaskStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskStatus == null) {
        break missingId;
      }

      id = R.id.tvTaskType;
      AppCompatTextView tvTaskType = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskType == null) {
        break missingId;
      }

      id = R.id.tvUser;
      AppCompatTextView tvUser = ViewBindings.findChildViewById(rootView, id);
      if (tvUser == null) {
        break missingId;
      }

      // Casting assumes the layout root is a ConstraintLayout; any other root throws
      // ClassCastException even though every child was found.
      return new WorkOrderDetailLogBinding((ConstraintLayout) rootView, guideV, ivGoods, labelId,
          labelPlanTime, labelRealTime, labelTaskStatus, labelTaskType, labelUser, tvDesc, tvGoods,
          tvId, tvPlanTime, tvRealTime, tvTaskStatus, tvTaskType, tvUser);
    }
    // getResourceName converts the integer ID into a readable package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means no binding is returned unless every required view was found.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
