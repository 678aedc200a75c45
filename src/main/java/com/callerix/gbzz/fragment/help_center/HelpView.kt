package com.callerix.gbzz.fragment.help_center

import com.callerix.ui.mvp.base.BaseView

/**
 * @Description 指导与服务视图层_显示交给View去做,两者交互应通过Presenter
 */
interface HelpView : BaseView
