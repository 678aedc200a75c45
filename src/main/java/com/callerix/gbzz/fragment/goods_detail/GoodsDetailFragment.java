/*
 * Goods detail screen. initView reads the goods id from the arguments and sets up an empty banner.
 * initData then registers for events, styles the status bar and asks the presenter for the badge
 * count, the detail and the default address. Those answers come back through setBadgeCount,
 * onResponseDetail and onDefaultAddress. detail, selectAddress and selectSku hold the latest
 * loaded state, which the click handlers serialise with Fastjson and pass to the spec and address
 * screens. Cart events re-query the badge, and address-selection events replace the address shown.
 */
package com.callerix.gbzz.fragment.goods_detail;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.CircleIndicator;
import com.callerix.gbzz.R;
import com.callerix.gbzz.activity.select_spec.SelectSpecActivity;
import com.callerix.gbzz.bean.AddressItem;
import com.callerix.gbzz.bean.Event;
import com.callerix.gbzz.bean.GoodsDetail;
import com.callerix.gbzz.bean.GoodsSku;
import com.callerix.gbzz.bean.GoodsSkuProperty;
import com.callerix.gbzz.fragment.address.AddressFragment;
import com.callerix.gbzz.fragment.cart.CartFragment;
import com.callerix.gbzz.fragment.login.LoginFragment;
import com.callerix.gbzz.kit.AppUtils;
import com.callerix.kit.FastjsonUtils;
import com.callerix.kit.StatusBarUtils;
import com.callerix.ui.activity.BaseFragmentActivity;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.callerix.ui.fragment.BaseFragment;
import com.callerix.ui.textview.TextWebView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.Badge;
import q.rorbin.badgeview.QBadgeView;

public class GoodsDetailFragment extends BaseFragment<GoodsDetailPresenter> implements GoodsDetailView {
    GoodsDetail detail;
    AddressItem selectAddress;
    GoodsSku selectSku;

    /**
     * 0 remains the id when there are no arguments or they lack INTENT_KEY1.
     */
    long goodsId = 0;

    @BindView(R.id.bannerSlide)
    Banner mBanner;
    BannerImageAdapter<String> bannerImageAdapter;
    List<String> bannerImages;
    @BindView(R.id.go_cart)
    TextView mGoCart;
    @BindView(R.id.goodsDetailPrice)
    TextView mPrice;
    @BindView(R.id.goodsDetailName)
    TextView mName;
    @BindView(R.id.select_value)
    TextView mSelectValue;
    @BindView(R.id.address_value)
    TextView mAddressValue;
    @BindView(R.id.freight_value)
    TextView mFreightValue;
    Badge mBadge;
    @BindView(R.id.goodsDetailWebView)
    TextWebView mWebView;

