/*
 * Callbacks the category screen implements to receive the category tree and the banner list.
 */
package com.callerix.gbzz.fragment.goods

import com.callerix.gbzz.bean.BannerItemBean
import com.callerix.gbzz.bean.GoodsCategory
import com.callerix.ui.mvp.base.BaseView

interface GoodsView: BaseView{
    fun setCategoryTitle(categories: List<GoodsCategory>)

    fun setBanners(list: List<BannerItemBean>)
}
