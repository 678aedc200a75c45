/*
 * Robolectric tests of the device screens, driven against a stub server reached through call: the
 * device list with pull-to-refresh and load-more, the detail screen with its parts, and the
 * responsible-user editor with its picker. openDevices logs in the seed member and returns only
 * once the five seeded rows are bound. openDistribute builds on it and keeps the list activity in
 * the devices field, so a later test can check that the list updates after a save. Server state is
 * changed or read back directly with call, either to set up a scenario or to confirm what the app
 * saved.
 */
package com.callerix.gbzz.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.callerix.gbzz.R;
import com.callerix.gbzz.fragment.device_detail.DeviceDetailFragment;
import com.callerix.gbzz.fragment.device_list.DeviceListFragment;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Jobs J39-J41: my devices, device detail, responsible users. */
public class DeviceTest extends HelpTestBase {

    /** Me -> devices_mgr while logged in, and the device list once loaded. */
    private FragmentActivity openDevices() throws Exception {
        // Logging in first means the list is loaded for the seeded member, who holds five devices.
        loginSeedMember();
        FragmentActivity a = openInToolbarHost(DeviceListFragment.class, null);
        RecyclerView list = a.findViewById(R.id.rvDeviceList);
        // Returning only after all five rows are bound lets callers index rows at once; row()
        // fails on a position that has no holder.
        waitUntil(() -> count(list) == 5);
        return a;
    }

