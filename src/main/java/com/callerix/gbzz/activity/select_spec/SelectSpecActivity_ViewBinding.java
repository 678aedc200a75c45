/*
 * Connects SelectSpecActivity's annotated fields and its onClick handler to the views of a layout
 * using ButterKnife. The constructor looks up each view by id, fails when a required one is
 * missing, and sends the five clickable views through debouncing listeners to target.onClick. The
 * clickable views are also kept in fields of their own so that unbind can detach their listeners.
 * unbind then nulls every view field and may run only once.
 */
package com.callerix.gbzz.activity.select_spec;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.callerix.gbzz.R;
import com.callerix.gbzz.activity.base.MaxRecycleView;
import com.callerix.gbzz.view.LeasePlan;
import com.callerix.ui.button.NumberButton;

public class SelectSpecActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as released.
     */
    private SelectSpecActivity target;
    /**
     * Kept only so that unbind can remove the click listener.
     */
    private View addCartView;
    private View buyView;
    private View tvBtnAllView;
    private View tvBtnLeaseView;
    private View closeView;

    /**
     * Binds against the activity's whole decor view.
     */
    public SelectSpecActivity_ViewBinding(SelectSpecActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SelectSpecActivity_ViewBinding(final SelectSpecActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with the quoted description when the id is absent or the
        // view has another type.
        target.mImage = Utils.findRequiredViewAsType(source, R.id.image, "field 'mImage'", ImageView.class);
        target.mPrice = Utils.findRequiredViewAsType(source, R.id.price, "field 'mPrice'", TextView.class);
        target.mSelect = Utils.findRequiredViewAsType(source, R.id.select, "field 'mSelect'", TextView.class);
        target.mRecyclerProperty = Utils.findRequiredViewAsType(source, R.id.recycler_property, "field 'mRecyclerProperty'", MaxRecycleView.class);
        target.mRecyclerSku = Utils.findRequiredViewAsType(source, R.id.recycler_sku, "field 'mRecyclerSku'", MaxRecycleView.class);
        target.numberButton = Utils.findRequiredViewAsType(source, R.id.selectNumber, "field 'numberButton'", NumberButton.class);
        target.itemLease = Utils.findRequiredViewAsType(source, R.id.itemLease, "field 'itemLease'", LeasePlan.class);
        View view;
        // A clickable view is looked up once, then cast into its field and given its listener.
        view = Utils.findRequiredView(source, R.id.add_cart, "field 'tvAddCart' and method 'onClick'");
        target.tvAddCart = Utils.castView(view, R.id.add_cart, "field 'tvAddCart'", TextView.class);
        addCartView = view;
        // DebouncingOnClickListener drops a click that comes too soon after another one and passes
        // the rest on to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.buy, "field 'tvBuy' and method 'onClick'");
        target.tvBuy = Utils.castView(view, R.id.buy, "field 'tvBuy'", TextView.class);
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });

        target.tvGoodsRemain = Utils.findRequiredViewAsType(source, R.id.tvGoodsRemain, "field 'tvGoodsRemain'", TextView.class);
        target.tvPropertyLabel = Utils.findRequiredViewAsType(source, R.id.tvPropertyLabel, "field 'tvPropertyLabel'", AppCompatTextView.class);
        target.tvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tvTotalPrice, "field 'tvTotalPrice'", AppCompatTextView.class);
        target.tvSelectTotalInfo = Utils.findRequiredViewAsType(source, R.id.tvSelectTotalInfo, "field 'tvSelectTotalInfo'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.tvBtnAll, "field 'tvBtnAll' and method 'onClick'");
        target.tvBtnAll = Utils.castView(view, R.id.tvBtnAll, "field 'tvBtnAll'", AppCompatTextView.class);
        tvBtnAllView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvBtnLease, "field 'tvBtnLease' and method 'onClick'");
        target.tvBtnLease = Utils.castView(view, R.id.tvBtnLease, "field 'tvBtnLease'", AppCompatTextView.class);
        tvBtnLeaseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The close view has no field, so only its listener is bound.
        view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        SelectSpecActivity target = this.target;
        // A second call fails here, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mImage = null;
        target.mPrice = null;
        target.mSelect = null;
        target.mRecyclerProperty = null;
        target.mRecyclerSku = null;
        target.numberButton = null;
        target.itemLease = null;
        target.tvAddCart = null;
        target.tvBuy = null;
        target.tvGoodsRemain = null;
        target.tvPropertyLabel = null;
        target.tvTotalPrice = null;
        target.tvSelectTotalInfo = null;
        target.tvBtnAll = null;
        target.tvBtnLease = null;

        // Removing the listeners stops the views from calling back into the activity.
        addCartView.setOnClickListener(null);
        addCartView = null;
        buyView.setOnClickListener(null);
        buyView = null;
        tvBtnAllView.setOnClickListener(null);
        tvBtnAllView = null;
        tvBtnLeaseView.setOnClickListener(null);
        tvBtnLeaseView = null;
        closeView.setOnClickListener(null);
        closeView = null;
    }
}
