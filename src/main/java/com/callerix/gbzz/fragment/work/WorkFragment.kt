/*
 * Shows work orders in five tabs, each a WorkListFragment filtered by one Constants status, plus a
 * button that opens the create-work-order screen. initView binds the layout and attaches an empty
 * pager adapter to the tabs. initData then fills the titles and fragments and selects the starting
 * tab, so it needs mBinding and mAdapter from initView.
 */
package com.callerix.gbzz.fragment.work

import com.callerix.gbzz.Constants
import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import com.blankj.utilcode.util.ClickUtils
import com.callerix.gbzz.R
import com.callerix.gbzz.databinding.FragmentWorkBinding
import com.callerix.gbzz.fragment.create_work_order.CreateWorkFragment
import com.callerix.gbzz.fragment.work_list.WorkListFragment
import com.callerix.ui.activity.ToolbarFragmentActivity
import com.callerix.ui.adapter.viewpager.BaseFragmentPagerAdapter
import com.callerix.ui.fragment.BaseFragment

class WorkFragment : BaseFragment<WorkPresenter>(), WorkView {
    private lateinit var mBinding: FragmentWorkBinding
    private val mTitles = mutableListOf<String>()
    private val mFragments = mutableListOf<Fragment>()
    private lateinit var mAdapter: BaseFragmentPagerAdapter

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentWorkBinding.bind(rootView)
        mAdapter = BaseFragmentPagerAdapter(childFragmentManager)
        mBinding.viewPager.adapter = mAdapter
        // Passing true lets the tabs refresh their titles when the adapter's data changes, which
        // happens later in initData.
        mBinding.tabLayout.setupWithViewPager(mBinding.viewPager, true)
        // Debounced so that rapid taps do not open several create screens.
        mBinding.fbCreateWorkOrder.setOnClickListener(object : ClickUtils.OnDebouncingClickListener() {
            override fun onDebouncingClick(v: View?) {
                ToolbarFragmentActivity.createFragment(requireContext(), CreateWorkFragment::class.java)
            }
        })
    }

    override fun initData() {
        mTitles.add(getString(R.string.work_order_all))
        mTitles.add(getString(R.string.work_order_undistribution))
        mTitles.add(getString(R.string.work_order_pending))
        mTitles.add(getString(R.string.work_order_complete))
        mTitles.add(getString(R.string.work_order_closed))

        mFragments.add(WorkListFragment.newInstance(Constants.WORK_ORDER_ALL))
        mFragments.add(WorkListFragment.newInstance(Constants.WORK_ORDER_UNDISTRIBUTION))
        mFragments.add(WorkListFragment.newInstance(Constants.WORK_ORDER_PENDING))
        mFragments.add(WorkListFragment.newInstance(Constants.WORK_ORDER_COMPLETE))
        mFragments.add(WorkListFragment.newInstance(Constants.WORK_ORDER_CLOSED))

        // Titles and fragments are paired by index, so both lists must stay in the same order.
        mAdapter.setFragment(mTitles, mFragments)
        // A limit equal to the page count keeps all five list fragments alive instead of
        // recreating them on swipe.
        mBinding.viewPager.offscreenPageLimit = mFragments.size

        // The starting tab comes from the INTENT_KEY1 argument and defaults to 0. For example, 2
        // opens the pending tab without a scroll animation.
        val index = arguments?.getInt("INTENT_KEY1", 0) ?: 0
        mBinding.viewPager.setCurrentItem(index, false)
    }

    override fun createPresenter() = WorkPresenter(WorkModel(), this)

    override fun getViewId() = R.layout.fragment_work

    override fun showLoading() {
    }

    override fun hideLoading() {
    }
}
