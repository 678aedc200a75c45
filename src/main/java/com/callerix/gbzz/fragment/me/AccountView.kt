/*
 * Screen contract that receives a member record to display.
 */
package com.callerix.gbzz.fragment.me

import com.callerix.gbzz.bean.Member
import com.callerix.ui.mvp.base.BaseView

interface AccountView :BaseView{

    fun loadUserData(member: Member)

}
