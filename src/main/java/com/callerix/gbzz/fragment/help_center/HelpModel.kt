package com.callerix.gbzz.fragment.help_center

import com.callerix.ui.mvp.base.BaseModel

/**
 * @Description 指导与服务网络请求层_数据模型
 */
class HelpModel : BaseModel() {

}
