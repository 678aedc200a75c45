/*
 * Shows one work order's details: it reads an order id from the arguments, asks the presenter for
 * the detail and for all order types, and fills text fields, a three-column grid of issue
 * pictures, a video thumbnail, a rating block and a list of task log rows. The presenter answers
 * through setWorkOrderDetail, setTypeResult and setTypeResultList. typeMap, filled from the type
 * list, labels the log rows, so those rows are rebound when it arrives. detailInfo keeps the
 * latest detail for the action button and the video click, and a WorkOrderStatusChange event
 * reloads the detail.
 */
package com.callerix.gbzz.fragment.work_order_detail

import com.callerix.gbzz.Constants
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.vlayout.layout.GridLayoutHelper
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.flyjingfish.openimagelib.OpenImage
import com.flyjingfish.openimagelib.enums.MediaType
import com.callerix.gbzz.R
import com.callerix.gbzz.bean.Event
import com.callerix.gbzz.bean.QueryTypeItem
import com.callerix.gbzz.bean.WorkOrderDetail
import com.callerix.gbzz.bean.WorkOrderTaskItem
import com.callerix.gbzz.databinding.FragmentWorkOrderDetailBinding
import com.callerix.gbzz.databinding.WorkOrderDetailImageBinding
import com.callerix.gbzz.databinding.WorkOrderDetailLogBinding
import com.callerix.gbzz.fragment.goods_detail.GoodsDetailFragment
import com.callerix.gbzz.fragment.work_order_mark.WorkOrderMarkFragment
import com.callerix.gbzz.kit.AppUtils
import com.callerix.kit.DPUtils
import com.callerix.kit.DateFormatUtils
import com.callerix.kit.ToastHelper
import com.callerix.ui.activity.BaseFragmentActivity
import com.callerix.ui.activity.ToolbarFragmentActivity
import com.callerix.ui.adapter.recyclerview.BaseVLayoutAdapter
import com.callerix.ui.adapter.recyclerview.ViewHolder
import com.callerix.ui.fragment.BaseFragment
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class WorkOrderDetailFragment : BaseFragment<WorkOrderDetailPresenter>(), WorkOrderDetailView {

    /**
     * Bound in initView; every later callback writes through it, so none may run before initView.
     */
    internal lateinit var mBinding: FragmentWorkOrderDetailBinding

    /**
     * -1 means no order id was passed; getDetail and the event reload are skipped in that case.
     */
    private var orderId: Long = -1L
    /**
     * Internal so the image row's click handler can pass its whole data list to the viewer.
     */
    internal lateinit var issuePicAdapter: BaseVLayoutAdapter<String>
    private lateinit var logAdapter: BaseVLayoutAdapter<WorkOrderTaskItem>
    /**
     * Keyed by QueryTypeItem.value; a later item with the same value replaces the earlier one.
     */
    internal val typeMap = HashMap<Int, QueryTypeItem>()
    /**
     * Null until the first detail arrives, so clicks on the button or video before that do
     * nothing.
     */
    private var detailInfo: WorkOrderDetail? = null

    override fun getViewId(): Int {
        return R.layout.fragment_work_order_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentWorkOrderDetailBinding.bind(rootView)

        // Both adapters must exist before setWorkOrderDetail, which calls replaceAll on each.
        initRecyclerAdapter()

        mBinding.btnAction.setOnClickListener {
            detailInfo?.let {
                // Mirrors changeActionButton: an undistributed order is closed, and a completed
                // order without a score opens the mark screen with the order id under INTENT_KEY1;
                // any other status or an existing score does nothing.
                if (it.status == Constants.WORK_ORDER_UNDISTRIBUTION) {
                    // 关闭工单
                    presenter.closeOrder(it.id)
                } else if (it.status == Constants.WORK_ORDER_COMPLETE) {
                    if (it.score == null) {
                        val bundle = Bundle()
                        bundle.putLong("INTENT_KEY1", it.id)
                        ToolbarFragmentActivity.createFragment(requireContext(), WorkOrderMarkFragment::class.java, bundle)
                    }
                }
            }
        }

        mBinding.clVideo.setOnClickListener {
            // A null videoUrl makes the click a no-op, though the section is also hidden in that
            // case.
            detailInfo?.videoUrl?.let {
                OpenImage.with(requireContext())
                    .setClickImageView(mBinding.ivVideoImage)
                    .setSrcImageViewScaleType(ImageView.ScaleType.FIT_CENTER, true)
                    .setImageUrl(it, MediaType.VIDEO)
                    .setWechatExitFillInEffect(true)
                    .disableClickClose()
                    .setShowClose()
                    .show()
            }
        }
    }

    override fun createPresenter(): WorkOrderDetailPresenter {
        return WorkOrderDetailPresenter(WorkOrderDetailModel(), this)
    }

    private fun initRecyclerAdapter() {
        // A single 10dp value serves both as the gap between cells and as the grid's top and
        // bottom margin.
        val gap = DPUtils.dp2px(resources, 10f)
        val gridLayoutHelper = GridLayoutHelper(3)
        // With auto expand off, a last row holding one or two pictures keeps normal cell width
        // instead of stretching across the row.
        gridLayoutHelper.setAutoExpand(false)
        gridLayoutHelper.setGap(gap)
        gridLayoutHelper.setMargin(0, gap, 0, gap)
        issuePicAdapter =
            object : BaseVLayoutAdapter<String>(gridLayoutHelper, R.layout.work_order_detail_image) {
                override fun convert(holder: ViewHolder, item: String, position: Int) {
                    val iBinding = WorkOrderDetailImageBinding.bind(holder.view)
                    AppUtils.loadImage(item, iBinding.ivImage, R.mipmap.default_image)
                    iBinding.ivImage.setOnClickListener {
                        // The viewer gets the whole picture list and opens at this row's position,
                        // for example the third picture opens at index 2; the lambda tells it
                        // which view id holds the image in each grid row.
                        OpenImage.with(requireContext())
                            .setClickRecyclerView(mBinding.rvIssue) { _, _ ->
                                iBinding.ivImage.id
                            }
                            .setSrcImageViewScaleType(ImageView.ScaleType.CENTER_CROP, true)
                            .setImageUrlList(issuePicAdapter.data, MediaType.IMAGE)
                            .setClickPosition(position)
                            .show()
                    }

                }
            }


        val linearLayoutHelper = LinearLayoutHelper()
        logAdapter =
            object : BaseVLayoutAdapter<WorkOrderTaskItem>(linearLayoutHelper, R.layout.work_order_detail_log) {
                override fun convert(holder: ViewHolder, item: WorkOrderTaskItem, position: Int) {
                    val lBinding = WorkOrderDetailLogBinding.bind(holder.view)
                    lBinding.tvId.text = item.id.toString()
                    lBinding.tvTaskStatus.text = getOrderStatusStr(item.status)
                    lBinding.tvUser.text = item.user?.nickname ?: ""
                    // Stays blank until setTypeResultList fills typeMap and rebinds the rows.
                    lBinding.tvTaskType.text = typeMap[item.taskType]?.label ?: ""
                    lBinding.tvPlanTime.text = DateFormatUtils.formatFullDate(item.planCompletionTime)
                    // Both branches set visibility because holders are recycled; otherwise a row
                    // without an actual time could show the previous row's time.
                    if (item.actualCompletionTime == null) {
                        lBinding.labelRealTime.visibility = View.GONE
                        lBinding.tvRealTime.visibility = View.GONE
                    } else {
                        lBinding.labelRealTime.visibility = View.VISIBLE
                        lBinding.tvRealTime.visibility = View.VISIBLE
                        lBinding.tvRealTime.text = DateFormatUtils.formatFullDate(item.actualCompletionTime)
                    }
                    lBinding.tvDesc.text = "任务描述：${item.taskDesc}"

                    // The same recycling reason applies here: a row with no recommended goods must
                    // hide the view that an earlier row made visible.
                    if (item.spu == null) {
                        lBinding.tvGoods.visibility = View.GONE
                    } else {
                        lBinding.tvGoods.visibility = View.VISIBLE
                        lBinding.tvGoods.text = "推荐商品：${item.spu.name}"
                        lBinding.tvGoods.setOnClickListener {
                            val bundle = Bundle()
                            bundle.putLong("INTENT_KEY1", item.spu.id)
                            // Opens the goods detail for the recommended spu id in a new task.
                            BaseFragmentActivity.createFragmentNewTask(
                                requireContext(),
                                GoodsDetailFragment::class.java, bundle
                            )
                        }
                    }
                }
            }

        // Three spans, matching the column count of the grid helper above.
        mBinding.rvIssue.layoutManager = GridLayoutManager(requireContext(), 3)
        mBinding.rvIssue.adapter = issuePicAdapter
        mBinding.rvLog.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
        mBinding.rvLog.adapter = logAdapter

    }


    /**
     * The type list is requested whether or not an order id was passed.
     */
    override fun initData() {
        setSupportEventBus()
        toolbar.setTitle(R.string.work_order_detail)
        arguments?.let {
            orderId = it.getLong("INTENT_KEY1", -1L)
            if (orderId != -1L) {
                presenter.getDetail(orderId)
            }
        }
        presenter.getOrderTypeList()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSubscribeEvent(event: Event.WorkOrderStatusChange) {
        // Reloads from the server rather than patching detailInfo, so every field and the button
        // are redrawn together.
        if (orderId != -1L) {
            presenter.getDetail(orderId)
        }
    }

    override fun setWorkOrderDetail(detail: WorkOrderDetail) {
        detailInfo = detail
        detail.let {
            mBinding.tvCompanyName.text = it.companyName
            mBinding.tvIssue.text = it.content
            mBinding.tvContactName.text = it.contactName
            mBinding.tvContactMobile.text = it.contactPhone
            mBinding.tvDeviceIdentifier.text = it.deviceUniqueIdentifier
            mBinding.tvCreateTime.text = DateFormatUtils.formatFullDate(it.createTime)
            // Hidden for a null or empty task list.
            if (it.orderTaskList.isNullOrEmpty()) {
                mBinding.clLogs.visibility = View.GONE
            } else {
                mBinding.clLogs.visibility = View.VISIBLE
            }
            mBinding.tvStatus.text = getOrderStatusStr(it.status)

            if (it.score == null) {
                mBinding.llayScore.visibility = View.GONE
            } else {
                mBinding.llayScore.visibility = View.VISIBLE
                // The integer score is shown as a float rating, so a score of 4 fills four stars.
                mBinding.rating.rating = it.score.toFloat()
                mBinding.tvMark.text = it.commentContent
            }

            if (it.sliderPicUrls.isNullOrEmpty()) {
                mBinding.clIssue.visibility = View.GONE
            } else {
                mBinding.clIssue.visibility = View.VISIBLE
            }

            if (it.videoUrl.isNullOrEmpty()) {
                mBinding.clVideo.visibility = View.GONE
            } else {
                mBinding.clVideo.visibility = View.VISIBLE
                // A null thumbnail is passed on as an empty string, with default_image as the
                // placeholder.
                AppUtils.loadImageFitCenter(it.thumbnailUrl ?: "", mBinding.ivVideoImage, R.mipmap.default_image)
            }
            // The grid is refilled on every load; its section is hidden above when the list is
            // empty.
            issuePicAdapter.replaceAll(it.sliderPicUrls)
            // A null task list leaves the old log rows in the adapter, but their section is
            // already hidden.
            it.orderTaskList?.let { tasks ->
                logAdapter.replaceAll(tasks)
            }
            // Keeps the button's visibility and text in step with the cases the click handler acts
            // on.
            changeActionButton(it.status, it.score)

            // 获取工单类型
            presenter.getOrderTypeByValue(it.orderType)
        }

    }

    /**
     * Sets only the order type label, not the task types in the log.
     */
    override fun setTypeResult(result: QueryTypeItem) {
        mBinding.tvType.text = result.label

    }

    /**
     * Rows already bound before the types arrived show empty type labels, so the notify call below
     * rebinds them to read the new map.
     */
    override fun setTypeResultList(result: List<QueryTypeItem>) {
        for (item in result) {
            typeMap[item.value] = item
        }
        logAdapter.notifyDataSetChanged()
    }


    /**
     * Nothing is redrawn here; the view changes only through a later detail load.
     */
    override fun closeOrderSuccess() {
    }


    /**
     * For example, status complete with score 4 hides the button, while complete with a null score
     * shows it with the give-a-mark text. The pending status and any unlisted status hide it.
     */
    private fun changeActionButton(status: Int, score: Int?) {
        when (status) {
            Constants.WORK_ORDER_UNDISTRIBUTION -> {
                mBinding.btnAction.visibility = View.VISIBLE
            }

            Constants.WORK_ORDER_PENDING -> {
                mBinding.btnAction.visibility = View.GONE
            }

            Constants.WORK_ORDER_COMPLETE -> {
                if (score != null) {
                    mBinding.btnAction.visibility = View.GONE
                } else {
                    mBinding.btnAction.setText(R.string.give_a_mark)
                    mBinding.btnAction.visibility = View.VISIBLE
                }
            }

            else -> {
                mBinding.btnAction.visibility = View.GONE
            }
        }
    }

    /**
     * Shared by the header status and each log row's task status; unknown codes show "--".
     */
    internal fun getOrderStatusStr(status: Int): String {
        return when (status) {
            Constants.WORK_ORDER_UNDISTRIBUTION -> getString(R.string.work_order_undistribution)
            Constants.WORK_ORDER_PENDING -> getString(R.string.work_order_pending)
            Constants.WORK_ORDER_COMPLETE -> getString(R.string.work_order_complete)
            Constants.WORK_ORDER_CLOSED -> getString(R.string.work_order_closed)
            else -> "--"
        }
    }

    /**
     * Loading callbacks have no visual effect in this screen.
     */
    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    /**
     * A null or empty message shows no toast.
     */
    override fun showError(error: String?) {
        error?.let {
            if (it.isNotEmpty()) {
                ToastHelper.showToast(it)
            }
        }
    }
}
