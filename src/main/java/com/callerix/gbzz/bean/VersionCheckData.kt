package com.callerix.gbzz.bean

// 版本检查数据类
data class VersionCheckData(
    val vsCode: Int,                    //版本号
    val vsName: String,
    val vsDesc: String,                 //版本描述
    val downloadUrl: String             //下载地址
)
