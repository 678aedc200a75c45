/*
 * Binds the order_detail_goods_item layout, a ConstraintLayout root that holds an image and five
 * text views for one goods line. Callers can inflate it with or without a parent, or pass an
 * existing root to bind. In either case bind finds each of the six children by ID and builds a
 * holder whose fields never change, or throws naming the first child it cannot find.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;

public final class OrderDetailGoodsItemBinding implements ViewBinding {
  /**
   * Private and typed as ConstraintLayout because bind casts the root to that type; getRoot
   * exposes it with the same type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivPic;

  @NonNull
  public final AppCompatTextView tvCount;

  @NonNull
  public final AppCompatTextView tvName;

  @NonNull
  public final AppCompatTextView tvOrderType;

  @NonNull
  public final AppCompatTextView tvProperty;

  @NonNull
  public final AppCompatTextView tvRealPrice;

  private OrderDetailGoodsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivPic, @NonNull AppCompatTextView tvCount,
      @NonNull AppCompatTextView tvName, @NonNull AppCompatTextView tvOrderType,
      @NonNull AppCompatTextView tvProperty, @NonNull AppCompatTextView tvRealPrice) {
    this.rootView = rootView;
    this.ivPic = ivPic;
    this.tvCount = tvCount;
    this.tvName = tvName;
    this.tvOrderType = tvOrderType;
    this.tvProperty = tvProperty;
    this.tvRealPrice = tvRealPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OrderDetailGoodsItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching, so the root carries no
    // layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OrderDetailGoodsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater. The parent still sizes the root, addView
    // attaches it only when asked, and the binding keeps the item root either way.
    View root = inflater.inflate(R.layout.order_detail_goods_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OrderDetailGoodsItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so a break leaves the ID of the view that was not found; once
    // one view is missing, the later views are not searched.
    missingId: {
      id = R.id.ivPic;
      AppCompatImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.tvCount;
      AppCompatTextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvName;
      AppCompatTextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvOrderType;
      AppCompatTextView tvOrderType = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderType == null) {
        break missingId;
      }

      id = R.id.tvProperty;
      AppCompatTextView tvProperty = ViewBindings.findChildViewById(rootView, id);
      if (tvProperty == null) {
        break missingId;
      }

      id = R.id.tvRealPrice;
      AppCompatTextView tvRealPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRealPrice == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws ClassCastException here, even when all six
      // children were found.
      return new OrderDetailGoodsItemBinding((ConstraintLayout) rootView, ivPic, tvCount, tvName,
          tvOrderType, tvProperty, tvRealPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
