/*
 * Drives the member address screens under Robolectric and checks both the screen and the server's
 * address list after each action. openAddresses reaches the list from the Me tab and waits for the
 * seeded rows, while serverAddresses and serverAddress read the server directly, so a test can
 * compare what is shown with what was stored. pickArea and tap walk SelectAreaActivity one level
 * at a time, and level finds the list on whichever pager page is current. Each test starts from
 * the seed member's two addresses, one of which is the default.
 */
package com.callerix.gbzz.orders;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.callerix.gbzz.R;
import com.callerix.gbzz.activity.select_area.SelectAreaActivity;
import com.callerix.gbzz.fragment.address.AddressFragment;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.callerix.ui.adapter.viewpager.BaseFragmentPagerStateAdapter;
import com.callerix.ui.row.RowEdit;
import com.callerix.ui.viewpager.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;

/** Issue 6: the member's addresses from the Me screen, add, edit, delete, set default, and the area picker. */
public class AddressTest extends OrderScreens {

    /**
     * The current address screen and its list, set by openAddresses, so every test calls that
     * first.
     */
    private ToolbarFragmentActivity addresses;
    private RecyclerView list;

    /**
     * Waiting on a row of the non-default seed address makes sure the list has loaded before a
     * test counts or taps rows.
     */
    private void openAddresses() throws IOException {
        addresses = openFromMe(R.id.address_mgr);
        assertTrue(fragmentOf(addresses) instanceof AddressFragment);
        list = addresses.findViewById(R.id.recycler_view);
        row(list, "陈静");
    }

    private static JsonArray serverAddresses() throws IOException {
        return data("GET", "app-api/member/address/list", "").getAsJsonArray();
    }

