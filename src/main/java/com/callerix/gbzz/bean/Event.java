/*
 * Collects event types as static nested classes, so each can be created with new Event.X() without
 * an Event instance. Eleven of the seventeen have no fields and are told apart by class alone. The
 * other six expose public fields and have no constructor, so senders fill the fields after
 * creation, and until then they stay null or zero.
 */
package com.callerix.gbzz.bean;

import java.util.List;

/**
 * 事件实体
 */
public class Event {
    /**
     * 响应状态更新
     */
    public static class UpdateResponsibleSuccessEvent {
    }

    /**
     * 配置项选择
     */
    public static class WorkOrderSelectDeviceEvent {
        public SelectableDeviceItem selectDevice;
    }

    /**
     * 负责人选择
     */
    public static class ResponsibleUserEvent {
        /**
         * A list, so one event can carry several chosen users.
         */
        public List<ResponsibleUserItem> selectUser;

    }

    /**
     * 刷新地址管理界面
     */
    public static class ReloadAddressEvent {
    }


    /**
     * 选择地址
     */
    public static class SelectAddressEvent {
        public AddressItem address;
    }

    /**
     * 选择地区事件
     */
    public static class SelectAreaEvent {
        public String selectArea;
        /**
         * Primitive long, so an areaId that is never set reads 0 rather than null.
         */
        public long areaId;
    }

    /**
     * 点击区域事件，刷新列表使用
     */
    public static class ClickAreaEvent {
        public AreaItem area;   //  对应的区域
    }

    /**
     * 刷新订单页面
     */
    public static class OrderEvent {
    }

    /**
     * 工单创建
     */
    public static class WorkOrderCreated {

    }

    /**
     * 工单状态更新
     */
    public static class WorkOrderStatusChange {

    }

    /**
     * 支付成功事件
     */
    public static class PaySuccess {
    }

    /**
     * 提交订单成功事件
     */
    public static class SubmitOrderSuccess {
        public String ids;
    }

    /**
     * 刷新购物车页面
     */
    public static class CartEvent {
    }


    /**
     * 登录事件
     */
    public static class LoginEvent {
    }

    /**
     * 注册事件
     */
    public static class RegisterEvent {
    }

    /**
     * 清理缓存中的数据
     */
    public static class ClearCacheEvent {

    }

    /**
     * 订单状态更新
     */
    public static class OrderStatusChange {

    }
}
