/*
 * Shows one order's detail: a header with the order number, times, payment channel and status,
 * above a single list that stacks the receiver address, the ordered goods and a price summary.
 * initView builds three adapters, each with its own layout helper, and chains them in one
 * DelegateAdapter so they scroll as one list. initData reads the order id from the arguments and
 * asks the presenter for the detail. setOrderDetail fills the header, keeps the result in
 * orderDetail and gives each adapter its data. Tapping the status row opens the logistics screen
 * with the stored order's logs.
 */
package com.callerix.gbzz.fragment.order_detail

import com.callerix.gbzz.Constants
import android.os.Bundle
import android.view.View
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.alibaba.android.vlayout.layout.SingleLayoutHelper
import com.callerix.gbzz.R
import com.callerix.gbzz.bean.AddressItem
import com.callerix.gbzz.bean.OrderDetailResult
import com.callerix.gbzz.bean.OrderGoodsItem
import com.callerix.gbzz.bean.OrderSettlementPrice
import com.callerix.gbzz.databinding.FragmentOrderDetailBinding
import com.callerix.gbzz.databinding.ItemAddressCartBinding
import com.callerix.gbzz.databinding.OrderDetailGoodsItemBinding
import com.callerix.gbzz.databinding.OrderDetailPriceInfoBinding
import com.callerix.gbzz.fragment.logistics.OrderStatusFragment
import com.callerix.gbzz.kit.AppUtils
import com.callerix.gbzz.kit.L
import com.callerix.kit.DPUtils
import com.callerix.kit.DateFormatUtils
import com.callerix.kit.FastjsonUtils
import com.callerix.kit.ToastHelper
import com.callerix.ui.activity.ToolbarFragmentActivity
import com.callerix.ui.adapter.recyclerview.BaseVLayoutAdapter
import com.callerix.ui.adapter.recyclerview.ViewHolder
import com.callerix.ui.fragment.BaseFragment

/**
 * 订单详情Fragment
 */
class OrderDetailFragment : BaseFragment<OrderDetailPresenter>(), OrderDetailView {
    private lateinit var mBinding: FragmentOrderDetailBinding
    private lateinit var addressAdapter: BaseVLayoutAdapter<AddressItem>
    private lateinit var spuAdapter: BaseVLayoutAdapter<OrderGoodsItem>
    private lateinit var priceAdapter: BaseVLayoutAdapter<OrderSettlementPrice>
    /**
     * Null until setOrderDetail first runs, so the status-row click does nothing before the detail
     * has loaded.
     */
    private var orderDetail: OrderDetailResult?=null

