/*
 * Callbacks the cart presenter uses to hand the screen a goods list or the loaded cart contents.
 */
package com.callerix.gbzz.fragment.cart;

import com.callerix.gbzz.bean.CartListResult;
import com.callerix.gbzz.bean.GoodsListItem;
import com.callerix.ui.mvp.base.BaseView;

import java.util.List;

public interface CartView extends BaseView {
    void setGoodsList(List<GoodsListItem> content);
    void setCartList(CartListResult results);
}
