/*
 * Shows article categories as swipeable tabs, and each page is an article list for one category.
 * initData asks the presenter for the categories. The presenter answers through setCategoryResult,
 * which rebuilds the title and fragment lists and hands them to the pager adapter set up in
 * initView, or through showError, which shows failures as a toast. Those callbacks use mBinding
 * and mAdapter, so initView must have run before any result arrives.
 */
package com.callerix.gbzz.fragment.article_category

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.callerix.gbzz.R
import com.callerix.gbzz.bean.ArticleCategoryItem
import com.callerix.gbzz.databinding.FragmentArticleCategoryBinding
import com.callerix.gbzz.fragment.article_list.ArticleListFragment
import com.callerix.kit.DPUtils
import com.callerix.kit.ToastHelper
import com.callerix.ui.adapter.viewpager.BaseFragmentPagerAdapter
import com.callerix.ui.fragment.BaseFragment

class ArticleCategoryFragment : BaseFragment<ArticleCategoryPresenter>(),
    ArticleCategoryView {
    private lateinit var mBinding: FragmentArticleCategoryBinding
    private lateinit var mAdapter: BaseFragmentPagerAdapter
    /**
     * Kept index-aligned with mFragments: position i holds the tab title for page i.
     */
    private val mTitles: MutableList<String> = ArrayList()
    private val mFragments: MutableList<Fragment> = ArrayList()

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentArticleCategoryBinding.bind(rootView)
        mAdapter = BaseFragmentPagerAdapter(childFragmentManager)
        mBinding.viewPager.adapter = mAdapter
        // With autoRefresh set to true, the tabs are rebuilt whenever the adapter's data changes,
        // so later setFragment calls also update the tab strip.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, true)
    }

    override fun initData() {
        arguments?.also {
            // When opened on its own, show a back arrow in the toolbar
            if (it.getBoolean("INTENT_KEY1", false)) {
                // Sets a 10dp inset on both sides and no extra inset next to the navigation icon,
                // so the title starts right after the arrow.
                val dp10 = DPUtils.dp2px(resources, 10f)
                toolbar.setContentInsetsRelative(dp10, dp10)
                toolbar.setContentInsetStartWithNavigation(0)
                toolbar.setNavigationIcon(R.drawable.ic_left_arrow)
                toolbar.setNavigationOnClickListener {
                    finish()
                }
            }
        }
        presenter.getArticleCategory()
    }

    override fun createPresenter() = ArticleCategoryPresenter(ArticleCategoryModel(), this)

    override fun getViewId() = R.layout.fragment_article_category

    /**
     * Both lists are cleared first, so a repeated result replaces the pages instead of adding to
     * them; an empty result leaves the adapter and page limit as they were.
     */
    override fun setCategoryResult(result: MutableList<ArticleCategoryItem>) {
        mTitles.clear()
        mFragments.clear()
        result.forEach { categoryItem ->
            mTitles.add(categoryItem.name)
            mFragments.add(ArticleListFragment.newInstance(categoryItem.id))
        }
        if (mTitles.isNotEmpty()) {
            mAdapter.setFragment(mTitles, mFragments)
            // The offscreen limit equals the number of categories, so every list page stays alive;
            // with 5 categories, swiping back never recreates a page.
            mBinding.viewPager.offscreenPageLimit = mFragments.size
        }
    }

    /**
     * Null or empty messages are dropped without any toast.
     */
    override fun showError(error: String?) {
        if (error?.isNotEmpty() == true) {
            ToastHelper.showToast(error)
        }
    }

    override fun hideLoading() {}

    override fun showLoading() {}

    companion object {
        @JvmStatic
        fun newInstance(): ArticleCategoryFragment {
            return ArticleCategoryFragment()
        }
    }
}
