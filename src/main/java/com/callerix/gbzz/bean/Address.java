/*
 * Data holder for one address record: member id, consignee and phone, area name and id, a default
 * flag and creation time.
 */
package com.callerix.gbzz.bean;

public class Address {
    public Long id;
    public Long memberId;
    public String consignee;
    public String phone;
    public String address;
    public String areaName;
    public Long areaId;
    public Integer isDefault;
    public String createTime;
}
