/*
 * Shows the installed version, checks the server for a newer build and, when one exists, downloads
 * it behind a progress dialog. When the screen opens, the presenter fetches the remote version.
 * setLatestVersion stores that record and restyles the screen, and the one shared button either
 * downloads from the stored URL or repeats the query. The choice depends on whether the remote
 * version code exceeds the installed one. Download callbacks inflate a progress dialog, feed it
 * percentages through updateProgress, and close it on finish, error or cancel.
 */
package com.callerix.gbzz.fragment.update_app

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.AppUtils
import com.king.app.dialog.AppDialog
import com.king.app.updater.AppUpdater
import com.king.app.updater.UpdateConfig
import com.king.app.updater.callback.UpdateCallback
import com.king.app.updater.http.OkHttpManager
import com.callerix.gbzz.R
import com.callerix.gbzz.bean.VersionCheckData
import com.callerix.gbzz.databinding.FragmentUpdateBinding
import com.callerix.kit.ToastHelper
import com.callerix.ui.fragment.BaseFragment
import java.io.File

class UpdateFragment :
    BaseFragment<UpdateAppPresenter?>(),
    UpdateAppView {
    private lateinit var mBinding: FragmentUpdateBinding

    /**
     * Both widgets are assigned only when the progress dialog is inflated; until then they stay
     * null and updateProgress returns early.
     */
    private var tvProgress: TextView? = null //更新进度
    private var progressBar: ProgressBar? = null //下载进度条

    /**
     * Stays null until the first successful query; the button handler reads it to choose between
     * downloading and checking again.
     */
    private var remoteVersionInfo: VersionCheckData? = null //远程版本信息
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentUpdateBinding.bind(rootView)

        // The comparison is made against the stored record. With remote code 13 and installed 12,
        // the button downloads; with 12 and 12, it queries the server again.
        mBinding.tvBtnCheckOrUpdate.setOnClickListener(View.OnClickListener {
            if (remoteVersionInfo != null) {
                val versionCode = remoteVersionInfo!!.vsCode

                val hasNewVersion = AppUtils.getAppVersionCode() < versionCode
                if (hasNewVersion) {
                    val downloadUrl = remoteVersionInfo!!.downloadUrl
                    showDownloadDialog(downloadUrl)
                } else {
                    presenter?.getLatestVersion()
                }
            } else {
                // There is no record yet, for example after a failed first query, so the button
                // retries the query.
                presenter?.getLatestVersion()
            }
        })
    }

    override fun initData() {
        getToolbar()!!.setTitle(R.string.check_update)
        mBinding.tvCurrentVersion.text = AppUtils.getAppVersionName()
        // Starts the first version query as soon as the screen's data is initialised.
        presenter?.getLatestVersion()
    }

    override fun createPresenter(): UpdateAppPresenter {
        return UpdateAppPresenter(UpdateAppModel(), this)
    }

    /**
     * 下载
     */
    private fun showDownloadDialog(url: String) {
        val updateConfig = UpdateConfig()
        updateConfig.url = url

        updateConfig.isInstallApk = true

        // Each click on an available update builds a new updater from this config and starts it
        // immediately.
        AppUpdater(requireContext(), updateConfig)
            .setHttpManager(OkHttpManager.getInstance())
            .setUpdateCallback(object : UpdateCallback {
                override fun onDownloading(isDownloading: Boolean) {
                    // True means a download is already running, so the user only sees a
                    // repeat-download warning. Otherwise a fresh progress dialog is inflated, and
                    // its widgets are kept for updateProgress.
                    if (isDownloading) {
                        ToastHelper.showToast("已经在下载中,请勿重复下载。")
                    } else {
                        val view =
                            LayoutInflater.from(context)
                                .inflate(R.layout.dialog_progress, null)
                        tvProgress = view.findViewById(R.id.tvProgress)
                        progressBar = view.findViewById(R.id.progressBar)
                        AppDialog.INSTANCE.showDialog(this@UpdateFragment.context, view, false)
                    }
                }

                override fun onStart(url: String) {
                }

                override fun onProgress(progress: Long, total: Long, isChange: Boolean) {
                    // Only progress reports flagged as changed reach the dialog.
                    if (isChange) {
                        updateProgress(progress, total)
                    }
                }

                override fun onFinish(file: File) {
                    // The finish, error and cancel callbacks all close the progress dialog first
                    // and then show their own toast.
                    AppDialog.INSTANCE.dismissDialog()
                    ToastHelper.showToast("下载完成")
                }

                override fun onError(e: Exception) {
                    AppDialog.INSTANCE.dismissDialog()
                    ToastHelper.showToast("下载失败")
                }

                override fun onCancel() {
                    AppDialog.INSTANCE.dismissDialog()
                    ToastHelper.showToast("取消下载")
                }
            })
            .start()
    }

    /**
     * 更新进度条
     */
    private fun updateProgress(progress: Long, total: Long) {
        // Returns early when no progress dialog has been inflated yet.
        if (tvProgress == null || progressBar == null) {
            return
        }
        // Example: 2,500,000 of 10,000,000 bytes gives 0.25 × 100 = 25, shown as the progress text
        // followed by 25%. A zero or unknown size shows the start text instead and never divides
        // by zero.
        if (progress > 0 && total > 0) {
            // toInt truncates, so 999 of 1000 shows 99%, and 100% appears only when progress
            // equals total.
            val p = ((progress * 1.0f / total) * 100.0f).toInt()
            tvProgress!!.text = getString(R.string.app_updater_progress_notification_content) + p + "%"
            if (progressBar != null) {
                progressBar!!.progress = p
            }
        } else {
            tvProgress!!.text = getString(R.string.app_updater_start_notification_content)
        }
    }

    override fun getViewId(): Int {
        return R.layout.fragment_update
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * Keeps the record for later button clicks before restyling the screen from it.
     */
    override fun setLatestVersion(data: VersionCheckData) {
        remoteVersionInfo = data
        updateVersionStatus(data.vsCode, data.vsName, data.vsDesc)
    }

    private fun updateVersionStatus(versionCode: Int, versionName: String, versionDesc: String) {
        //是否有新版本
        val hasNewVersion = AppUtils.getAppVersionCode() < versionCode

        //更新状态
        mBinding.tvNewVersionTip.text = getString(if (hasNewVersion) R.string.has_new_version else R.string.is_latest_version)
        mBinding.tvNewVersionTip.setTextColor(
            ContextCompat.getColor(
                requireContext(),
                if (hasNewVersion) R.color.color_normal else R.color.colorBlack
            )
        )

        //更新按钮
        if (hasNewVersion) {
            // A new version turns the button into a primary-styled update action; otherwise it
            // goes back to the accent-styled check action.
            mBinding.tvBtnCheckOrUpdate.text = getString(R.string.update_now)
            mBinding.tvBtnCheckOrUpdate.setBackgroundResource(R.drawable.button_primary)
            mBinding.tvBtnCheckOrUpdate.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorWhite
                )
            )
        } else {
            mBinding.tvBtnCheckOrUpdate.text = getString(R.string.check_update)
            mBinding.tvBtnCheckOrUpdate.setBackgroundResource(R.drawable.button_accent)
            mBinding.tvBtnCheckOrUpdate.setTextColor(
                ContextCompat.getColor(
                    requireContext(),
                    R.color.colorPrimary
                )
            )
        }

        //版本信息
        mBinding.tvVersionName.text = getString(
            if (hasNewVersion) R.string.new_version_format else R.string.current_version_format,
            versionName
        )
        // The release description is shown exactly as the server returned it.
        mBinding.tvNewVersionInfo.text = versionDesc
    }
}
