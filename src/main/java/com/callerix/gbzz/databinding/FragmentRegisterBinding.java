/*
 * Binds the fragment_register layout to typed references for its register button, five
 * RowInputEdit fields, logo image and send-SMS text. Both inflate overloads build the tree from
 * that layout and end in bind, which looks up the eight views in a fixed order. bind stops at the
 * first absent view and throws, so it either returns a binding whose public fields are all
 * non-null or none at all. The root is kept privately and exposed only through getRoot.
 */
package com.callerix.gbzz.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callerix.gbzz.R;
import com.callerix.ui.row.RowInputEdit;

public final class FragmentRegisterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnRegister;

  @NonNull
  public final RowInputEdit etConfirmPassword;

  @NonNull
  public final RowInputEdit etMobile;

  @NonNull
  public final RowInputEdit etNickName;

  @NonNull
  public final RowInputEdit etPassword;

  @NonNull
  public final RowInputEdit etSmsCode;

  @NonNull
  public final AppCompatImageView ivLogo;

  @NonNull
  public final AppCompatTextView tvSendSms;

  /**
   * The constructor is private, so the only way to get an instance is through bind, after each
   * view has been checked.
   */
  private FragmentRegisterBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnRegister,
      @NonNull RowInputEdit etConfirmPassword, @NonNull RowInputEdit etMobile,
      @NonNull RowInputEdit etNickName, @NonNull RowInputEdit etPassword,
      @NonNull RowInputEdit etSmsCode, @NonNull AppCompatImageView ivLogo,
      @NonNull AppCompatTextView tvSendSms) {
    this.rootView = rootView;
    this.btnRegister = btnRegister;
    this.etConfirmPassword = etConfirmPassword;
    this.etMobile = etMobile;
    this.etNickName = etNickName;
    this.etPassword = etPassword;
    this.etSmsCode = etSmsCode;
    this.ivLogo = ivLogo;
    this.tvSendSms = tvSendSms;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as calling inflate(inflater, null, false): the root is built
    // detached and without a parent to resolve its layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return value as the layout root, which bind needs. If true
    // were passed, the parent would come back instead and the lookups and the cast would run on
    // the wrong view.
    View root = inflater.inflate(R.layout.fragment_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRegisterBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The lookups run in this order, and only the first absent view is reported. If both
      // etMobile and ivLogo are missing, for example, the loop breaks at etMobile and ivLogo is
      // never checked.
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

      id = R.id.etNickName;
      RowInputEdit etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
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

      id = R.id.ivLogo;
      AppCompatImageView ivLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivLogo == null) {
        break missingId;
      }

      id = R.id.tvSendSms;
      AppCompatTextView tvSendSms = ViewBindings.findChildViewById(rootView, id);
      if (tvSendSms == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a different root type in the layout makes bind
      // throw ClassCastException after all eight lookups have succeeded.
      return new FragmentRegisterBinding((ConstraintLayout) rootView, btnRegister,
          etConfirmPassword, etMobile, etNickName, etPassword, etSmsCode, ivLogo, tvSendSms);
    }
    // Worked case: if btnRegister and etConfirmPassword are found but etMobile is not, id still
    // holds R.id.etMobile, and the message ends with the resource name of the form
    // package:id/etMobile.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
