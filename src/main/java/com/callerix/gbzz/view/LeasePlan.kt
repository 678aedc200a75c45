/*
 * Shows lease period types in a horizontal list, the selected plan's period price and deposit, and
 * a period count picker, and reports each plan or count change through planChangeListener.
 * leaseList is the same list object that LeaseTypeAdapter reads, so setLeaseList refills it and
 * then notifies the adapter. A tap in the adapter or a new list runs loadCurrentLease, which fills
 * the texts and resets the picker's floor. The picker's text watcher then reaches
 * numberChangeListener, which reports the plan as well.
 */
package com.callerix.gbzz.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import com.callerix.gbzz.bean.LeasePlanItem
import com.callerix.gbzz.databinding.LeasePlanBinding
import com.callerix.gbzz.kit.AppUtils

/**
 * 组合控件: 租赁周期选择和租金计算
 */
class LeasePlan @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val leaseList: MutableList<LeasePlanItem> = mutableListOf()
    private var currentSelectIndex = 0
    private var curLease: LeasePlanItem? = null
    private var numberPeriod = 0
    var planChangeListener: PlanChange? = null
    private lateinit var typeAdapter: LeaseTypeAdapter
    private val binding: LeasePlanBinding

    private val numberChangeListener = object : NumberButtonNew.NumberChange {
        override fun onNumberChange(number: Int) {
            numberPeriod = number
            if (curLease == null) {
                if (leaseList.size > currentSelectIndex)
                curLease = leaseList[currentSelectIndex]
            }
            planChangeListener?.onPlanChange(curLease, numberPeriod)
        }

    }

    init {
        typeAdapter =
                LeaseTypeAdapter(context, leaseList)
                        .apply {
                            typeClickListener =
                                object :
                                    LeaseTypeAdapter.TypeClickListener {
                                    override fun onLeaseTypeSelect(
                                        item: LeasePlanItem,
                                        position: Int
                                    ) {
                                        currentSelectIndex = position
                                        loadCurrentLease()
                                    }

                                }
                        }

        binding = LeasePlanBinding.inflate(LayoutInflater.from(context), this)
        binding.numberBtn.numberChangeListener = numberChangeListener
        binding.rvPlan.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvPlan.setHasFixedSize(true)
        binding.rvPlan.adapter = typeAdapter

    }

    /**
     * An index past the end is reset to 0 inside loadCurrentLease, for typeAdapter.selectIndex
     * too.
     */
    fun setLeaseList(leaseList: List<LeasePlanItem>, selectIndex: Int = 0) {
        this.currentSelectIndex = selectIndex
        this.leaseList.clear()
        this.leaseList.addAll(leaseList)
        typeAdapter.selectIndex = selectIndex
        typeAdapter.notifyDataSetChanged()
        loadCurrentLease()
    }

    private fun loadCurrentLease() {
        if (leaseList.isNotEmpty()) {
            // Example: with three items and index 5, the selection falls back to item 0 both here
            // and in the adapter's highlight.
            if (currentSelectIndex >= leaseList.size) {
                currentSelectIndex = 0
                typeAdapter.selectIndex = 0
            }
            curLease = leaseList[currentSelectIndex]
            binding.tvPeriodPrice.text = AppUtils.toRMBFormat(curLease!!.periodPrice)
            binding.tvDeposit.text = AppUtils.toRMBFormat(curLease!!.leaseDeposit)
            binding.numberBtn.setMinNumber(curLease!!.minPeriod)
            planChangeListener?.onPlanChange(curLease!!, curLease!!.minPeriod)
        } else {
            curLease = null
            binding.tvPeriodPrice.text = "--"
            binding.tvDeposit.text = "--"
            binding.numberBtn.setMinNumber(0)
        }
    }

    interface PlanChange {
        fun onPlanChange(item: LeasePlanItem?, numberPeriod: Int)

    }
}
