package com.callerix.gbzz.network.requestbean

import com.callerix.gbzz.Constants

/**
 * 商品列表请求
 *
 * @property pageNo 页码
 * @property categoryIds 分类ids
 * @property keyword 关键词
 * @property productAtrIds 属性ids
 * @property brandIds 品牌ids
 * @property sortingFields 排序字段
 * @property pageSize 每页数量
 */
data class GetGoodsListReq(
    var pageNo: Int,
    var categoryIds: List<Int>,
    var keyword: String = "",
    var productAtrIds: String = "",
    var brandIds: List<Int> = ArrayList(),
    var sortingFields: List<SortingField> = ArrayList(),
    var pageSize: Int = Constants.PAGE_SIZE
)
