/*
 * Binds the fragment_submit_order layout to a nested ConstraintLayout, a RecyclerView and a submit
 * TextView, along with the ConstraintLayout root. inflate builds the view tree and passes the root
 * to bind. bind checks the three ids in turn and either returns a complete binding or throws,
 * naming the first id that is absent.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;

public final class FragmentSubmitOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is a second ConstraintLayout found by id inside the tree, separate from rootView, which
   * getRoot returns.
   */
  @NonNull
  public final ConstraintLayout orderSubmitLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView submitOrder;

  private FragmentSubmitOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout orderSubmitLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView submitOrder) {
    this.rootView = rootView;
    this.orderSubmitLayout = orderSubmitLayout;
    this.recyclerView = recyclerView;
    this.submitOrder = submitOrder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSubmitOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the layout root rather than the
    // parent. Attaching happens afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_submit_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSubmitOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      id = R.id.order_submit_layout;
      ConstraintLayout orderSubmitLayout = ViewBindings.findChildViewById(rootView, id);
      if (orderSubmitLayout == null) {
        break missingId;
      }

      // This layout has its own R.id.recycler_view. The search is limited to this rootView, so the
      // same id in fragment_select_pay has no effect here.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.submit_order;
      // Any TextView subclass placed under submit_order satisfies this lookup.
      TextView submitOrder = ViewBindings.findChildViewById(rootView, id);
      if (submitOrder == null) {
        break missingId;
      }

      // Passing a root view that is not a ConstraintLayout fails at this cast with
      // ClassCastException.
      return new FragmentSubmitOrderBinding((ConstraintLayout) rootView, orderSubmitLayout,
          recyclerView, submitOrder);
    }
    // Because each check breaks straight out of the block, id here is the first missing id. For
    // example, if submit_order alone is missing, the message names submit_order.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
