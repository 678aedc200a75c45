/*
 * Registers HTTP routes on a StubServer. Their handlers read and change the in-memory Store shared
 * through each request (r.st), and limit results to the calling member r.me. Device routes resolve
 * a device's company through company(), which rejects devices outside the member's companies.
 * Work-order routes find orders through workOrder(), which matches only the member's own orders.
 * Each create, update, close or comment on a work order appends a WorkLog through log().
 * timeSeedWorkOrder fills in times and logs for seeded orders from their minute and hour offsets.
 * Uploads store the bytes under a newly generated id name, and video uploads also read the MP4
 * duration from its mvhd box.
 */
package stubserver;

import static stubserver.StubServer.fail;
import static stubserver.StubServer.notFound;
import static stubserver.StubServer.obj;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import stubserver.Model.Company;
import stubserver.Model.Device;
import stubserver.Model.DictItem;
import stubserver.Model.Member;
import stubserver.Model.Staff;
import stubserver.Model.Task;
import stubserver.Model.WorkLog;
import stubserver.Model.WorkOrder;
import stubserver.StubServer.Part;
import stubserver.StubServer.Req;

/**
 * Stand-in backend for the app (test scope): after-sales work. File and video upload (multipart "path" +
 * "file"; the bytes are kept and served back at the URL answered), the member's companies and devices
 * (page, detail, responsible members), and work orders: create, update while status 0, page by status,
 * detail with engineer tasks, close while status 0, comment once when status 20.
 */
final class WorkApi {
    static final int UNDISTRIBUTED = 0, PENDING = 10, COMPLETE = 20, CLOSED = 30;

    private WorkApi() {
    }

