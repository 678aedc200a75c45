/*
 * Screen callbacks for the save result and for the users already bound to the device.
 */
package com.callerix.gbzz.fragment.device_update_responsible_user

import com.callerix.gbzz.bean.ResponsibleUserItem
import com.callerix.ui.mvp.base.BaseView

interface UpdateResponsibleUserView : BaseView {
    fun updateUserResult(success: Boolean, msg: String)

    fun setBoundUsers(boundUsers: MutableList<ResponsibleUserItem>)
}
