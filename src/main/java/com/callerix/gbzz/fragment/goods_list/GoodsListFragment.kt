/*
 * Asks GoodsListPresenter for one page of a category's goods at a time and takes the answers in
 * setGoodsList and showError. mPage is shared by the two listeners and showError: refresh sets it
 * to 1, load-more raises it before asking, and a failure lowers it again. dataList is the list the
 * adapter reads, so it is edited in place and then notified. initData uses the views initView
 * finds, so initView has to run first.
 */
package com.callerix.gbzz.fragment.goods_list

import com.callerix.gbzz.Constants
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callerix.gbzz.R
import com.callerix.gbzz.bean.GoodsCategory
import com.callerix.gbzz.bean.GoodsListItem
import com.callerix.gbzz.fragment.goods_detail.GoodsDetailFragment
import com.callerix.gbzz.kit.AppUtils
import com.callerix.kit.DPUtils
import com.callerix.kit.ToastHelper
import com.callerix.ui.activity.BaseFragmentActivity
import com.callerix.ui.adapter.recyclerview.LinearDividerItemDecoration
import com.callerix.ui.fragment.LazyFragment
import com.scwang.smartrefresh.layout.SmartRefreshLayout

/**
 * Goods of one top-level category, a tab of CategoryFragment. Pull to refresh loads page 1 and
 * load-more the next page.
 */
class GoodsListFragment : LazyFragment<GoodsListPresenter>(), GoodsListView {

    companion object {
        /**
         * The category id goes under INTENT_KEY1 and its name under INTENT_KEY2.
         */
        @JvmStatic
        fun newInstance(category: GoodsCategory): GoodsListFragment {
            val f = GoodsListFragment()
            val bundle = Bundle()
            bundle.putInt("INTENT_KEY1", category.id)
            bundle.putString("INTENT_KEY2", category.name)
            f.arguments = bundle
            return f
        }
    }

    private lateinit var smartRefresh: SmartRefreshLayout
    private lateinit var recyclerView: RecyclerView
    private lateinit var llayEmpty: LinearLayout
    private lateinit var adapter: GoodsListAdapter
    private val dataList = mutableListOf<GoodsListItem>()

    /**
     * Stays 0 when the arguments lack INTENT_KEY1, and 0 is then sent as the category.
     */
    private var categoryId = 0
    private var mPage = 1

    override fun getViewId(): Int = R.layout.fragment_goods_list

    override fun initView(savedInstanceState: Bundle?) {
        smartRefresh = rootView.findViewById<SmartRefreshLayout>(R.id.smartRefresh)!!
        recyclerView = rootView.findViewById<RecyclerView>(R.id.recycler_view)!!
        llayEmpty = rootView.findViewById<LinearLayout>(R.id.llayEmpty)!!
        val dp1 = DPUtils.dp2px(resources, 1f)
        recyclerView.addItemDecoration(LinearDividerItemDecoration(LinearLayoutManager.VERTICAL, dp1, AppUtils.getColor(R.color.colorBg)))
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initData() {
        arguments?.let {
            categoryId = it.getInt("INTENT_KEY1", 0)
        }
        // The adapter gets dataList itself, not a copy, so later edits show once it is notified.
        adapter = GoodsListAdapter(requireContext(), dataList).apply {
            clickListener = { item ->
                // GoodsDetailFragment reads the spu id with getLong.
                val bundle = Bundle()
                bundle.putLong("INTENT_KEY1", item.id.toLong())
                BaseFragmentActivity.createFragmentNewTask(requireActivity(), GoodsDetailFragment::class.java, bundle)
            }
        }
        recyclerView.adapter = adapter

        smartRefresh.setOnRefreshListener {
            mPage = 1
            presenter.queryGoodsByCategory(categoryId, mPage)
        }
        smartRefresh.setOnLoadMoreListener {
            // Raised before the request; if the request fails, showError lowers it back.
            mPage += 1
            presenter.queryGoodsByCategory(categoryId, mPage)
        }
        // Fires the refresh listener, so page 1 loads as soon as the listeners are set up.
        smartRefresh.autoRefresh()
    }

    override fun createPresenter(): GoodsListPresenter = GoodsListPresenter(GoodsListModel(), this)

    /**
     * Page 1 replaces the list and later pages append to it.
     */
    override fun setGoodsList(currPage: Long, goodsList: List<GoodsListItem>) {
        // The page number comes from the answer, not from mPage, so a reply is placed by the page
        // it holds.
        if (currPage == 1L) {
            dataList.clear()
        }
        dataList.addAll(goodsList)
        adapter.notifyDataSetChanged()

        // A page holds 20 goods; a shorter page is the last one.
        if (currPage == 1L) {
            smartRefresh.finishRefresh()
            // For example, 20 goods on page 1 leave load-more on, and 19 turn it off.
            smartRefresh.setEnableLoadMore(goodsList.size >= 20)
        } else {
            // A later page shorter than Constants.PAGE_SIZE ends paging, so the footer offers no
            // more loads.
            if (goodsList.size < Constants.PAGE_SIZE) {
                smartRefresh.finishLoadMoreWithNoMoreData()
            } else {
                smartRefresh.finishLoadMore()
            }
        }
        // An empty later page leaves earlier goods shown; the empty view appears only when the
        // list holds no goods at all.
        llayEmpty.visibility = if (dataList.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showError(error: String?) {
        // Both are finished, because the failed request may have come from either gesture.
        smartRefresh.finishRefresh()
        smartRefresh.finishLoadMore()
        // A failed load-more is asked again with the same page next time.
        if (mPage > 1) {
            // For example, a failed page 3 sets mPage to 2, so the next load-more asks for 3
            // again; page 1 is never lowered.
            mPage -= 1
        }
        if (!error.isNullOrEmpty()) {
            ToastHelper.showToast(error)
        }
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }
}