    override fun getViewId(): Int {
        return R.layout.fragment_order_detail
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding = FragmentOrderDetailBinding.bind(rootView)
        val addressHelper = SingleLayoutHelper()
        addressAdapter = object : BaseVLayoutAdapter<AddressItem>(addressHelper, R.layout.item_address_cart) {
            override fun convert(
                viewHolder: ViewHolder,
                item: AddressItem,
                position: Int
            ) {
                val binding = ItemAddressCartBinding.bind(viewHolder.view)
                // The address row here is display only, so the default-address marker and the
                // right-side image from this item layout are hidden.
                binding.llayIsDefault.visibility = View.GONE
                binding.rightImage.visibility = View.GONE
                binding.tvReceiverInfo.setText(item.name + "," + item.mobile)
                binding.tvAddressInfo.setText(item.areaName + " " + item.detailAddress)
            }
        }
        val goodsHelper = LinearLayoutHelper()
        // 10dp converted to pixels, used as the goods section's top and bottom margin.
        val padding = DPUtils.dp2px(resources, 10f)
        goodsHelper.setBgColor(AppUtils.getColor(R.color.colorLine))
        goodsHelper.setMarginBottom(padding)
        goodsHelper.setDividerHeight(DPUtils.dp2px(resources, 1f))
        goodsHelper.setMargin(0, padding, 0, padding)
        spuAdapter = object : BaseVLayoutAdapter<OrderGoodsItem>(
            goodsHelper,
            R.layout.order_detail_goods_item
        ) {
            override fun convert(
                viewHolder: ViewHolder,
                item: OrderGoodsItem,
                position: Int
            ) {
                val binding = OrderDetailGoodsItemBinding.bind(viewHolder.view)
                binding.tvName.setText(item.spuName)
                binding.tvCount.setText("数量:${item.count}")
                val leasePeriodType = item.leasePeriodType
                // A non-null leasePeriodType marks a lease item: it shows lease type, deposit,
                // period count and per-period price on four lines. The let block ends with
                // setText, which returns Unit, so the run branch runs only when leasePeriodType is
                // null and shows the normal-order label with the item's properties.
                leasePeriodType?.let {
                    binding.tvOrderType.setText(getString(R.string.lease_order))
                    val sbStr = StringBuilder()
                    sbStr.append(getString(R.string.lease_type_dot))
                        .append(AppUtils.getLeaseTypeLabel(requireContext(), leasePeriodType))
                        .append("\n")
                        .append(getString(R.string.lease_deposit_dot))
                        .append(AppUtils.toRMBFormat(item.leaseDeposit))
                        .append("\n")
                        .append(getString(R.string.lease_period_dot))
                        .append(item.leasePeriod)
                        .append("\n")
                        .append(getString(R.string.lease_period_price))
                        .append(AppUtils.toRMBFormat(item.periodPrice))
                    binding.tvProperty.setText(sbStr)
                }?:run {
                    binding.tvOrderType.setText(getString(R.string.normal_order))
                    binding.tvProperty.setText(
                        getString(R.string.property_dot)+
                        AppUtils.loadGoodsProperties(item.properties)
                    )
                }
                binding.tvRealPrice.setText(
                    getString(
                        R.string.rmb_format,
                        AppUtils.toRMBDot(item.payPrice.toString())
                    )
                )
                AppUtils.loadImage(item.picUrl, binding.ivPic, R.mipmap.default_image)
            }
        }
        val orderHelper = SingleLayoutHelper()
        priceAdapter = object : BaseVLayoutAdapter<OrderSettlementPrice>(
            orderHelper,
            R.layout.order_detail_price_info
        ) {
            override fun convert(
                holder: ViewHolder,
                item: OrderSettlementPrice,
                position: Int
            ) {
                val itemViewBinding = OrderDetailPriceInfoBinding.bind(holder.itemView)
                val totalPriceLabel: String
                val totalPrice: Long
                // A non-zero leasePrice means a lease order, so its label and amount replace the
                // goods total. For example, leasePrice 0 and totalPrice 12000 show the goods label
                // with totalPrice, while leasePrice 5000 shows the lease label with 5000 whatever
                // totalPrice holds.
                if (item.leasePrice != 0L) {
                    totalPriceLabel = getString(R.string.lease_total_money)
                    totalPrice = item.leasePrice
                } else {
                    totalPriceLabel = getString(R.string.goods_total_money)
                    totalPrice = item.totalPrice
                }
                itemViewBinding.labelTotalPrice.text = totalPriceLabel
                itemViewBinding.tvTotal.text = getString(
                    R.string.rmb_format,
                    AppUtils.toRMBDot(totalPrice.toString())
                )
                itemViewBinding.tvFreight.text = getString(
                    R.string.rmb_format,
                    AppUtils.toRMBDot(item.deliveryPrice.toString())
                )
                // The coupon amount is shown with a leading minus because it is taken off the
                // total.
                itemViewBinding.tvCoupon.text = "-" + getString(
                    R.string.rmb_format,
                    AppUtils.toRMBDot(item.couponPrice.toString())
                )

                // A zero coupon hides the whole coupon row, not just the amount.
                itemViewBinding.llayCouponPrice.visibility = if (item.couponPrice == 0L) {
                    View.GONE
                } else {
                    View.VISIBLE
                }
                // Unlike the other amounts, the pay price is not wrapped in rmb_format.
                itemViewBinding.tvPayPrice.text =
                    AppUtils.toRMBDot(item.payPrice.toString())
            }

        }
        val manager = VirtualLayoutManager(requireContext())
        mBinding.rvDetail.layoutManager = manager
        val delegateAdapter = DelegateAdapter(manager)
        // The order of addAdapter calls sets the order on screen: address first, then goods, then
        // the price summary.
        delegateAdapter.addAdapter(addressAdapter)
        delegateAdapter.addAdapter(spuAdapter)
        delegateAdapter.addAdapter(priceAdapter)
        mBinding.rvDetail.adapter = delegateAdapter

        mBinding.llayOrderStatus.setOnClickListener {
            // The logs are serialized to a JSON string and passed under "INTENT_KEY1" for
            // OrderStatusFragment to read.
            orderDetail?.apply {
                ToolbarFragmentActivity.createFragment(
                    requireContext(),
                    OrderStatusFragment::class.java,
                    Bundle().apply {
                        putString("INTENT_KEY1",
                            FastjsonUtils.toString(logs))
                    }
                )
            }
        }
    }

