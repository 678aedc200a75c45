/*
 * Shows one article's HTML content in a web view under a toolbar titled with the article name.
 * newInstance packs the id and name into arguments and opens the fragment through
 * ToolbarFragmentActivity. initData reads them back, sets the title and asks the presenter for the
 * article. The presenter answers through setArticleDetail or showError.
 */
package com.callerix.gbzz.fragment.article_detail

import android.content.Context
import android.os.Bundle
import com.callerix.gbzz.R
import com.callerix.gbzz.bean.ArticleItem
import com.callerix.gbzz.databinding.FragmentArticleDetailWebBinding
import com.callerix.kit.ToastHelper
import com.callerix.ui.activity.ToolbarFragmentActivity
import com.callerix.ui.fragment.BaseFragment

class ArticleDetailWebFragment : BaseFragment<ArticleDetailPresenter>(), ArticleDetailView {
    private lateinit var mBinding: FragmentArticleDetailWebBinding
    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentArticleDetailWebBinding.bind(rootView)
    }

    override fun initData() {
        arguments?.apply {
            // A missing id defaults to -1, and only positive ids trigger a request, so an id of 0
            // or a missing key leaves the page empty.
            val id = getInt("INTENT_KEY1", -1)
            val title: String = getString("INTENT_KEY2", "")
            toolbar.title = title
            if (id > 0) {
                presenter.getArticleDetail(id)
            }
        }
    }

    override fun createPresenter(): ArticleDetailPresenter {
        return ArticleDetailPresenter(ArticleDetailModel(), this)
    }

    override fun getViewId(): Int {
        return R.layout.fragment_article_detail_web
    }

    override fun setArticleDetail(result: ArticleItem) {
        mBinding.webView.loadTextHtml(result.content)
    }

    override fun showError(error: String?) {
        if (error?.isNotEmpty() == true) {
            ToastHelper.showToast(error)
        }
    }

    /**
     * The web view is released before the base class detaches.
     */
    override fun onDetach() {
        mBinding.webView.release()
        super.onDetach()
    }

    override fun hideLoading() {}

    override fun showLoading() {}

    companion object {
        @JvmStatic
        fun newInstance(context: Context, articleId: Int, articleName: String) {
            val bundle = Bundle()
            bundle.putInt("INTENT_KEY1", articleId)
            bundle.putString("INTENT_KEY2", articleName)
            ToolbarFragmentActivity.createFragment(context, ArticleDetailWebFragment::class.java, bundle)
        }
    }

}
