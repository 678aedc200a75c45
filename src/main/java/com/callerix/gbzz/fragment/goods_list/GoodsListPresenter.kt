/*
 * Loads one page of goods for a single category. It gives GoodsListView the page number with the
 * items, or the error message on failure.
 */
package com.callerix.gbzz.fragment.goods_list

import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.bean.Goods
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.requestbean.GetGoodsListReq
import com.callerix.ui.mvp.base.BasePresenter

class GoodsListPresenter(mModel: GoodsListModel, mView: GoodsListView) :
        BasePresenter<GoodsListModel, GoodsListView>(mModel, mView) {

    fun queryGoodsByCategory(categoryId: Int, page: Int) {
        // The request takes a list of category ids, and this wraps the one id, so categoryId 5
        // becomes [5].
        val list = mutableListOf(categoryId)
        val req = GetGoodsListReq(page, list)
        model.queryGoodsByCategory(req, object : BaseResponse<Goods>() {
            override fun onSuccess(bean: BaseResult<Goods>?) {
                // The Int page becomes the view's Long currPage.
                bean?.data?.let { goods ->
                    view.setGoodsList(page.toLong(), goods.list)
                }
            }

            override fun onError(errMsg: String) {
                view.showError(errMsg)
            }

        })
    }
}
