/*
 * Gives typed, non-null access to the root LinearLayout and fifteen child views of the fragment_me
 * layout. Callers either use one of the two inflate overloads, which both end in bind, or call
 * bind directly on a view they inflated themselves. bind resolves every id in a fixed order and
 * builds the instance only when all of them are found. Otherwise it throws an exception naming the
 * first absent id. All fields are final, so a binding keeps the views found at bind time even if
 * the hierarchy is later changed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.callerix.gbzz.R;
import com.callerix.ui.row.RowSettingText;

public final class FragmentMeBinding implements ViewBinding {
  /**
   * Root cast from the view handed to bind; exposed only through getRoot, while the public fields
   * hold the children found beneath it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RowSettingText addressMgr;

  @NonNull
  public final TextView canceledOrder;

  @NonNull
  public final RowSettingText devicesMgr;

  @NonNull
  public final TextView finishedOrder;

  @NonNull
  public final TextView goLogin;

  @NonNull
  public final RowSettingText help;

  /**
   * Typed as plain View, so bind accepts any view class under this id and only checks that the id
   * exists.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final TextView myOrder;

  @NonNull
  public final ImageView photo;

  @NonNull
  public final RowSettingText setting;

  @NonNull
  public final SmartRefreshLayout smartRefresh;

  @NonNull
  public final TextView unPayOrder;

  @NonNull
  public final TextView unReceiveOrder;

  @NonNull
  public final TextView unSendOrder;

  /**
   * Private, so every instance comes from bind, which has already proven each argument non-null;
   * the constructor stores them without further checks.
   */
  private FragmentMeBinding(@NonNull LinearLayout rootView, @NonNull RowSettingText addressMgr,
      @NonNull TextView canceledOrder, @NonNull RowSettingText devicesMgr,
      @NonNull TextView finishedOrder, @NonNull TextView goLogin, @NonNull RowSettingText help,
      @NonNull View line1, @NonNull View line2, @NonNull TextView myOrder, @NonNull ImageView photo,
      @NonNull RowSettingText setting, @NonNull SmartRefreshLayout smartRefresh,
      @NonNull TextView unPayOrder, @NonNull TextView unReceiveOrder,
      @NonNull TextView unSendOrder) {
    this.rootView = rootView;
    this.addressMgr = addressMgr;
    this.canceledOrder = canceledOrder;
    this.devicesMgr = devicesMgr;
    this.finishedOrder = finishedOrder;
    this.goLogin = goLogin;
    this.help = help;
    this.line1 = line1;
    this.line2 = line2;
    this.myOrder = myOrder;
    this.photo = photo;
    this.setting = setting;
    this.smartRefresh = smartRefresh;
    this.unPayOrder = unPayOrder;
    this.unReceiveOrder = unReceiveOrder;
    this.unSendOrder = unSendOrder;
  }

  /**
   * Narrows the ViewBinding return type to LinearLayout, the type bind cast the root to.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root's layout params are not generated from any container and the
   * view is left unattached.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater even though attach is false, so the root gets layout
    // params built for that parent; attaching is then done by addView below.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    // Attaching happens before bind, so if a required id is missing the view is already in parent
    // when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated copy of fragment_me; the root must be a LinearLayout or the cast in the
   * return throws ClassCastException.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the error can name the first missing view.
    int id;
    // Each failed lookup breaks out of this block and skips the return inside it, so control
    // reaches the code after the block only through a break, with id holding the id that was not
    // found.
    missingId: {
      id = R.id.address_mgr;
      // The generic return is cast to the declared type at assignment, so a view of another class
      // under this id throws ClassCastException here instead of breaking out.
      RowSettingText addressMgr = ViewBindings.findChildViewById(rootView, id);
      if (addressMgr == null) {
        break missingId;
      }

      id = R.id.canceled_order;
      TextView canceledOrder = ViewBindings.findChildViewById(rootView, id);
      if (canceledOrder == null) {
        break missingId;
      }

      id = R.id.devices_mgr;
      RowSettingText devicesMgr = ViewBindings.findChildViewById(rootView, id);
      if (devicesMgr == null) {
        break missingId;
      }

      id = R.id.finished_order;
      TextView finishedOrder = ViewBindings.findChildViewById(rootView, id);
      if (finishedOrder == null) {
        break missingId;
      }

      id = R.id.go_login;
      TextView goLogin = ViewBindings.findChildViewById(rootView, id);
      if (goLogin == null) {
        break missingId;
      }

      id = R.id.help;
      RowSettingText help = ViewBindings.findChildViewById(rootView, id);
      if (help == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.my_order;
      TextView myOrder = ViewBindings.findChildViewById(rootView, id);
      if (myOrder == null) {
        break missingId;
      }

      id = R.id.photo;
      ImageView photo = ViewBindings.findChildViewById(rootView, id);
      if (photo == null) {
        break missingId;
      }

      id = R.id.setting;
      RowSettingText setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      id = R.id.un_pay_order;
      TextView unPayOrder = ViewBindings.findChildViewById(rootView, id);
      if (unPayOrder == null) {
        break missingId;
      }

      id = R.id.un_receive_order;
      TextView unReceiveOrder = ViewBindings.findChildViewById(rootView, id);
      if (unReceiveOrder == null) {
        break missingId;
      }

      id = R.id.un_send_order;
      TextView unSendOrder = ViewBindings.findChildViewById(rootView, id);
      if (unSendOrder == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter list; every value is non-null here
      // because any null would have broken out above.
      return new FragmentMeBinding((LinearLayout) rootView, addressMgr, canceledOrder, devicesMgr,
          finishedOrder, goLogin, help, line1, line2, myOrder, photo, setting, smartRefresh,
          unPayOrder, unReceiveOrder, unSendOrder);
    }
    // Example: if address_mgr resolves but canceled_order does not, id still holds
    // R.id.canceled_order and the message names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
