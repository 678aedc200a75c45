/*
 * Binds the views of the lease_plan layout, which is inflated straight into a required parent
 * instead of as a standalone tree. inflate adds the layout's content to the parent, and bind then
 * uses that parent itself as the root, searching it for eight required views, including a
 * NumberButtonNew and a RecyclerView. There is no parent-less inflate, because the root this
 * binding returns is always the parent.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;
import com.callerix.gbzz.view.NumberButtonNew;

public final class LeasePlanBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatTextView labelDeposit;

  @NonNull
  public final AppCompatTextView labelLeasePlan;

  @NonNull
  public final AppCompatTextView labelPeriodPrice;

  @NonNull
  public final LinearLayout llayPeriod;

  @NonNull
  public final NumberButtonNew numberBtn;

  @NonNull
  public final RecyclerView rvPlan;

  @NonNull
  public final AppCompatTextView tvDeposit;

  @NonNull
  public final AppCompatTextView tvPeriodPrice;

  private LeasePlanBinding(@NonNull View rootView, @NonNull AppCompatTextView labelDeposit,
      @NonNull AppCompatTextView labelLeasePlan, @NonNull AppCompatTextView labelPeriodPrice,
      @NonNull LinearLayout llayPeriod, @NonNull NumberButtonNew numberBtn,
      @NonNull RecyclerView rvPlan, @NonNull AppCompatTextView tvDeposit,
      @NonNull AppCompatTextView tvPeriodPrice) {
    this.rootView = rootView;
    this.labelDeposit = labelDeposit;
    this.labelLeasePlan = labelLeasePlan;
    this.labelPeriodPrice = labelPeriodPrice;
    this.llayPeriod = llayPeriod;
    this.numberBtn = numberBtn;
    this.rvPlan = rvPlan;
    this.tvDeposit = tvDeposit;
    this.tvPeriodPrice = tvPeriodPrice;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LeasePlanBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Checked explicitly because the annotation alone does not stop a null at runtime; a null
    // parent fails with the message "parent" before anything is inflated.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent, so the views become
    // parent's descendants and bind must search parent.
    inflater.inflate(R.layout.lease_plan, parent);
    return bind(parent);
  }

  @NonNull
  public static LeasePlanBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, so a null result leaves the missing view's ID for the
    // error message; the first absent view in this order is the one reported.
    missingId: {
      id = R.id.labelDeposit;
      AppCompatTextView labelDeposit = ViewBindings.findChildViewById(rootView, id);
      if (labelDeposit == null) {
        break missingId;
      }

      id = R.id.labelLeasePlan;
      AppCompatTextView labelLeasePlan = ViewBindings.findChildViewById(rootView, id);
      if (labelLeasePlan == null) {
        break missingId;
      }

      id = R.id.labelPeriodPrice;
      AppCompatTextView labelPeriodPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelPeriodPrice == null) {
        break missingId;
      }

      id = R.id.llayPeriod;
      LinearLayout llayPeriod = ViewBindings.findChildViewById(rootView, id);
      if (llayPeriod == null) {
        break missingId;
      }

      id = R.id.numberBtn;
      NumberButtonNew numberBtn = ViewBindings.findChildViewById(rootView, id);
      if (numberBtn == null) {
        break missingId;
      }

      id = R.id.rvPlan;
      RecyclerView rvPlan = ViewBindings.findChildViewById(rootView, id);
      if (rvPlan == null) {
        break missingId;
      }

      id = R.id.tvDeposit;
      AppCompatTextView tvDeposit = ViewBindings.findChildViewById(rootView, id);
      if (tvDeposit == null) {
        break missingId;
      }

      id = R.id.tvPeriodPrice;
      AppCompatTextView tvPeriodPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPeriodPrice == null) {
        break missingId;
      }

      // No cast here, since rootView is stored as a plain View and any container type can serve as
      // the root.
      return new LeasePlanBinding(rootView, labelDeposit, labelLeasePlan, labelPeriodPrice,
          llayPeriod, numberBtn, rvPlan, tvDeposit, tvPeriodPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
