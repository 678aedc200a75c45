/*
 * Binds the order_detail_price_info layout, a LinearLayout root holding price text views and a
 * coupon row container. The inflate methods create the tree and hand its root to bind. bind
 * resolves each of the six required views by ID in turn and passes them to the private
 * constructor. A view that cannot be found stops the process with an exception naming it.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;

public final class OrderDetailPriceInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatTextView labelTotalPrice;

  /**
   * Exposed as a container separate from tvCoupon, so callers can work with the whole row, such as
   * its visibility, and not only its text.
   */
  @NonNull
  public final LinearLayout llayCouponPrice;

  @NonNull
  public final AppCompatTextView tvCoupon;

  @NonNull
  public final AppCompatTextView tvFreight;

  @NonNull
  public final AppCompatTextView tvPayPrice;

  @NonNull
  public final AppCompatTextView tvTotal;

  private OrderDetailPriceInfoBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatTextView labelTotalPrice, @NonNull LinearLayout llayCouponPrice,
      @NonNull AppCompatTextView tvCoupon, @NonNull AppCompatTextView tvFreight,
      @NonNull AppCompatTextView tvPayPrice, @NonNull AppCompatTextView tvTotal) {
    this.rootView = rootView;
    this.labelTotalPrice = labelTotalPrice;
    this.llayCouponPrice = llayCouponPrice;
    this.tvCoupon = tvCoupon;
    this.tvFreight = tvFreight;
    this.tvPayPrice = tvPayPrice;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailPriceInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and nothing attached; the root is left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailPriceInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflater.inflate return the layout's own root.
    // addView then attaches it when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.order_detail_price_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailPriceInfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, with id updated before each one. For example, if only
    // tvPayPrice is absent, the four earlier lookups succeed and the block exits with id equal to
    // R.id.tvPayPrice.
    missingId: {
      id = R.id.labelTotalPrice;
      AppCompatTextView labelTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (labelTotalPrice == null) {
        break missingId;
      }

      id = R.id.llayCouponPrice;
      LinearLayout llayCouponPrice = ViewBindings.findChildViewById(rootView, id);
      if (llayCouponPrice == null) {
        break missingId;
      }

      id = R.id.tvCoupon;
      AppCompatTextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.tvFreight;
      AppCompatTextView tvFreight = ViewBindings.findChildViewById(rootView, id);
      if (tvFreight == null) {
        break missingId;
      }

      id = R.id.tvPayPrice;
      AppCompatTextView tvPayPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPayPrice == null) {
        break missingId;
      }

      id = R.id.tvTotal;
      AppCompatTextView tvTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTotal == null) {
        break missingId;
      }

      return new OrderDetailPriceInfoBinding((LinearLayout) rootView, labelTotalPrice, llayCouponPrice,
          tvCoupon, tvFreight, tvPayPrice, tvTotal);
    }
    // Runs only after a break; the ID is converted to its resource name for the message, and the
    // failure is raised as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
