/*
 * Shared configuration read across the app: service and image base URLs chosen by the TEST flag,
 * paging sizes, request header values, shared-preference and intent-extra keys, payment channel
 * codes, and the numeric codes for work-order, lease and order states. Interface fields are
 * implicitly public static final, so each value is a compile-time constant.
 */
package com.callerix.gbzz;

public interface Constants {

    /**
     * Returns TEST_BASE_URL only when TEST is true; with TEST fixed at false it returns BASE_URL.
     */
    static String getBaseUrl() {
        return (TEST) ? TEST_BASE_URL : BASE_URL;
    }

    /**
     * Chooses between the two image URLs on the same TEST flag as getBaseUrl.
     */
    static String getImageUrl() {
        return (TEST) ? TEST_IMAGE_URL : IMAGE_URL;
    }

    /**
     * Switching this flag changes the results of getBaseUrl and getImageUrl together.
     */
    boolean TEST = false;
    String BASE_URL = "https://cloud.vendor.example/";
    String TEST_BASE_URL = "https://cloud.vendor.example/";
    String IMAGE_URL = "https://cloud.vendor.example/";
    String TEST_IMAGE_URL = "https://cloud.vendor.example/";

    /**
     * LIMIT and PAGE_SIZE are separate constants that both hold 20, so changing one leaves the
     * other unchanged.
     */
    int LIMIT = 20;

    String QUERY_WORK_ORDER_TYPE = "work_order_type";

    // 关于我们
    String URL_ABOUT_US = "https://www.vendor.example/index.php?m=home&c=Lists&a=index&tid=8";
    // 常见问题
    String URL_FAQS = "https://www.vendor.example/index.php?m=home&c=Lists&a=index&tid=50";
    // 意见建议
    String URL_FEED_BACK = "https://www.vendor.example/index.php?m=home&c=Lists&a=index&tid=30";
    // 隐私政策
    String URL_PRIVATE = "http://cloud.vendor.example/private.html";


    // 工单状态
    // 全部
    int WORK_ORDER_ALL = -1;
    // 待接单
    int WORK_ORDER_UNDISTRIBUTION = 0;
    // 待受理
    int WORK_ORDER_PENDING = 10;
    // 已完成
    int WORK_ORDER_COMPLETE = 20;
    // 已终止
    int WORK_ORDER_CLOSED = 30;


    String INTENT_KEY1 = "INTENT_KEY1";
    String INTENT_KEY2 = "INTENT_KEY2";
    String INTENT_KEY3 = "INTENT_KEY3";
    String INTENT_KEY4 = "INTENT_KEY4";

    String PAY_CHANNEL_WECHAT_APP = "wx_app";
    String PAY_CHANNEL_ALIPAY_APP = "alipay_app";

    int PAGE_SIZE = 20;

    String HEADER_TERMINAL = "terminal";
    String HEADER_TERMINAL_VALUE = "31";


    /**
     * A relative path with no leading slash.
     */
    String REFRESH_TOKEN_URL = "app-api/member/auth/refresh-token";

    String SP_USER_INFO = "SP_USER_INFO";
    String SP_TOKEN = "sp_token";
    String SP_CURRENT_USER_MOBILE = "sp_current_user_mobile";
    String SP_CURRENT_USER_REFRESH_TOKEN = "sp_current_user_refresh_token";

    /**
     * 租赁方式
     */
    int LEASE_TYPE_DAY = 0;
    int LEASE_TYPE_MONTH = 1;
    int LEASE_TYPE_QUARTER = 2;
    int LEASE_TYPE_YEAR = 3;
/**
 * 订单状态
 * 未支付、待发货、已发货、已完成、已取消
 */

    int ORDER_STATUS_UNPAID = 0;
    /**
     * Order states step by 10 from 0, as the work-order states above also do.
     */
    int ORDER_STATUS_UNDELIVERED = 10;
    int ORDER_STATUS_DELIVERED = 20;
    int ORDER_STATUS_COMPLETED = 30;
    int ORDER_STATUS_CANCELED = 40;

}
