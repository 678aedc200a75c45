/*
 * Data holder for one product line of an order, linked by orderId and productId, with price and
 * weight kept as strings.
 */
package com.callerix.gbzz.bean;

import java.util.Date;

/**
 * 订单商品
 */
public class OrderItem {
    public Long id;

    public Long orderId;

    public String sn;

    public String name;

    public String image;

    public String price;

    public String weight;

    public Integer quantity;

    public String specificationValues;

    public String isComment;

    public Date createTime;

    public Long productId;
}
