/*
 * Gives typed access to the activity_select_spec layout, which holds nineteen required child views
 * besides the root LinearLayout: ten text views, two ImageViews, two LinearLayouts, two
 * MaxRecycleViews, a NestedScrollView, a LeasePlan and a NumberButton. inflate builds the tree and
 * passes its root to bind. bind looks up each id in turn and builds an instance only once every
 * view is found, so the public fields are never null. Callers reach the root through getRoot and
 * the children through the public final fields.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;
import com.callerix.gbzz.activity.base.MaxRecycleView;
import com.callerix.gbzz.view.LeasePlan;
import com.callerix.ui.button.NumberButton;

public final class ActivitySelectSpecBinding implements ViewBinding {
  /**
   * Private, so the root is reached only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addCart;

  @NonNull
  public final TextView buy;

  @NonNull
  public final ImageView close;

  @NonNull
  public final ImageView image;

  /**
   * Typed as LeasePlan. findChildViewById casts to the declared type, so a view of another class
   * under itemLease throws ClassCastException in bind.
   */
  @NonNull
  public final LeasePlan itemLease;

  @NonNull
  public final LinearLayout llaySaleType;

  @NonNull
  public final LinearLayout llayTotal;

  @NonNull
  public final TextView price;

  @NonNull
  public final MaxRecycleView recyclerProperty;

  @NonNull
  public final MaxRecycleView recyclerSku;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView select;

  @NonNull
  public final NumberButton selectNumber;

  @NonNull
  public final AppCompatTextView tvBtnAll;

  @NonNull
  public final AppCompatTextView tvBtnLease;

  @NonNull
  public final TextView tvGoodsRemain;

  @NonNull
  public final AppCompatTextView tvPropertyLabel;

  @NonNull
  public final AppCompatTextView tvSelectTotalInfo;

  @NonNull
  public final AppCompatTextView tvTotalPrice;

  /**
   * Private, so instances are built only by bind, after every view below is found; that is what
   * lets each field be marked NonNull.
   */
  private ActivitySelectSpecBinding(@NonNull LinearLayout rootView, @NonNull TextView addCart,
      @NonNull TextView buy, @NonNull ImageView close, @NonNull ImageView image,
      @NonNull LeasePlan itemLease, @NonNull LinearLayout llaySaleType,
      @NonNull LinearLayout llayTotal, @NonNull TextView price,
      @NonNull MaxRecycleView recyclerProperty, @NonNull MaxRecycleView recyclerSku,
      @NonNull NestedScrollView scrollView, @NonNull TextView select,
      @NonNull NumberButton selectNumber, @NonNull AppCompatTextView tvBtnAll,
      @NonNull AppCompatTextView tvBtnLease, @NonNull TextView tvGoodsRemain,
      @NonNull AppCompatTextView tvPropertyLabel, @NonNull AppCompatTextView tvSelectTotalInfo,
      @NonNull AppCompatTextView tvTotalPrice) {
    // Each field is assigned once here and never changes, so a binding points at the same views
    // for its whole lifetime.
    this.rootView = rootView;
    this.addCart = addCart;
    this.buy = buy;
    this.close = close;
    this.image = image;
    this.itemLease = itemLease;
    this.llaySaleType = llaySaleType;
    this.llayTotal = llayTotal;
    this.price = price;
    this.recyclerProperty = recyclerProperty;
    this.recyclerSku = recyclerSku;
    this.scrollView = scrollView;
    this.select = select;
    this.selectNumber = selectNumber;
    this.tvBtnAll = tvBtnAll;
    this.tvBtnLease = tvBtnLease;
    this.tvGoodsRemain = tvGoodsRemain;
    this.tvPropertyLabel = tvPropertyLabel;
    this.tvSelectTotalInfo = tvSelectTotalInfo;
    this.tvTotalPrice = tvTotalPrice;
  }

  /**
   * Narrows ViewBinding's View return type to LinearLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSpecBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root is inflated without parent layout params and left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes the parent only for layout params and never attaches here, so the returned root is
    // the layout's own top view, which is what bind expects.
    View root = inflater.inflate(R.layout.activity_select_spec, parent, false);
    // A true attachToParent dereferences parent, so it requires a non-null parent despite the
    // Nullable mark.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSpecBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in a fixed order from add_cart to tvTotalPrice. Each first stores its id, so
    // breaking out leaves id on the first missing view, and later views are not searched.
    missingId: {
      id = R.id.add_cart;
      // findChildViewById searches only below rootView and skips the root itself.
      TextView addCart = ViewBindings.findChildViewById(rootView, id);
      if (addCart == null) {
        break missingId;
      }

      id = R.id.buy;
      TextView buy = ViewBindings.findChildViewById(rootView, id);
      if (buy == null) {
        break missingId;
      }

      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.itemLease;
      LeasePlan itemLease = ViewBindings.findChildViewById(rootView, id);
      if (itemLease == null) {
        break missingId;
      }

      id = R.id.llaySaleType;
      LinearLayout llaySaleType = ViewBindings.findChildViewById(rootView, id);
      if (llaySaleType == null) {
        break missingId;
      }

      id = R.id.llayTotal;
      LinearLayout llayTotal = ViewBindings.findChildViewById(rootView, id);
      if (llayTotal == null) {
        break missingId;
      }

      id = R.id.price;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.recycler_property;
      // recycler_property and recycler_sku are separate lookups of the same MaxRecycleView type,
      // so only their ids tell them apart.
      MaxRecycleView recyclerProperty = ViewBindings.findChildViewById(rootView, id);
      if (recyclerProperty == null) {
        break missingId;
      }

      id = R.id.recycler_sku;
      MaxRecycleView recyclerSku = ViewBindings.findChildViewById(rootView, id);
      if (recyclerSku == null) {
        break missingId;
      }

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.select;
      TextView select = ViewBindings.findChildViewById(rootView, id);
      if (select == null) {
        break missingId;
      }

      id = R.id.selectNumber;
      NumberButton selectNumber = ViewBindings.findChildViewById(rootView, id);
      if (selectNumber == null) {
        break missingId;
      }

      id = R.id.tvBtnAll;
      AppCompatTextView tvBtnAll = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnAll == null) {
        break missingId;
      }

      id = R.id.tvBtnLease;
      AppCompatTextView tvBtnLease = ViewBindings.findChildViewById(rootView, id);
      if (tvBtnLease == null) {
        break missingId;
      }

      id = R.id.tvGoodsRemain;
      TextView tvGoodsRemain = ViewBindings.findChildViewById(rootView, id);
      if (tvGoodsRemain == null) {
        break missingId;
      }

      id = R.id.tvPropertyLabel;
      AppCompatTextView tvPropertyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvPropertyLabel == null) {
        break missingId;
      }

      id = R.id.tvSelectTotalInfo;
      AppCompatTextView tvSelectTotalInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectTotalInfo == null) {
        break missingId;
      }

      id = R.id.tvTotalPrice;
      AppCompatTextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // The arguments follow the constructor's parameter order. The cast requires the layout root
      // to be a LinearLayout.
      return new ActivitySelectSpecBinding((LinearLayout) rootView, addCart, buy, close, image,
          itemLease, llaySaleType, llayTotal, price, recyclerProperty, recyclerSku, scrollView,
          select, selectNumber, tvBtnAll, tvBtnLease, tvGoodsRemain, tvPropertyLabel,
          tvSelectTotalInfo, tvTotalPrice);
    }
    // getResourceName gives "package:type/entry", e.g. "com.callerix.gbzz:id/buy" if that view were
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing a NullPointerException means a layout missing any required id fails at bind time,
    // not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
