package stubserver;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in backend for the app (test scope): the records the stub server keeps in memory. Classes whose
 * fields are exactly those of an app bean are sent as they are (named in their comment); the others are
 * internal and turned into the bean's JSON by the handlers. Seed-only fields (minutesAgo, planHours, ...)
 * turn into times when seed.json is loaded.
 */
final class Model {
    private Model() {
    }

    static final class Member {
        long id;
        String mobile, password, nickname, avatar, birthday;
        Integer sex;
        int point, experience;
        Level level;
        boolean brokerageEnabled;
        List<Long> companyIds = new ArrayList<>();
    }

    /** = UserLevel */
    static final class Level {
        int id;
        String name, level, icon;
    }

    /** = GoodsCategory */
    static final class Category {
        int id;
        String name, parentId, picUrl;
        List<Category> children = new ArrayList<>();
    }

    /** = BannerItemBean */
    static final class Banner {
        long id;
        String title;
        int urlType;
        String picUrl, url;
        Long spuId;
    }

    static final class Spu {
        int id;
        String name, introduction, description, picUrl;
        int categoryId;
        List<String> sliderPicUrls = new ArrayList<>();
        List<Sku> skus = new ArrayList<>();
        boolean recommendLease;
        List<LeasePlan> leasePlans = new ArrayList<>();
        long salesCount;
        int virtualSalesCount, commentNum;
    }

    /** = GoodsSku (skuContent is filled from the properties on load) */
    static final class Sku {
        int id;
        List<Property> properties = new ArrayList<>();
        long price, marketPrice, vipPrice;
        String picUrl;
        int stock;
        long weight, volume;
        List<String> skuContent = new ArrayList<>();
    }

    /** = GoodsSkuProperty */
    static final class Property {
        int propertyId;
        String propertyName;
        long valueId;
        String valueName;
    }

    /** = LeasePlanItem */
    static final class LeasePlan {
        int id, leasePeriodType;
        long periodPrice;
        int minPeriod;
        long leaseDeposit;
    }

    /** Delivery fee per order for logistics (deliveryType 1); none from freeAbove (fen) of goods on. */
    static final class Freight {
        long price, freeAbove;
    }

    /** = AreaItem */
    static final class Area {
        long id;
        String name;
        List<Area> children = new ArrayList<>();
    }

    static final class Address {
        long id, memberId;
        String name, addressName, mobile;
        long areaId;
        String detailAddress;
        boolean defaultStatus;
    }

    static final class CartItem {
        long id, memberId;
        int skuId, count;
        boolean selected = true;
    }

    /** A seed order: placed like trade/order/create minutesAgo minutes ago, then taken to status. */
    static final class OrderSeed {
        long memberId;
        List<SkuCount> items = new ArrayList<>();
        Long addressId;
        int deliveryType = 1;
        Integer leasePlanId, leasePeriod;
        int status, minutesAgo;
        String logisticsName, logisticsNo;
    }

    /** One order line of a seed order or a settlement/create request. */
    static final class SkuCount {
        int skuId, count;

        SkuCount(int skuId, int count) {
            this.skuId = skuId;
            this.count = count;
        }
    }

    static final class Order {
        long id, memberId;
        String no;
        int status, deliveryType;
        long createTime, payExpireTime, payOrderId;
        Long payTime, deliveryTime, receiveTime, cancelTime, finishTime;
        String payChannelCode;
        long totalPrice, deliveryPrice, leasePrice, payPrice;
        Long logisticsId;
        String logisticsName, logisticsNo;
        String receiverName, receiverMobile, receiverAreaName, receiverDetailAddress;
        Long receiverAreaId;
        Integer leasePlanId, leasePeriod, leasePeriodType;
        Long periodPrice, leaseDeposit;
        String userRemark;
        List<OrderItem> items = new ArrayList<>();
        List<OrderLog> logs = new ArrayList<>();
    }

