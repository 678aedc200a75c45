package com.callerix.gbzz.bean;

/**
 * 规格值
 */
public class SpecificationValue {
    /**
     * A primitive int, so an unset id reads as 0.
     */
    public int id;  //  规格值id
    public String value; //    规格值

}
