/*
 * Adds the terminal header to every outgoing request, adds a Bearer token while a user is logged
 * in, and logs the headers before sending.
 */
package com.callerix.gbzz.network

import com.callerix.gbzz.Constants
import com.callerix.gbzz.kit.AppUtils
import com.callerix.gbzz.kit.L
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求拦截器
 */
class ApiRequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        //为每个请求添加token和terminal
        val builder = chain.request().newBuilder()
        // terminal 手机端类型
        // 对于用户未登陆操作的请求（登录、注册等接口），请求头不用添加Authorization
        builder.header(Constants.HEADER_TERMINAL, Constants.HEADER_TERMINAL_VALUE)
        if (AppUtils.isLogin()) {
            builder.header("Authorization", "Bearer ${AppUtils.getToken()}") //为每个请求添加token
        }
        val request = builder.build()
        // The token is removed only from the logged copy of the headers; the request that is sent
        // still carries Authorization.
        L.i(request.headers.newBuilder().removeAll("Authorization").build().toString(),"Header")
        return chain.proceed(request)
    }

}
