/*
 * Shows one device's details and its list of parts, loaded by a code passed in the fragment
 * arguments. initView binds the layout and sets up the parts RecyclerView with a 1 dp divider.
 * initData then attaches the adapter over the shared partsList and asks the presenter for the
 * detail. The presenter answers through setDetail, which fills the text fields and refills
 * partsList in place, so the adapter, which holds that same list, shows the new rows. Errors come
 * back through showError as a toast.
 */
package com.callerix.gbzz.fragment.device_detail

import android.os.Bundle
import android.widget.LinearLayout

import androidx.recyclerview.widget.LinearLayoutManager

import com.callerix.gbzz.R
import com.callerix.gbzz.bean.AccessoriesItem
import com.callerix.gbzz.bean.DeviceListItem
import com.callerix.gbzz.databinding.FragmentDeviceDetailBinding
import com.callerix.kit.DPUtils
import com.callerix.kit.ToastHelper
import com.callerix.ui.adapter.recyclerview.LinearDividerItemDecoration
import com.callerix.ui.fragment.BaseFragment

class DeviceDetailFragment : BaseFragment<DeviceDetailPresenter>(), DeviceDetailView {
    private lateinit var mBinding: FragmentDeviceDetailBinding
    /**
     * The adapter reads this exact list instance, so it must be changed in place and never
     * reassigned, or the adapter would keep showing the old rows.
     */
    private val partsList = mutableListOf<AccessoriesItem>()
    private lateinit var adapter: DevicePartAdapter

    override fun getViewId(): Int = R.layout.fragment_device_detail

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentDeviceDetailBinding.bind(rootView)
        mBinding.rvParts.addItemDecoration(
            LinearDividerItemDecoration(
                LinearLayout.VERTICAL, DPUtils.dp2px(
                    resources, 1f
                )
            )
        )
        mBinding.rvParts.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initData() {
        toolbar.setTitle(R.string.device_detail)
        // The adapter must be created before the request below is made, because setDetail notifies
        // it when the response arrives.
        adapter = DevicePartAdapter(requireContext(), partsList)
        mBinding.rvParts.adapter = adapter
        // Without arguments no request is sent and the screen keeps its layout defaults.
        arguments?.run {
            val code = getString("INTENT_KEY1", "")
            presenter.getDeviceDetail(code)
        }
    }

    override fun createPresenter(): DeviceDetailPresenter {
        return DeviceDetailPresenter(DeviceDetailModel(), this)
    }

    override fun setDetail(item: DeviceListItem) {
        item.let {
            mBinding.tvVerifyCode.text = it.deviceUniqueIdentifier
            mBinding.tvDeviceId.text = it.deviceNumber
            mBinding.tvDeviceName.text = it.equipmentName
            mBinding.tvDeviceModel.text = it.equipmentModel
            mBinding.tvDeviceOutTime.text = it.deliveryDate

            // customerName can be null: null stays null and the view shows nothing, while an empty
            // name becomes "--".
            mBinding.tvCustomerName.text = it.customerName.let { value ->
                value?.ifEmpty { "--" }
            }
            mBinding.tvServiceManager.text = it.afterSalesManager.ifEmpty { "--" }
            mBinding.tvBindPhone.text = it.boundPhoneNumber.ifEmpty { "--" }
            mBinding.tvIndustryCategory.text = it.industryCategory.ifEmpty { "--" }
            mBinding.tvRemark.text = it.remarks.ifEmpty { "--" }
            mBinding.tvCreateDate.text = it.createDate

            partsList.clear()
            partsList.addAll(it.accessories)
            // The notification starts at 0 and covers the new count; for example, 3 accessories
            // give rows 0 to 2.
            adapter.notifyItemRangeInserted(0, partsList.size)
        }
    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }

    /**
     * Null or empty messages are dropped without any toast.
     */
    override fun showError(error: String?) {
        error?.takeIf { it.isNotEmpty() }?.let {
            ToastHelper.showToast(it)
        }
    }
}
