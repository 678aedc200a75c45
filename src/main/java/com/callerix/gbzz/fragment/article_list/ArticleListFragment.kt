/*
 * Shows one category's articles as a paged list with pull-to-refresh and load-more. Each gesture,
 * and the first call in initData, asks the presenter for a page, and the presenter answers with
 * setArticleResult or showError on the main thread. mPage is the shared cursor: refresh resets it
 * to 1, load-more advances it, and a failure rolls a load-more back. Page 1 results replace
 * dataList, later pages append to it, and finishLoading then settles the refresh widget and the
 * empty view.
 */
package com.callerix.gbzz.fragment.article_list

import com.callerix.gbzz.Constants
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.callerix.gbzz.R
import com.callerix.gbzz.bean.ArticleItem
import com.callerix.gbzz.bean.ArticleResult
import com.callerix.gbzz.databinding.FragmentArticleListBinding
import com.callerix.gbzz.fragment.article_detail.ArticleDetailWebFragment
import com.callerix.gbzz.kit.AppUtils
import com.callerix.kit.DPUtils
import com.callerix.kit.ToastHelper
import com.callerix.ui.adapter.recyclerview.LinearDividerItemDecoration
import com.callerix.ui.fragment.LazyFragment

class ArticleListFragment : LazyFragment<ArticlePresenter>(), ArticleView {

    private lateinit var mBinding: FragmentArticleListBinding

    private var mPage = 1
    /**
     * Stays -1 when the fragment has no arguments.
     */
    private var categoryId = -1
    /**
     * The same list object is handed to the adapter, so changes made here appear after
     * notifyDataSetChanged.
     */
    private val dataList = mutableListOf<ArticleItem>()

    private lateinit var adapter: ArticleListAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        arguments?.apply {
            categoryId = getInt("INTENT_KEY1", -1)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentArticleListBinding.bind(rootView)

        val dp1px = DPUtils.dp2px(resources, 1f)
        mBinding.rvArticleList.addItemDecoration(LinearDividerItemDecoration(LinearLayoutManager.VERTICAL, dp1px, AppUtils.getColor(R.color.colorBg)))
        mBinding.rvArticleList.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
    }

    /**
     * Uses mBinding, so initView must have run before this.
     */
    override fun initData() {
        adapter = ArticleListAdapter(requireContext(), dataList)
        adapter.itemListener = object: ArticleListAdapter.ItemClick {
            override fun onClick(item: ArticleItem, position: Int) {
                ArticleDetailWebFragment.newInstance(requireContext(), item.id, item.title)
            }
        }
        mBinding.rvArticleList.adapter = adapter

        // Refresh always restarts at page 1, whose result replaces the whole list.
        mBinding.smartRefresh.setOnRefreshListener {
            mPage = 1
            presenter.getArticleList(mPage, categoryId)
        }

        mBinding.smartRefresh.setOnLoadMoreListener {
            // The page is advanced before the request, and showError gives it back. The result is
            // applied by the page number the presenter passes back.
            mPage += 1
            presenter.getArticleList(mPage, categoryId)
        }

        presenter.getArticleList(mPage, categoryId)
    }

    override fun getViewId(): Int = R.layout.fragment_article_list

    override fun createPresenter(): ArticlePresenter = ArticlePresenter(ArticleModel(), this)

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Closes both the refresh and the load-more states, since this method is not told which kind
     * of request failed.
     */
    override fun showError(error: String?) {
        mBinding.smartRefresh.finishRefresh()
        mBinding.smartRefresh.finishLoadMore()
        // A failed load-more is asked again with the same page next time.
        if (mPage > 1) {
            mPage -= 1
        }
        if (error != null && error.isNotEmpty()) {
            ToastHelper.showToast(error)
        }
    }

    override fun setArticleResult(currentPage: Int, result: ArticleResult) {
        result.apply {
            // currentPage is the page that was requested, not the current mPage, so each result is
            // placed by the request it answers.
            if (currentPage == 1) {
                dataList.clear()
                dataList.addAll(list)
            } else {
                dataList.addAll(list)
            }
            adapter.notifyDataSetChanged()

            finishLoading(currentPage, list.size)
        }
    }

    /**
     * A page shorter than Constants.PAGE_SIZE is taken as the last one. A first page with fewer
     * items turns load-more off and a full first page turns it on; a short later page marks no
     * more data.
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
        // Depends on the whole list, so the empty view also shows when a refresh returns nothing.
        if (dataList.isEmpty()) {
            mBinding.llayEmpty.visibility = View.VISIBLE
        } else {
            mBinding.llayEmpty.visibility = View.GONE
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(category: Int): ArticleListFragment {
            val fragment = ArticleListFragment()
            val args = Bundle()
            // Must match the key read in onCreate.
            args.putInt("INTENT_KEY1", category)
            fragment.arguments = args
            return fragment
        }
    }


}
