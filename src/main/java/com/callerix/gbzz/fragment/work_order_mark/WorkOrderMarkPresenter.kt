/*
 * Builds a WorkOrderScoreReq from the order id, score and comment, sends it through
 * WorkOrderMarkModel, and reports either an error message or success to the view.
 */
package com.callerix.gbzz.fragment.work_order_mark

import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.network.BaseResponse
import com.callerix.gbzz.network.requestbean.WorkOrderScoreReq
import com.callerix.ui.mvp.base.BasePresenter

class WorkOrderMarkPresenter(private val model: WorkOrderMarkModel,private val view:WorkOrderMarkView): BasePresenter<WorkOrderMarkModel,WorkOrderMarkView>(model,view){
    fun markOrder(id:Long,score:Int,content:String){
        val req = WorkOrderScoreReq(id,score,content)
        model.markOrder(req,object : BaseResponse<Boolean>(){
            override fun onError(errMsg: String) {
                view.showError(errMsg)
            }

            // The body is not checked; any success callback counts as a completed rating.
            override fun onSuccess(bean: BaseResult<Boolean>?) {
                view.setMarkSuccess()
            }

        })
    }
}
