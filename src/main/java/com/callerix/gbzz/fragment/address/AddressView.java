/*
 * Callback the presenter uses to hand a loaded address list to the screen.
 */
package com.callerix.gbzz.fragment.address;

import com.callerix.gbzz.bean.AddressItem;
import com.callerix.ui.mvp.base.BaseView;

import java.util.List;

public interface AddressView extends BaseView {
    /**
     * 获取地址列表成功
     *
     * @param list 地址列表
     */
    void setAddressList(List<AddressItem> list);
}
