package com.callerix.gbzz.fragment.select_pay;

import com.callerix.gbzz.bean.OrderDetailResult;
import com.callerix.gbzz.bean.OrderPayInfo;
import com.callerix.gbzz.bean.PayOrderInfo;
import com.callerix.ui.mvp.base.BaseView;

/**
 * Callbacks of the pay page. The presenter never passes null to the three setters.
 */
public interface SelectPayView extends BaseView {

    /** 订单详情 **/
    void setOrderDetail(OrderDetailResult orderDetail);

    /** 支付单信息（过期时间） **/
    void setPaymentInfo(OrderPayInfo orderPayInfo);

    /** 提交支付后的支付参数 **/
    void setPayOrderInfo(PayOrderInfo payOrderInfo);

    /** 支付宝支付结果 **/
    void alipayResult(String result);
}
