package com.callerix.gbzz.fragment.help_center

import com.callerix.ui.mvp.base.BasePresenter

/**
 * @Description 指导与服务业务逻辑控制层_数据逻辑业务处理
 */
class HelpPresenter(private val model: HelpModel, private val view: HelpView) :
    BasePresenter<HelpModel, HelpView>(model, view)
