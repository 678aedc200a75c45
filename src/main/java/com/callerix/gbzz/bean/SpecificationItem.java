/*
 * Groups a specification name with its SpecificationValue options and a list of selected ids.
 */
package com.callerix.gbzz.bean;

import java.util.List;

public class SpecificationItem {
    public String name;    //  规格名称
    public List<SpecificationValue> options;   //  规格值列表

    public List<Integer> selectIds;  //    用于选择确认后，对item中不同值进行选择的辅助中间变量
}