    /** = OrderGoodsItem */
    static final class OrderItem {
        long id, orderId, spuId;
        String spuName;
        long skuId;
        List<Property> properties;
        String picUrl;
        int count;
        boolean commentStatus;
        long price, payPrice;
        Long afterSaleId;
        int afterSaleStatus;
        Integer leasePeriod, leasePeriodType;
        Long periodPrice, leaseDeposit;
    }

    /** = OrderOperationItem */
    static final class OrderLog {
        String content;
        long createTime;

        OrderLog(String content, long createTime) {
            this.content = content;
            this.createTime = createTime;
        }
    }

    /** = OrderPayInfo (status 0 waiting, 10 paid, 30 closed; merchantOrderId is the trade order id) */
    static final class PayOrder {
        long appId;
        Long channelId;
        String channelCode, merchantOrderId, subject, body, notifyUrl;
        long price;
        double channelFeeRate;
        long channelFeePrice;
        int status;
        String userIp;
        long expireTime;
        Long successTime, extensionId;
        String no;
        long refundPrice;
        String channelUserId, channelOrderNo;
        long id, createTime;
    }

    static final class Company {
        int id;
        String name, abbreviation;
        List<Device> devices = new ArrayList<>();
    }

    static final class Device {
        String deviceUniqueIdentifier, deviceNumber, equipmentName, equipmentModel, deliveryDate;
        String remarks, afterSalesManager, industryCategory, updateDate, createDate;
        int usageStatus;
        List<Long> memberIds = new ArrayList<>();
        List<Accessory> accessories = new ArrayList<>();
    }

    /** = AccessoriesItem */
    static final class Accessory {
        String robotNumber, robotModel, detailType;
    }

    /** = WorkOrderTaskUser (a service engineer) */
    static final class Staff {
        long id;
        String nickname;
        int status, deptId;
        List<Integer> postIds = new ArrayList<>();
        String mobile, avatar;
    }

    /** = QueryTypeItem */
    static final class DictItem {
        long id;
        String label;
        int value;
        String dictType;
    }

    static final class WorkOrder {
        long id, memberId;
        String orderType, companyName, deviceUniqueIdentifier, content, contactName, contactPhone;
        List<String> sliderPicUrls = new ArrayList<>();
        String videoUrl, thumbnailUrl;
        Integer duration;
        int status;
        Integer score;
        String commentContent;
        long createTime;
        int minutesAgo;
        List<Task> tasks = new ArrayList<>();
        List<WorkLog> logs = new ArrayList<>();
    }

    static final class Task {
        long id, workOrderId, staffId;
        int taskType, status;
        String taskDesc, remark, fileUrl;
        long createTime, planCompletionTime;
        Long actualCompletionTime, spuId;
        List<String> proofPicUrls = new ArrayList<>();
        int planHours;
        Integer doneHours;
    }

    /** = WorkOrderLog */
    static final class WorkLog {
        long id, userId;
        int userType;
        long workOrderId;
        Integer beforeStatus, afterStatus;
        int operateType;
        Long spuId;
        String content;
        long createTime;
        String remark;
    }

    /** = ArticleCategoryItem */
    static final class ArticleCategory {
        int id;
        String name, picUrl;
    }

    /** = ArticleItem */
    static final class Article {
        int id;
        String title, author;
        int categoryId;
        String picUrl, introduction, content;
        long createTime;
        int browseCount;
    }

    /** = TeachVideoItem */
    static final class Video {
        long id;
        String title, description;
        long viewCount;
        String videoUrl, thumbnailUrl;
        long duration;
        int status;
        long createTime;
    }

    /** = QuestionItem */
    static final class Question {
        long id;
        String title;
        int sort;
        String answer;
        int status;
        long createTime;
    }

    /** = VersionCheckData */
    static final class Version {
        int vsCode;
        String vsName, vsDesc, downloadUrl;
    }
}
