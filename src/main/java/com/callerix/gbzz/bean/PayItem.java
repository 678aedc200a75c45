/*
 * One payment option: an int icon and mode, a title and a selected flag.
 */
package com.callerix.gbzz.bean;

/**
 * 支付方式
 */
public class PayItem {
    public int icon;
    public boolean isSelect;
    public String title;
    public int mode;
}
