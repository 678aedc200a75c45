/*
 * Contract through which the presenter hands the loaded user list to the fragment.
 */
package com.callerix.gbzz.fragment.device_user_list

import com.callerix.gbzz.bean.ResponsibleUserItem
import com.callerix.ui.mvp.base.BaseView

interface DeviceUserListView: BaseView {
    fun setData(userList:List<ResponsibleUserItem>)
}
