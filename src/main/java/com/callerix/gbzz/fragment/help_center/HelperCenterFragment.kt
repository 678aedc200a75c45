/*
 * Hosts a two-page screen: a tab bar above a ViewPager whose pages are a tech video list and an
 * article category list. initView binds the layout and connects the pager adapter and the tab bar.
 * initData then fills the title and fragment lists and hands them to that adapter, so initView
 * must run first or the lateinit fields throw. An argument flag decides whether the toolbar shows
 * a back arrow, and the loading callbacks do nothing here.
 */
package com.callerix.gbzz.fragment.help_center

import android.os.Bundle
import androidx.fragment.app.Fragment
import com.callerix.gbzz.R
import com.callerix.gbzz.databinding.FragmentHelperCenterBinding
import com.callerix.gbzz.fragment.article_category.ArticleCategoryFragment
import com.callerix.gbzz.fragment.tech_video.TechVideoFragment
import com.callerix.kit.DPUtils
import com.callerix.ui.adapter.viewpager.BaseFragmentPagerAdapter
import com.callerix.ui.fragment.BaseFragment

/**
 * @Description 指导与服务_两部分的切换
 */
class HelperCenterFragment : BaseFragment<HelpPresenter>(), HelpView {


    override fun getViewId(): Int {
        return R.layout.fragment_helper_center
    }

    private val mTitles: MutableList<String> = ArrayList()
    private val mFragments: MutableList<Fragment> = ArrayList()
    private lateinit var mAdapter: BaseFragmentPagerAdapter
    private lateinit var mBinding: FragmentHelperCenterBinding

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentHelperCenterBinding.bind(rootView)
        mAdapter = BaseFragmentPagerAdapter(childFragmentManager)
        mBinding.viewPager.adapter = mAdapter
        // Passing true lets the tab bar rebuild its tabs whenever the adapter reports a change,
        // which matters because pages are only added later, in initData.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, true)
    }

    override fun initData() {
        // A missing arguments bundle or key counts as false, so the toolbar gets no back arrow.
        if (arguments?.getBoolean("INTENT_KEY1", false) == true) {
            var dp10 = DPUtils.dp2px(resources, 10f)
            toolbar.setContentInsetsRelative(dp10, dp10)
            toolbar.setContentInsetStartWithNavigation(0)
            toolbar.setNavigationIcon(R.drawable.ic_left_arrow)
            toolbar.setNavigationOnClickListener {
                finish()
            }
        }
        toolbar.setTitle(R.string.help_center)
        mTitles.add(getString(R.string.tech_video))
        mTitles.add(getString(R.string.article_list))
        // Kept in the same order as mTitles, because both lists are passed together to
        // setFragment.
        mFragments.add(TechVideoFragment.newInstance())
        mFragments.add(ArticleCategoryFragment.newInstance())
        mAdapter.setFragment(mTitles, mFragments)
        // With two pages, a limit of 2 keeps both pages alive when switching tabs instead of
        // recreating them.
        mBinding.viewPager.offscreenPageLimit = mFragments.size
    }

    override fun createPresenter(): HelpPresenter {
        return HelpPresenter(HelpModel(), this)
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

}
