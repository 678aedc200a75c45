/*
 * Logs each request's URL, method and text body before it is sent, then the response's URL, code
 * and protocol. When showResponse is set, text response bodies are read and logged too, and the
 * response is rebuilt from that text so later readers still get the body. Exceptions raised while
 * logging are caught and printed, not thrown.
 */
package com.callerix.gbzz.network

import com.callerix.gbzz.kit.L
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.net.URLDecoder
import java.nio.charset.Charset

class HttpLogInterceptor : Interceptor {
    private val TAG = "HttpLogInterceptor"
    /**
     * Read once when the interceptor is constructed, so later changes to L.isDebug do not reach
     * this instance.
     */
    val showResponse=L.isDebug

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        logForRequest(request)
        val response = chain.proceed(request)
        return logForResponse(response)
    }

    /**
     * The end markers print in finally, so each request block is closed even when logging throws.
     */
    private fun logForRequest(request: Request) {
        try {
            val url = request.url.toString()
            L.e("------------ request start ------------",TAG)
            L.e("url : $url",TAG)
            L.e("method : " + request.method,TAG)
            val requestBody = request.body
            // A body with no content type is skipped without a log line.
            if (requestBody != null) {
                val mediaType = requestBody.contentType()
                if (mediaType != null) {
                    if (isText(mediaType)) {
                        L.e("request params:" + bodyToString(requestBody),TAG)
                    } else {
                        L.e("request : maybe [file part] , too large too print , ignored!",TAG)
                    }
                }
            }
        } catch (e: Exception) {
            L.e(e.toString(),TAG)
        } finally {
            L.e("------------ request end ------------",TAG)
            L.e("\n",TAG)
        }
    }

    private fun logForResponse(response: Response): Response {
        // The parameter is shadowed by a var so the rebuilt response can replace it; if an
        // exception hits before the rebuild, the response is returned as it came.
        var response = response
        try {
            L.e("------------ response start ------------",TAG)
            // The copy shares the same body source. Reading it consumes the real body, which is
            // why response is rebuilt from the text below.
            val clone = response.newBuilder().build()
            L.e("url : " + clone.request.url,TAG)
            L.e("code : " + clone.code,TAG)
            L.e("protocol : " + clone.protocol,TAG)
            if (showResponse) {
                val body = clone.body
                if (body != null) {
                    val mediaType = body.contentType()
                    if (mediaType != null) {
                        if (isText(mediaType)) {
                            // string() reads the whole body into memory and closes it, decoding
                            // with the content type's charset.
                            var result = body.string()
                            L.e("response content: $result",TAG)
                            val responseBody = result.toResponseBody(mediaType)
                            response = response.newBuilder().body(responseBody).build()
                        } else {
                            L.e("response content : maybe [file part] , too large too print , ignored!")
                        }
                    }
                }
            }
        } catch (e: Exception) {
            L.e(e.toString(),TAG)
        } finally {
            L.e("------------ response end ------------",TAG)
            L.e("\n",TAG)
        }
        return response
    }

    /**
     * A body counts as text when its type is text or its subtype is in the list. For example,
     * application/json matches on the subtype json, while multipart/form-data matches neither
     * check.
     */
    private fun isText(mediaType: MediaType): Boolean {
        if (mediaType.type == "text") {
            return true
        }

        if (mediaType.subtype == "application/x-www-form-urlencoded"
                || mediaType.subtype == "x-www-form-urlencoded"
                || mediaType.subtype == "json"
                || mediaType.subtype == "xml"
                || mediaType.subtype == "html"
                || mediaType.subtype == "webviewhtml"
        ) {
            return true
        }

        return false
    }

    /**
     * Writes the body into a separate buffer, decodes it with the content type's charset or UTF-8,
     * then URL-decodes it, so a form value like a%20b+c logs as "a b c".
     */
    private fun bodyToString(requestBody: RequestBody): String {
        try {
            val buffer = Buffer()
            requestBody.writeTo(buffer)
            val charset = requestBody.contentType()?.charset(Charsets.UTF_8) ?: Charset.forName("UTF-8")
            return URLDecoder.decode(buffer.readString(charset))
        } catch (e: Exception) {
            return "something error when show requestBody"
        }
    }
}
