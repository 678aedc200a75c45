/*
 * Receives one page of goods items together with the number of the page they belong to.
 */
package com.callerix.gbzz.fragment.goods_list

import com.callerix.gbzz.bean.GoodsListItem
import com.callerix.ui.mvp.base.BaseView

interface GoodsListView: BaseView{
    fun setGoodsList(currPage: Long, goodsList: List<GoodsListItem>)
}
