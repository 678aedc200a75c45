/*
 * Holds typed references to the views of the item_sum_fee layout, a LinearLayout root with price
 * rows and price texts, so callers can set fee values without repeated lookups. Either inflate
 * method builds the view tree and passes its root to bind. bind finds every required child by ID
 * and then calls the private constructor, so each field is set once and never changes. A layout
 * that lacks any expected ID makes bind throw rather than return a partly filled binding.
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

public final class ItemSumFeeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it as a LinearLayout because bind
   * casts the inflated root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView labelOrgPrice;

  /**
   * The row containers are exposed separately from the TextViews, so a caller can act on a whole
   * row, such as its visibility, and not only on its text.
   */
  @NonNull
  public final LinearLayout llayCouponPrice;

  @NonNull
  public final LinearLayout llayDisCountPrice;

  @NonNull
  public final LinearLayout llayFreight;

  @NonNull
  public final LinearLayout llayOrgPrice;

  @NonNull
  public final LinearLayout llayPointPrice;

  @NonNull
  public final LinearLayout llayVipPrice;

  @NonNull
  public final TextView tvCouponPrice;

  @NonNull
  public final TextView tvDiscountPrice;

  @NonNull
  public final TextView tvFreight;

  @NonNull
  public final TextView tvOrgPrice;

  @NonNull
  public final TextView tvPayPrice;

  @NonNull
  public final TextView tvPointPrice;

  @NonNull
  public final TextView tvVipPrice;

  /**
   * Private so that instances come only from bind, after every argument has been checked to be
   * non-null.
   */
  private ItemSumFeeBinding(@NonNull LinearLayout rootView, @NonNull TextView labelOrgPrice,
      @NonNull LinearLayout llayCouponPrice, @NonNull LinearLayout llayDisCountPrice,
      @NonNull LinearLayout llayFreight, @NonNull LinearLayout llayOrgPrice,
      @NonNull LinearLayout llayPointPrice, @NonNull LinearLayout llayVipPrice,
      @NonNull TextView tvCouponPrice, @NonNull TextView tvDiscountPrice,
      @NonNull TextView tvFreight, @NonNull TextView tvOrgPrice, @NonNull TextView tvPayPrice,
      @NonNull TextView tvPointPrice, @NonNull TextView tvVipPrice) {
    this.rootView = rootView;
    this.labelOrgPrice = labelOrgPrice;
    this.llayCouponPrice = llayCouponPrice;
    this.llayDisCountPrice = llayDisCountPrice;
    this.llayFreight = llayFreight;
    this.llayOrgPrice = llayOrgPrice;
    this.llayPointPrice = llayPointPrice;
    this.llayVipPrice = llayVipPrice;
    this.tvCouponPrice = tvCouponPrice;
    this.tvDiscountPrice = tvDiscountPrice;
    this.tvFreight = tvFreight;
    this.tvOrgPrice = tvOrgPrice;
    this.tvPayPrice = tvPayPrice;
    this.tvPointPrice = tvPointPrice;
    this.tvVipPrice = tvVipPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSumFeeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSumFeeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false even when attaching is requested. The parent still
    // supplies layout params for the root, and the addView below does the attaching. As a result
    // the returned root is always the layout's own root and never the parent. A true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_sum_fee, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSumFeeBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its resource ID in id and breaks out of this labeled block on a
    // null result. After a break, id therefore holds the ID of the first missing view in the order
    // below. For example, if only tvFreight is absent, the checks through tvDiscountPrice pass and
    // id ends as R.id.tvFreight.
    missingId: {
      id = R.id.labelOrgPrice;
      TextView labelOrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelOrgPrice == null) {
        break missingId;
      }

      id = R.id.llayCouponPrice;
      LinearLayout llayCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (llayCouponPrice == null) {
        break missingId;
      }

      id = R.id.llayDisCountPrice;
      LinearLayout llayDisCountPrice = ViewBindings.findChildViewById(rootView, id);
      if (llayDisCountPrice == null) {
        break missingId;
      }

      id = R.id.llayFreight;
      LinearLayout llayFreight = ViewBindings.findChildViewById(rootView, id);
      if (llayFreight == null) {
        break missingId;
      }

      id = R.id.llayOrgPrice;
      LinearLayout llayOrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (llayOrgPrice == null) {
        break missingId;
      }

      id = R.id.llayPointPrice;
      LinearLayout llayPointPrice = ViewBindings.findChildViewById(rootView, id);
      if (llayPointPrice == null) {
        break missingId;
      }

      id = R.id.llayVipPrice;
      LinearLayout llayVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (llayVipPrice == null) {
        break missingId;
      }

      id = R.id.tvCouponPrice;
      TextView tvCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvDiscountPrice;
      TextView tvDiscountPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscountPrice == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      TextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvOrgPrice;
      TextView tvOrgPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOrgPrice == null) {
        break missingId;
      }

      id = R.id.tvPayPrice;
      TextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tvPointPrice;
      TextView tvPointPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPointPrice == null) {
        break missingId;
      }

      id = R.id.tvVipPrice;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root type throws
      // ClassCastException here even when every child was found.
      return new ItemSumFeeBinding((LinearLayout) rootView, labelOrgPrice, llayCouponPrice,
          llayDisCountPrice, llayFreight, llayOrgPrice, llayPointPrice, llayVipPrice,
          tvCouponPrice, tvDiscountPrice, tvFreight, tvOrgPrice, tvPayPrice, tvPointPrice,
          tvVipPrice);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its resource name so
    // the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
