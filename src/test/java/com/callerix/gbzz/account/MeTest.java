/*
 * Covers the 我的 tab: what it shows logged out and logged in, and where each entry leads. Entries
 * are tapped and the intent the app records is read with nextHosted. That helper checks the host
 * and fragment class and returns the arguments without building the screen; only the personal
 * centre is actually opened.
 */
package com.callerix.gbzz.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import com.callerix.gbzz.AppTestBase;
import com.callerix.gbzz.R;
import com.callerix.gbzz.bean.Member;
import com.callerix.gbzz.fragment.address.AddressFragment;
import com.callerix.gbzz.fragment.device_list.DeviceListFragment;
import com.callerix.gbzz.fragment.help_center.HelperCenterFragment;
import com.callerix.gbzz.fragment.login.LoginFragment;
import com.callerix.gbzz.fragment.me.MeFragment;
import com.callerix.gbzz.fragment.order.OrderFragment;
import com.callerix.gbzz.fragment.personal_center.PersonalCenterFragment;
import com.callerix.gbzz.fragment.setting.SettingFragment;
import com.callerix.gbzz.kit.AppUtils;
import com.callerix.ui.activity.BaseFragmentActivity;
import com.callerix.ui.activity.ToolbarFragmentActivity;

import org.junit.Test;

public class MeTest extends AccountTestBase {

    @Test
    public void meShowsTheLoginEntryThenTheMemberRefreshedFromTheServer() throws Exception {
        MeFragment me = openMe();
        assertEquals(str(R.string.go_login), text(me, R.id.go_login));
        // logged out, order and service entries open the login page
        click(me, R.id.un_send_order);
        // Logged out, an order entry starts the login screen, with no arguments bundle, instead of
        // the order list.
        assertNull(nextHosted(ToolbarFragmentActivity.class, LoginFragment.class));
        // Pulling to refresh while logged out ends in the not-logged-in toast.
        assertEquals(str(R.string.not_login), toastOf(() -> pullToRefresh(me.requireView().findViewById(R.id.smartRefresh))));

        loginSeedMember();   // stored with the mobile only, no nickname yet
        // A fresh Me tab reads the stored member, so before any refresh the mobile stands in for
        // the missing nickname. The refresh then replaces the name and the points with the
        // server's profile.
        MeFragment shown = openMe();
        assertEquals(MOBILE, text(shown, R.id.go_login));
        pullToRefresh(shown.requireView().findViewById(R.id.smartRefresh));
        waitUntil(() -> "张明".equals(text(shown, R.id.go_login)));
        assertEquals(Integer.valueOf(260), AppUtils.getMember().point);
    }

    @Test
    public void meEntriesOpenTheirScreens() throws Exception {
        loginSeedMember();
        MeFragment me = openMe();
        // Each order entry is paired by index with the tab it asks OrderFragment to open through
        // INTENT_KEY1. my_order and un_pay_order both open tab 0, and the rest follow as 1 to 4;
        // the default of -1 would show a missing key.
        int[] orders = {R.id.my_order, R.id.un_pay_order, R.id.un_send_order, R.id.un_receive_order,
                R.id.finished_order, R.id.canceled_order};
        int[] tabs = {0, 0, 1, 2, 3, 4};
        for (int i = 0; i < orders.length; i++) {
            click(me, orders[i]);
            assertEquals(tabs[i], nextHosted(ToolbarFragmentActivity.class, OrderFragment.class).getInt("INTENT_KEY1", -1));
        }
        // These entries go to the toolbar host, except help, which uses BaseFragmentActivity with
        // INTENT_KEY1 set to true; logged in, go_login opens the personal centre instead of login.
        click(me, R.id.address_mgr);
        nextHosted(ToolbarFragmentActivity.class, AddressFragment.class);
        click(me, R.id.devices_mgr);
        nextHosted(ToolbarFragmentActivity.class, DeviceListFragment.class);
        click(me, R.id.help);
        Bundle help = nextHosted(BaseFragmentActivity.class, HelperCenterFragment.class);
        assertTrue(help.getBoolean("INTENT_KEY1"));
        click(me, R.id.setting);
        nextHosted(ToolbarFragmentActivity.class, SettingFragment.class);
        click(me, R.id.go_login);
        nextHosted(ToolbarFragmentActivity.class, PersonalCenterFragment.class);
    }

    @Test
    public void personalCenterFromThePhotoShowsIdAndPhone() throws Exception {
        Member member = loginSeedMember();
        click(openMe(), R.id.photo);
        PersonalCenterFragment center = openHosted(PersonalCenterFragment.class);
        assertEquals("个人中心", center.getToolbar().getTitle().toString());
        // visibleTexts gathers only visible TextViews with text, so the user id and mobile must be
        // on screen, not merely set on hidden views.
        java.util.List<String> texts = AppTestBase.visibleTexts(center.requireView());
        assertTrue(texts.toString(), texts.contains(String.valueOf(member.userId)));
        assertTrue(texts.toString(), texts.contains(MOBILE));
    }
}
