/*
 * Holds a goods total and a freight amount, both kept as strings.
 */
package com.callerix.gbzz.bean;

public class SumFee {
    public String goodsTotal;
    public String freight;
}