    override fun initData() {
        getToolbar().setTitle(R.string.order_detail)
        // With no arguments, no request is made. A missing key makes Bundle.getLong return 0, so
        // the request is sent for order id 0.
        arguments?.apply {
            val orderId = getLong("INTENT_KEY1")
            presenter.getOrderDetail(orderId)
        }
    }

    override fun createPresenter(): OrderDetailPresenter {
        return OrderDetailPresenter(OrderDetailModel(), this)
    }

    /**
     * Each optional time row and the pay-channel row is made visible only when its value is
     * non-null. This method never hides them, so a row shown by an earlier call stays visible.
     */
    override fun setOrderDetail(detail: OrderDetailResult) {
        L.e("订单详情：" + detail.receiverDetailAddress, "OrderDetailFragment")
        orderDetail = detail
        mBinding.tvOrderId.text = detail.no
        mBinding.tvCreateTime.text = DateFormatUtils.formatFullDate(detail.createTime)
        detail.payTime?.apply {
            mBinding.tvPayTime.text = DateFormatUtils.formatFullDate(this)
            mBinding.llayPayTime.visibility = View.VISIBLE
        }
        detail.deliveryTime?.apply {
            mBinding.tvDeliveryTime.text = DateFormatUtils.formatFullDate(this)
            mBinding.llayDeliveryTime.visibility = View.VISIBLE
        }
        detail.receiveTime?.apply {
            mBinding.tvReceiveTime.text = DateFormatUtils.formatFullDate(this)
            mBinding.llayReceiveTime.visibility = View.VISIBLE
        }
        detail.cancelTime?.apply {
            mBinding.tvCancelTime.text = DateFormatUtils.formatFullDate(this)
            mBinding.llayCancelTime.visibility = View.VISIBLE
        }
        detail.payChannelName?.apply {
            mBinding.llayPayChannel.visibility = View.VISIBLE
            mBinding.tvPayChannel.text = this
        }
        setOrderStatus(detail.status)
        val addressItems = ArrayList<AddressItem>()
        // Null receiver fields become empty strings or 0L, so the address row always shows text
        // and never "null".
        val name = detail.receiverName?: ""
        val mobile = detail.receiverMobile?: ""
        val areaId = detail.receiverAreaId?: 0L
        val address = detail.receiverDetailAddress?: ""
        val areaName = detail.receiverAreaName?: ""
        // The adapter takes a list, so the single receiver address is wrapped in a one-item list.
        addressItems.add(AddressItem(name, "", mobile, areaId, address, false, 0, areaName))
        addressAdapter.replaceAll(addressItems)

        spuAdapter.replaceAll(detail.items)
        val list = ArrayList<OrderSettlementPrice>()
        // run uses detail as the receiver, so these names are detail's price fields. They are
        // passed by position and must match the order of OrderSettlementPrice's constructor
        // parameters.
        val orderPrice = detail.run {
            OrderSettlementPrice(
                totalPrice,
                discountPrice,
                deliveryPrice,
                couponPrice,
                pointPrice,
                vipPrice,
                payPrice,
                leasePrice
            )
        }
        // The price summary is one row, built from one settlement object.
        list.add(orderPrice)
        priceAdapter.replaceAll(list)
    }

    /**
     * Maps the status code to its label, and any value outside the five known constants shows
     * "--".
     */
    private fun setOrderStatus(status: Int) {
        when (status) {
            Constants.ORDER_STATUS_UNPAID -> {
                mBinding.tvOrderStatus.text = getString(R.string.status_unpay)
            }
            Constants.ORDER_STATUS_UNDELIVERED -> {
                mBinding.tvOrderStatus.text = getString(R.string.status_undelivered)
            }
            Constants.ORDER_STATUS_DELIVERED -> {
                mBinding.tvOrderStatus.text = getString(R.string.status_delivered)
            }
            Constants.ORDER_STATUS_COMPLETED -> {
                mBinding.tvOrderStatus.text = getString(R.string.status_completed)
            }
            Constants.ORDER_STATUS_CANCELED -> {
                mBinding.tvOrderStatus.text = getString(R.string.status_canceled)
            }
            else -> {
                mBinding.tvOrderStatus.text = "--"
            }
        }
    }

    /**
     * Left empty, so no loading indicator is shown while the request runs.
     */
    override fun showLoading() {

    }

    /**
     * Left empty to match showLoading, which shows nothing.
     */
    override fun hideLoading() {

    }

    override fun showError(error: String?) {
        // A null or empty error message shows no toast.
        error?.takeIf { it.isNotEmpty() }?.let {
            ToastHelper.showToast(it)
        }
    }
}
