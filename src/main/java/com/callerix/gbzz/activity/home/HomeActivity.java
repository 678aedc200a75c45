/*
 * Hosts four tab fragments in one frame. Each fragment is created on first selection and
 * afterwards only hidden or shown, and its tag lets a recreated activity reclaim the copies the
 * system restored. The bottom navigation's selection drives showTab through indexOf. The cart
 * badge refreshes on every onStart and on each cart or login event: when logged in, the presenter
 * fetches a count that comes back through setBadgeCount; otherwise the badge is cleared at once.
 */
package com.callerix.gbzz.activity.home;

import android.os.Bundle;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.material.badge.BadgeDrawable;
import com.callerix.gbzz.R;
import com.callerix.gbzz.bean.Event;
import com.callerix.gbzz.databinding.ActivityHomeBinding;
import com.callerix.gbzz.fragment.cart.CartFragment;
import com.callerix.gbzz.fragment.goods.CategoryFragment;
import com.callerix.gbzz.fragment.me.MeFragment;
import com.callerix.gbzz.fragment.work.WorkFragment;
import com.callerix.gbzz.kit.AppUtils;
import com.callerix.ui.activity.base.BaseActivity;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页：商城、工单、购物车、我的 四个标签
 */
public class HomeActivity extends BaseActivity<HomePresenter> implements HomeView {

    /**
     * The tag for tab i is this prefix plus i, for example "home_tab_2" for the cart. initView
     * looks fragments up by the same tags, so changing the format stops restored tabs from being
     * found.
     */
    private static final String TAG_PREFIX = "home_tab_";
    /**
     * The array order fixes each tab index: 0 goods, 1 work, 2 cart, 3 me. indexOf and createTab
     * both depend on this order.
     */
    private static final int[] TAB_IDS = {R.id.navigation_goods, R.id.navigation_work, R.id.navigation_cart, R.id.navigation_me};

    private ActivityHomeBinding mBinding;
    // 已创建的标签页，切换时只显示/隐藏
    private final Fragment[] mFragments = new Fragment[TAB_IDS.length];

    @Override
    public int getViewId() {
        return R.layout.activity_home;
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        // Binds the layout that is already inflated, taken as the first child of the window's
        // content frame, rather than inflating a second copy.
        mBinding = ActivityHomeBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        // 重建时取回系统恢复的标签页
        FragmentManager fm = getSupportFragmentManager();
        for (int i = 0; i < TAB_IDS.length; i++) {
            // On a first start every lookup returns null, and showTab then creates tabs only when
            // they are first shown.
            mFragments[i] = fm.findFragmentByTag(TAG_PREFIX + i);
        }
        mBinding.navView.setOnItemSelectedListener(item -> {
            showTab(indexOf(item.getItemId()));
            return true;
        });
        // 重建时标签页的显示状态和选中项由系统恢复
        if (savedInstanceState == null) {
            showTab(0);
        }
    }

    @Override
    public void initData() {
        setSupportEventBus();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Refreshing here covers returning from other screens that changed the cart or the login
        // state while this one was stopped.
        refreshBadgeCount();
    }

    @Override
    public HomePresenter createPresenter() {
        return new HomePresenter(new HomeModel(), this);
    }

    /**
     * An unknown menu id falls back to tab 0.
     */
    private int indexOf(int itemId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            if (TAB_IDS[i] == itemId) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Index 0 and any value outside 1 to 3 create the goods tab.
     */
    private Fragment createTab(int index) {
        switch (index) {
            case 1:
                return new WorkFragment();
            case 2:
                return new CartFragment();
            case 3:
                return new MeFragment();
            default:
                return new CategoryFragment();
        }
    }

    /**
     * Hides every other tab already created and then shows or adds the chosen one, all in one
     * transaction, so two tabs are never visible together. commit runs the transaction
     * asynchronously on the main thread.
     */
    private void showTab(int index) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < mFragments.length; i++) {
            if (i != index && mFragments[i] != null) {
                transaction.hide(mFragments[i]);
            }
        }
        if (mFragments[index] == null) {
            mFragments[index] = createTab(index);
            transaction.add(R.id.frame_layout, mFragments[index], TAG_PREFIX + index);
        } else {
            transaction.show(mFragments[index]);
        }
        transaction.commit();
    }

    /**
     * 未登录时不请求，直接清除角标
     */
    private void refreshBadgeCount() {
        if (AppUtils.isLogin()) {
            getPresenter().getBadgeCount();
        } else {
            setBadgeCount(null);
        }
    }

    @Override
    public void setBadgeCount(Integer data) {
        // A null, zero or negative count removes the badge; for example 0 gives no badge, while 3
        // shows "3".
        if (data == null || data <= 0) {
            mBinding.navView.removeBadge(R.id.navigation_cart);
        } else {
            BadgeDrawable badge = mBinding.navView.getOrCreateBadge(R.id.navigation_cart);
            badge.setNumber(data);
            badge.setVisible(true);
        }
    }

    /**
     * These handlers run on the main thread because they end up touching the navigation view's
     * badge.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCartEvent(Event.CartEvent event) {
        refreshBadgeCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginEvent(Event.LoginEvent event) {
        refreshBadgeCount();
    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {
    }
}