    static void register(StubServer s) {
        // ---- uploads
        s.route("POST", "app-api/infra/file/upload", true, r -> r.st.base + "files/" + storeUpload(r));
        s.route("POST", "app-api/infra/file/upload-video", true, r -> {
            String name = storeUpload(r);
            long id = Long.parseLong(name.split("\\.")[0]);
            return obj("id", id, "videoUrl", r.st.base + "files/" + name,
                    "thumbnailUrl", r.st.base + "files/video.png", "duration", mp4Seconds(r.st.files.get(name)));
        });

        // ---- companies and devices
        s.route("GET", "app-api/workbench/equipment/simple-list", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Company c : r.st.companiesOf(r.me)) {
                List<Map<String, Object>> devices = new ArrayList<>();
                for (Device d : c.devices) {
                    devices.add(obj("deviceUniqueIdentifier", d.deviceUniqueIdentifier, "deviceNumber", d.deviceNumber,
                            "equipmentName", d.equipmentName, "equipmentModel", d.equipmentModel));
                }
                list.add(obj("id", c.id, "name", c.name, "equipmentVOS", devices));
            }
            return list;
        });
        s.route("GET", "app-api/workbench/equipment/page", true, r -> {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Company c : r.st.companiesOf(r.me)) {
                for (Device d : c.devices) {
                    list.add(deviceItem(r.st, c, d));
                }
            }
            return StubServer.page(list, r.pageNo(), r.pageSize());
        });
        s.route("GET", "app-api/workbench/equipment/detail", true, r -> {
            String id = r.q("deviceUniqueIdentifier");
            return deviceItem(r.st, company(r, id), r.st.device(id));
        });
        s.route("GET", "app-api/workbench/equipment/member-list", true, r -> {
            String id = r.q("deviceUniqueIdentifier");
            company(r, id);
            List<Map<String, Object>> list = new ArrayList<>();
            for (Long memberId : r.st.device(id).memberIds) {
                list.add(MemberApi.simpleUser(r.st.member(memberId)));
            }
            return list;
        });
        s.route("PUT", "app-api/workbench/equipment/update-user", true, r -> {
            String id = r.str("deviceUniqueIdentifier");
            company(r, id);
            List<Long> memberIds = r.longs("memberIds");
            if (memberIds.isEmpty()) {
                throw fail("请选择责任人");
            }
            for (Long memberId : memberIds) {
                if (r.st.member(memberId) == null) {
                    throw notFound("用户不存在: " + memberId);
                }
            }
            Device d = r.st.device(id);
            d.memberIds = new ArrayList<>(memberIds);
            d.updateDate = Store.formatTime(System.currentTimeMillis());
            return true;
        });

        // ---- work orders
        s.route("POST", "app-api/trade/work-order/create", true, r -> {
            WorkOrder w = new WorkOrder();
            w.id = r.st.newId();
            w.memberId = r.me.id;
            w.status = UNDISTRIBUTED;
            w.createTime = System.currentTimeMillis();
            fillWorkOrder(r, w);
            r.st.workOrders.add(w);
            log(r.st, w, null, UNDISTRIBUTED, "用户提交工单", w.createTime);
            return w.id;
        });
        s.route("PUT", "app-api/trade/work-order/update", true, r -> {
            WorkOrder w = workOrder(r, r.lng("id"));
            if (w.status != UNDISTRIBUTED) {
                throw fail("工单已受理，不能修改");
            }
            fillWorkOrder(r, w);
            log(r.st, w, UNDISTRIBUTED, UNDISTRIBUTED, "用户修改工单", System.currentTimeMillis());
            return w.id;
        });
        s.route("GET", "app-api/trade/work-order/page", true, r -> {
            Integer status = r.qInt("status");
            List<WorkOrder> mine = new ArrayList<>();
            for (WorkOrder w : r.st.workOrders) {
                if (w.memberId == r.me.id && (status == null || w.status == status)) {
                    mine.add(w);
                }
            }
            mine.sort((a, b) -> Long.compare(b.createTime, a.createTime));
            List<Map<String, Object>> list = new ArrayList<>();
            for (WorkOrder w : mine) {
                Device d = r.st.device(w.deviceUniqueIdentifier);
                list.add(obj("id", w.id, "user", user(r.st.member(w.memberId)), "companyName", w.companyName,
                        "equipmentName", d == null ? "" : d.equipmentName, "content", w.content,
                        "contactName", w.contactName, "contactPhone", w.contactPhone, "status", w.status,
                        "score", w.score == null ? 0 : w.score, "deviceUniqueIdentifier", w.deviceUniqueIdentifier,
                        "commentContent", w.commentContent == null ? "" : w.commentContent,
                        "sliderPicUrls", w.sliderPicUrls, "orderType", w.orderType, "createTime", w.createTime,
                        "videoUrl", w.videoUrl, "thumbnailUrl", w.thumbnailUrl,
                        "duration", w.duration == null ? null : (long) w.duration, "spu", null, "logs", w.logs));
            }
            return StubServer.page(list, r.pageNo(), r.pageSize());
        });
        s.route("GET", "app-api/trade/work-order/get-detail", true, r -> {
            WorkOrder w = workOrder(r, r.qLong("id"));
            List<Map<String, Object>> tasks = new ArrayList<>();
            for (Task t : w.tasks) {
                Model.Spu spu = t.spuId == null ? null : r.st.spu(t.spuId);
                tasks.add(obj("id", t.id, "workOrderId", t.workOrderId, "userId", t.staffId, "taskType", t.taskType,
                        "taskDesc", t.taskDesc, "planCompletionTime", t.planCompletionTime,
                        "actualCompletionTime", t.actualCompletionTime,
                        "spu", spu == null ? null : obj("id", spu.id, "name", spu.name, "picUrl", spu.picUrl),
                        "spuId", t.spuId, "proofPicUrls", t.proofPicUrls, "fileUrl", t.fileUrl, "status", t.status,
                        "remark", t.remark == null ? "" : t.remark, "createTime", t.createTime,
                        "user", staff(r.st, t.staffId)));
            }
            return obj("id", w.id, "user", user(r.st.member(w.memberId)), "companyName", w.companyName,
                    "deviceUniqueIdentifier", w.deviceUniqueIdentifier, "content", w.content, "orderType", w.orderType,
                    "contactName", w.contactName, "contactPhone", w.contactPhone, "status", w.status,
                    "score", w.score, "commentContent", w.commentContent, "sliderPicUrls", w.sliderPicUrls,
                    "createTime", w.createTime, "videoUrl", w.videoUrl, "thumbnailUrl", w.thumbnailUrl,
                    "duration", w.duration, "orderTaskList", tasks);
        });
        s.route("DELETE", "app-api/trade/work-order/close", true, r -> {
            WorkOrder w = workOrder(r, r.qLong("id"));
            if (w.status != UNDISTRIBUTED) {
                throw fail("只有待接单的工单可以关闭");
            }
            w.status = CLOSED;
            log(r.st, w, UNDISTRIBUTED, CLOSED, "用户关闭工单", System.currentTimeMillis());
            return true;
        });
        s.route("POST", "app-api/trade/work-order/comment", true, r -> {
            WorkOrder w = workOrder(r, r.lng("id"));
            if (w.status != COMPLETE) {
                throw fail("只有已完成的工单可以评价");
            }
            if (w.score != null) {
                throw fail("该工单已评价");
            }
            Long score = r.lng("score");
            if (score == null || score < 1 || score > 5) {
                throw fail("评分为 1-5 分");
            }
            w.score = score.intValue();
            w.commentContent = r.need("commentContent", "评价内容");
            log(r.st, w, COMPLETE, COMPLETE, "用户评价：" + w.score + " 分", System.currentTimeMillis());
            return true;
        });
    }

    /** Keeps the uploaded "file" part as <new id><extension of the "path" part, the original name>. */
    private static String storeUpload(Req r) {
        Map<String, Part> parts = r.multipart();
        Part file = parts.get("file");
        if (file == null || file.bytes.length == 0) {
            throw fail("请选择要上传的文件");
        }
        String original = parts.containsKey("path") ? parts.get("path").text() : file.filename;
        int dot = original == null ? -1 : original.lastIndexOf('.');
        String ext = dot < 0 ? "" : original.substring(dot + 1).toLowerCase();
        String name = r.st.newId() + (ext.matches("[a-z0-9]{1,5}") ? "." + ext : "");
        r.st.files.put(name, file.bytes);
        return name;
    }

    /** Whole seconds from an MP4's movie header (mvhd), 0 when there is none. */
    static int mp4Seconds(byte[] b) {
        for (int i = 4; i + 32 <= b.length; i++) {
            if (b[i] == 'm' && b[i + 1] == 'v' && b[i + 2] == 'h' && b[i + 3] == 'd') {
                boolean v1 = b[i + 4] == 1;
                int at = i + 8 + (v1 ? 16 : 8);
                long scale = number(b, at, 4), length = number(b, at + 4, v1 ? 8 : 4);
                return scale == 0 ? 0 : (int) Math.round((double) length / scale);
            }
        }
        return 0;
    }

    private static long number(byte[] b, int at, int size) {
        long n = 0;
        for (int i = 0; i < size && at + i < b.length; i++) {
            n = (n << 8) | (b[at + i] & 0xff);
        }
        return n;
    }

    /** The company of a device the member may see; fails otherwise. */
    private static Company company(Req r, String deviceUniqueIdentifier) {
        Company c = deviceUniqueIdentifier == null ? null : r.st.companyOfDevice(deviceUniqueIdentifier);
        if (c == null || !r.me.companyIds.contains((long) c.id)) {
            throw notFound("设备不存在");
        }
        return c;
    }

    /** = DeviceListItem; boundPhoneNumber lists the responsible members' mobiles. */
    private static Map<String, Object> deviceItem(Store st, Company c, Device d) {
        List<String> phones = new ArrayList<>();
        for (Long id : d.memberIds) {
            phones.add(st.member(id).mobile);
        }
        return obj("deviceUniqueIdentifier", d.deviceUniqueIdentifier, "deviceNumber", d.deviceNumber,
                "equipmentName", d.equipmentName, "equipmentModel", d.equipmentModel, "deliveryDate", d.deliveryDate,
                "customerId", c.id, "customerName", c.name, "customerAbbreviation", c.abbreviation,
                "boundPhoneNumber", String.join(",", phones), "remarks", d.remarks,
                "afterSalesManager", d.afterSalesManager, "industryCategory", d.industryCategory,
                "usageStatus", d.usageStatus, "updateDate", d.updateDate, "createDate", d.createDate,
                "accessories", d.accessories);
    }

    private static WorkOrder workOrder(Req r, Long id) {
        for (WorkOrder w : r.st.workOrders) {
            if (id != null && w.id == id && w.memberId == r.me.id) {
                return w;
            }
        }
        throw notFound("工单不存在");
    }

    private static void fillWorkOrder(Req r, WorkOrder w) {
        String orderType = r.need("orderType", "工单类型");
        boolean known = false;
        for (DictItem d : r.st.dictData) {
            known |= "work_order_type".equals(d.dictType) && String.valueOf(d.value).equals(orderType);
        }
        if (!known) {
            throw fail("工单类型不存在");
        }
        String companyName = r.need("companyName", "公司名称"), deviceId = r.need("deviceUniqueIdentifier", "设备");
        Company c = company(r, deviceId);
        if (!c.name.equals(companyName)) {
            throw fail("设备不属于该公司");
        }
        w.content = r.need("content", "问题描述");
        w.contactName = r.need("contactName", "联系人");
        w.contactPhone = r.need("contactPhone", "联系电话");
        w.orderType = orderType;
        w.companyName = companyName;
        w.deviceUniqueIdentifier = deviceId;
        w.sliderPicUrls = r.strings("sliderPicUrls");
        w.videoUrl = r.str("videoUrl");
        w.thumbnailUrl = w.videoUrl == null ? null : r.str("thumbnailUrl");
        Long duration = r.lng("duration");
        w.duration = w.videoUrl == null || duration == null ? null : duration.intValue();
    }

    private static void log(Store st, WorkOrder w, Integer before, int after, String content, long time) {
        WorkLog l = new WorkLog();
        l.id = st.newId();
        l.userId = w.memberId;
        l.userType = 1;
        l.workOrderId = w.id;
        l.beforeStatus = before;
        l.afterStatus = after;
        l.operateType = before == null ? 1 : 2;
        l.content = content;
        l.createTime = time;
        w.logs.add(l);
    }

    /** = WorkOrderUser */
    private static Map<String, Object> user(Member m) {
        return obj("id", m.id, "nickname", m.nickname, "avatar", m.avatar);
    }

    private static Staff staff(Store st, long id) {
        for (Staff s : st.staff) {
            if (s.id == id) {
                return s;
            }
        }
        return null;
    }

    /** Seed work order: created minutesAgo minutes ago; its tasks are planned/done planHours/doneHours later. */
    static void timeSeedWorkOrder(Store st, WorkOrder w, long now) {
        w.createTime = now - w.minutesAgo * Store.MINUTE;
        log(st, w, null, UNDISTRIBUTED, "用户提交工单", w.createTime);
        for (Task t : w.tasks) {
            t.id = st.newId();
            t.workOrderId = w.id;
            t.createTime = w.createTime + 30 * Store.MINUTE;
            t.planCompletionTime = w.createTime + t.planHours * Store.HOUR;
            t.actualCompletionTime = t.doneHours == null ? null : w.createTime + t.doneHours * Store.HOUR;
        }
        if (w.status == PENDING || w.status == COMPLETE) {
            Staff s = staff(st, w.tasks.get(0).staffId);
            log(st, w, UNDISTRIBUTED, PENDING, "工单已分派给工程师 " + s.nickname, w.tasks.get(0).createTime);
        }
        if (w.status == COMPLETE) {
            Task last = w.tasks.get(w.tasks.size() - 1);
            log(st, w, PENDING, COMPLETE, "工程师已完成处理", last.actualCompletionTime);
        }
        if (w.status == CLOSED) {
            log(st, w, UNDISTRIBUTED, CLOSED, "用户关闭工单", w.createTime + 10 * Store.MINUTE);
        }
    }
}
