/*
 * Shows a banner carousel above one tab page per goods category. initView first builds an empty
 * pager adapter and an empty banner adapter. initData then asks the presenter for banners and the
 * category tree, whose results arrive through setBanners and setCategoryTitle and fill those same
 * adapters in place. A banner tap either opens goods detail in a new task or hands a URL to the
 * system viewer. Banner autoplay starts and stops with the fragment.
 */
package com.callerix.gbzz.fragment.goods;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.callerix.gbzz.R;
import com.callerix.gbzz.bean.BannerItemBean;
import com.callerix.gbzz.bean.GoodsCategory;
import com.callerix.gbzz.fragment.goods_detail.GoodsDetailFragment;
import com.callerix.gbzz.fragment.goods_list.GoodsListFragment;
import com.callerix.ui.activity.BaseFragmentActivity;
import com.callerix.ui.adapter.viewpager.BaseFragmentPagerAdapter;
import com.callerix.ui.fragment.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class CategoryFragment extends BaseFragment<CategoryPresenter> implements GoodsView {
    List<BannerItemBean> bannerImages;
    BannerImageAdapter<BannerItemBean> bannerImageAdapter;

    @BindView(R.id.tab_layout)
    TabLayout mTabLayout;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.banner)
    Banner mBanner;

    List<GoodsCategory> mCategoryList;
    List<String> mTitleList;
    List<Fragment> mFragmentList;
    BaseFragmentPagerAdapter mAdapter;

    @Override
    public void initView(Bundle savedInstanceState) {
        mAdapter = new BaseFragmentPagerAdapter(getChildFragmentManager());

        mViewPager.setAdapter(mAdapter);
        // The second argument makes the tabs follow adapter changes, so titles appear once
        // setCategoryTitle fills the adapter.
        mTabLayout.setupWithViewPager(mViewPager, true);

        //初始化轮播条
        mBanner.addBannerLifecycleObserver(this);//添加生命周期观察者
        bannerImages = new ArrayList<>();
        // The adapter is built over the bannerImages list, which setBanners later refills and
        // passes back through setDatas.
        bannerImageAdapter = new BannerImageAdapter<BannerItemBean>(bannerImages) {
            @Override
            public void onBindView(BannerImageHolder holder, BannerItemBean data, int position, int size) {
                Log.e("GoodsFragment", "onBindView: " + data);
                Glide.with(holder.itemView)
                        .load(data.getPicUrl())
                        .placeholder(R.mipmap.default_image)
                        .into(holder.imageView);
            }
        };
        bannerImageAdapter.setOnBannerListener((bean, i) -> {
            // urlType 1 opens goods detail by spuId, and a null spuId does nothing, without
            // falling back to the URL. Any other urlType opens the URL with ACTION_VIEW when it is
            // not null.
            if(bean.getUrlType() == 1){
                if(bean.getSpuId()!=null){
                    Bundle bundle = new Bundle();
                    // The detail screen reads this key as its goods id.
                    bundle.putLong("INTENT_KEY1",bean.getSpuId());
                    BaseFragmentActivity.createFragmentNewTask(requireActivity(), GoodsDetailFragment.class, bundle);
                    return;
                }
            }else {
                if(bean.getUrl()!=null){
                    Uri uri = Uri.parse(bean.getUrl());
                    startActivity(new Intent(Intent.ACTION_VIEW,uri));
                }
            }
        });
        mBanner.setAdapter(bannerImageAdapter).setIndicator(new CircleIndicator(requireContext()));
    }

    @Override
    public void initData() {
        getPresenter().getBanners();
        getPresenter().queryTreeCategory();
    }

    @Override
    public CategoryPresenter createPresenter() {
        return new CategoryPresenter(new CategoryModel(),this);
    }

    /**
     * 加载分类后
     * @param categoryList 分类
     */
    @Override
    public void setCategoryTitle(List<GoodsCategory> categoryList) {
        // Returns early when the bound view field is null, so a presenter callback arriving after
        // the views are cleared does not touch them.
        if(mViewPager == null) return;

        // An empty list leaves the existing pages as they are. A null list would throw on isEmpty.
        if(!categoryList.isEmpty()){
            mCategoryList = categoryList;
            mTitleList = new ArrayList<>();
            mFragmentList = new ArrayList<>();

            for(GoodsCategory category: mCategoryList){
                mTitleList.add(category.getName());
                // One page per category, in list order, so the tab title and fragment share the
                // same index.
                mFragmentList.add(GoodsListFragment.newInstance(category));
            }
            mAdapter.setFragment(mTitleList,mFragmentList);
            //预加载全部分类页面
            mViewPager.setOffscreenPageLimit(mFragmentList.size());
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        mBanner.start();
    }

    @Override
    public void onStop() {
        super.onStop();
        mBanner.stop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    /**
     * 加载完轮播图
     * @param images
     */
    @Override
    public void setBanners(List<BannerItemBean> images) {
        Log.e("CategoryFragment","setBanners: "+images);
        // Clearing before addAll replaces the banners rather than appending, so repeated loads do
        // not duplicate images.
        bannerImages.clear();
        bannerImages.addAll(images);
        bannerImageAdapter.setDatas(bannerImages);
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_goods;
    }
}
