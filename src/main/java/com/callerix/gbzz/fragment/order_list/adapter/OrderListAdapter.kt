/*
 * Renders a list of orders in a RecyclerView, where each row shows the order number, item count,
 * paid amount, order type and a status label, and shows or hides action buttons according to the
 * status. Each row builds its own horizontal nested adapter of goods pictures. Click handling
 * comes from plain nullable callback properties that the host sets before rows are bound, and each
 * button passes the row's OrderListItem to its callback.
 */
package com.callerix.gbzz.fragment.order_list.adapter

import com.callerix.gbzz.Constants
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.callerix.gbzz.R
import com.callerix.gbzz.activity.base.NormalViewHolder
import com.callerix.gbzz.bean.OrderGoodsItem
import com.callerix.gbzz.bean.OrderListItem
import com.callerix.gbzz.databinding.OrderListItemBinding
import com.callerix.gbzz.databinding.OrderListItemSkuItemBinding
import com.callerix.gbzz.kit.AppUtils

/**
 * data is read by index on every bind and its size drives getItemCount, and only the reference is
 * held, so the owner must notify the adapter after changing the list.
 */
class OrderListAdapter(val context: Context, val data: List<OrderListItem>) :
    RecyclerView.Adapter<NormalViewHolder>() {

    /**
     * Each action callback gets the whole OrderListItem of the tapped row, and callbacks are
     * attached only inside onBindViewHolder, so one assigned after rows are bound reaches only
     * rows bound later.
     */
    var clickToOrderDetail: ActionClickListener? = null
    var clickToPay: ActionClickListener? = null
    var clickToCancel:ActionClickListener? = null
    var clickToLogistics:ActionClickListener? = null
    var clickToConfirmReceived:ActionClickListener? = null
    var clickToDelete:ActionClickListener? = null
    /**
     * Handed to every nested goods adapter at bind time, so all rows share one handler for picture
     * taps.
     */
    var goodsItemClick: GoodsItemClick? = null

    interface ActionClickListener {
        fun onAction(item:OrderListItem)
    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder {
        // Inflated against the parent for layout params but not attached, because RecyclerView
        // attaches the row itself.
        return NormalViewHolder(
            OrderListItemBinding.inflate(LayoutInflater.from(context),parent,false).root)
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
        val item = data[position]
        // Binds to the row view inflated in onCreateViewHolder; the holder keeps only itemView, so
        // the binding is looked up again on every bind.
        val binding = OrderListItemBinding.bind(holder.itemView)
        // A new goods adapter and layout manager are made on each bind, so the nested list always
        // shows the current order's items with the current goodsItemClick.
        val skuAdapter = OrderSkuItemAdapter(context,
            item.items
        )
        skuAdapter.itemClick = goodsItemClick
        binding.rvSkuItem.layoutManager = LinearLayoutManager(context,LinearLayoutManager.HORIZONTAL,false)
        binding.rvSkuItem.adapter = skuAdapter
        binding.tvOrderNo.text = context.getString(R.string.order_id_format_dot,item.no)
        binding.tvCount.text = context.getString(R.string.order_item_count_format,item.productCount.toString())
        // The paid price is turned into a string, passed through AppUtils.toRMBDot, and the result
        // is placed into the rmb_format template.
        binding.tvRealPay.text = context.getString(R.string.rmb_format,
            AppUtils.toRMBDot(item.payPrice.toString())
        )
        // A null leasePlanId picks the normal-order label, and any non-null value, even 0, picks
        // the lease-order label.
        binding.tvOrderType.text = context.getString(
            if (item.leasePlanId == null)  R.string.normal_order_dot
            else R.string.lease_order_dot
        )
        // Status codes: 0 unpaid, 10 undelivered, 20 delivered, 30 completed, 40 canceled
        when(item.status){
            // Every known status sets all five action buttons explicitly because row views are
            // reused; for example DELIVERED shows logistics, cancel and confirm-received and hides
            // delete and pay.
            Constants.ORDER_STATUS_UNPAID ->{
                binding.tvOrderStatus.text = context.getString(R.string.status_unpay)
                binding.tvBtnLogistics.visibility = View.GONE
                binding.tvBtnCancelOrder.visibility = View.VISIBLE
                binding.tvBtnDeleteOrder.visibility = View.GONE
                binding.tvBtnToPay.visibility = View.VISIBLE
                binding.tvBtnConfirmReceived.visibility = View.GONE
            }

            Constants.ORDER_STATUS_UNDELIVERED ->{
                binding.tvOrderStatus.text = context.getString(R.string.status_undelivered)
                binding.tvBtnLogistics.visibility = View.GONE
                binding.tvBtnCancelOrder.visibility = View.VISIBLE
                binding.tvBtnDeleteOrder.visibility = View.GONE
                binding.tvBtnToPay.visibility = View.GONE
                binding.tvBtnConfirmReceived.visibility = View.GONE
            }
            Constants.ORDER_STATUS_DELIVERED ->{
                binding.tvOrderStatus.text = context.getString(R.string.status_delivered)
                binding.tvBtnLogistics.visibility = View.VISIBLE
                binding.tvBtnCancelOrder.visibility = View.VISIBLE
                binding.tvBtnDeleteOrder.visibility = View.GONE
                binding.tvBtnToPay.visibility = View.GONE
                binding.tvBtnConfirmReceived.visibility = View.VISIBLE
            }
            Constants.ORDER_STATUS_COMPLETED ->{
                binding.tvOrderStatus.text = context.getString(R.string.status_completed)
                binding.tvBtnLogistics.visibility = View.VISIBLE
                binding.tvBtnCancelOrder.visibility = View.GONE
                binding.tvBtnDeleteOrder.visibility = View.GONE
                binding.tvBtnToPay.visibility = View.GONE
                binding.tvBtnConfirmReceived.visibility = View.GONE
            }
            Constants.ORDER_STATUS_CANCELED ->{
                binding.tvOrderStatus.text = context.getString(R.string.status_canceled)
                binding.tvBtnLogistics.visibility = View.VISIBLE
                binding.tvBtnCancelOrder.visibility = View.GONE
                binding.tvBtnDeleteOrder.visibility = View.VISIBLE
                binding.tvBtnToPay.visibility = View.GONE
                binding.tvBtnConfirmReceived.visibility = View.GONE
            }
            else ->{
                // An unknown status only blanks the label and leaves the buttons as an earlier
                // bind of this view set them.
                binding.tvOrderStatus.text = ""
            }
        }
        // Each listener is attached only when its callback is set, and the lambda captures this
        // bind's item, so a reused view reports the order it now shows.
        clickToPay?.let{ click ->
            binding.tvBtnToPay.setOnClickListener {
                click.onAction(item)
            }
        }
        clickToCancel?.let{ click ->
            binding.tvBtnCancelOrder.setOnClickListener {
                click.onAction(item)
            }
        }
        clickToLogistics?.let{ click ->
            binding.tvBtnLogistics.setOnClickListener {
                click.onAction(item)
            }
        }
        clickToDelete?.let{ click ->
            binding.tvBtnDeleteOrder.setOnClickListener {
                click.onAction(item)
            }
        }
        clickToConfirmReceived?.let{ click ->
            binding.tvBtnConfirmReceived.setOnClickListener {
                click.onAction(item)
            }
        }
        // The detail button is wired whatever the status, and its visibility is not changed here.
        clickToOrderDetail?.let{ click ->
            binding.tvBtnOrderDetail.setOnClickListener { click.onAction(item) }
        }
    }

    /**
     * Inner adapter for one order's goods, holding its own context and item list and drawing one
     * picture per goods item.
     */
    inner class OrderSkuItemAdapter(val context: Context, val data:List<OrderGoodsItem>):
        RecyclerView.Adapter<NormalViewHolder>(){

        var itemClick:GoodsItemClick? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NormalViewHolder {
            return NormalViewHolder(
                OrderListItemSkuItemBinding.inflate(LayoutInflater.from(context),parent,false).root)
        }

        override fun getItemCount(): Int {
            return data.size
        }

        override fun onBindViewHolder(holder: NormalViewHolder, position: Int) {
            val binding  = OrderListItemSkuItemBinding.bind(holder.itemView)
            val item = data[position]
            // Loads the goods picture from its URL into the row, passing R.mipmap.default_image as
            // the default image resource.
            AppUtils.loadImage(item.picUrl,binding.ivPic,R.mipmap.default_image)

            // Only the picture is clickable, and the callback receives the goods item at this
            // position.
            itemClick?.let{ click ->
                binding.ivPic.setOnClickListener { click.onGoodsItemClick(item) }
            }
        }

    }

    /**
     * Implemented by the host to react to a tap on a goods picture in any order row.
     */
    interface GoodsItemClick {
        fun onGoodsItemClick(item:OrderGoodsItem)
    }
}
