package com.callerix.gbzz.bean

/**
 * 接口返回的统一结构 {code, msg, data}。code 为 0 表示成功。
 */
class BaseResult<out T>(
    val code: Int,
    val msg: String?,
    val data: T?
)
