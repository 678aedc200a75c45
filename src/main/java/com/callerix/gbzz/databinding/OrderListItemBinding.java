/*
 * Binds the views of the order_list_item layout to typed fields, so an order row can be filled
 * without repeated lookups. Callers either inflate the layout through one of the inflate methods,
 * which both end in bind, or pass an already-inflated root to bind directly. bind looks up each
 * required child by id in a fixed order and builds the object only when all of them are found.
 * Otherwise it throws, naming the first id that was absent. Every field is final and set once in
 * the private constructor.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;

/**
 * The constructor is private, so instances come only from bind, and every field holds a view that
 * existed in the layout when bind ran.
 */
public final class OrderListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayout llayPayInfo;

  @NonNull
  public final RecyclerView rvSkuItem;

  @NonNull
  public final TextView tvBtnCancelOrder;

  @NonNull
  public final TextView tvBtnConfirmReceived;

  @NonNull
  public final TextView tvBtnDeleteOrder;

  @NonNull
  public final TextView tvBtnLogistics;

  @NonNull
  public final TextView tvBtnOrderDetail;

  @NonNull
  public final TextView tvBtnToPay;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderType;

  @NonNull
  public final TextView tvRealPay;

  private OrderListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull View line1, @NonNull LinearLayout llayPayInfo,
      @NonNull RecyclerView rvSkuItem, @NonNull TextView tvBtnCancelOrder,
      @NonNull TextView tvBtnConfirmReceived, @NonNull TextView tvBtnDeleteOrder,
      @NonNull TextView tvBtnLogistics, @NonNull TextView tvBtnOrderDetail,
      @NonNull TextView tvBtnToPay, @NonNull TextView tvCount, @NonNull TextView tvOrderNo,
      @NonNull TextView tvOrderStatus, @NonNull TextView tvOrderType, @NonNull TextView tvRealPay) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.line1 = line1;
    this.llayPayInfo = llayPayInfo;
    this.rvSkuItem = rvSkuItem;
    this.tvBtnCancelOrder = tvBtnCancelOrder;
    this.tvBtnConfirmReceived = tvBtnConfirmReceived;
    this.tvBtnDeleteOrder = tvBtnDeleteOrder;
    this.tvBtnLogistics = tvBtnLogistics;
    this.tvBtnOrderDetail = tvBtnOrderDetail;
    this.tvBtnToPay = tvBtnToPay;
    this.tvCount = tvCount;
    this.tvOrderNo = tvOrderNo;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderType = tvOrderType;
    this.tvRealPay = tvRealPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the layout's own root rather than
    // parent. parent still supplies layout params, and attaching is left to addView below.
    View root = inflater.inflate(R.layout.order_list_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderListItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported in the exception below.
    int id;
    missingId: {
      // Fails with ClassCastException if the layout root is not a ConstraintLayout. The one cast
      // value serves as both rootView and clRoot.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;
      // Each step stores the id before searching, so after a break, id still names the view that
      // was not found. Example: if line1 and llayPayInfo are found but rvSkuItem is not, id holds
      // R.id.rvSkuItem when control leaves the block.
      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }
      id = R.id.llayPayInfo;
      LinearLayout llayPayInfo = ViewBindings.findChildViewById(rootView, id);
      if (llayPayInfo == null) {
        break missingId;
      }
      id = R.id.rvSkuItem;
      RecyclerView rvSkuItem = ViewBindings.findChildViewById(rootView, id);
      if (rvSkuItem == null) {
        break missingId;
      }
      id = R.id.tvBtnCancelOrder;
      TextView tvBtnCancelOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnCancelOrder == null) {
        break missingId;
      }
      id = R.id.tvBtnConfirmReceived;
      TextView tvBtnConfirmReceived = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnConfirmReceived == null) {
        break missingId;
      }
      id = R.id.tvBtnDeleteOrder;
      TextView tvBtnDeleteOrder = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnDeleteOrder == null) {
        break missingId;
      }
      id = R.id.tvBtnLogistics;
      TextView tvBtnLogistics = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLogistics == null) {
        break missingId;
      }
      id = R.id.tvBtnOrderDetail;
      TextView tvBtnOrderDetail = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnOrderDetail == null) {
        break missingId;
      }
      id = R.id.tvBtnToPay;
      TextView tvBtnToPay = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnToPay == null) {
        break missingId;
      }
      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }
      id = R.id.tvOrderNo;
      TextView tvOrderNo = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderNo == null) {
        break missingId;
      }
      id = R.id.tvOrderStatus;
      TextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }
      id = R.id.tvOrderType;
      TextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }
      id = R.id.tvRealPay;
      TextView tvRealPay = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPay == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null.
      return new OrderListItemBinding((ConstraintLayout) rootView, clRoot, line1, llayPayInfo,
          rvSkuItem, tvBtnCancelOrder, tvBtnConfirmReceived, tvBtnDeleteOrder, tvBtnLogistics,
          tvBtnOrderDetail, tvBtnToPay, tvCount, tvOrderNo, tvOrderStatus, tvOrderType, tvRealPay);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name. For the
    // example above, the message would end with id/rvSkuItem.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the lookups after it are never attempted.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
