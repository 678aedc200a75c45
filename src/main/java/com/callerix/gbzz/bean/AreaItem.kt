/*
 * Models areas as a tree, where each AreaItem nests its child areas recursively.
 */
package com.callerix.gbzz.bean

data class AreaItem(
    val id: Long,
    val name: String,
    val children:List<AreaItem>
){

}
