/*
 * Callbacks the list presenter makes into OrderListFragment, beyond those of BaseView.
 */
package com.callerix.gbzz.fragment.order_list;

import com.callerix.gbzz.bean.OrderListItem;
import com.callerix.ui.mvp.base.BaseView;

import java.util.List;

public interface OrderListView extends BaseView {

    void cancelOrDeleteSuccess();

    void setOrderList(int currPage,List<OrderListItem> orderList);

}
