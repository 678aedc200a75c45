package com.callerix.gbzz.fragment.me

import android.os.Bundle
import androidx.fragment.app.Fragment

import com.callerix.gbzz.R
import com.callerix.gbzz.bean.Event
import com.callerix.gbzz.bean.Member
import com.callerix.gbzz.databinding.FragmentMeBinding
import com.callerix.gbzz.fragment.address.AddressFragment
import com.callerix.gbzz.fragment.device_list.DeviceListFragment
import com.callerix.gbzz.fragment.help_center.HelperCenterFragment
import com.callerix.gbzz.fragment.login.LoginFragment
import com.callerix.gbzz.fragment.order.OrderFragment
import com.callerix.gbzz.fragment.personal_center.PersonalCenterFragment
import com.callerix.gbzz.fragment.setting.SettingFragment
import com.callerix.gbzz.kit.AppUtils
import com.callerix.kit.ToastHelper
import com.callerix.ui.activity.BaseFragmentActivity
import com.callerix.ui.activity.ToolbarFragmentActivity
import com.callerix.ui.fragment.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 我的: the profile header, order shortcuts and the service rows. Pages that need an account open
 * the login page first while logged out.
 */
class MeFragment : BaseFragment<AccountPresenter>(), AccountView {

    private lateinit var mBinding: FragmentMeBinding

    override fun getViewId(): Int = R.layout.fragment_me

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentMeBinding.bind(rootView)
        mBinding.smartRefresh.setEnableLoadMore(false)
        mBinding.smartRefresh.setOnRefreshListener {
            presenter.refreshUserInfo()
        }

        mBinding.goLogin.setOnClickListener { openProfile() }
        mBinding.photo.setOnClickListener { openProfile() }

        // The value is the page index of OrderFragment, 0 to 4.
        mBinding.myOrder.setOnClickListener { openOrder(0) }
        mBinding.unPayOrder.setOnClickListener { openOrder(0) }
        mBinding.unSendOrder.setOnClickListener { openOrder(1) }
        mBinding.unReceiveOrder.setOnClickListener { openOrder(2) }
        mBinding.finishedOrder.setOnClickListener { openOrder(3) }
        mBinding.canceledOrder.setOnClickListener { openOrder(4) }

        mBinding.addressMgr.setOnClickListener {
            openWithLogin(AddressFragment::class.java, null)
        }
        mBinding.devicesMgr.setOnClickListener {
            openWithLogin(DeviceListFragment::class.java, null)
        }
        mBinding.help.setOnClickListener {
            val bundle = Bundle()
            // The help center brings its own toolbar; with this flag it shows a back arrow, so it
            // is hosted without the host toolbar, like the standalone cart.
            bundle.putBoolean("INTENT_KEY1", true)
            BaseFragmentActivity.createFragmentNewTask(requireContext(), HelperCenterFragment::class.java, bundle)
        }
        mBinding.setting.setOnClickListener {
            ToolbarFragmentActivity.createFragment(requireContext(), SettingFragment::class.java)
        }
    }

    override fun initData() {
        setSupportEventBus()
        showUser()
    }

    override fun onResume() {
        super.onResume()
        // A logout elsewhere (settings, an expired token) shows the login entry again.
        if (::mBinding.isInitialized) {
            showUser()
        }
    }

    override fun createPresenter(): AccountPresenter = AccountPresenter(AccountModel(), this)

    /**
     * Shows the stored member, or the login entry when nobody is logged in.
     */
    private fun showUser() {
        val member: Member? = AppUtils.getMember()
        if (AppUtils.isLogin() && member != null) {
            loadUserData(member)
        } else {
            mBinding.goLogin.text = "点击登录"
            mBinding.photo.setImageResource(R.mipmap.default_image)
        }
    }

    override fun loadUserData(member: Member) {
        mBinding.goLogin.text = if (member.nickname.isNullOrEmpty()) member.mobile else member.nickname
        AppUtils.loadImage(member.avatar, mBinding.photo, R.mipmap.default_image)
    }

    private fun openProfile() {
        if (AppUtils.isLogin()) {
            ToolbarFragmentActivity.createFragment(requireContext(), PersonalCenterFragment::class.java)
        } else {
            ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment::class.java)
        }
    }

    private fun openOrder(index: Int) {
        val bundle = Bundle()
        bundle.putInt("INTENT_KEY1", index)
        openWithLogin(OrderFragment::class.java, bundle)
    }

    private fun openWithLogin(fragment: Class<out Fragment>, bundle: Bundle?) {
        if (!AppUtils.isLogin()) {
            ToolbarFragmentActivity.createFragment(requireContext(), LoginFragment::class.java)
        } else if (bundle == null) {
            ToolbarFragmentActivity.createFragment(requireContext(), fragment)
        } else {
            ToolbarFragmentActivity.createFragment(requireContext(), fragment, bundle)
        }
    }

    /**
     * Posted after a login, a logout and a profile refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeEvent(event: Event.LoginEvent) {
        showUser()
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
        mBinding.smartRefresh.finishRefresh()
    }

    override fun showError(error: String?) {
        // Logged out, the presenter reports an error without hideLoading.
        mBinding.smartRefresh.finishRefresh()
        if (!error.isNullOrEmpty()) {
            ToastHelper.showToast(error)
        }
    }
}
