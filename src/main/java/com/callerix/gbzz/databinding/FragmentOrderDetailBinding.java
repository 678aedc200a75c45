/*
 * Binds the fragment_order_detail layout, whose root is a ConstraintLayout, to twenty-one typed
 * child fields: one image view, thirteen text views, six LinearLayouts and a MaxRecycleView. bind
 * looks the ids up in the same order as the fields, which is alphabetical by field name. It
 * returns only when every id is present, and otherwise throws a NullPointerException naming the
 * first missing id in that order. Both inflate overloads finish in bind, so code that already
 * holds an inflated copy of this layout can call bind directly with the same result.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;
import com.callerix.gbzz.activity.base.MaxRecycleView;

public final class FragmentOrderDetailBinding implements ViewBinding {
  /**
   * Unlike the LinearLayout roots of the other bindings, this root is a ConstraintLayout, so
   * getRoot and the cast in bind use that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivOrderStatusArrow;

  @NonNull
  public final AppCompatTextView labelCreateTime;

  @NonNull
  public final AppCompatTextView labelOrderId;

  @NonNull
  public final AppCompatTextView labelOrderInfo;

  @NonNull
  public final AppCompatTextView labelPayChannel;

  @NonNull
  public final AppCompatTextView labelPayTime;

  /**
   * Each of the six LinearLayout fields is checked only for presence and class under its id; bind
   * does not look at what the layout contains.
   */
  @NonNull
  public final LinearLayout llayCancelTime;

  @NonNull
  public final LinearLayout llayDeliveryTime;

  @NonNull
  public final LinearLayout llayOrderStatus;

  @NonNull
  public final LinearLayout llayPayChannel;

  @NonNull
  public final LinearLayout llayPayTime;

  @NonNull
  public final LinearLayout llayReceiveTime;

  /**
   * Typed as MaxRecycleView, so bind throws ClassCastException if the view under rvDetail is of
   * any other class.
   */
  @NonNull
  public final MaxRecycleView rvDetail;

  @NonNull
  public final AppCompatTextView tvCancelTime;

  @NonNull
  public final AppCompatTextView tvCreateTime;

  @NonNull
  public final AppCompatTextView tvDeliveryTime;

  @NonNull
  public final AppCompatTextView tvOrderId;

  @NonNull
  public final AppCompatTextView tvOrderStatus;

  @NonNull
  public final AppCompatTextView tvPayChannel;

  @NonNull
  public final AppCompatTextView tvPayTime;

  @NonNull
  public final AppCompatTextView tvReceiveTime;

  /**
   * Private; bind is the only caller and passes the twenty-one children in field order after each
   * has been found non-null.
   */
  private FragmentOrderDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivOrderStatusArrow, @NonNull AppCompatTextView labelCreateTime,
      @NonNull AppCompatTextView labelOrderId, @NonNull AppCompatTextView labelOrderInfo,
      @NonNull AppCompatTextView labelPayChannel, @NonNull AppCompatTextView labelPayTime,
      @NonNull LinearLayout llayCancelTime, @NonNull LinearLayout llayDeliveryTime,
      @NonNull LinearLayout llayOrderStatus, @NonNull LinearLayout llayPayChannel,
      @NonNull LinearLayout llayPayTime, @NonNull LinearLayout llayReceiveTime,
      @NonNull MaxRecycleView rvDetail, @NonNull AppCompatTextView tvCancelTime,
      @NonNull AppCompatTextView tvCreateTime, @NonNull AppCompatTextView tvDeliveryTime,
      @NonNull AppCompatTextView tvOrderId, @NonNull AppCompatTextView tvOrderStatus,
      @NonNull AppCompatTextView tvPayChannel, @NonNull AppCompatTextView tvPayTime,
      @NonNull AppCompatTextView tvReceiveTime) {
    this.rootView = rootView;
    this.ivOrderStatusArrow = ivOrderStatusArrow;
    this.labelCreateTime = labelCreateTime;
    this.labelOrderId = labelOrderId;
    this.labelOrderInfo = labelOrderInfo;
    this.labelPayChannel = labelPayChannel;
    this.labelPayTime = labelPayTime;
    this.llayCancelTime = llayCancelTime;
    this.llayDeliveryTime = llayDeliveryTime;
    this.llayOrderStatus = llayOrderStatus;
    this.llayPayChannel = llayPayChannel;
    this.llayPayTime = llayPayTime;
    this.llayReceiveTime = llayReceiveTime;
    this.rvDetail = rvDetail;
    this.tvCancelTime = tvCancelTime;
    this.tvCreateTime = tvCreateTime;
    this.tvDeliveryTime = tvDeliveryTime;
    this.tvOrderId = tvOrderId;
    this.tvOrderStatus = tvOrderStatus;
    this.tvPayChannel = tvPayChannel;
    this.tvPayTime = tvPayTime;
    this.tvReceiveTime = tvReceiveTime;
  }

  /**
   * Narrows the return type to ConstraintLayout, matching the cast done in bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOrderDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params for that parent;
    // the optional addView below does the actual attaching.
    View root = inflater.inflate(R.layout.fragment_order_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The view passed in must be a ConstraintLayout containing all twenty-one ids, otherwise this
   * throws ClassCastException or NullPointerException.
   */
  @NonNull
  public static FragmentOrderDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Leaving this block without returning is only possible through a break, so the code after it
    // always sees id set to the lookup that failed.
    missingId: {
      id = R.id.ivOrderStatusArrow;
      // The generic lookup is cast at assignment to AppCompatImageView; a view of another class
      // under this id throws ClassCastException rather than breaking out.
      AppCompatImageView ivOrderStatusArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivOrderStatusArrow == null) {
        break missingId;
      }

      id = R.id.labelCreateTime;
      AppCompatTextView labelCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (labelCreateTime == null) {
        break missingId;
      }

      id = R.id.labelOrderId;
      AppCompatTextView labelOrderId = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderId == null) {
        break missingId;
      }

      id = R.id.labelOrderInfo;
      AppCompatTextView labelOrderInfo = ViewBindings.findChildViewById(rootView, id);
      if (labelOrderInfo == null) {
        break missingId;
      }

      id = R.id.labelPayChannel;
      AppCompatTextView labelPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (labelPayChannel == null) {
        break missingId;
      }

      id = R.id.labelPayTime;
      AppCompatTextView labelPayTime = ViewBindings.findChildViewById(rootView, id);
      if (labelPayTime == null) {
        break missingId;
      }

      id = R.id.llayCancelTime;
      LinearLayout llayCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (llayCancelTime == null) {
        break missingId;
      }

      id = R.id.llayDeliveryTime;
      LinearLayout llayDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (llayDeliveryTime == null) {
        break missingId;
      }

      id = R.id.llayOrderStatus;
      LinearLayout llayOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (llayOrderStatus == null) {
        break missingId;
      }

      id = R.id.llayPayChannel;
      LinearLayout llayPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (llayPayChannel == null) {
        break missingId;
      }

      id = R.id.llayPayTime;
      LinearLayout llayPayTime = ViewBindings.findChildViewById(rootView, id);
      if (llayPayTime == null) {
        break missingId;
      }

      id = R.id.llayReceiveTime;
      LinearLayout llayReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (llayReceiveTime == null) {
        break missingId;
      }

      id = R.id.rvDetail;
      // The assignment casts to MaxRecycleView, so a plain RecyclerView under this id fails here
      // with ClassCastException.
      MaxRecycleView rvDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvDetail == null) {
        break missingId;
      }

      id = R.id.tvCancelTime;
      AppCompatTextView tvCancelTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelTime == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      AppCompatTextView tvCreateTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvDeliveryTime;
      AppCompatTextView tvDeliveryTime = ViewBindings.findChildViewById(rootView, id);
      if (tvDeliveryTime == null) {
        break missingId;
      }

      id = R.id.tvOrderId;
      AppCompatTextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = R.id.tvOrderStatus;
      AppCompatTextView tvOrderStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tvPayChannel;
      AppCompatTextView tvPayChannel = ViewBindings.findChildViewById(rootView, id);
      if (tvPayChannel == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      AppCompatTextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tvReceiveTime;
      AppCompatTextView tvReceiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveTime == null) {
        break missingId;
      }

      // Every local is non-null here; the argument list must stay in the same order as the
      // constructor's parameters, or views would be stored in the wrong fields.
      return new FragmentOrderDetailBinding((ConstraintLayout) rootView, ivOrderStatusArrow,
          labelCreateTime, labelOrderId, labelOrderInfo, labelPayChannel, labelPayTime,
          llayCancelTime, llayDeliveryTime, llayOrderStatus, llayPayChannel, llayPayTime,
          llayReceiveTime, rvDetail, tvCancelTime, tvCreateTime, tvDeliveryTime, tvOrderId,
          tvOrderStatus, tvPayChannel, tvPayTime, tvReceiveTime);
    }
    // Example: if the first twelve ids resolve but rvDetail does not, id equals R.id.rvDetail and
    // the message names that resource; tvCancelTime and the later ids are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is used for a missing view, so callers that want to handle it must
    // catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
