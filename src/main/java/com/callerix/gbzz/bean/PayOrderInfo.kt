/*
 * Carries a payment order's integer status plus two strings for display.
 */
package com.callerix.gbzz.bean

data class PayOrderInfo(
    val status: Int,
    val displayMode: String,
    val displayContent: String,
)
