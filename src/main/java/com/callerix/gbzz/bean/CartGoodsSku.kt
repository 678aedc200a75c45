package com.callerix.gbzz.bean

/**
 * Sku
 */
data class CartGoodsSku(
    /**
     * Sku 编号
     */
    val id: Int,
    /**
     * 商品图片
     */
    val picUrl: String,
    /**
     * 销售价格
     */
    val price: Long,
    /**
     * 库存
     */
    val stock: Int,
    /**
     * 属性数组
     */
    val properties: List<GoodsSkuProperty>
){

}