    /**
     * Scans a fresh server list by consignee name and answers null when nothing matches, which the
     * delete test relies on.
     */
    private static JsonObject serverAddress(String name) throws IOException {
        for (JsonElement a : serverAddresses()) {
            if (a.getAsJsonObject().get("name").getAsString().equals(name)) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    /** The list of the picker's current level. */
    private static RecyclerView level(SelectAreaActivity picker) {
        NoScrollViewPager pager = picker.findViewById(R.id.view_pager);
        // The pager adapter stays empty until the picker's first level arrives, so getItem has
        // nothing to return before this wait.
        waitUntil(() -> pager.getAdapter().getCount() > 0);
        Fragment page = ((BaseFragmentPagerStateAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
        return page.getView().findViewById(R.id.recycler_view);
    }

    /** Opens SelectAreaActivity from the editor and taps its rows level by level; answers the picker. */
    private static SelectAreaActivity pickArea(ViewGroup edit, String... names) {
        // Names are tapped in order, one per level, each row looked up on the page the pager shows
        // after the previous tap.
        click(edit, R.id.area);
        SelectAreaActivity picker = startNext(SelectAreaActivity.class);
        tap(picker, names);
        return picker;
    }

    private static void tap(SelectAreaActivity picker, String... names) {
        for (String name : names) {
            row(level(picker), name).performClick();
        }
    }

    @Test
    public void meOpensTheAddressListWithTheDefaultMarked() throws IOException {
        openAddresses();
        assertEquals("地址管理", addresses.getToolbar().getTitle().toString());
        assertEquals(2, rows(list));
        // Rows join consignee and phone with " , ", so matching both pins one row; the default row
        // carries the 已设为默认 label, and the other row has only the bare 默认 toggle text.
        String zhang = texts(row(list, "张明 , 13800138000"));
        assertTrue(zhang, zhang.contains("广东省 深圳市 南山区 科技园南区深南大道 9988 号 12 楼") && zhang.contains("已设为默认"));
        String chen = texts(row(list, "陈静 , 13700137001"));
        assertTrue(chen, chen.contains("|默认") && !chen.contains("已设为默认"));
    }

    @Test
    public void addChecksAreaAddressConsigneeAndPhoneThenCreates() throws IOException {
        openAddresses();
        click(addresses.findViewById(android.R.id.content), R.id.btn_add);
        ToolbarFragmentActivity editor = startNext(ToolbarFragmentActivity.class);
        ViewGroup edit = editor.findViewById(android.R.id.content);
        assertEquals("新增地址", editor.getToolbar().getTitle().toString());

        // Saving checks the fields in a fixed order: area, detailed address, consignee, then
        // phone; each step fills just the field the last toast named.
        click(edit, R.id.save_btn);
        assertEquals("省份，城市，区县不能为空", toast());
        SelectAreaActivity picker = pickArea(edit, "北京市", "北京市", "海淀区");
        assertTrue(picker.isFinishing());
        click(edit, R.id.save_btn);
        assertEquals("地址不能为空", toast());
        ((RowEdit) edit.findViewById(R.id.address)).setText("中关村大街 1 号");
        click(edit, R.id.save_btn);
        assertEquals("收货人不能为空", toast());
        ((RowEdit) edit.findViewById(R.id.consignee)).setText("王芳");
        click(edit, R.id.save_btn);
        assertEquals("手机号码不能为空", toast());
        // Still two addresses on the server: none of the rejected saves reached it.
        assertEquals(2, serverAddresses().size());

        ((RowEdit) edit.findViewById(R.id.phone)).setText("13600136000");
        click(edit, R.id.save_btn);
        waitUntil(editor::isFinishing);
        JsonObject created = serverAddress("王芳");
        // 110108 is the area id the server stored for the three picked levels, and a new address
        // is not made default.
        assertEquals(110108, created.get("areaId").getAsLong());
        assertEquals("13600136000", created.get("mobile").getAsString());
        assertEquals("中关村大街 1 号", created.get("detailAddress").getAsString());
        assertFalse(created.get("defaultStatus").getAsBoolean());
        // the list reloads on the ReloadAddressEvent
        row(list, "王芳 , 13600136000");
        assertEquals(3, rows(list));
    }

    @Test
    public void editUpdatesTheAddressAndTheListReloads() throws IOException {
        openAddresses();
        // The right_image of a row opens the editor in edit mode, prefilled from that address.
        row(list, "陈静").findViewById(R.id.right_image).performClick();
        ToolbarFragmentActivity editor = startNext(ToolbarFragmentActivity.class);
        ViewGroup edit = editor.findViewById(android.R.id.content);
        assertEquals("修改地址", editor.getToolbar().getTitle().toString());
        assertEquals("陈静", ((RowEdit) edit.findViewById(R.id.consignee)).getText());
        assertTrue(texts(edit.findViewById(R.id.area)).contains("浙江省 杭州市 西湖区"));

        ((RowEdit) edit.findViewById(R.id.phone)).setText("13700137999");
        click(edit, R.id.save_btn);
        waitUntil(editor::isFinishing);
        JsonObject chen = serverAddress("陈静");
        assertEquals("13700137999", chen.get("mobile").getAsString());
        // Only the phone changed, so the area id the editor loaded goes back unchanged and no
        // address is added.
        assertEquals(330106, chen.get("areaId").getAsLong());
        assertEquals(2, serverAddresses().size());
        row(list, "陈静 , 13700137999");
    }

    @Test
    public void deleteOnlyAfterTheDialogIsConfirmed() throws IOException {
        openAddresses();
        row(list, "陈静").findViewById(R.id.ivDelete).performClick();
        // The delete icon only shows a confirm dialog; cancelling it must leave both server
        // addresses in place.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(texts(dialog.getWindow().getDecorView()).contains("确定要删除该地址吗？"));
        dialog.findViewById(com.callerix.ui.R.id.ui_dialog_cancel).performClick();
        waitUntil(() -> true);
        assertEquals(2, serverAddresses().size());

        // This time the dialog is confirmed, and the list drops to one row once the server delete
        // has happened.
        row(list, "陈静").findViewById(R.id.ivDelete).performClick();
        ShadowDialog.getLatestDialog().findViewById(com.callerix.ui.R.id.ui_dialog_sure).performClick();
        waitUntil(() -> rows(list) == 1);
        assertEquals(1, serverAddresses().size());
        assertTrue(serverAddress("陈静") == null);
    }

    @Test
    public void setDefaultMovesTheMark() throws IOException {
        openAddresses();
        row(list, "陈静").findViewById(R.id.llayIsDefault).performClick();
        // Waits on the screen first, then checks that the server flag moved and that the old
        // default lost both its flag and its label.
        waitUntil(() -> texts(findRow(list, "陈静")).contains("已设为默认"));
        assertTrue(serverAddress("陈静").get("defaultStatus").getAsBoolean());
        assertFalse(serverAddress("张明").get("defaultStatus").getAsBoolean());
        assertFalse(texts(row(list, "张明")).contains("已设为默认"));
    }

    @Test
    public void areaPickerHasOneTabPerLevelAndALeafGoesBackToTheEditor() throws IOException {
        openAddresses();
        click(addresses.findViewById(android.R.id.content), R.id.btn_add);
        ViewGroup edit = startNext(ToolbarFragmentActivity.class).findViewById(android.R.id.content);
        SelectAreaActivity picker = pickArea(edit, "广东省", "深圳市");
        TabLayout tabs = picker.findViewById(R.id.tab_layout);
        // After two picks the picker has three tabs, the last one titled with the latest pick;
        // tapping tab 0 cuts it back to one tab, and the picker stays open until a leaf is tapped,
        // then hands the joined path back to the editor.
        assertEquals(3, tabs.getTabCount());
        assertEquals("深圳市", tabs.getTabAt(2).getText().toString());

        // an earlier tab drops the deeper levels
        tabs.getTabAt(0).view.performClick();
        waitUntil(() -> tabs.getTabCount() == 1);
        assertFalse(picker.isFinishing());
        tap(picker, "浙江省", "杭州市", "西湖区");
        assertTrue(picker.isFinishing());
        assertTrue(texts(edit.findViewById(R.id.area)).contains("浙江省 杭州市 西湖区"));
    }
}
