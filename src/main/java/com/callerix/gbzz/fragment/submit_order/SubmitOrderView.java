/*
 * Callbacks the presenter uses to push the default or chosen address, the settlement result and
 * the created order into the checkout screen.
 */
package com.callerix.gbzz.fragment.submit_order;

import com.callerix.gbzz.bean.AddressItem;
import com.callerix.gbzz.bean.CreateOrderResult;
import com.callerix.gbzz.bean.OrderSettlementResult;
import com.callerix.ui.mvp.base.BaseView;

public interface SubmitOrderView extends BaseView {

    /** 刷新地址栏 **/
    void setAddress(AddressItem address);
    /** 订单结算信息 **/
    void setSettlementInfo(OrderSettlementResult result);
    /** 支付方式 **/
    void goPay(CreateOrderResult result);

}
