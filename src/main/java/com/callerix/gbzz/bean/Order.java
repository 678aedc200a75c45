/*
 * Data holder for one order: sn, member id, recipient and address fields, money values kept as
 * strings, creation and expiry Dates, status and quantity, plus its list of OrderItem lines.
 */
package com.callerix.gbzz.bean;

import java.util.Date;
import java.util.List;

/**
 * 订单列表
 */
public class Order {
    public Long id;

    public String sn;

    public Long memberId;

    public Date createTime;

    public String address;

    public String consignee;

    public String phone;

    public String amount;

    public String freight;

    public Date expire;

    public String exchangePoint;

    public String offsetAmount;

    public String memo;

    public String invoiceTitle;

    public String invoiceContent;

    public String areaName;

    public Integer status;

    public Integer quantity;

    public List<OrderItem> list;
}
