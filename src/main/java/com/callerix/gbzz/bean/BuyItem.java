/*
 * Holds a cart item id, a product id and a quantity, all as nullable wrappers.
 */
package com.callerix.gbzz.bean;

public class BuyItem {
    public Long cartItemId;

    public Long productId;//  规格值id

    public Integer quantity;//  商品数量


}
