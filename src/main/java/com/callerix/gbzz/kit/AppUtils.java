/*
 * Keeps the logged-in user in a private SharedPreferences file and offers display helpers.
 * saveMember writes the member as JSON, along with its access token, refresh token and mobile, in
 * one edit. isLogin and getToken read the token back, getMember rebuilds the member from the JSON,
 * and exitLogin removes the same four keys and then posts a LoginEvent. The rest turns cent
 * amounts, lease types, SKU properties and seconds into text, and wraps Glide image loading.
 */
package com.callerix.gbzz.kit;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.callerix.gbzz.BaseApplication;
import com.callerix.gbzz.Constants;
import com.callerix.gbzz.R;
import com.callerix.gbzz.bean.CartGoodsSku;
import com.callerix.gbzz.bean.Event;
import com.callerix.gbzz.bean.GoodsSku;
import com.callerix.gbzz.bean.GoodsSkuProperty;
import com.callerix.gbzz.bean.Member;
import com.callerix.kit.FastjsonUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.greenrobot.eventbus.EventBus;

/**
 * 应用工具类：登录信息、图片加载、金额格式化
 */
public class AppUtils {

    /**
     * Name of the preferences file that holds every login key in this class.
     */
    private static final String SP_NAME = "gbzz";

    private static SharedPreferences getSp() {
        return BaseApplication.getInstance().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    /**
     * 已保存 accessToken 即为已登录
     */
    public static boolean isLogin() {
        // Only the token decides; a stored member JSON without a token still counts as logged out.
        return !TextUtils.isEmpty(getToken());
    }

    public static String getToken() {
        return getSp().getString(Constants.SP_TOKEN, "");
    }

    /**
     * 没有时返回 ""
     */
    public static String getCurrentRefreshToken() {
        return getSp().getString(Constants.SP_CURRENT_USER_REFRESH_TOKEN, "");
    }

    /**
     * 当前登录用户，未登录时为 null
     */
    public static synchronized Member getMember() {
        // Each call parses a new Member from the stored JSON, so changes to the returned object
        // are not kept until saveMember runs.
        String json = getSp().getString(Constants.SP_USER_INFO, "");
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return FastjsonUtils.gson.fromJson(json, Member.class);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * apply writes to disk in the background but updates the in-memory values at once, so getToken
     * right after this already sees the new token.
     */
    public static synchronized void saveMember(Member member) {
        getSp().edit()
                .putString(Constants.SP_USER_INFO, FastjsonUtils.gson.toJson(member))
                .putString(Constants.SP_TOKEN, member.accessToken)
                .putString(Constants.SP_CURRENT_USER_REFRESH_TOKEN, member.refreshToken)
                .putString(Constants.SP_CURRENT_USER_MOBILE, member.mobile)
                .apply();
    }

    /**
     * 退出登录，清除保存的用户信息，并通知页面显示未登录状态
     */
    public static synchronized void exitLogin() {
        getSp().edit()
                .remove(Constants.SP_USER_INFO)
                .remove(Constants.SP_TOKEN)
                .remove(Constants.SP_CURRENT_USER_REFRESH_TOKEN)
                .remove(Constants.SP_CURRENT_USER_MOBILE)
                .apply();
        // Posted after the keys are removed, so a subscriber that calls isLogin sees false.
        EventBus.getDefault().post(new Event.LoginEvent());
    }

    public static int getColor(@ColorRes int colorId) {
        return ContextCompat.getColor(BaseApplication.getInstance(), colorId);
    }

    public static void loadImage(String url, ImageView imageView) {
        Glide.with(imageView).load(url).into(imageView);
    }

    public static void loadImage(String url, ImageView imageView, @DrawableRes int placeholder) {
        // The same drawable shows while loading and when the load fails.
        Glide.with(imageView).load(url).placeholder(placeholder).error(placeholder).into(imageView);
    }

    public static void loadImageFitCenter(String url, ImageView imageView, @DrawableRes int placeholder) {
        Glide.with(imageView).load(url).fitCenter().placeholder(placeholder).error(placeholder).into(imageView);
    }

    /**
     * 分转为带符号的元，1999 -> ¥19.99
     */
    public static String toRMBFormat(Long cents) {
        if (cents == null) {
            return "--";
        }
        // For example, 5 becomes "¥0.05".
        return "¥" + toRMBDot(String.valueOf(cents));
    }

    public static String toRMBFormat(String cents) {
        String yuan = toRMBDot(cents);
        // Checked so that a bad string gives "--" rather than "¥--".
        return "--".equals(yuan) ? yuan : "¥" + yuan;
    }

    /**
     * 分转为元，"1999" -> "19.99"
     */
    public static String toRMBDot(String cents) {
        try {
            // Shifting two places turns cents into yuan. The HALF_UP rounding only matters for
            // fractional cents: "12.345" gives 0.12345 and then "0.12". A null, blank or
            // non-numeric string throws and falls into the catch.
            return new BigDecimal(cents.trim()).movePointLeft(2).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (Exception e) {
            return "--";
        }
    }

    /**
     * 租赁方式：日、月、季、年
     */
    public static String getLeaseTypeLabel(Context context, int leasePeriodType) {
        switch (leasePeriodType) {
            case Constants.LEASE_TYPE_DAY:
                return context.getString(R.string.lease_type_day);
            case Constants.LEASE_TYPE_MONTH:
                return context.getString(R.string.lease_type_month);
            case Constants.LEASE_TYPE_QUARTER:
                return context.getString(R.string.lease_type_quarter);
            case Constants.LEASE_TYPE_YEAR:
                return context.getString(R.string.lease_type_year);
            default:
                // Unknown types give an empty label.
                return "";
        }
    }

    /**
     * 规格的显示文字
     */
    public static String loadSelectSku(GoodsSku sku) {
        // A non-empty skuContent wins; otherwise the names of the properties are used.
        if (sku.getSkuContent() != null && !sku.getSkuContent().isEmpty()) {
            return TextUtils.join(" ", sku.getSkuContent());
        }
        return loadGoodsProperties(sku.getProperties());
    }

    /**
     * 属性值用空格连接
     */
    public static String loadGoodsProperties(List<GoodsSkuProperty> properties) {
        if (properties == null) {
            return "";
        }
        List<String> names = new ArrayList<>();
        for (GoodsSkuProperty property : properties) {
            names.add(property.getValueName());
        }
        return TextUtils.join(" ", names);
    }

    public static String loadCartItemSku(CartGoodsSku sku) {
        return sku == null ? "" : loadGoodsProperties(sku.getProperties());
    }

    /**
     * 秒转为 mm:ss，满一小时为 h:mm:ss
     */
    public static String convertVideoDuration(long seconds) {
        // 3725 gives hour 1, minute 2, second 5, so "1:02:05"; 125 gives "02:05".
        long hour = seconds / 3600;
        long minute = seconds % 3600 / 60;
        long second = seconds % 60;
        if (hour > 0) {
            // The fixed locale keeps the digits independent of the device language.
            return String.format(Locale.CHINA, "%d:%02d:%02d", hour, minute, second);
        }
        return String.format(Locale.CHINA, "%02d:%02d", minute, second);
    }
}
