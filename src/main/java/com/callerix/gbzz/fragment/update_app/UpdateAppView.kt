/*
 * Declares the callback through which the screen receives a fetched version record.
 */
package com.callerix.gbzz.fragment.update_app

import com.callerix.gbzz.bean.VersionCheckData
import com.callerix.ui.mvp.base.BaseView

interface UpdateAppView : BaseView {
    fun setLatestVersion(data: VersionCheckData)
}
