/*
 * Binds the number_button_new layout, an editable number field beside minus and plus image views,
 * by inflating it directly into a required parent and treating that parent as the root. inflate
 * attaches the content to parent. bind then looks up all three views under parent in a fixed order
 * and throws, naming the first view it cannot find.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;

public final class NumberButtonNewBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatEditText etNumber;

  @NonNull
  public final AppCompatImageView ivMinus;

  @NonNull
  public final AppCompatImageView ivPlus;

  private NumberButtonNewBinding(@NonNull View rootView, @NonNull AppCompatEditText etNumber,
      @NonNull AppCompatImageView ivMinus, @NonNull AppCompatImageView ivPlus) {
    this.rootView = rootView;
    this.etNumber = etNumber;
    this.ivMinus = ivMinus;
    this.ivPlus = ivPlus;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NumberButtonNewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Guards at runtime what @NonNull only declares; a null parent fails with the message "parent"
    // before any inflation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.number_button_new, parent);
    // bind receives parent, not a new root, because the call above added the inflated views
    // directly to parent; getRoot will therefore return parent.
    return bind(parent);
  }

  @NonNull
  public static NumberButtonNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.etNumber;
      AppCompatEditText etNumber = ViewBindings.findChildViewById(rootView, id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.ivMinus;
      AppCompatImageView ivMinus = ViewBindings.findChildViewById(rootView, id);
      if (ivMinus == null) {
        break missingId;
      }

      id = R.id.ivPlus;
      AppCompatImageView ivPlus = ViewBindings.findChildViewById(rootView, id);
      if (ivPlus == null) {
        break missingId;
      }

      return new NumberButtonNewBinding(rootView, etNumber, ivMinus, ivPlus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
