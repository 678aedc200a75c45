/*
 * Adds to BaseView the callback that receives one loaded page of videos.
 */
package com.callerix.gbzz.fragment.tech_video

import com.callerix.gbzz.bean.TeachVideoResult
import com.callerix.ui.mvp.base.BaseView

interface TechVideoView : BaseView {

    fun setVideoResult(currentPage: Int, result: TeachVideoResult)
}
