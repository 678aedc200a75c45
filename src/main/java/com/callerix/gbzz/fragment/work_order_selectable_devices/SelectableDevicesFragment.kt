/*
 * Shows devices in a vertical list with 1dp dividers and lets the user pick one. The pick is
 * posted as a WorkOrderSelectDeviceEvent on the default EventBus, and then the screen finishes.
 * Devices arrive through setDeviceList, which appends to the same list the adapter reads. initView
 * must run before initData and setDeviceList, because both use the adapter it creates. An
 * identifier passed under "INTENT_KEY1" marks the row that starts highlighted.
 */
package com.callerix.gbzz.fragment.work_order_selectable_devices

import android.os.Bundle

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.callerix.gbzz.R
import com.callerix.gbzz.bean.Event
import com.callerix.gbzz.bean.SelectableDeviceItem
import com.callerix.gbzz.databinding.FragmentSelectableDevicesBinding
import com.callerix.gbzz.kit.AppUtils
import com.callerix.kit.DPUtils
import com.callerix.ui.adapter.recyclerview.LinearDividerItemDecoration
import com.callerix.ui.fragment.BaseFragment

import org.greenrobot.eventbus.EventBus

class SelectableDevicesFragment :BaseFragment<SelectableDevicesPresenter>(),SelectableDeviceView{

    private lateinit var mBinding:FragmentSelectableDevicesBinding
    /**
     * This list is shared by reference with the adapter, so changing it here and then calling a
     * notify method is how rows appear.
     */
    private val deviceList = mutableListOf<SelectableDeviceItem>()
    private lateinit var adapter: SelectableDeviceAdapter
    override fun getViewId() = R.layout.fragment_selectable_devices

    override fun createPresenter()= SelectableDevicesPresenter(SelectableDeviceModel(),this)

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentSelectableDevicesBinding.bind(rootView)
        adapter = SelectableDeviceAdapter(requireContext(), deviceList).apply {
            clickListener = object : SelectableDeviceAdapter.ItemClick {
                override fun onItemClick(item: SelectableDeviceItem, position: Int) {
                    // The event is posted before finish(), so the selection goes out before the
                    // screen closes.
                    EventBus.getDefault().post(Event.WorkOrderSelectDeviceEvent().apply {
                        selectDevice = item
                    })
                    finish()
                }
            }
        }
        // One dp converted to pixels, used as the divider thickness.
        val dividerSpacing = DPUtils.dp2px(resources, 1f)
        mBinding.rvDevices.let {
            it.setHasFixedSize(true)
            it.adapter = adapter
            it.addItemDecoration(
                LinearDividerItemDecoration(
                    RecyclerView.VERTICAL,
                    dividerSpacing,
                    AppUtils.getColor(R.color.colorBg)
                )
            )
            it.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        }
    }

    override fun initData() {
        toolbar.setTitle(R.string.select_device)
        arguments?.let {
            // If the key is present but holds null, the value becomes "" through the default.
            if(it.containsKey("INTENT_KEY1"))adapter.selectDeviceId = it.getString("INTENT_KEY1","")
        }
    }

    override fun showLoading() {}

    override fun hideLoading() {
    }

    override fun setDeviceList(list: List<SelectableDeviceItem>) {
        // The start index is the old size. For example, 3 existing items plus 2 new ones notifies
        // an insert at positions 3 and 4.
        val start = deviceList.size
        deviceList.addAll(list)
        // An empty batch sends no notification.
        if(list.isNotEmpty())adapter.notifyItemRangeInserted(start,list.size)
    }
}
