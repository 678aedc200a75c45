/*
 * Binds the item_address layout into typed references: three images, a LinearLayout, three text
 * views and the ConstraintLayout root. The root is stored twice, as the private rootView and as
 * the public rootLayout. inflate builds the tree, and bind looks up each child by id, throwing
 * with the name of the first one missing.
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

public final class ItemAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivDefault;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llayIsDefault;

  /**
   * Named rightImage but looked up under the resource id right_image; the snake-case id maps to
   * this camel-case field.
   */
  @NonNull
  public final ImageView rightImage;

  /**
   * Not a found child but the root view itself, so rootLayout and getRoot() return the same
   * object.
   */
  @NonNull
  public final ConstraintLayout rootLayout;

  @NonNull
  public final TextView tvAddressInfo;

  @NonNull
  public final TextView tvDefault;

  @NonNull
  public final TextView tvReceiverInfo;

  private ItemAddressBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDefault,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llayIsDefault,
      @NonNull ImageView rightImage, @NonNull ConstraintLayout rootLayout,
      @NonNull TextView tvAddressInfo, @NonNull TextView tvDefault,
      @NonNull TextView tvReceiverInfo) {
    this.rootView = rootView;
    this.ivDefault = ivDefault;
    this.ivDelete = ivDelete;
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
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only lends layout parameters. If attachToParent is true, parent must be non-null, or
    // the addView call below throws NullPointerException.
    View root = inflater.inflate(R.layout.item_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddressBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ivDefault;
      ImageView ivDefault = ViewBindings.findChildViewById(rootView, id);
      if (ivDefault == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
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

      // The cast sits between lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, before tvAddressInfo and the later views are searched.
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

      // rootView is cast again and passed alongside rootLayout, so both constructor slots receive
      // the same view.
      return new ItemAddressBinding((ConstraintLayout) rootView, ivDefault, ivDelete, llayIsDefault,
          rightImage, rootLayout, tvAddressInfo, tvDefault, tvReceiverInfo);
    }
    // Example: if tvDefault is absent but all earlier views exist, id is R.id.tvDefault at the
    // break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
