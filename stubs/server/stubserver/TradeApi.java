package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.notFound;
import static stubserver.StubServer.obj;

import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import stubserver.Model.Address;
import stubserver.Model.CartItem;
import stubserver.Model.LeasePlan;
import stubserver.Model.Member;
import stubserver.Model.Order;
import stubserver.Model.OrderItem;
import stubserver.Model.OrderLog;
import stubserver.Model.PayOrder;
import stubserver.Model.Sku;
import stubserver.Model.SkuCount;
import stubserver.Model.Spu;
import stubserver.StubServer.Req;

/**
 * Stand-in backend for the app (test scope): member trade calls. Cart (per member; the same SKU adds up),
 * addresses (one default at a time), order settlement and creation (prices in fen from the SKUs, lease
 * plans and the freight rule; a pay order that expires after 30 minutes), order pages, detail, cancel, receive,
 * delete and express tracks, and the pay order (submit answers an unsigned Alipay-style order string;
 * the order stays unpaid, as nothing here can confirm a payment).
 */
final class TradeApi {
    static final long PAY_TIME = 30 * Store.MINUTE;
    static final int UNPAID = 0, UNDELIVERED = 10, DELIVERED = 20, COMPLETED = 30, CANCELED = 40;

    private TradeApi() {
    }

    static void register(StubServer s) {
        // ---- cart
        s.route("POST", "app-api/trade/cart/add", true, r -> {
            Long skuId = r.lng("skuId"), count = r.lng("count");
            Sku sku = skuId == null ? null : r.st.sku(skuId);
            if (sku == null) {
                throw notFound("商品不存在");
            }
            if (count == null || count < 1) {
                throw fail("数量不正确");
            }
            CartItem item = null;
            for (CartItem c : r.st.carts) {
                if (c.memberId == r.me.id && c.skuId == sku.id) {
                    item = c;
                }
            }
            int total = (int) (count + (item == null ? 0 : item.count));
            if (total > sku.stock) {
                throw fail("库存不足");
            }
            if (item == null) {
                item = new CartItem();
                item.id = r.st.newId();
                item.memberId = r.me.id;
                item.skuId = sku.id;
                r.st.carts.add(item);
            }
            item.count = total;
            return item.id;
        });
        s.route("GET", "app-api/trade/cart/list", true, r -> {
            List<Map<String, Object>> valid = new ArrayList<>(), invalid = new ArrayList<>();
            for (CartItem c : r.st.carts) {
                if (c.memberId == r.me.id) {
                    Sku sku = r.st.sku(c.skuId);
                    Spu spu = r.st.spuOfSku(c.skuId);
                    Map<String, Object> row = obj("id", c.id, "count", c.count, "selected", c.selected,
                            "spu", obj("id", spu.id, "name", spu.name, "picUrl", spu.picUrl),
                            "sku", obj("id", sku.id, "picUrl", picOf(sku, spu), "price", sku.price,
                                    "stock", sku.stock, "properties", sku.properties));
                    (sku.stock > 0 ? valid : invalid).add(row);
                }
            }
            return obj("validList", valid, "invalidList", invalid);
        });
        s.route("GET", "app-api/trade/cart/get-count", true, r -> {
            int count = 0;
            for (CartItem c : r.st.carts) {
                if (c.memberId == r.me.id) {
                    count += c.count;
                }
            }
            return count;
        });
        s.route("PUT", "app-api/trade/cart/update-count", true, r -> {
            CartItem item = cartItem(r, r.lng("id"));
            Long count = r.lng("count");
            if (count == null || count < 1) {
                throw fail("数量不正确");
            }
            if (count > r.st.sku(item.skuId).stock) {
                throw fail("库存不足");
            }
            item.count = count.intValue();
            return true;
        });
        s.route("DELETE", "app-api/trade/cart/delete", true, r -> {
            String ids = r.q("ids");
            if (ids == null) {
                throw fail("请选择要删除的商品");
            }
            List<CartItem> gone = new ArrayList<>();
            for (String id : ids.split(",")) {
                try {
                    gone.add(cartItem(r, Long.parseLong(id.trim())));
                } catch (NumberFormatException e) {
                    throw fail("参数 ids 不正确");
                }
            }
            r.st.carts.removeAll(gone);
            return true;
        });

        // ---- addresses
        s.route("GET", "app-api/member/address/list", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Address a : r.st.addresses) {
                if (a.memberId == r.me.id) {
                    list.add(addressItem(r.st, a));
                }
            }
            return list;
        });
        s.route("GET", "app-api/member/address/get-default", true, r -> {
            for (Address a : r.st.addresses) {
                if (a.memberId == r.me.id && a.defaultStatus) {
                    return addressItem(r.st, a);
                }
            }
            return null;
        });
        s.route("POST", "app-api/member/address/create", true, r -> {
            Address a = new Address();
            a.id = r.st.newId();
            a.memberId = r.me.id;
            fillAddress(r, a);
            r.st.addresses.add(a);
            return a.id;
        });
        s.route("PUT", "app-api/member/address/update", true, r -> {
            fillAddress(r, address(r, r.lng("id")));
            return true;
        });
        s.route("DELETE", "app-api/member/address/delete", true, r -> {
            r.st.addresses.remove(address(r, r.qLong("id")));
            return true;
        });

        // ---- orders
        s.route("POST", "app-api/trade/order/settlement", true, r -> {
            Order o = priceRequest(r);
            List<Map<String, Object>> items = new ArrayList<>();
            for (OrderItem i : o.items) {
                Sku sku = r.st.sku(i.skuId);
                items.add(obj("skuId", i.skuId, "count", i.count, "spuName", i.spuName,
                        "categoryId", r.st.spu(i.spuId).categoryId, "price", i.price, "spuId", i.spuId,
                        "picUrl", i.picUrl, "properties", i.properties, "stock", sku.stock,
                        "leasePeriod", i.leasePeriod, "leasePeriodType", i.leasePeriodType,
                        "periodPrice", i.periodPrice, "leaseDeposit", i.leaseDeposit));
            }
            Long addressId = r.lng("addressId");
            return obj("type", 0, "items", items,
                    "price", obj("totalPrice", o.totalPrice, "discountPrice", 0, "deliveryPrice", o.deliveryPrice,
                            "couponPrice", 0, "pointPrice", 0, "vipPrice", 0, "payPrice", o.payPrice,
                            "leasePrice", o.leasePrice),
                    "address", addressId == null ? null : addressItem(r.st, address(r, addressId)),
                    "usedPoint", 0, "totalPoint", r.me.point);
        });
        s.route("POST", "app-api/trade/order/create", true, r -> {
            Order o = priceRequest(r);
            if (o.deliveryType == 1 && o.receiverAreaId == null) {
                throw fail("请选择收货地址");
            }
            o.userRemark = r.str("remark");
            place(r.st, o, System.currentTimeMillis(), r.remoteIp);
            return obj("id", o.id, "payOrderId", o.payOrderId);
        });
        s.route("GET", "app-api/trade/order/page", true, r -> {
            Integer status = r.qInt("status");
            List<Order> mine = new ArrayList<>();
            for (Order o : r.st.tradeOrders) {
                if (o.memberId == r.me.id && (status == null || o.status == status)) {
                    mine.add(o);
                }
            }
            mine.sort((a, b) -> Long.compare(b.createTime, a.createTime));
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order o : mine) {
                list.add(obj("id", o.id, "no", o.no, "type", 0, "status", o.status, "productCount", productCount(o),
                        "commentStatus", false, "refundStatus", 0, "createTime", o.createTime,
                        "payOrderId", o.payOrderId, "payPrice", o.payPrice, "deliveryType", o.deliveryType,
                        "logisticsId", o.logisticsId == null ? 0 : o.logisticsId, "leasePlanId", o.leasePlanId,
                        "items", o.items, "combinationRecordId", null));
            }
            return StubServer.page(list, r.pageNo(), r.pageSize());
        });
        s.route("GET", "app-api/trade/order/get-detail", true, r -> {
            Order o = order(r, r.qLong("id"));
            return obj("id", o.id, "no", o.no, "type", 0, "createTime", o.createTime, "userRemark", o.userRemark,
                    "status", o.status, "productCount", productCount(o), "finishTime", o.finishTime,
                    "cancelTime", o.cancelTime, "commentStatus", false, "payStatus", o.payTime != null,
                    "payOrderId", o.payOrderId, "payTime", o.payTime, "payExpireTime", o.payExpireTime,
                    "payChannelCode", o.payChannelCode, "payChannelName", o.payChannelCode == null ? null : "支付宝",
                    "totalPrice", o.totalPrice, "discountPrice", 0, "deliveryPrice", o.deliveryPrice,
                    "adjustPrice", 0, "payPrice", o.payPrice, "deliveryType", o.deliveryType,
                    "logisticsId", o.logisticsId, "logisticsName", o.logisticsName, "logisticsNo", o.logisticsNo,
                    "deliveryTime", o.deliveryTime, "receiveTime", o.receiveTime,
                    "receiverName", o.receiverName, "receiverMobile", o.receiverMobile,
                    "receiverAreaId", o.receiverAreaId, "receiverAreaName", o.receiverAreaName,
                    "receiverDetailAddress", o.receiverDetailAddress, "pickUpStoreId", null, "pickUpVerifyCode", null,
                    "refundStatus", 0, "refundPrice", 0, "couponId", null, "couponPrice", 0, "pointPrice", 0,
                    "vipPrice", 0, "leasePrice", o.leasePrice, "leasePlanId", o.leasePlanId,
                    "leasePeriod", o.leasePeriod, "leasePeriodType", o.leasePeriodType, "periodPrice", o.periodPrice,
                    "leaseDeposit", o.leaseDeposit, "combinationRecordId", null, "items", o.items, "logs", o.logs);
        });
        s.route("DELETE", "app-api/trade/order/cancel", true, r -> {
            Order o = order(r, r.qLong("id"));
            if (o.status == COMPLETED || o.status == CANCELED) {
                throw fail("已完成或已取消的订单不能取消");
            }
            cancel(r.st, o, System.currentTimeMillis(), "用户取消订单");
            return true;
        });
        s.route("PUT", "app-api/trade/order/receive", true, r -> {
            Order o = order(r, r.qLong("id"));
            if (o.status != DELIVERED) {
                throw fail("只有已发货的订单可以确认收货");
            }
            receive(o, System.currentTimeMillis());
            return true;
        });
        s.route("DELETE", "app-api/trade/order/delete", true, r -> {
            Order o = order(r, r.qLong("id"));
            if (o.status != COMPLETED && o.status != CANCELED) {
                throw fail("只有已完成或已取消的订单可以删除");
            }
            r.st.tradeOrders.remove(o);
            return true;
        });
        s.route("GET", "app-api/trade/order/get-express-track-list", true, r -> tracks(order(r, r.qLong("id"))));

        // ---- pay order
        s.route("GET", "app-api/pay/order/get", true, r -> payOrder(r, r.qLong("id")));
        s.route("POST", "app-api/pay/order/submit", true, r -> {
            Long id = r.lng("id");
            PayOrder p = payOrder(r, id == null ? 0 : id);
            String channel = r.str("channelCode");
            if (p.status != 0) {
                throw fail(p.status == 10 ? "该订单已支付" : "支付单已关闭");
            }
            if (p.expireTime <= System.currentTimeMillis()) {
                throw fail("支付单已过期");
            }
            if (!"alipay_app".equals(channel)) {
                throw fail("暂不支持该支付渠道");
            }
            p.channelCode = channel;
            p.channelId = 1L;
            return obj("status", p.status, "displayMode", "app", "displayContent", alipayOrderString(p));
        });
    }

    // ---- cart and address helpers

    private static CartItem cartItem(Req r, Long id) {
        for (CartItem c : r.st.carts) {
            if (id != null && c.id == id && c.memberId == r.me.id) {
                return c;
            }
        }
        throw notFound("购物车商品不存在");
    }

    private static String picOf(Sku sku, Spu spu) {
        return sku.picUrl == null || sku.picUrl.isEmpty() ? spu.picUrl : sku.picUrl;
    }

    private static Address address(Req r, Long id) {
        for (Address a : r.st.addresses) {
            if (id != null && a.id == id && a.memberId == r.me.id) {
                return a;
            }
        }
        throw notFound("收货地址不存在");
    }

    /** = AddressItem */
    static Map<String, Object> addressItem(Store st, Address a) {
        return obj("id", a.id, "name", a.name, "addressName", a.addressName == null ? "" : a.addressName,
                "mobile", a.mobile, "areaId", a.areaId, "detailAddress", a.detailAddress,
                "defaultStatus", a.defaultStatus, "areaName", st.areaName(a.areaId));
    }

    private static void fillAddress(Req r, Address a) {
        String name = r.need("name", "收货人"), mobile = r.need("mobile", "手机号码");
        String detail = r.need("detailAddress", "详细地址");
        Long areaId = r.lng("areaId");
        if (areaId == null || r.st.areaName(areaId) == null) {
            throw fail("所在地区不存在");
        }
        a.name = name;
        a.mobile = mobile;
        a.detailAddress = detail;
        a.areaId = areaId;
        a.addressName = r.str("addressName");
        a.defaultStatus = r.bool("defaultStatus");
        if (a.defaultStatus) {
            for (Address other : r.st.addresses) {
                if (other != a && other.memberId == a.memberId) {
                    other.defaultStatus = false;
                }
            }
        }
    }

    // ---- orders

    private static Order order(Req r, long id) {
        for (Order o : r.st.tradeOrders) {
            if (o.id == id && o.memberId == r.me.id) {
                return o;
            }
        }
        throw notFound("订单不存在");
    }

    private static PayOrder payOrder(Req r, long id) {
        for (PayOrder p : r.st.payOrders) {
            if (p.id == id) {
                for (Order o : r.st.tradeOrders) {
                    if (String.valueOf(o.id).equals(p.merchantOrderId) && o.memberId == r.me.id) {
                        return p;
                    }
                }
            }
        }
        throw notFound("支付单不存在");
    }

    private static int productCount(Order o) {
        int n = 0;
        for (OrderItem i : o.items) {
            n += i.count;
        }
        return n;
    }

    /** An unsaved order priced from a settlement/create request body. */
    private static Order priceRequest(Req r) {
        List<SkuCount> lines = new ArrayList<>();
        for (JsonObject item : Req.objects(r.json(), "items")) {
            Long skuId = Req.lng(item, "skuId"), count = Req.lng(item, "count");
            lines.add(new SkuCount(skuId == null ? 0 : skuId.intValue(), count == null ? 0 : count.intValue()));
        }
        Long deliveryType = r.lng("deliveryType"), addressId = r.lng("addressId"), plan = r.lng("leasePlanId");
        Long period = r.lng("leasePeriod");
        return price(r.st, r.me, lines, addressId == null ? null : address(r, addressId),
                deliveryType == null ? 1 : deliveryType.intValue(), plan == null ? null : plan.intValue(),
                period == null ? null : period.intValue());
    }

    /**
     * Prices the lines: goods total = SKU price x count; a lease line costs (periodPrice x periods +
     * deposit) x count; freight for logistics unless the goods reach freight.freeAbove.
     */
    static Order price(Store st, Member m, List<SkuCount> lines, Address address, int deliveryType,
                       Integer leasePlanId, Integer leasePeriod) {
        if (lines.isEmpty()) {
            throw fail("请选择商品");
        }
        if (deliveryType != 1 && deliveryType != 2) {
            throw fail("配送方式不正确");
        }
        Order o = new Order();
        o.memberId = m.id;
        o.deliveryType = deliveryType;
        for (SkuCount line : lines) {
            Sku sku = st.sku(line.skuId);
            Spu spu = st.spuOfSku(line.skuId);
            if (sku == null) {
                throw notFound("商品不存在");
            }
            if (line.count < 1) {
                throw fail("数量不正确");
            }
            if (line.count > sku.stock) {
                throw fail("商品「" + spu.name + "」库存不足");
            }
            OrderItem i = new OrderItem();
            i.spuId = spu.id;
            i.spuName = spu.name;
            i.skuId = sku.id;
            i.properties = sku.properties;
            i.picUrl = picOf(sku, spu);
            i.count = line.count;
            i.price = sku.price;
            i.payPrice = sku.price * line.count;
            o.totalPrice += i.payPrice;
            if (leasePlanId != null) {
                LeasePlan plan = null;
                for (LeasePlan p : spu.leasePlans) {
                    if (p.id == leasePlanId) {
                        plan = p;
                    }
                }
                if (plan == null) {
                    throw fail("商品「" + spu.name + "」没有该租赁方案");
                }
                if (leasePeriod == null || leasePeriod < plan.minPeriod) {
                    throw fail("租期不能少于 " + plan.minPeriod + " 期");
                }
                i.leasePeriod = o.leasePeriod = leasePeriod;
                i.leasePeriodType = o.leasePeriodType = plan.leasePeriodType;
                i.periodPrice = o.periodPrice = plan.periodPrice;
                i.leaseDeposit = o.leaseDeposit = plan.leaseDeposit;
                i.payPrice = (plan.periodPrice * leasePeriod + plan.leaseDeposit) * line.count;
                o.leasePlanId = leasePlanId;
                o.leasePrice += i.payPrice;
            }
            o.items.add(i);
        }
        long goods = leasePlanId != null ? o.leasePrice : o.totalPrice;
        o.deliveryPrice = deliveryType == 1 && goods < st.freight.freeAbove ? st.freight.price : 0;
        o.payPrice = goods + o.deliveryPrice;
        if (address != null) {
            o.receiverName = address.name;
            o.receiverMobile = address.mobile;
            o.receiverAreaId = address.areaId;
            o.receiverAreaName = st.areaName(address.areaId);
            o.receiverDetailAddress = address.detailAddress;
        }
        return o;
    }

    /** Saves a priced order at time now: takes the stock, opens its pay order (30 minutes to pay). */
    static void place(Store st, Order o, long now, String userIp) {
        o.id = st.newId();
        o.no = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(now)) + o.id;
        o.status = UNPAID;
        o.createTime = now;
        o.payExpireTime = now + PAY_TIME;
        for (OrderItem i : o.items) {
            i.id = st.newId();
            i.orderId = o.id;
            st.sku(i.skuId).stock -= i.count;
        }
        PayOrder p = new PayOrder();
        p.id = st.newId();
        p.appId = 1;
        p.merchantOrderId = String.valueOf(o.id);
        p.subject = o.items.get(0).spuName;
        p.body = o.items.size() > 1 ? p.subject + " 等" + o.items.size() + "件商品" : p.subject;
        p.notifyUrl = st.base + "app-api/pay/notify/alipay_app";
        p.price = o.payPrice;
        p.userIp = userIp;
        p.expireTime = o.payExpireTime;
        p.no = "P" + o.no;
        p.createTime = now;
        o.payOrderId = p.id;
        o.logs.add(new OrderLog("用户下单，待支付", now));
        st.tradeOrders.add(o);
        st.payOrders.add(p);
    }

    static void cancel(Store st, Order o, long time, String content) {
        o.status = CANCELED;
        o.cancelTime = time;
        for (OrderItem i : o.items) {
            st.sku(i.skuId).stock += i.count;
        }
        for (PayOrder p : st.payOrders) {
            if (p.id == o.payOrderId) {
                p.status = 30;
            }
        }
        o.logs.add(new OrderLog(content, time));
    }

    /** A seed order: placed minutesAgo minutes ago, then paid, shipped, received or cancelled on the way. */
    static void placeSeedOrder(Store st, Model.OrderSeed seed, long now) {
        Member m = st.member(seed.memberId);
        Address address = null;
        for (Address a : st.addresses) {
            if (seed.addressId != null && a.id == seed.addressId) {
                address = a;
            }
        }
        Order o = price(st, m, seed.items, address, seed.deliveryType, seed.leasePlanId, seed.leasePeriod);
        long start = now - seed.minutesAgo * Store.MINUTE, age = now - start;
        place(st, o, start, "127.0.0.1");
        if (seed.status == CANCELED) {
            cancel(st, o, start + age / 2, "用户取消订单");
        } else if (seed.status >= UNDELIVERED) {
            o.status = UNDELIVERED;
            o.payTime = start + age / 20;
            o.payChannelCode = "alipay_app";
            for (PayOrder p : st.payOrders) {
                if (p.id == o.payOrderId) {
                    p.status = 10;
                    p.channelCode = "alipay_app";
                    p.channelId = 1L;
                    p.successTime = o.payTime;
                }
            }
            o.logs.add(new OrderLog("用户支付成功", o.payTime));
        }
        if (seed.status == DELIVERED || seed.status == COMPLETED) {
            o.status = DELIVERED;
            o.deliveryTime = start + age * 3 / 10;
            o.logisticsId = 1L;
            o.logisticsName = seed.logisticsName;
            o.logisticsNo = seed.logisticsNo;
            o.logs.add(new OrderLog("商家已发货：" + o.logisticsName + " " + o.logisticsNo, o.deliveryTime));
        }
        if (seed.status == COMPLETED) {
            receive(o, start + age * 8 / 10);
        }
    }

    static void receive(Order o, long time) {
        o.status = COMPLETED;
        o.receiveTime = o.finishTime = time;
        o.logs.add(new OrderLog("用户确认收货，交易完成", time));
    }

    /** The express track of a shipped order up to now, newest first (empty when never shipped). */
    private static List<Map<String, Object>> tracks(Order o) {
        List<Map<String, Object>> list = new ArrayList<>();
        if (o.deliveryTime == null) {
            return list;
        }
        String[] area = o.receiverAreaName == null ? new String[0] : o.receiverAreaName.split(" ");
        String city = area.length > 1 ? area[1] : "目的地";
        String district = area.length > 2 ? area[2] : city;
        long end = o.receiveTime != null ? o.receiveTime : System.currentTimeMillis();
        long t = o.deliveryTime;
        Object[][] steps = {
                {t, "商家已发货，" + o.logisticsName + " 已揽收，运单号 " + o.logisticsNo},
                {t + 4 * Store.HOUR, "快件已发往" + city + "转运中心"},
                {t + 20 * Store.HOUR, "快件已到达" + city + "转运中心"},
                {t + 26 * Store.HOUR, "快件已到达" + district + "营业点，正在派送"},
        };
        for (Object[] step : steps) {
            if ((long) step[0] <= end) {
                list.add(0, obj("content", step[1], "time", Store.formatTime((long) step[0])));
            }
        }
        if (o.receiveTime != null) {
            list.add(0, obj("content", "快件已签收，签收人：" + o.receiverName, "time", Store.formatTime(o.receiveTime)));
        }
        return list;
    }

    /** An Alipay app-pay order-info string; the stand-in is not signed (sign=unsigned). */
    private static String alipayOrderString(PayOrder p) {
        String biz = StubServer.GSON.toJson(obj("out_trade_no", p.no, "total_amount", String.format("%d.%02d", p.price / 100, p.price % 100),
                "subject", p.subject, "body", p.body, "product_code", "QUICK_MSECURITY_PAY",
                "time_expire", Store.formatTime(p.expireTime)));
        // Unlike a real Alipay app-pay order string, whose sign is an RSA2 signature that Alipay
        // checks before it shows a payment, this one carries the literal sign=unsigned, so the
        // Alipay client can be expected to refuse it.
        return "app_id=2021000000000000&biz_content=" + enc(biz) + "&charset=utf-8&format=json"
                + "&method=alipay.trade.app.pay&notify_url=" + enc(p.notifyUrl) + "&sign_type=RSA2"
                + "&timestamp=" + enc(Store.formatTime(System.currentTimeMillis())) + "&version=1.0&sign=unsigned";
    }

    private static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8);
    }
}
