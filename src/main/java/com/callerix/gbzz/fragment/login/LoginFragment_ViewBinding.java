/*
 * Binds LoginFragment's annotated fields to views found in the source view and sends clicks from
 * its six click views to the fragment's single onClick. The constructor looks up each required
 * view and throws if one is missing, then casts field views and attaches click listeners. Each
 * click view is kept in a field so unbind can detach its listener later. unbind clears the
 * fragment's fields and listeners, and it can succeed only once.
 */
package com.callerix.gbzz.fragment.login;

import android.view.View;
import android.widget.RadioButton;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callerix.gbzz.R;
import com.callerix.ui.row.RowInputEdit;

public class LoginFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, so a second unbind call hits the IllegalStateException.
   */
  private LoginFragment target;

  private View sendSmsClickTarget;

  private View loginMethodClickTarget;

  private View loginClickTarget;

  private View registerClickTarget;

  private View forgetPwdClickTarget;

  private View privacyPolicyClickTarget;

  public LoginFragment_ViewBinding(final LoginFragment target, View source) {
    this.target = target;

    target.mMobile = Utils.findRequiredViewAsType(source, R.id.mobile, "field 'mMobile'", RowInputEdit.class);
    target.mCaptcha = Utils.findRequiredViewAsType(source, R.id.captcha, "field 'mCaptcha'", RowInputEdit.class);
    View view;
    // tvSendSms is both a bound field and a click source, so it is looked up once, cast for the
    // field, and also kept as a click target.
    view = Utils.findRequiredView(source, R.id.tvSendSms, "field 'tvSendSms' and method 'onClick'");
    target.tvSendSms = Utils.castView(view, R.id.tvSendSms, "field 'tvSendSms'", AppCompatTextView.class);
    sendSmsClickTarget = view;
    // Butter Knife's debouncing listener drops rapid repeat clicks, so one tap triggers one
    // onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvLoginMethod, "field 'tvLoginMethod' and method 'onClick'");
    target.tvLoginMethod = Utils.castView(view, R.id.tvLoginMethod, "field 'tvLoginMethod'", AppCompatTextView.class);
    loginMethodClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rbPrivacy = Utils.findRequiredViewAsType(source, R.id.rbPrivacy, "field 'rbPrivacy'", RadioButton.class);
    // Login, register, forgot-password and privacy views get only a listener and no fragment
    // field.
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    registerClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvForgetPwd, "method 'onClick'");
    forgetPwdClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvPrivacyPolicy, "method 'onClick'");
    privacyPolicyClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginFragment target = this.target;
    // Reading target first and nulling it right away makes any later call fail fast instead of
    // touching cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMobile = null;
    target.mCaptcha = null;
    target.tvSendSms = null;
    target.tvLoginMethod = null;
    target.rbPrivacy = null;

    // Removing each listener drops the views' references to the fragment; each field is nulled
    // after its listener is removed.
    sendSmsClickTarget.setOnClickListener(null);
    sendSmsClickTarget = null;
    loginMethodClickTarget.setOnClickListener(null);
    loginMethodClickTarget = null;
    loginClickTarget.setOnClickListener(null);
    loginClickTarget = null;
    registerClickTarget.setOnClickListener(null);
    registerClickTarget = null;
    forgetPwdClickTarget.setOnClickListener(null);
    forgetPwdClickTarget = null;
    privacyPolicyClickTarget.setOnClickListener(null);
    privacyPolicyClickTarget = null;
  }
}
