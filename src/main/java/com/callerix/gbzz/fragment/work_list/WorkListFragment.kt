/*
 * Lists work orders for one status, or all of them, with pull-to-refresh and paging. `initView`
 * sets up the RecyclerView. `initData` reads the status, builds the adapter over `dataList`, wires
 * the refresh and load-more listeners to the presenter, and starts the first refresh. The
 * presenter answers through `setWorkOrderData` or `showError`. `mPage` holds the last requested
 * page: a refresh sets it to 1, load-more adds one, and a failure takes one back. Status-change
 * and creation events trigger a fresh load from page 1.
 */
package com.callerix.gbzz.fragment.work_list

import com.callerix.gbzz.Constants
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.callerix.gbzz.R
import com.callerix.gbzz.bean.Event
import com.callerix.gbzz.bean.WorkOrderItem
import com.callerix.gbzz.databinding.FragmentWorkListBinding
import com.callerix.gbzz.fragment.create_work_order.CreateWorkFragment
import com.callerix.gbzz.fragment.work_order_detail.WorkOrderDetailFragment
import com.callerix.gbzz.kit.AppUtils
import com.callerix.kit.DPUtils
import com.callerix.kit.FastjsonUtils
import com.callerix.kit.ToastHelper
import com.callerix.ui.activity.ToolbarFragmentActivity
import com.callerix.ui.adapter.recyclerview.LinearDividerItemDecoration
import com.callerix.ui.fragment.LazyFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkListFragment : LazyFragment<WorkListPresenter>(),
    WorkListView {
    companion object {
        /**
         * The status is stored under "INTENT_KEY1", which `initData` reads back.
         */
        fun newInstance(status: Int): WorkListFragment {
            val f = WorkListFragment()
            val bundle = Bundle()
            // 0 未分派  10 待处理  20 完成 30 已关闭
            bundle.putInt("INTENT_KEY1", status)
            f.arguments = bundle
            return f

        }
    }

    private val dataList: MutableList<WorkOrderItem> = mutableListOf()
    private lateinit var mBinding: FragmentWorkListBinding
    private lateinit var adapter: WorkListAdapter

    /**
     * Page of the latest request, starting at 1.
     */
    private var mPage = 1

    // 0 未分派  10 待处理  20 完成 30 已关闭, -1 全部
    private var workStatus: Int = Constants.WORK_ORDER_ALL

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentWorkListBinding.bind(rootView)
        // Rows are separated by a 10dp divider in the background color.
        val dp10 = DPUtils.dp2px(resources, 10f)
        mBinding.rvWorkList.addItemDecoration(
            LinearDividerItemDecoration(
                LinearLayoutManager.VERTICAL,
                dp10,
                AppUtils.getColor(R.color.colorBg)
            )
        )
        mBinding.rvWorkList.layoutManager = LinearLayoutManager(requireContext())
    }

    override fun initData() {
        setSupportEventBus()

        arguments?.let {
            // If the key is missing, `workStatus` stays `WORK_ORDER_ALL`.
            workStatus = it.getInt("INTENT_KEY1", workStatus)
        }

        // The adapter shares `dataList`, so `setWorkOrderData` edits that list and then notifies
        // the adapter.
        adapter = WorkListAdapter(requireContext(), dataList).apply {
            clickListener = object : WorkListAdapter.ItemClick {
                override fun onItemClick(item: WorkOrderItem, position: Int) {
                    // The detail screen gets only the order id, passed as a long under
                    // "INTENT_KEY1".
                    ToolbarFragmentActivity.createFragment(
                        requireContext(),
                        WorkOrderDetailFragment::class.java,
                        Bundle().apply { putLong("INTENT_KEY1", item.id) })
                }

                override fun onModify(item: WorkOrderItem, position: Int) {
                    ToolbarFragmentActivity.createFragment(
                        requireContext(),
                        CreateWorkFragment::class.java,
                        Bundle().apply {
                            // The edit screen gets the whole item serialized to a JSON string.
                            putString("INTENT_KEY1", FastjsonUtils.toString(item))
                        })
                }
            }
        }
        mBinding.rvWorkList.adapter = adapter

        mBinding.smartRefresh.setOnRefreshListener {
            mPage = 1
            // `WORK_ORDER_ALL` is sent as null instead of its own number.
            presenter.getWorkOrderList(mPage, if (workStatus == Constants.WORK_ORDER_ALL) null else workStatus)
        }
        mBinding.smartRefresh.setOnLoadMoreListener {
            // The page is raised before the request. If the request fails, `showError` lowers it
            // again, so a failed page 3 leaves `mPage` at 2 and the next load-more asks for 3
            // again.
            mPage += 1
            presenter.getWorkOrderList(mPage, if (workStatus == Constants.WORK_ORDER_ALL) null else workStatus)
        }
        // Runs the refresh listener above, which makes the first request.
        mBinding.smartRefresh.autoRefresh()
    }

    override fun createPresenter(): WorkListPresenter = WorkListPresenter(WorkListModel(), this)

    override fun setWorkOrderData(currPage: Int, data: MutableList<WorkOrderItem>) {
        // `currPage` is the page the presenter requested, not the current `mPage`. Page 1 replaces
        // the list and later pages append to it.
        if (currPage == 1) {
            dataList.clear()
            dataList.addAll(data)
        } else {
            dataList.addAll(data)
        }
        adapter.notifyDataSetChanged()
        finishLoading(currPage, data.size)
    }

    /**
     * Both events reload from page 1.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeEvent(event: Event.WorkOrderStatusChange) {
        mBinding.smartRefresh.autoRefresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeEvent(event: Event.WorkOrderCreated) {
        mBinding.smartRefresh.autoRefresh()
    }

    override fun showError(error: String?) {
        // Both indicators are stopped because this method can't tell which request failed.
        mBinding.smartRefresh.finishRefresh()
        mBinding.smartRefresh.finishLoadMore()
        // A failed load-more is asked again with the same page next time.
        if (mPage > 1) {
            mPage -= 1
        }
        // A null or empty message shows no toast.
        error?.let {
            if (it.isNotEmpty()) {
                ToastHelper.showToast(it)
            }
        }
    }

    /**
     * No loading indicator besides the refresh layout's own.
     */
    override fun showLoading() {

    }

    override fun hideLoading() {
    }

    /**
     * A page with fewer than `PAGE_SIZE` items is taken as the last page.
     */
    private fun finishLoading(currPage: Int, dataSize: Int) {
        if (currPage == 1) {
            mBinding.smartRefresh.finishRefresh()
            // A short first page turns load-more off, and a full one turns it back on after an
            // earlier short result.
            if (dataSize < Constants.PAGE_SIZE) {
                mBinding.smartRefresh.setEnableLoadMore(false)
            } else {
                mBinding.smartRefresh.setEnableLoadMore(true)
            }
        } else {
            if (dataSize < Constants.PAGE_SIZE) {
                // A short later page marks the end so no further load-more is offered.
                mBinding.smartRefresh.finishLoadMoreWithNoMoreData()
            } else {
                mBinding.smartRefresh.finishLoadMore()
            }
        }

        // Checks the whole list rather than this page, so an empty later page keeps the loaded
        // rows visible.
        if (dataList.isEmpty()) {
            mBinding.llayEmpty.visibility = View.VISIBLE
        } else {
            mBinding.llayEmpty.visibility = View.GONE
        }
    }

    override fun getViewId(): Int = R.layout.fragment_work_list

}
