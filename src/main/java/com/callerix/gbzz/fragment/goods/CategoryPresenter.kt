/*
 * Connects CategoryModel to GoodsView. Each method starts one model request with an anonymous
 * BaseResponse, and its callbacks, which arrive on the main thread, pass the returned data to the
 * view.
 */
package com.callerix.gbzz.fragment.goods

import com.callerix.gbzz.bean.BannerItemBean
import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.bean.GoodsCategory
import com.callerix.gbzz.network.BaseResponse
import com.callerix.ui.mvp.base.BasePresenter

class CategoryPresenter(mModel: CategoryModel, mView: GoodsView) :
        BasePresenter<CategoryModel, GoodsView>(mModel, mView) {

    fun queryTreeCategory() {
        model.getTreeCategory(object : BaseResponse<List<GoodsCategory>>() {
            override fun onSuccess(bean: BaseResult<List<GoodsCategory>>?) {
                // A null result or a null data payload is dropped without notice, so the view
                // stays unchanged.
                bean?.data?.let {
                    view.setCategoryTitle(it)
                }
            }

            override fun onError(errMsg: String) {
                view.showError(errMsg)
            }

        })
    }

    fun getBanners() {
        model.getBanners(object : BaseResponse<List<BannerItemBean>>() {
            override fun onSuccess(bean: BaseResult<List<BannerItemBean>>?) {
                bean?.data?.let {
                    view.setBanners(it)
                }
            }

            // Banner failures show nothing to the user, while category failures go to showError.
            override fun onError(errMsg: String) {
            }

        })
    }
}
