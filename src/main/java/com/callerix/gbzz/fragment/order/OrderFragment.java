/*
 * Shows the user's orders as five swipeable tabs, each page an OrderListFragment built for one
 * order status. initView creates the pager adapter and links the tab layout to the view pager.
 * initData then fills parallel title and fragment lists, hands them to that adapter, and selects
 * the starting tab from the arguments. OrderPresenter and OrderModel add no behavior of their own.
 */
package com.callerix.gbzz.fragment.order;

import com.callerix.gbzz.Constants;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.google.android.material.tabs.TabLayout;
import com.callerix.gbzz.R;
import com.callerix.gbzz.fragment.order_list.OrderListFragment;
import com.callerix.ui.adapter.viewpager.BaseFragmentPagerAdapter;
import com.callerix.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment<OrderPresenter> implements OrderView {

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    BaseFragmentPagerAdapter mAdapter;
    /**
     * Title i labels fragment i, so both lists must be appended in the same order and stay the
     * same length.
     */
    List<String> mTitleList = new ArrayList<>();
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.fragment_order;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // 传入 mViewPager 后将会动态设置 mViewPager 的当前选中项
        mTabLayout.setupWithViewPager(mViewPager, true);
    }

    @Override
    public void initData() {
        getToolbar().setTitle("我的订单");
        mTitleList.add(getString(R.string.status_unpay));
        mTitleList.add(getString(R.string.status_undelivered));
        mTitleList.add(getString(R.string.status_delivered));
        mTitleList.add(getString(R.string.status_completed));
        mTitleList.add(getString(R.string.status_canceled));
        mFragmentList.add(OrderListFragment.newInstance(Constants.ORDER_STATUS_UNPAID));
        mFragmentList.add(OrderListFragment.newInstance(Constants.ORDER_STATUS_UNDELIVERED));
        mFragmentList.add(OrderListFragment.newInstance(Constants.ORDER_STATUS_DELIVERED));
        mFragmentList.add(OrderListFragment.newInstance(Constants.ORDER_STATUS_COMPLETED));
        mFragmentList.add(OrderListFragment.newInstance(Constants.ORDER_STATUS_CANCELED));
        mAdapter.setFragment(mTitleList,mFragmentList);
        // A limit equal to the page count, five here, keeps every other page alive, so switching
        // tabs does not rebuild a list and lose its loaded pages.
        mViewPager.setOffscreenPageLimit(mFragmentList.size());
        int tabIndex = 0;
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The index follows the order above: 0 is unpaid and 4 is canceled. Missing arguments
            // or a missing key open the first tab.
            tabIndex = arguments.getInt("INTENT_KEY1", 0);
        }
        // 切换到指定页，不使用平滑滚动
        mViewPager.setCurrentItem(tabIndex, false);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public OrderPresenter createPresenter() {
        return new OrderPresenter(new OrderModel(),this);
   }

}
