package com.callerix.gbzz.fragment.setting

import android.os.Bundle
import android.view.View

import com.bumptech.glide.Glide
import com.callerix.gbzz.Constants
import com.callerix.gbzz.R
import com.callerix.gbzz.databinding.FragmentSettingBinding
import com.callerix.gbzz.fragment.question.QuestionFragment
import com.callerix.gbzz.fragment.update_app.UpdateFragment
import com.callerix.gbzz.fragment.updatepassword.UpdatePasswordFragment
import com.callerix.gbzz.kit.AppUtils
import com.callerix.kit.ToastHelper
import com.callerix.ui.activity.ToolbarFragmentActivity
import com.callerix.ui.fragment.BaseFragment
import com.callerix.ui.mvp.IPresenter

/**
 * 设置. Changing the password and logging out are shown only while logged in.
 */
class SettingFragment : BaseFragment<IPresenter?>() {

    private lateinit var mBinding: FragmentSettingBinding

    override fun getViewId(): Int = R.layout.fragment_setting

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentSettingBinding.bind(rootView)
        mBinding.updatePassword.setOnClickListener {
            // false opens the page in update mode, for the logged-in member.
            val bundle = Bundle()
            bundle.putBoolean("INTENT_KEY1", false)
            ToolbarFragmentActivity.createFragment(requireContext(), UpdatePasswordFragment::class.java, bundle)
        }
        mBinding.problem.setOnClickListener {
            ToolbarFragmentActivity.createFragment(requireContext(), QuestionFragment::class.java)
        }
        mBinding.feedback.setOnClickListener {
            openUrl(Constants.URL_FEED_BACK)
        }
        mBinding.about.setOnClickListener {
            ToolbarFragmentActivity.createFragment(requireContext(), UpdateFragment::class.java)
        }
        mBinding.clearCache.setOnClickListener {
            clearCache()
        }
        mBinding.exitBtn.setOnClickListener {
            AppUtils.exitLogin()
            finish()
        }
    }

    override fun initData() {
        toolbar.title = "设置"
    }

    override fun onResume() {
        super.onResume()
        // The password page logs out after a change, so this is checked again on return.
        val visibility = if (AppUtils.isLogin()) View.VISIBLE else View.GONE
        mBinding.updatePassword.visibility = visibility
        mBinding.exitBtn.visibility = visibility
    }

    override fun createPresenter(): IPresenter? = null

    /**
     * Clears Glide's memory cache here and its disk cache on a background thread, which Glide
     * requires.
     */
    private fun clearCache() {
        val context = requireContext().applicationContext
        Glide.get(context).clearMemory()
        Thread { Glide.get(context).clearDiskCache() }.start()
        ToastHelper.showToast("缓存已清除")
    }
}
