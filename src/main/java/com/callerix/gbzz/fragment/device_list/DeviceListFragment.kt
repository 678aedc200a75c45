/*
 * Shows a paged, pull-to-refresh list of devices, loads pages through DeviceListPresenter, and
 * opens either a responsible-user screen or a detail screen from a row tap. initView must run
 * before initData, because initData uses mBinding. initData builds the adapter over dataList,
 * wires refresh and load-more to the presenter, and starts the first refresh. Every reply arrives
 * in setDeviceResult, which merges the rows and lets finishLoading stop the indicator, decide
 * whether more pages exist and toggle the empty view. An event about changed responsible users
 * reloads from page 1.
 */
package com.callerix.gbzz.fragment.device_list

import com.callerix.gbzz.Constants
import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import com.callerix.gbzz.R
import com.callerix.gbzz.bean.DeviceListItem
import com.callerix.gbzz.bean.DeviceListResult
import com.callerix.gbzz.bean.Event
import com.callerix.gbzz.databinding.FragmentDeviceListBinding
import com.callerix.gbzz.fragment.device_detail.DeviceDetailFragment
import com.callerix.gbzz.fragment.device_update_responsible_user.UpdateResponsibleUserFragment
import com.callerix.kit.DPUtils
import com.callerix.kit.FastjsonUtils
import com.callerix.kit.ToastHelper
import com.callerix.ui.activity.ToolbarFragmentActivity
import com.callerix.ui.adapter.recyclerview.LinearDividerItemDecoration
import com.callerix.ui.fragment.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DeviceListFragment : BaseFragment<DeviceListPresenter>(), DeviceListView {

    /**
     * The same list object the adapter reads; it is changed in place and never replaced.
     */
    private val dataList: MutableList<DeviceListItem> = mutableListOf()
    private lateinit var adapter: DeviceListAdapter
    private lateinit var mBinding: FragmentDeviceListBinding

    /**
     * The last page whose rows were shown. If mPage is 2 and page 3 comes back empty, mPage stays
     * 2, so the next load-more asks for page 3 again.
     */
    private var mPage: Int = 1

    override fun getViewId(): Int {
        return R.layout.fragment_device_list
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentDeviceListBinding.bind(rootView)

        mBinding.rvDeviceList.addItemDecoration(
            LinearDividerItemDecoration(
                LinearLayoutManager.VERTICAL,
                DPUtils.dp2px(resources, 1f)
            )
        )

        mBinding.rvDeviceList.layoutManager = LinearLayoutManager(
            requireContext(),
            LinearLayoutManager.VERTICAL, false
        )
    }

    override fun initData() {
        setSupportEventBus()
        getToolbar().setTitle(R.string.my_devices)
        adapter = DeviceListAdapter(requireContext(), dataList)
        adapter.itemListener = object : DeviceListAdapter.ItemClick {
            override fun onDistribute(item: DeviceListItem, position: Int) {
                val bundle = Bundle()
                // The distribute screen gets the whole item as JSON, and the detail screen gets
                // only its identifier, both under the same key.
                bundle.putString("INTENT_KEY1", FastjsonUtils.toString(item))
                ToolbarFragmentActivity.createFragment(requireContext(), UpdateResponsibleUserFragment::class.java, bundle)
            }

            override fun onDetail(item: DeviceListItem, position: Int) {
                val bundle = Bundle()
                bundle.putString("INTENT_KEY1", item.deviceUniqueIdentifier)
                ToolbarFragmentActivity.createFragment(requireContext(), DeviceDetailFragment::class.java, bundle)
            }

        }
        mBinding.rvDeviceList.adapter = adapter

        mBinding.smartRefresh.setOnRefreshListener {
            mPage = 1
            presenter.getDeviceList(mPage)
        }
        mBinding.smartRefresh.setOnLoadMoreListener {
            // mPage does not move here; setDeviceResult advances it only when the next page has
            // rows.
            presenter.getDeviceList(mPage + 1)
        }
        mBinding.smartRefresh.autoRefresh()
    }

    /**
     * The responsible users of a device were changed: reload the list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeEvent(event: Event.UpdateResponsibleSuccessEvent) {
        // Takes the same path as a pull-down: page 1 is fetched and replaces the list.
        mBinding.smartRefresh.autoRefresh()
    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    override fun createPresenter(): DeviceListPresenter {
        return DeviceListPresenter(DeviceListModel(), this)
    }

    override fun setDeviceResult(currentPage: Int, result: DeviceListResult) {
        // Page 1 always replaces the shown rows, an empty one too; an empty later page leaves
        // them untouched.
        if (currentPage == 1 || result.list.isNotEmpty()) {
            if (currentPage == 1) {
                dataList.clear()
                dataList.addAll(result.list)
            } else {
                dataList.addAll(result.list)
            }
            mPage = currentPage
            // A full rebind, which also reattaches the click handlers with current positions.
            adapter.notifyDataSetChanged()
        }
        // Runs for every reply, ignored empty pages included, so the refresh or load-more
        // indicator always stops.
        finishLoading(currentPage, result.list.size)
    }

    override fun showError(error: String?) {
        // Null or empty messages are dropped without a toast.
        if (error?.isNotEmpty() == true) {
            ToastHelper.showToast(error)
        }
    }

    private fun finishLoading(currPage: Int, dataSize: Int) {
        if (currPage == 1) {
            mBinding.smartRefresh.finishRefresh()

            // A first page shorter than PAGE_SIZE means there are no further pages, so load-more
            // is switched off; a full first page switches it back on after an earlier short list.
            if (dataSize < Constants.PAGE_SIZE) {
                mBinding.smartRefresh.setEnableLoadMore(false)
            } else {
                mBinding.smartRefresh.setEnableLoadMore(true)
            }
        } else {
            // Later pages use the same threshold: a short page ends load-more in the no-more-data
            // state.
            if (dataSize < Constants.PAGE_SIZE) {
                mBinding.smartRefresh.finishLoadMoreWithNoMoreData()
            } else {
                mBinding.smartRefresh.finishLoadMore()
            }
        }

        // Judged by the whole list after merging, not by this page's size.
        if (dataList.isEmpty()) {
            mBinding.llayEmpty.visibility = View.VISIBLE
        } else {
            mBinding.llayEmpty.visibility = View.GONE
        }
    }

}
