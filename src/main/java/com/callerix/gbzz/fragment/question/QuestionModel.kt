/*
 * Requests one page of questions from the network service on the io scheduler. The result is
 * delivered to the given observer on the Android main thread, so its callbacks can touch views.
 */
package com.callerix.gbzz.fragment.question

import com.callerix.gbzz.bean.QuestionResult
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.RetrofitManager
import com.callerix.ui.mvp.base.BaseModel

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers

class QuestionModel: BaseModel() {
    fun getQuestionList(page: Int, pageSize: Int, observer: BaseResponse<QuestionResult>) {
        RetrofitManager.getInstance().mNetworkService.getQuestionList(page, pageSize)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(observer)
    }
}
