/*
 * Holds one image tile's path, or marks the adapter's add-image tile.
 */
package com.callerix.gbzz.fragment.create_work_order

data class ImageItem(val path: String, val isAddButton: Boolean = false)
