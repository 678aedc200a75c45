/*
 * Connects GoodsDetailFragment's annotated view fields and its onClick handler to the inflated
 * layout. The constructor looks up each required view by id, casts it to the field's type, and
 * gives eight views a debouncing listener that forwards to target.onClick. Each clickable view is
 * also kept in a private field so unbind can detach its listener. unbind clears the fragment's
 * view fields and every listener, and a second call throws because target is already null.
 */
package com.callerix.gbzz.fragment.goods_detail;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.callerix.gbzz.R;
import com.callerix.ui.textview.TextWebView;

public class GoodsDetailFragment_ViewBinding implements Unbinder {
  private GoodsDetailFragment target;

  private View goCartView;
  private View selectValueView;
  private View addressValueView;
  private View freightValueView;
  private View backView;
  private View contactView;
  private View addCartView;
  private View buyView;

  public GoodsDetailFragment_ViewBinding(final GoodsDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with the quoted description when the id is absent or the view
    // has another type, which names the field that needed it.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.bannerSlide, "field 'mBanner'", Banner.class);
    View view;
    // The description names both the field and the method, so a missing view reports every member
    // that depends on it.
    view = Utils.findRequiredView(source, R.id.go_cart, "field 'mGoCart' and method 'onClick'");
    target.mGoCart = Utils.castView(view, R.id.go_cart, "field 'mGoCart'", TextView.class);
    goCartView = view;
    // The debouncing listener ignores clicks that follow each other too quickly, so a fast double
    // tap does not open a screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mPrice = Utils.findRequiredViewAsType(source, R.id.goodsDetailPrice, "field 'mPrice'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.goodsDetailName, "field 'mName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.select_value, "field 'mSelectValue' and method 'onClick'");
    target.mSelectValue = Utils.castView(view, R.id.select_value, "field 'mSelectValue'", TextView.class);
    selectValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.address_value, "field 'mAddressValue' and method 'onClick'");
    target.mAddressValue = Utils.castView(view, R.id.address_value, "field 'mAddressValue'", TextView.class);
    addressValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.freight_value, "field 'mFreightValue' and method 'onClick'");
    target.mFreightValue = Utils.castView(view, R.id.freight_value, "field 'mFreightValue'", TextView.class);
    freightValueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.goodsDetailWebView, "field 'mWebView'", TextWebView.class);
    // back, contact, add_cart and buy have no field on the fragment; only the local reference kept
    // here lets unbind remove their listeners.
    view = Utils.findRequiredView(source, R.id.back, "method 'onClick'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.contact, "method 'onClick'");
    contactView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_cart, "method 'onClick'");
    addCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.buy, "method 'onClick'");
    buyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsDetailFragment target = this.target;
    // target also serves as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these assignments, fragment code that reads these fields sees null.
    target.mBanner = null;
    target.mGoCart = null;
    target.mPrice = null;
    target.mName = null;
    target.mSelectValue = null;
    target.mAddressValue = null;
    target.mFreightValue = null;
    target.mWebView = null;

    // Removing the listeners stops the views from keeping a reference to the fragment after
    // unbinding.
    goCartView.setOnClickListener(null);
    goCartView = null;
    selectValueView.setOnClickListener(null);
    selectValueView = null;
    addressValueView.setOnClickListener(null);
    addressValueView = null;
    freightValueView.setOnClickListener(null);
    freightValueView = null;
    backView.setOnClickListener(null);
    backView = null;
    contactView.setOnClickListener(null);
    contactView = null;
    addCartView.setOnClickListener(null);
    addCartView = null;
    buyView.setOnClickListener(null);
    buyView = null;
  }
}