    @Test
    public void myDevicesRefreshFromTheServerAndPageOn() throws Exception {
        FragmentActivity a = openDevices();
        RecyclerView list = a.findViewById(R.id.rvDeviceList);
        SmartRefreshLayout refresh = a.findViewById(R.id.smartRefresh);
        // The cast is needed because getToolbar belongs to the toolbar host activity, not to
        // FragmentActivity.
        assertEquals(a.getString(R.string.my_devices), ((ToolbarFragmentActivity) a).getToolbar().getTitle().toString());
        // Row 0 shows the first device's fields, with the bound users' mobiles joined by a comma
        // into one text.
        assertTrue(visibleTexts(row(list, 0)).containsAll(Arrays.asList("T1-0001", "T1SN2024030001",
                "智能送餐机器人 T1", "T1-STD", "2024-03-01", "13800138000,13800138001", "赵工")));
        // five devices are a short page, the last one: no load-more
        waitUntil(() -> refresh.getState() == RefreshState.None);
        // A false result shows that load-more was switched off once the short first page arrived.
        assertFalse(refresh.autoLoadMore());

        // The server-side change leaves only member id 2 bound to the first device; the list shows
        // nothing of it until a refresh.
        call("PUT", "app-api/workbench/equipment/update-user",
                "{\"deviceUniqueIdentifier\":\"T1SN2024030001\",\"memberIds\":[2]}");
        assertTrue(refresh.autoRefresh());
        // contains compares whole texts, so this holds only once the row's user text is exactly
        // the one remaining mobile, not the earlier comma-joined pair.
        waitUntil(() -> visibleTexts(row(list, 0)).contains("13800138001"));
        // The refresh replaces the rows rather than appending to them, so the count stays at five.
        assertEquals(5, count(list));
        // Waiting for the idle state lets the next gesture start from an idle layout.
        waitUntil(() -> refresh.getState() == RefreshState.None);

        // as after a full page: load-more asks the server for page 2; being empty it keeps the rows and ends the list
        List<RefreshState> states = new ArrayList<>();
        // Recording every state change lets the test prove that a load really ran; the final state
        // alone could not tell a finished load from one that never began.
        refresh.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(RefreshLayout layout, RefreshState oldState, RefreshState newState) {
                states.add(newState);
            }
        });
        // Re-enabling load-more puts the layout back in the state it has after a full page, so the
        // empty page-2 answer can be exercised.
        refresh.setEnableLoadMore(true);
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> states.contains(RefreshState.Loading) && refresh.getState() == RefreshState.None);
        assertEquals(5, count(list));
        // False again, because the empty second page switched load-more off.
        assertFalse(refresh.autoLoadMore());

        // the member now holds no devices (a new sign-up): a pull empties the list
        signUpNewMember();
        // The sign-up is allowed to settle into the idle state before the pull is started.
        waitUntil(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoRefresh());
        waitUntil(() -> refresh.getState() == RefreshState.None);
        assertEquals(0, count(list));
        // Zero rows must come with the empty-state layout shown.
        assertEquals(View.VISIBLE, a.findViewById(R.id.llayEmpty).getVisibility());
    }

    @Test
    public void deviceDetailShowsTheDeviceAndItsParts() throws Exception {
        FragmentActivity a = openDevices();
        // tvDetail in a row opens the detail screen in a new toolbar host activity, which
        // startNext then brings up.
        row(a.findViewById(R.id.rvDeviceList), 0).findViewById(R.id.tvDetail).performClick();
        FragmentActivity detail = startNext(ToolbarFragmentActivity.class);
        RecyclerView parts = detail.findViewById(R.id.rvParts);
        // The detail loads asynchronously; two part rows mean the parts have arrived.
        waitUntil(() -> count(parts) == 2);
        assertEquals(detail.getString(R.string.device_detail), ((ToolbarFragmentActivity) detail).getToolbar().getTitle().toString());
        // android.R.id.content spans the whole screen, so every header field is found whichever
        // view holds it; the creation time here includes the clock time, unlike the date-only list
        // row.
        assertTrue(visibleTexts(detail.findViewById(android.R.id.content)).containsAll(Arrays.asList("T1SN2024030001",
                "T1-0001", "深圳智行餐饮管理有限公司", "13800138000,13800138001", "餐饮", "一楼大堂", "2024-03-01 10:00:00")));
        // Row 1 is the second part; its code, model and type name must all be shown.
        assertTrue(visibleTexts(row(parts, 1)).containsAll(Arrays.asList("W1-0001", "W1", "无线充电桩")));

        // INTENT_KEY1 carries the serial that the detail fragment looks up; an unknown serial must
        // produce the server's not-found toast.
        Bundle unknown = new Bundle();
        unknown.putString("INTENT_KEY1", "NO-SUCH-DEVICE");
        FragmentActivity none = openInToolbarHost(DeviceDetailFragment.class, unknown);
        waitUntil(() -> "设备不存在".equals(ShadowToast.getTextOfLatestToast()));
        // The failed lookup leaves the parts list without rows.
        assertEquals(0, count(none.findViewById(R.id.rvParts)));
    }

    /** The device list that openDistribute started from. */
    private FragmentActivity devices;

    /** distribute on the first device: the responsible-user screen with the device's bound users. */
    private FragmentActivity openDistribute() throws Exception {
        // The list activity is kept in the field because it stays behind the editor, and the save
        // test checks that it updates without a pull.
        devices = openDevices();
        // tvDistribute opens the responsible-user editor for that device.
        row(devices.findViewById(R.id.rvDeviceList), 0).findViewById(R.id.tvDistribute).performClick();
        FragmentActivity edit = startNext(ToolbarFragmentActivity.class);
        TextView responsible = edit.findViewById(R.id.tvResponsible);
        // The editor lists each bound user as name-mobile, one per line; waiting for the exact
        // text proves that both bound users have loaded.
        waitUntil(() -> responsible.getText().toString().equals("张明-13800138000\n李华-13800138001"));
        return edit;
    }

    private static TextView rowText(RecyclerView list, int position) {
        // Picker rows keep their name-mobile label in tvText.
        return row(list, position).findViewById(R.id.tvText);
    }

    @Test
    public void responsibleUsersAreChosenBySearchAndSavedAtTheServer() throws Exception {
        FragmentActivity edit = openDistribute();
        // The picker opens holding the currently bound users, already checked, which is why it
        // shows two rows before any search.
        edit.findViewById(R.id.llaySelectResponsible).performClick();
        FragmentActivity pick = startNext(ToolbarFragmentActivity.class);
        RecyclerView users = pick.findViewById(R.id.rvUserList);
        assertEquals(2, count(users));
        SearchView search = pick.findViewById(R.id.searchView);
        search.setQuery("139", false);
        assertEquals(2, count(users)); // only an exact mobile finds a user
        // the members load once in the background, and a search filters what has arrived
        waitUntil(() -> {
            // Clearing the query first means each poll really changes the text, so the filter runs
            // again over whatever members have arrived by then.
            search.setQuery("", false);
            search.setQuery("13900139000", false);
            return count(users) == 3;
        });
        // The found member is appended after the two bound users, at position 2.
        assertEquals("王强-13900139000", rowText(users, 2).getText().toString());
        row(users, 2).performClick();      // check 王强
        // The order of the two bound users is not fixed, so the row to uncheck is found by the
        // name its label starts with.
        int li = rowText(users, 0).getText().toString().startsWith("李华") ? 0 : 1;
        row(users, li).performClick();     // uncheck 李华: the row goes
        // Unchecking drops that row, which leaves the kept user and the new one.
        assertEquals(2, count(users));
        pick.findViewById(R.id.btnSave).performClick();
        // Saving closes the picker and passes the selection back to the editor's tvResponsible.
        assertTrue(pick.isFinishing());

        TextView responsible = edit.findViewById(R.id.tvResponsible);
        // The order of the two lines is not fixed, so they are compared as a set.
        List<String> shown = Arrays.asList(responsible.getText().toString().split("\n"));
        assertEquals(2, shown.size());
        assertTrue(shown.containsAll(Arrays.asList("张明-13800138000", "王强-13900139000")));
        // The editor's save goes to the server and the screen finishes asynchronously, hence the
        // wait.
        edit.findViewById(R.id.btnSave).performClick();
        waitUntil(edit::isFinishing);

        // The bound members are read back from the server directly, to confirm the save
        // independently of what the UI shows.
        List<Long> ids = new ArrayList<>();
        for (JsonElement u : JsonParser.parseString(call("GET",
                "app-api/workbench/equipment/member-list?deviceUniqueIdentifier=T1SN2024030001", ""))
                .getAsJsonObject().getAsJsonArray("data")) {
            ids.add(u.getAsJsonObject().get("id").getAsLong());
        }
        assertEquals(2, ids.size());
        // Ids 1 and 3 are the kept and the added member; id 2 is gone.
        assertTrue(ids.containsAll(Arrays.asList(1L, 3L)));
        // the device list follows without a pull
        RecyclerView list = devices.findViewById(R.id.rvDeviceList);
        // The list activity still behind the editor must show the new mobiles in row 0.
        waitUntil(() -> visibleTexts(row(list, 0)).contains("13800138000,13900139000"));
    }

    @Test
    public void anEmptySelectionIsNotSaved() throws Exception {
        FragmentActivity edit = openDistribute();
        edit.findViewById(R.id.llaySelectResponsible).performClick();
        FragmentActivity pick = startNext(ToolbarFragmentActivity.class);
        RecyclerView users = pick.findViewById(R.id.rvUserList);
        // Each uncheck removes its row, so the second bound user moves up to position 0 and the
        // second click unchecks it too.
        row(users, 0).performClick();
        row(users, 0).performClick();
        assertEquals(0, count(users));
        // The picker lets an empty selection through, which blanks the editor's field.
        pick.findViewById(R.id.btnSave).performClick();
        assertEquals("", ((TextView) edit.findViewById(R.id.tvResponsible)).getText().toString());

        // The editor refuses to save with no users: it shows the select-user toast and stays open.
        edit.findViewById(R.id.btnSave).performClick();
        waitUntil(() -> edit.getString(R.string.please_select_responsible_user).equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(edit.isFinishing());
        // The server still holds the two original members, so the membership was not changed.
        String members = call("GET", "app-api/workbench/equipment/member-list?deviceUniqueIdentifier=T1SN2024030001", "");
        assertEquals(2, JsonParser.parseString(members).getAsJsonObject().getAsJsonArray("data").size());
    }
}
