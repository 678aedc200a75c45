/*
 * Level record with an integer id; name, level and icon are all strings.
 */
package com.callerix.gbzz.bean

data class UserLevel(val id: Int, val name: String, val level: String, val icon: String)
