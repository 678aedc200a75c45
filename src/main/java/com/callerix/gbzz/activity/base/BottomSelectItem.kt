/*
 * Holds one selectable row: label, value, payload and selection flag.
 */
package com.callerix.gbzz.activity.base

data class BottomSelectItem<T>(val label: String, val value: String, val data: T, var isSelect: Boolean)