    @Override
    public void initView(Bundle savedInstanceState) {
        Bundle arguments = getArguments();
        if(arguments != null){
            // This is the same key the category banner uses when it passes a spuId.
            goodsId = arguments.getLong("INTENT_KEY1",goodsId);
        }
        Log.e("GoodsDetailFragment","initView,产品Id: "+goodsId);
        bannerImages = new ArrayList<>();
        bannerImageAdapter = new BannerImageAdapter<String>(bannerImages) {
            @Override
            public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                Log.e("GoodsFragment", "onBindView: " + data);
                Glide.with(holder.itemView)
                        .asBitmap()
                        .load(data)
                        .into(holder.imageView);
            }
        };
        mBanner.setAdapter(bannerImageAdapter).setIndicator(new CircleIndicator(requireContext()));
        // The banner starts empty until onResponseDetail fills bannerImages.
        bannerImageAdapter.setDatas(new ArrayList<>());
    }

    @Override
    public void initData() {
        setSupportEventBus();
        StatusBarUtils.setTranslucentStatus(getActivity());
        StatusBarUtils.setStatusBarDarkTheme(getActivity(), true);

        mAddressValue.setText(R.string.please_select_address);
        mFreightValue.setText(getString(R.string.mode_logistics));

        // The badge is attached to the go-cart text view here. setBadgeCount relies on mBadge, so
        // this must run before getBadgeCount is requested.
        mBadge = new QBadgeView(getContext()).bindTarget(mGoCart);
        mBadge.setBadgeBackgroundColor(ContextCompat.getColor(requireContext(),R.color.color_normal));
        getPresenter().getBadgeCount();
        getPresenter().getDetail(goodsId);
        getPresenter().getDefaultAddress();
    }

    @Override
    public GoodsDetailPresenter createPresenter() {
        return new GoodsDetailPresenter(new GoodsDetailModel(),this);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showError(String error) {
        GoodsDetailView.super.showError(error);
    }

    @OnClick({R.id.back, R.id.contact, R.id.add_cart, R.id.buy, R.id.go_cart, R.id.select_value, R.id.freight_value, R.id.address_value})
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.go_cart:
                // Opening the cart, adding to the cart and choosing an address all need a
                // logged-in user; otherwise the login screen opens instead.
                if(AppUtils.isLogin()){
                    Bundle bundle = new Bundle();
                    // The cart screen receives true under INTENT_KEY1.
                    bundle.putBoolean("INTENT_KEY1",true);
                    BaseFragmentActivity.createFragmentNewTask(requireContext(),CartFragment.class,bundle);
                }else {
                    ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
                }
                break;
            case R.id.back:
                finish();
                break;
            case R.id.buy:
            case R.id.select_value:
                // Taps before the detail has loaded are ignored, because there is nothing to
                // serialise yet.
                if(detail != null){
                    Bundle bundle = new Bundle();
                    bundle.putString("INTENT_KEY1", FastjsonUtils.toString(detail));
                    goIntent(SelectSpecActivity.class,bundle);
                }
                break;
            case R.id.add_cart:
                if(AppUtils.isLogin()){
                    // Add-to-cart also needs at least one sku. getSkus must not return null here,
                    // or the size check throws.
                    if(detail != null&&detail.getSkus().size()>0){
                        Bundle bundle = new Bundle();
                        bundle.putString("INTENT_KEY1", FastjsonUtils.toString(detail));
                        goIntent(SelectSpecActivity.class,bundle);
                    }
                }else {
                    ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
                }
                break;
            case R.id.address_value:
                if(AppUtils.isLogin()){
                    if(selectAddress != null){
                        Bundle bundle = new Bundle();
                        bundle.putString("INTENT_KEY1",FastjsonUtils.toString(selectAddress));
                        ToolbarFragmentActivity.createFragment(requireContext(),AddressFragment.class,bundle);
                    }else {
                        // With no address chosen yet, a blank AddressItem is serialised, so the
                        // address screen always receives an item under the same key.
                        AddressItem item = new AddressItem("","","",0L,"",false,-1L,"");
                        Bundle bundle = new Bundle();
                        bundle.putString("INTENT_KEY1",FastjsonUtils.toString(item));
                        ToolbarFragmentActivity.createFragment(requireContext(),AddressFragment.class,bundle);
                    }
                }else {
                    ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment.class);
                }
                break;
            case R.id.freight_value:
                break;

        }
    }

    /**
     * 更新购物车数量
     */
    @Override
    public void setBadgeCount(int count) {
        mBadge.setBadgeNumber(count);
    }

    /**
     * 加载产品详情
     * @param detail 产品详情
     */
    @Override
    public void onResponseDetail(GoodsDetail detail) {
        this.detail = detail;
        List<String> sliderPicUrls = detail.getSliderPicUrls();
        // The price is turned into a string with String.valueOf before it is formatted as RMB.
        mPrice.setText(AppUtils.toRMBFormat(String.valueOf(detail.getPrice())));
        mWebView.loadTextHtml(detail.getDescription());
        mName.setText(detail.getName());

        // getSliderPicUrls must not be null. Each slider URL is added to the list the banner
        // adapter was built over, and the list is then handed back to the adapter.
        if(!sliderPicUrls.isEmpty()){
            for(String url : sliderPicUrls){
                bannerImages.add(url);
            }
            bannerImageAdapter.setDatas(bannerImages);
        }
        List<GoodsSku> skus = detail.getSkus();
        loadDefaultSku(skus);
    }

    /**
     * 加载默认地址
     * @param address 地址
     */
    @Override
    public void onDefaultAddress(AddressItem address) {
        this.selectAddress = address;
        mAddressValue.setText(address.getAreaName());
    }

    private void loadDefaultSku(List<GoodsSku> skus){
        // The first sku becomes the default selection. A null or empty list keeps whatever
        // selectSku already held.
        if(skus != null && !skus.isEmpty()){
            selectSku = skus.get(0);
        }
        if(selectSku != null){
            loadSelectSku(selectSku);
        }
    }

    private void loadSelectSku(GoodsSku select){
        if(select != null){
            List<GoodsSkuProperty> properties = select.getProperties();
            StringBuilder builder = new StringBuilder();
            // Property value names are joined with no separator. For example, "Red" and "XL" show
            // as "RedXL", and no properties gives an empty string.
            if(properties != null && !properties.isEmpty()){
                for(GoodsSkuProperty property: properties){
                    builder.append(property.getValueName());
                }
            }
            mSelectValue.setText(builder.toString());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.CartEvent event){
        getPresenter().getBadgeCount();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSubscribeEvent(Event.SelectAddressEvent event){
        // A null address in the event clears the selection and restores the placeholder text.
        selectAddress = event.address;
        if(event.address != null){
            mAddressValue.setText(event.address.getAreaName());
        }else {
            mAddressValue.setText(getString(R.string.please_select_address));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public int getViewId() {
        return R.layout.fragment_goods_detail;
    }
}
