/*
 * Builds one OkHttp client and Retrofit instance when the class is first loaded and exposes the
 * generated INetworkService through getInstance. Requests pass through the interceptors in the
 * order added, are converted with the shared Gson and are returned as RxJava 3 types.
 */
package com.callerix.gbzz.network;

import com.callerix.gbzz.Constants;
import com.callerix.kit.FastjsonUtils;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络请求管理，全局只有一个实例
 */
public class RetrofitManager {

    public static final RetrofitManager instance = new RetrofitManager();

    public final INetworkService mNetworkService;

    private RetrofitManager() {
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new ApiRequestInterceptor())
                .addInterceptor(new ApiRefreshTokenInterceptor())
                .addInterceptor(new HttpLogInterceptor())
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(getBaseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(FastjsonUtils.gson))
                .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
                .build();
        mNetworkService = retrofit.create(INetworkService.class);
    }

    public static RetrofitManager getInstance() {
        return instance;
    }

    /**
     * 接口地址，系统属性 gbzz.baseUrl 可以指向别的服务器（以 "/" 结尾）
     */
    public static String getBaseUrl() {
        return System.getProperty("gbzz.baseUrl", Constants.getBaseUrl());
    }
}
