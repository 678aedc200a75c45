/*
 * Watches responses for a 401 code inside their JSON body while a user is logged in, and swaps the
 * stored refresh token for a new access token through a separate, synchronous OkHttp call. When
 * the refresh succeeds, the member record is updated and the original request is sent again with a
 * fresh Bearer header. When the server rejects the refresh, the user is logged out. Reading a body
 * consumes it, so every path that hands back the original response rebuilds it from the text
 * already read.
 */
package com.callerix.gbzz.network

import android.util.Log
import com.google.gson.reflect.TypeToken
import com.callerix.gbzz.Constants
import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.bean.LoginResult
import com.callerix.gbzz.bean.Member
import com.callerix.gbzz.kit.AppUtils
import com.callerix.kit.FastjsonUtils
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import java.io.IOException

/**
 * Token刷新拦截器
 */
class ApiRefreshTokenInterceptor : Interceptor {
    private val TAG = "ApiRefreshTokenIntercep"
    override fun intercept(chain: Interceptor.Chain): Response {
        val  request = chain.request()
        // The request is sent first and the token check only looks at the result; the 401 tested
        // below is the code field in the JSON body, not the HTTP status.
        val originalResponse = chain.proceed(chain.request())
        // Logged-out sessions skip parsing, so their responses pass through untouched.
        if (AppUtils.isLogin()) {
            val body = originalResponse.body
            if (body != null) {
                // string() consumes the body, so the pass-through return below rebuilds it from bodyText
                // as newBody.
                val bodyText = body.string()
                try {
                    // Parsed only to read code; a body that is not a BaseResult throws and ends in
                    // the outer catch.
                    val originalResult = FastjsonUtils.toObject(bodyText, BaseResult::class.java)
                    Log.e(TAG, "intercept: token刷新拦截器：code->${originalResult.code}")
                    val newBody = bodyText.toResponseBody(body.contentType())
                    if (originalResult.code == 401) {
                        //此处用不同于api的另一套okhttp封装
                        val refreshToken = AppUtils.getCurrentRefreshToken()
                        Log.e(TAG, "intercept: token刷新拦截器：refreshToken")
                        // With no stored refresh token, the 401 response passes through via the
                        // return below.
                        if (refreshToken.isNotEmpty()) {
                            //以同步的方式请求
                            val response = refreshToken(refreshToken)
                            val result = response.body
                            if (result != null) {
                                val tokenBody = result.string()
                                Log.e(TAG, "intercept: token刷新拦截器：tokenBody")
                                try {
                                    val refreshResult = FastjsonUtils.gson.fromJson<BaseResult<LoginResult>>(
                                        tokenBody, object : TypeToken<BaseResult<LoginResult>>() {}.type
                                    )
                                    // Code 0 means the refresh worked. If data is null, control
                                    // leaves the when and the original response is returned below.
                                    // Any other code logs out and returns the original 401 body. A
                                    // null parse result throws here and lands in the inner catch.
                                    when (refreshResult!!.code) {
                                        0 -> {
                                            val data = refreshResult.data
                                            if (data != null) {
                                                val current = AppUtils.getMember()
                                                // An existing member keeps its refresh token and
                                                // user id; only the access token, expiry and openid
                                                // are replaced.
                                                if (current != null) {
                                                    current.accessToken = data.accessToken
                                                    current.expiresTime = data.expiresTime
                                                    current.openid = data.openid
                                                    AppUtils.saveMember(current)
                                                } else {
                                                    val member = Member()
                                                    member.accessToken = data.accessToken
                                                    member.refreshToken = data.refreshToken
                                                    member.expiresTime = data.expiresTime
                                                    member.openid = data.openid
                                                    member.userId = data.userId
                                                    AppUtils.saveMember(member)
                                                }
                                                Log.e(TAG, "intercept: 重新生成请求:")
                                                //直接使用重新生成的请求
                                                val compatibleRequest = request.newBuilder()
                                                compatibleRequest.header("Authorization", "Bearer ${data.accessToken}")
                                                return chain.proceed(compatibleRequest.build())
                                            }
                                        }
                                        else -> {
                                            AppUtils.exitLogin()
                                            return originalResponse.newBuilder().body(newBody).build()
                                        }
                                    }
                                } catch (e: Exception) {
                                    // A refresh body that cannot be parsed is only logged, and the
                                    // original response is returned below.
                                    Log.e(TAG, "intercept: 刷新token异常：${e.message}")
                                }
                            }
                        }
                    }
                    // Reached for non-401 codes, for a missing refresh token or refresh body, and
                    // after a failed parse of the refresh result.
                    return originalResponse.newBuilder()
                        .body(newBody)
                        .build()
                }catch (e: Exception) {
                    // An original body that cannot be parsed as BaseResult, or a refresh call that
                    // fails, passes the original body on as it came.
                    return originalResponse.newBuilder().body(bodyText.toResponseBody(body.contentType())).build()
                }
            }
        }
        // Also taken when the original response has no body.
        return originalResponse
    }

    /**
     * 同步请求方式
     */
    @Throws(IOException::class)
    private fun refreshToken(refreshToken: String): Response {
        // A new client with default settings and none of the app's interceptors, so the refresh
        // carries no Authorization header and does not pass through this interceptor again.
        val client = OkHttpClient()
        // The refresh token travels as a query parameter, which is why the POST body below is
        // empty.
        val refreshTokenUrl = RetrofitManager.getBaseUrl() + Constants.REFRESH_TOKEN_URL + "?refreshToken=" + refreshToken
        val mediaType = "application/json;charset=utf-8".toMediaTypeOrNull()
        val body = "".toRequestBody(mediaType)
        val request = Request.Builder()
                .url(refreshTokenUrl)
                .post(body)
                .header(Constants.HEADER_TERMINAL, Constants.HEADER_TERMINAL_VALUE)
                .build()
        // execute() blocks the OkHttp thread running intercept until the refresh call answers.
        return client.newCall(request).execute()
    }

}
