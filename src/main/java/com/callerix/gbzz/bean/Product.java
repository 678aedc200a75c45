/*
 * Product under a goodsId: specification text, sn, prices and cost as strings, stock counts, a
 * default flag and givePoints.
 */
package com.callerix.gbzz.bean;

public class Product {
    public long id;
    public long goodsId;
    public String specificationValues;
    public String sn;
    public String price;
    public String marketPrice;
    public Integer stock;
    public Integer allocatedStock;
    public String cost;
    public Integer isDefault;
    public long givePoints;
}
