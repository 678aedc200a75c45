/*
 * Presenter for the order tabs screen; it only passes model and view to its base.
 */
package com.callerix.gbzz.fragment.order;

import com.callerix.ui.mvp.base.BasePresenter;

public class OrderPresenter extends BasePresenter<OrderModel, OrderView> {
    public OrderPresenter(OrderModel mModel, OrderView mView) {
        super(mModel, mView);
    }
}
