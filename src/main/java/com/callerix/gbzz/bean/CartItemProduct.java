/*
 * Data holder for one cart line: ids, name, quantity, image, specification text and a price kept
 * as a string.
 */
package com.callerix.gbzz.bean;

/**
 * 购物车商品实体
 */
public class CartItemProduct {
    public Long id;
    public Long cartId;
    public Long productId;
    public String name;
    public int quantity;
    public String image;
    public String specificationValues;
    public String price;
}
