/*
 * Immutable record of one lease option's period type, prices, minimum period and deposit.
 */
package com.callerix.gbzz.bean

data class LeasePlanItem(
    val id: Int,
    val leasePeriodType: Int,
    val periodPrice: Long,
    val minPeriod: Int,
    val leaseDeposit: Long,
)
