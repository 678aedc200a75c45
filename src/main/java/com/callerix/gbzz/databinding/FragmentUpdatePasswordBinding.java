/*
 * Gives typed access to the views of the password-update screen layout. Either inflate overload
 * builds the layout from R.layout.fragment_update_password and passes its root to bind. bind looks
 * up the six required child views in a fixed order and throws a NullPointerException naming the
 * first one it cannot find. A binding is only built once every lookup has succeeded, and getRoot
 * returns the ConstraintLayout those views were found under.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;
import com.callerix.ui.row.RowInputEdit;

public final class FragmentUpdatePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final RowInputEdit etConfirmPassword;

  @NonNull
  public final RowInputEdit etMobile;

  @NonNull
  public final RowInputEdit etPassword;

  @NonNull
  public final RowInputEdit etSmsCode;

  @NonNull
  public final AppCompatTextView tvSendSms;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private FragmentUpdatePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnRegister, @NonNull RowInputEdit etConfirmPassword,
      @NonNull RowInputEdit etMobile, @NonNull RowInputEdit etPassword,
      @NonNull RowInputEdit etSmsCode, @NonNull AppCompatTextView tvSendSms) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etConfirmPassword = etConfirmPassword;
    this.etMobile = etMobile;
    this.etPassword = etPassword;
    this.etSmsCode = etSmsCode;
    this.tvSendSms = tvSendSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is neither attached nor given layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUpdatePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root;
    // attaching is done separately by addView below.
    View root = inflater.inflate(R.layout.fragment_update_password, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUpdatePasswordBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnRegister;
      Button btnRegister = ViewBindings.findChildViewById(rootView, id);
      if (btnRegister == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      RowInputEdit etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etMobile;
      RowInputEdit etMobile = ViewBindings.findChildViewById(rootView, id);
      if (etMobile == null) {
        break missingId;
      }

      id = R.id.etPassword;
      RowInputEdit etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.etSmsCode;
      RowInputEdit etSmsCode = ViewBindings.findChildViewById(rootView, id);
      if (etSmsCode == null) {
        break missingId;
      }

      id = R.id.tvSendSms;
      AppCompatTextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      // The cast expects the layout root to be a ConstraintLayout; any other root type fails here
      // with a ClassCastException.
      return new FragmentUpdatePasswordBinding((ConstraintLayout) rootView, btnRegister,
          etConfirmPassword, etMobile, etPassword, etSmsCode, tvSendSms);
    }
    // Reached only through a break, so id holds the first id whose lookup returned null, here
    // turned into its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
