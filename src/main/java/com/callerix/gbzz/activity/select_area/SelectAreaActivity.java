/*
 * Lets the user drill down an area tree one level per tab and reports the leaf area chosen.
 * initData asks the presenter for the tree, setAreaTree adds the first tab, and each
 * ClickAreaEvent either appends a tab listing the clicked area's children or, for a leaf, posts a
 * SelectAreaEvent with its id and path and closes. Selecting an earlier tab trims all later tabs.
 * mTitleList and mFragmentList stay index-aligned and are always passed to the adapter together;
 * isAdding makes the tab listener skip one selection after a tab is appended.
 */
package com.callerix.gbzz.activity.select_area;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.callerix.gbzz.R;
import com.callerix.gbzz.bean.AreaItem;
import com.callerix.gbzz.bean.Event;
import com.callerix.gbzz.fragment.area_list.AreaListFragment;
import com.callerix.kit.StatusBarUtils;
import com.callerix.kit.ToastHelper;
import com.callerix.ui.activity.base.BaseActivity;
import com.callerix.ui.adapter.viewpager.BaseFragmentPagerStateAdapter;
import com.callerix.ui.viewpager.NoScrollViewPager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 选择地区
 */
public class SelectAreaActivity extends BaseActivity<SelectAreaPresenter> implements SelectAreaView {

    private static final String TAG = "SelectAreaActivity";
    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    NoScrollViewPager mViewPager;
    @BindView(R.id.sure_text)
    TextView mSureText;

    BaseFragmentPagerStateAdapter mAdapter;
    /**
     * Index 0 holds the placeholder title from setAreaTree; each later entry is the name of the
     * area clicked in the tab before it.
     */
    List<String> mTitleList = new ArrayList<>();
    /**
     * Must stay the same length as mTitleList, one fragment per title.
     */
    List<Fragment> mFragmentList = new ArrayList<>();

    @Override
    public int getViewId() {
        return R.layout.activity_select_area;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        mAdapter = new BaseFragmentPagerStateAdapter(getSupportFragmentManager());
        mViewPager.setAdapter(mAdapter);
        // With autoRefresh true the tabs are rebuilt from the adapter's titles whenever
        // setFragment changes its contents.
        mTabLayout.setupWithViewPager(mViewPager, true);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Selection triggered by adding a new level is ignored once
                if (isAdding) {
                    isAdding = false;
                    return;
                }
                int position = tab.getPosition();
                // Example: titles ["请选择","A","B"] give lastIndex 2; tapping tab 0 removes indices
                // 2 then 1, leaving only the root list.
                int lastIndex = mTitleList.size() - 1;
                // Tapping the current (deepest) tab, at lastIndex, changes nothing.
                if (position >= lastIndex) {
                    return;
                } else {
                    // Drop every level after the selected tab
                    List<String> tempTitleList = new ArrayList<>(mTitleList);
                    List<Fragment> tempFragmentList = new ArrayList<>(mFragmentList);
                    // Removes from the highest index down, so the indices not yet removed do not
                    // shift.
                    for (int i = lastIndex; i > position; i--) {
                        tempTitleList.remove(i);
                        tempFragmentList.remove(i);
                    }
                    mTitleList = tempTitleList;
                    mFragmentList = tempFragmentList;
                    mAdapter.setFragment(mTitleList, mFragmentList);
                    // getCount is one past the last page; ViewPager clamps it to the last page, so
                    // the pager shows the deepest remaining level.
                    mViewPager.setCurrentItem(mAdapter.getCount(),false);
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    @Override
    public void initData() {
        setSupportEventBus();
        StatusBarUtils.setTranslucentStatus(this);
        StatusBarUtils.setStatusBarDarkTheme(this, true);
        // The tree arrives asynchronously through setAreaTree or showError.
        getPresenter().queryAreaTree();
    }

    @Override
    public SelectAreaPresenter createPresenter() {
        return new SelectAreaPresenter(new SelectAreaModel(), this);
    }

    /**
     * Set only when a tab is appended in onSubscribeEvent, and cleared by the next onTabSelected.
     */
    private boolean isAdding = false;


    @OnClick(R.id.cancel_text)
    public void onClick() {
        finish();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {
        // Null or empty messages show nothing.
        if (error != null && !error.isEmpty()) {
            ToastHelper.showToast(error);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.ClickAreaEvent event) {
        AreaItem clickArea = event.area;
        // An area with no children is a leaf and ends the selection.
        if (clickArea.getChildren().isEmpty()) {
            Event.SelectAreaEvent selectAreaEvent = new Event.SelectAreaEvent();
            selectAreaEvent.areaId = clickArea.getId();
            List<String> tempTitleList = new ArrayList<>(mTitleList);
            // Drops the placeholder title so the path starts at the first real area. Example:
            // titles ["请选择","A","B"] and clicked leaf "C" give "A B C".
            tempTitleList.remove(0);
            StringBuilder selectArea = new StringBuilder();
            for (int i = 0; i < tempTitleList.size(); i++) {
                selectArea.append(tempTitleList.get(i));
                selectArea.append(" ");
            }

            selectArea.append(clickArea.getName());
            selectAreaEvent.selectArea = selectArea.toString();
            EventBus.getDefault().post(selectAreaEvent);
            finish();
        } else {
            // Raised before setFragment so the tab selection that follows the rebuild is skipped
            // instead of trimming levels.
            isAdding = true;
            mTitleList.add(clickArea.getName());
            mFragmentList.add(AreaListFragment.newInstance(clickArea.getChildren()));
            mAdapter.setFragment(mTitleList, mFragmentList);
            mViewPager.setCurrentItem(mAdapter.getCount(),false);
        }
    }

    @Override
    public void setAreaTree(List<AreaItem> data) {
        // A null or empty tree leaves the screen without tabs and shows no error.
        if (data != null && !data.isEmpty()) {
            mTitleList.add("请选择");
            mFragmentList.add(AreaListFragment.newInstance(data));
            mAdapter.setFragment(mTitleList, mFragmentList);
            mViewPager.setCurrentItem(mAdapter.getCount(),false);
        }
    }
}
