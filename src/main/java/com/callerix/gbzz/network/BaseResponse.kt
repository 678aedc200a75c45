/*
 * Turns an RxJava Observer of BaseResult into two callbacks: onSuccess for code 0, and onError
 * with a message for everything else. The disposable kept from onSubscribe is disposed after a
 * stream error, so one failure ends the subscription.
 */
package com.callerix.gbzz.network

import com.callerix.gbzz.BaseApplication
import com.callerix.gbzz.bean.BaseResult
import com.callerix.gbzz.kit.AppUtils
import com.callerix.kit.NetworkUtils
import io.reactivex.rxjava3.core.Observer
import io.reactivex.rxjava3.disposables.Disposable
import retrofit2.HttpException
import java.io.IOException

/**
 * 网络请求回调
 */
abstract class BaseResponse<T : Any?> : Observer<BaseResult<T>> {
    /**
     * 返回调用方法
     */
    abstract fun onSuccess(bean: @JvmSuppressWildcards BaseResult<T>?)

    abstract fun onError(errMsg: String)

    private var mDisposable: Disposable? = null

    //观察者接受事件前，默认调用
    override fun onSubscribe(d: Disposable) {
        mDisposable = d
    }

    /**
     * A 401 reports an empty message and then logs the user out. Other nonzero codes pass the
     * server's msg on, or an empty string if msg is null.
     */
    override fun onNext(bean: BaseResult<T>) {
        if (bean.code == 0) {
            onSuccess(bean)
        } else if (bean.code == 401) {
            onError("")
            AppUtils.exitLogin()
        } else {
            onError(bean.msg ?: "")
        }
    }

    override fun onError(e: Throwable) {
        // The network check comes first, so an HttpException while offline still reports 网络连接异常.
        // Other throwables fall back to their own message.
        val msg: String? = if (!NetworkUtils.isAvailable(BaseApplication.getInstance())) "网络连接异常" else if (e is HttpException) "网络请求异常" else if (e is IOException) "处理数据异常" else e.message
        onError(msg?:"")

        //取消订阅
        mDisposable?.let {
            if (!it.isDisposed) {
                it.dispose()
            }
        }
    }

    override fun onComplete() {

    }
}
