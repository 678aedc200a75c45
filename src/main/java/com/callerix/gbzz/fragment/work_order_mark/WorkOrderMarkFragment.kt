/*
 * Screen for rating a work order: it reads the order id from its arguments, checks that a star
 * rating and a comment were entered, and sends them through WorkOrderMarkPresenter. On success it
 * broadcasts a status change and finishes; errors appear as toasts.
 */
package com.callerix.gbzz.fragment.work_order_mark

import android.os.Bundle

import com.callerix.gbzz.R
import com.callerix.gbzz.bean.Event
import com.callerix.gbzz.databinding.FragmentWorkOrderMarkBinding
import com.callerix.kit.ToastHelper
import com.callerix.ui.fragment.BaseFragment

import org.greenrobot.eventbus.EventBus

class WorkOrderMarkFragment : BaseFragment<WorkOrderMarkPresenter>(),WorkOrderMarkView{

    /**
     * Stays -1 when the arguments are absent or have no INTENT_KEY1.
     */
    private var orderId:Long = -1
    private lateinit var mBinding:FragmentWorkOrderMarkBinding

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentWorkOrderMarkBinding.bind(rootView)
    }

    override fun initData() {
        toolbar.setTitle(R.string.give_a_mark)
        arguments?.let {
            orderId = it.getLong("INTENT_KEY1",-1)
        }
        mBinding.btnSubmit.setOnClickListener {
            if(checkInput()){
                // toInt truncates the star rating, so a half-star value of 3.5 is submitted as 3.
                presenter.markOrder(orderId,mBinding.rating.rating.toInt(),mBinding.etMark.text.toString())
            }
        }
    }

    private fun checkInput(): Boolean {
        if(mBinding.rating.rating == 0f){
            ToastHelper.showToast(getString(R.string.please_select)+getString(R.string.service_star))
            return false
        }
        // isNullOrEmpty lets whitespace-only text through.
        if(mBinding.etMark.text.isNullOrEmpty()){
            ToastHelper.showToast(getString(R.string.please_input_mark_content))
            return false
        }
        return true
    }

    override fun getViewId(): Int {
        return R.layout.fragment_work_order_mark
    }

    override fun createPresenter(): WorkOrderMarkPresenter {
        return WorkOrderMarkPresenter(WorkOrderMarkModel(),this)
    }

    override fun setMarkSuccess() {
        // The event is posted before finish so that listening screens refresh as this one closes.
        EventBus.getDefault().post(Event.WorkOrderStatusChange())
        finish()
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    override fun showError(error: String?) {
        // Null or empty messages are dropped without a toast.
        error?.let {
            if(it.isNotEmpty()){
                ToastHelper.showToast(it)
            }
        }
    }

}
