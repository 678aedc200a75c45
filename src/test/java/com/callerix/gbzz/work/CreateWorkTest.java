/*
 * Exercises the work-order form: creating from the work tab's floating button, the order in which
 * submit reports missing fields, editing an existing order whose fields and media prefill the
 * form, and editing an order whose company or device cannot be chosen. Each test acts only through
 * the views. It then checks the outcome on the server via call and detail, and where relevant in
 * the tab's list and the Room cache of order types. openCreate opens the fragment with no
 * arguments. openEdit passes an order's JSON under INTENT_KEY1.
 */
package com.callerix.gbzz.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.callerix.gbzz.BaseApplication;
import com.callerix.gbzz.R;
import com.callerix.gbzz.fragment.create_work_order.CreateWorkFragment;
import com.callerix.gbzz.fragment.create_work_order.CreateWorkImageAdapter;
import com.callerix.gbzz.fragment.work.WorkFragment;
import com.callerix.gbzz.room.entity.WorkOrderTypeEntity;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.callerix.ui.row.RowInputEdit;
import com.google.gson.JsonObject;

import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CreateWorkTest extends WorkTestBase {

    @Test
    public void createFromTheTabButtonReachesTheServerAndTheList() throws Exception {
        WorkFragment work = openWorkTab();
        RecyclerView all = list(work, 0);
        // The all tab starts with five orders, so the count rising to six below identifies the new
        // one.
        waitUntil(() -> all.getAdapter().getItemCount() == 5);

        work.getView().findViewById(R.id.fbCreateWorkOrder).performClick();
        ToolbarFragmentActivity screen = startNext(ToolbarFragmentActivity.class);
        CreateWorkFragment create = fragmentOf(screen);
        assertEquals("创建工单", screen.getToolbar().getTitle().toString());
        View form = create.getView();
        // the first company is chosen at once; changing it drops the device
        waitUntil(() -> text(form, R.id.tvCompanyName).equals("深圳智行餐饮管理有限公司"));
        // A company other than the preselected one is picked, so the device chosen afterwards must
        // come from the new company, as the device field then shows.
        fillForm(form, "保养巡检", "杭州云洁物业服务有限公司", "C3SN2024040001-商用清洗机器人 C3",
                "李雷", "13900139000", "清洗机器人电量显示异常");
        assertEquals("C3SN2024040001-商用清洗机器人 C3", text(form, R.id.tvDeviceName));
        form.findViewById(R.id.btnCreate).performClick();
        waitUntil(screen::isFinishing);

        // status=0 limits the page to orders awaiting acceptance, and index 0 is taken as the new
        // one. The picked type is stored as orderType "3", and the device identifier is the part
        // of the device label before the dash.
        JsonObject held = json(call("GET", "app-api/trade/work-order/page?pageNo=1&pageSize=20&status=0", ""))
                .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
        assertEquals("清洗机器人电量显示异常", held.get("content").getAsString());
        assertEquals("3", held.get("orderType").getAsString());
        assertEquals("杭州云洁物业服务有限公司", held.get("companyName").getAsString());
        assertEquals("C3SN2024040001", held.get("deviceUniqueIdentifier").getAsString());
        assertEquals("李雷", held.get("contactName").getAsString());
        assertEquals("13900139000", held.get("contactPhone").getAsString());
        // Event.WorkOrderCreated reloads the tab's list
        waitUntil(() -> all.getAdapter().getItemCount() == 6);
        assertTrue(visibleTexts(row(all, "清洗机器人电量显示异常")).contains("待接单"));

        // the types the screen loaded are kept in Room
        waitUntil(() -> BaseApplication.getInstance().getWorkTypeDao().queryAll().blockingFirst().size() == 4);
        List<WorkOrderTypeEntity> cached = BaseApplication.getInstance().getWorkTypeDao().queryAll().blockingFirst();
        assertTrue(cached.contains(new WorkOrderTypeEntity(3, "保养巡检", "3", "work_order_type")));
    }

    /**
     * Each submit tap toasts only the first missing field, in this order: company, device,
     * contact, phone, type, description. The device row also refuses to open while no company is
     * chosen.
     */
    @Test
    public void submitChecksRunInTheCodesOrder() throws Exception {
        // a member without companies: nothing is chosen for the company
        signUpNewMember();
        // A new member has no companies, so the company stays empty. The sleep and idle give the
        // company load time to finish before the first tap.
        View form = openCreate();
        Thread.sleep(300);
        idle(100);
        form.findViewById(R.id.btnCreate).performClick();
        assertEquals("请选择公司", latestToast());
        form.findViewById(R.id.llayDeviceName).performClick();
        assertEquals("请选择公司", latestToast());

        loginSeedMember();
        View seed = openCreate();
        // For the seed member the first company is filled in, so the first missing field moves on
        // to the device.
        waitUntil(() -> text(seed, R.id.tvCompanyName).length() > 0);
        View submit = seed.findViewById(R.id.btnCreate);
        submit.performClick();
        assertEquals("请选择设备", latestToast());
        seed.findViewById(R.id.llayDeviceName).performClick();
        pick("T1SN2024030001-智能送餐机器人 T1");
        submit.performClick();
        assertEquals("请输入联系人", latestToast());
        ((RowInputEdit) seed.findViewById(R.id.etContacts)).setText("张明");
        submit.performClick();
        assertEquals("请输入联系电话", latestToast());
        ((RowInputEdit) seed.findViewById(R.id.etMobile)).setText("13800138000");
        submit.performClick();
        assertEquals("请选择工单类型", latestToast());
        seed.findViewById(R.id.llayType).performClick();
        pick("设备维修");
        submit.performClick();
        assertEquals("请输入问题描述", latestToast());
        // nothing reached the server
        assertEquals(5, json(call("GET", "app-api/trade/work-order/page?pageNo=1&pageSize=20", ""))
                .getAsJsonObject("data").get("total").getAsInt());
    }

    /**
     * An order created through the API with one photo and a video is edited. The list shows the
     * modify button on it but not on the other order, the form prefills every field, and the saved
     * order keeps the media while the type and description change.
     */
    @Test
    public void modifyAnUndistributedOrderPrefilledWithItsPhotosAndVideo() throws Exception {
        loginSeedMember();
        String pic = baseUrl() + "files/image.png", clip = baseUrl() + "files/demo.mp4";
        // orderType "2" appears on the form as the installation label. Picking the repair type
        // below saves orderType "1".
        long id = json(call("POST", "app-api/trade/work-order/create", "{\"orderType\":\"2\",\"companyName\":\"杭州云洁物业服务有限公司\","
                + "\"deviceUniqueIdentifier\":\"C3SN2024040002\",\"content\":\"清洗机器人需要更换滚刷\",\"contactName\":\"王芳\","
                + "\"contactPhone\":\"13700000001\",\"sliderPicUrls\":[\"" + pic + "\"],\"videoUrl\":\"" + clip + "\","
                + "\"thumbnailUrl\":\"" + baseUrl() + "files/video.png\",\"duration\":15}")).get("data").getAsLong();
        WorkFragment work = openWorkTab();
        RecyclerView all = list(work, 0);
        assertEquals(View.GONE, row(all, "新到的清洗机器人需要上门安装调试").findViewById(R.id.tvBtnModify).getVisibility());
        row(all, "清洗机器人需要更换滚刷").findViewById(R.id.tvBtnModify).performClick();

        ToolbarFragmentActivity screen = startNext(ToolbarFragmentActivity.class);
        View form = ((CreateWorkFragment) fragmentOf(screen)).getView();
        assertEquals("修改工单", screen.getToolbar().getTitle().toString());
        assertEquals("修改", text(form, R.id.btnCreate));
        waitUntil(() -> text(form, R.id.tvType).equals("安装调试") && text(form, R.id.tvCompanyName).length() > 0);
        assertEquals("杭州云洁物业服务有限公司", text(form, R.id.tvCompanyName));
        assertEquals("C3SN2024040002-商用清洗机器人 C3", text(form, R.id.tvDeviceName));
        assertEquals("王芳", ((RowInputEdit) form.findViewById(R.id.etContacts)).getText());
        assertEquals("13700000001", ((RowInputEdit) form.findViewById(R.id.etMobile)).getText());
        assertEquals("清洗机器人需要更换滚刷", ((RowInputEdit) form.findViewById(R.id.etIssue)).getText());
        CreateWorkImageAdapter images = (CreateWorkImageAdapter) ((RecyclerView) form.findViewById(R.id.rvImage)).getAdapter();
        // The two items are the prefilled photo and the add button.
        assertEquals(2, images.getItemCount());
        assertEquals(pic, images.getData().get(0).getPath());
        // With a video prefilled, tapping the cell previews the existing URL rather than opening
        // the picker.
        form.findViewById(R.id.ivVideo).performClick();
        assertEquals(Collections.singletonList(clip), nextStarted().getStringArrayListExtra("open_image_urls"));

        form.findViewById(R.id.llayType).performClick();
        pick("设备维修");
        ((RowInputEdit) form.findViewById(R.id.etIssue)).setText("滚刷已到货，请上门更换");
        form.findViewById(R.id.btnCreate).performClick();
        waitUntil(screen::isFinishing);

        JsonObject held = detail(id);
        assertEquals("滚刷已到货，请上门更换", held.get("content").getAsString());
        assertEquals("1", held.get("orderType").getAsString());
        assertEquals("C3SN2024040002", held.get("deviceUniqueIdentifier").getAsString());
        assertEquals(pic, held.getAsJsonArray("sliderPicUrls").get(0).getAsString());
        assertEquals(clip, held.get("videoUrl").getAsString());
        assertEquals(15, held.get("duration").getAsInt());
        // The list row is looked up by the new description, so the tab must show the edited order.
        row(all, "滚刷已到货，请上门更换");
    }

    @Test
    public void editingAnOrderWhoseCompanyOrDeviceIsNotSelectableLeavesItToBeChosen() throws Exception {
        // a callback that throws ends up here, where on a device it ends the app
        List<Throwable> crashes = new ArrayList<>();
        // Routing RxJava's global errors into a list lets the test assert that none occurred. The
        // finally block resets the handler so later tests get the default behaviour again.
        RxJavaPlugins.setErrorHandler(crashes::add);
        try {
            loginSeedMember();
            JsonObject order = json(call("GET", "app-api/trade/work-order/page?pageNo=1&pageSize=20", ""))
                    .getAsJsonObject("data").getAsJsonArray("list").get(0).getAsJsonObject();
            String company = order.get("companyName").getAsString();
            // its device has left the company: the company is chosen, the device is left open
            order.addProperty("deviceUniqueIdentifier", "T1SN2099999999");
            // openEdit takes the altered JSON, so the form receives an order whose device
            // identifier the server never held.
            View form = openEdit(order);
            waitUntil(() -> text(form, R.id.tvCompanyName).equals(company));
            assertEquals("", text(form, R.id.tvDeviceName));

            // the company is not among the member's: nothing is chosen, the companies can be picked from
            order.addProperty("companyName", "已注销的公司");
            View other = openEdit(order);
            // The picker lists the member's companies, so the original company can still be chosen
            // after the unknown one left the field empty.
            openPicker(other.findViewById(R.id.llayCompanyName));
            assertEquals("", text(other, R.id.tvCompanyName));
            pick(company);
            assertEquals(company, text(other, R.id.tvCompanyName));
        } finally {
            RxJavaPlugins.setErrorHandler(null);
        }
        // Checked after the handler is restored, so any callback exception from either edit fails
        // the test here.
        assertEquals(Collections.emptyList(), crashes);
    }

    private static View openEdit(JsonObject order) {
        Bundle bundle = new Bundle();
        bundle.putString("INTENT_KEY1", order.toString());
        return fragmentOf(open(CreateWorkFragment.class, bundle)).getView();
    }

    /** The create screen as the tab's button opens it. */
    static View openCreate() {
        return fragmentOf(open(CreateWorkFragment.class, null)).getView();
    }
}
