/*
 * Binds the item_address_cart layout into typed references to six child views and its
 * ConstraintLayout root, which also fills the public rootLayout field. Its lookups match those of
 * ItemAddressBinding without ivDelete: ivDefault, llayIsDefault, right_image, then the three text
 * views. bind stops at the first id it cannot find and throws with that id's resource name.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;

public final class ItemAddressCartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final LinearLayout llayIsDefault;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvReceiverInfo;

  /**
   * Argument order must match the call in bind. rightImage and ivDefault share the ImageView type,
   * and three TextViews sit side by side, so a swap would compile unnoticed.
   */
  private ItemAddressCartBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivDefault, @NonNull LinearLayout llayIsDefault,
      @NonNull ImageView rightImage, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvAddressInfo, @NonNull TextView tvDefault,
      @NonNull TextView tvReceiverInfo) {
    this.rootView = rootView;
    this.ivDefault = ivDefault;
    this.llayIsDefault = llayIsDefault;
    this.rightImage = rightImage;
    this.rootLayout = rootLayout;
    this.tvAddressInfo = tvAddressInfo;
    this.tvDefault = tvDefault;
    this.tvReceiverInfo = tvReceiverInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddressCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters here. With attachToParent true and a null parent, the
    // addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_address_cart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressCartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDefault;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.llayIsDefault;
      LinearLayout llayIsDefault = ViewBindings.findChildViewById(rootView, id);
      if (llayIsDefault == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      // rootLayout is the root itself, not a found child. The cast runs before the last three
      // lookups, so a wrong root type surfaces as ClassCastException first.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      id = R.id.tvAddressInfo;
      TextView tvAddressInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvAddressInfo == null) {
        break missingId;
      }

      id = R.id.tvDefault;
      TextView tvDefault = ViewBindings.findChildViewById(rootView, id);
      if (tvDefault == null) {
        break missingId;
      }

      id = R.id.tvReceiverInfo;
      TextView tvReceiverInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiverInfo == null) {
        break missingId;
      }

      return new ItemAddressCartBinding((ConstraintLayout) rootView, ivDefault, llayIsDefault,
          rightImage, rootLayout, tvAddressInfo, tvDefault, tvReceiverInfo);
    }
    // id holds the resource id whose lookup failed. If ivDefault is missing, the first lookup
    // breaks, and the message names ivDefault even if other views are absent too.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
