/*
 * Shows a paged list of questions with pull-to-refresh and load-more. initData wires both gestures
 * to the presenter with the current page, and the presenter answers through setQuestionResult or
 * showError. mPage and dataList are shared state: dataList is the same list object the adapter
 * reads, so it changes here and is then shown by notifyDataSetChanged. finishLoading uses the size
 * of each returned page to decide whether more pages can exist. initData uses mBinding, so it
 * depends on initView having run first.
 */
package com.callerix.gbzz.fragment.question

import com.callerix.gbzz.Constants
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callerix.gbzz.R
import com.callerix.gbzz.bean.QuestionItem
import com.callerix.gbzz.bean.QuestionResult
import com.callerix.gbzz.databinding.FragmentQuestionBinding
import com.callerix.gbzz.kit.AppUtils
import com.callerix.kit.DPUtils
import com.callerix.kit.ToastHelper
import com.callerix.ui.adapter.recyclerview.LinearDividerItemDecoration
import com.callerix.ui.fragment.LazyFragment

class QuestionFragment :  LazyFragment<QuestionPresenter>(), QuestionView{

    companion object {
        @JvmStatic fun  newInstance(): QuestionFragment{
            return QuestionFragment()
        }
    }

    private lateinit var mBinding: FragmentQuestionBinding
    /**
     * The adapter is given this exact list, so it must be changed in place and never replaced.
     */
    private val dataList = mutableListOf<QuestionItem>()
    private lateinit var adapter : QuestionAdapter
    /**
     * Page numbers start at 1; refresh resets to 1 and load-more increments before requesting
     * (showError takes a failed page back).
     */
    private var mPage = 1
    override fun getViewId(): Int = R.layout.fragment_question

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentQuestionBinding.bind(rootView)
        // The space between rows is 10dp, converted to pixels and drawn in the background color.
        val dp10 = DPUtils.dp2px(resources, 10F)
        mBinding.rvQuestionList.addItemDecoration(LinearDividerItemDecoration(RecyclerView.VERTICAL, dp10, AppUtils.getColor(R.color.colorBg)))
        mBinding.rvQuestionList.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
    }

    override fun initData() {
        this.adapter = QuestionAdapter(requireContext(), dataList)
        mBinding.rvQuestionList.adapter = adapter
        mBinding.smartRefresh.setOnRefreshListener {
            mPage = 1
            presenter.getQuestionList(mPage)
        }
        mBinding.smartRefresh.setOnLoadMoreListener {
            mPage++
            presenter.getQuestionList(mPage)
        }
        // Starts a refresh straight away, which runs the refresh listener above and asks for page
        // 1.
        mBinding.smartRefresh.autoRefresh()
    }

    override fun createPresenter(): QuestionPresenter {
        return QuestionPresenter(QuestionModel(), this)
    }

    /**
     * Ends the refresh or load-more, and a failed load-more gives its page back. A null or empty
     * message shows no toast.
     */
    override fun showError(error: String?) {
        mBinding.smartRefresh.finishRefresh()
        mBinding.smartRefresh.finishLoadMore()
        // The page never drops below 1. A failed refresh stays on 1, and a failed page 3 goes back
        // to 2, so the next load-more asks for page 3 again.
        if (mPage > 1) {
            mPage -= 1
        }
        if (error != null && error.isNotEmpty()) {
            ToastHelper.showToast(error)
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun setQuestionResult(currentPage: Int, result: QuestionResult) {
        // Page 1 replaces everything that was already there. Any later page is appended to the
        // end.
        if (currentPage == 1) {
            dataList.clear()
            dataList.addAll(result.list)
        } else {
            dataList.addAll(result.list)
        }
        adapter.notifyDataSetChanged()
        finishLoading(currentPage, result.list.size)
    }

    /**
     * A page shorter than PAGE_SIZE means the server has nothing after it. Say PAGE_SIZE is 10: a
     * first page of 7 items turns load-more off, and a later page of 7 ends load-more with its
     * no-more-data state.
     */
    private fun finishLoading(currPage: Int, dataSize: Int) {
        if (currPage == 1) {
            mBinding.smartRefresh.finishRefresh()
            if (dataSize < Constants.PAGE_SIZE) {
                mBinding.smartRefresh.setEnableLoadMore(false)
            } else {
                mBinding.smartRefresh.setEnableLoadMore(true)
            }
        } else {
            if (dataSize < Constants.PAGE_SIZE) {
                mBinding.smartRefresh.finishLoadMoreWithNoMoreData()
            } else {
                mBinding.smartRefresh.finishLoadMore()
            }
        }
        // The empty view follows the whole list, not the last page, so an empty load-more after
        // earlier pages keeps it hidden.
        if (dataList.isEmpty()) {
            mBinding.llayEmpty.visibility = View.VISIBLE
        } else {
            mBinding.llayEmpty.visibility = View.GONE
        }
    }
}
