package com.callerix.gbzz.network.requestbean

/**
 * 1. 登录
 * 2. 更新手机号
 * 3. 更新密码
 * 4. 忘记密码
 * 5. 注册
 */
// 发送验证码场景
val SMS_CODE_SCENE_LOGIN = 1
/**
 * Each scene code must stay distinct; the list above gives each number's meaning.
 */
val SMS_CODE_SCENE_UPDATE_MOBILE = 2
val SMS_CODE_SCENE_UPDATE_PASSWORD = 3
val SMS_CODE_SCENE_RESET_PASSWORD = 4
val SMS_CODE_SCENE_REGISTER = 5
