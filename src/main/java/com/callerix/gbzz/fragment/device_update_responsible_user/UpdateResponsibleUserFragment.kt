/*
 * Shows one device's details and lets the user choose and save its responsible users. initData
 * parses the device from the arguments JSON, fills the text fields and asks the presenter for the
 * users already bound. That server list and any new pick from DeviceUserListFragment, which
 * arrives as a ResponsibleUserEvent, both go through updateSelectUser, which replaces selectUser
 * and redraws it. Save sends the selected ids through the presenter. On success the screen posts
 * UpdateResponsibleSuccessEvent and closes. initView must run before initData, because initData
 * writes to the lateinit mBinding.
 */
package com.callerix.gbzz.fragment.device_update_responsible_user

import android.os.Bundle
import com.callerix.gbzz.R
import com.callerix.gbzz.bean.DeviceListItem
import com.callerix.gbzz.bean.Event
import com.callerix.gbzz.bean.ResponsibleUserItem
import com.callerix.gbzz.databinding.FragmentUpdateResponsibleUserBinding
import com.callerix.gbzz.fragment.device_user_list.DeviceUserListFragment
import com.callerix.gbzz.kit.L
import com.callerix.kit.FastjsonUtils
import com.callerix.kit.ToastHelper
import com.callerix.ui.activity.ToolbarFragmentActivity
import com.callerix.ui.fragment.BaseFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class UpdateResponsibleUserFragment : BaseFragment<UpdateResponsibleUserPresenter>(),
    UpdateResponsibleUserView {

    override fun getViewId() = R.layout.fragment_update_responsible_user

    private lateinit var mBinding: FragmentUpdateResponsibleUserBinding

    /**
     * Stays null until the arguments JSON parses; while it is null, Save does nothing after the
     * empty-selection check.
     */
    private var deviceItem: DeviceListItem? = null

    /**
     * The current selection. It is replaced as a whole by updateSelectUser and is sent to the
     * picker as JSON.
     */
    private val selectUser = mutableListOf<ResponsibleUserItem>()

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentUpdateResponsibleUserBinding.bind(rootView)

        mBinding.llaySelectResponsible.setOnClickListener {
            L.e("点击选择责任人", "UpdateResponsibleUserFragment")
            val bundle = Bundle()
            // The current picks go out under INTENT_KEY1, and a changed selection comes back
            // through onSubscribeEvent rather than as a return value.
            bundle.putString("INTENT_KEY1", FastjsonUtils.toString(selectUser))
            ToolbarFragmentActivity.createFragment(
                requireContext(),
                DeviceUserListFragment::class.java,
                bundle
            )
        }

        mBinding.btnSave.setOnClickListener {
            L.e("责任人：$selectUser", "UpdateResponsibleUserFragment")
            // An empty selection is refused with a toast before any request is made.
            if (selectUser.isEmpty()) {
                ToastHelper.showToast(getString(R.string.please_select_responsible_user))
                return@setOnClickListener
            }

            deviceItem?.let {
                // Only ids are sent: two selected users with ids 3 and 7 give [3, 7].
                val memberIds = mutableListOf<Int>()
                for (item in selectUser) {
                    memberIds.add(item.id)
                }
                presenter.updateUser(it.deviceUniqueIdentifier, memberIds)
            }
        }
    }

    override fun initData() {
        // Registers with EventBus so onSubscribeEvent receives ResponsibleUserEvent picks.
        setSupportEventBus()
        toolbar.setTitle(R.string.distribute_responsible_user)
        arguments?.let {
            val json = it.getString("INTENT_KEY1")
            if (!json.isNullOrEmpty()) {
                // Bad JSON is caught and printed. deviceItem stays null, the fields stay blank and
                // no bound users are loaded.
                try {
                    deviceItem = FastjsonUtils.toObject(json, DeviceListItem::class.java)
                    deviceItem?.let {
                        mBinding.tvVerifyCode.text = it.deviceUniqueIdentifier
                        mBinding.tvDeviceId.text = it.deviceNumber
                        mBinding.tvDeviceModel.text = it.equipmentModel
                        mBinding.tvDeviceName.text = it.equipmentName

                        presenter.getBoundUsers(it.deviceUniqueIdentifier)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    override fun createPresenter(): UpdateResponsibleUserPresenter {
        return UpdateResponsibleUserPresenter(UpdateResponsibleUserModel(), this)
    }

    override fun showLoading() {
        startLoading(getString(R.string.requesting))
    }

    override fun hideLoading() {
        stopLoading()
    }

    override fun updateUserResult(success: Boolean, msg: String) {
        if (success) {
            // The event is posted before finish() so other listeners hear of the change while this
            // screen closes.
            EventBus.getDefault().post(Event.UpdateResponsibleSuccessEvent())
            finish()
        } else if (msg.isNotEmpty()) {
            ToastHelper.showToast(msg)
        }
    }

    override fun setBoundUsers(boundUsers: MutableList<ResponsibleUserItem>) {
        updateSelectUser(boundUsers)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeEvent(event: Event.ResponsibleUserEvent) {
        updateSelectUser(event.selectUser)
    }

    /**
     * Replaces the selection instead of appending to it, so whichever of the server list or the
     * latest pick arrives last wins.
     */
    private fun updateSelectUser(boundUsers: MutableList<ResponsibleUserItem>) {
        selectUser.clear()
        selectUser.addAll(boundUsers)

        // Joins the users with newlines and no trailing one. Users ("Li","100") and ("Wang","200")
        // give "Li-100\nWang-200", and an empty list clears the text.
        var sb = StringBuilder()
        for (i in selectUser.indices) {
            sb.append(selectUser[i].nickname + "-" + selectUser[i].mobile)
            if (i < selectUser.size - 1) {
                sb.append("\n")
            }
        }
        mBinding.tvResponsible.text = sb.toString()
    }
}
