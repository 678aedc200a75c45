/*
 * Callbacks through which the goods detail presenter delivers the cart badge count, the goods
 * detail and the default address.
 */
package com.callerix.gbzz.fragment.goods_detail;

import com.callerix.gbzz.bean.AddressItem;
import com.callerix.gbzz.bean.GoodsDetail;
import com.callerix.ui.mvp.base.BaseView;

public interface GoodsDetailView extends BaseView {
    void setBadgeCount(int count);
    void onResponseDetail(GoodsDetail detail);
    void onDefaultAddress(AddressItem address);
}
