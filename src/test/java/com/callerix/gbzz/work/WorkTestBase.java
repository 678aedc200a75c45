package com.callerix.gbzz.work;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.callerix.gbzz.AppTestBase;
import com.callerix.gbzz.R;
import com.callerix.gbzz.activity.base.BottomSelectDialog;
import com.callerix.gbzz.activity.home.HomeActivity;
import com.callerix.gbzz.fragment.work.WorkFragment;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.callerix.ui.row.RowInputEdit;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.luck.picture.lib.utils.DoubleUtils;

import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Helpers for the work order tests: the work tab, lists, the bottom pickers and the create form. */
abstract class WorkTestBase extends AppTestBase {

    @Before
    public void resetPickerClock() throws Exception {
        // PictureSelector ignores a second open within 600 ms of SystemClock; the host clock starts anew
        // in each test while the library's static last-open time stays in the JVM
        Field last = DoubleUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -1_000_000L);
    }

    static void idle(int millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Logged in, the home screen with its work tab selected. */
    static WorkFragment openWorkTab() throws Exception {
        loginSeedMember();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_work).performClick();
        idle(100);
        return (WorkFragment) home.getSupportFragmentManager().findFragmentByTag("home_tab_1");
    }

    /** The statuses of the work tab's five pages, in tab order. */
    static final int[] STATUS = {-1, 0, 10, 20, 30};

    /** Shows the tab at index and answers its list. */
    static RecyclerView list(WorkFragment work, int index) {
        ViewPager pager = work.getView().findViewById(R.id.viewPager);
        pager.setCurrentItem(index, false);
        idle(100);
        Fragment page = work.getChildFragmentManager().getFragments().stream()
                .filter(f -> f.getArguments() != null && f.getArguments().getInt("INTENT_KEY1") == STATUS[index])
                .findFirst().orElseThrow(AssertionError::new);
        return page.getView().findViewById(R.id.rvWorkList);
    }

    /** The row of the list that shows text. */
    static View row(RecyclerView rv, String text) {
        try {
            waitUntil(() -> findRow(rv, text) != null);
        } catch (AssertionError e) {
            List<List<String>> rows = new ArrayList<>();
            for (int i = 0; i < rv.getChildCount(); i++) {
                rows.add(visibleTexts(rv.getChildAt(i)));
            }
            throw new AssertionError("no row with " + text + " among " + rv.getAdapter().getItemCount() + ": " + rows);
        }
        return findRow(rv, text);
    }

    private static View findRow(RecyclerView rv, String text) {
        for (int i = 0; i < rv.getChildCount(); i++) {
            if (visibleTexts(rv.getChildAt(i)).contains(text)) {
                return rv.getChildAt(i);
            }
        }
        // not on screen: bring the next rows in (from the top again after the last), as a scroll would
        if (rv.getChildCount() > 0) {
            int last = rv.getChildAdapterPosition(rv.getChildAt(rv.getChildCount() - 1));
            rv.scrollToPosition(last + 1 < rv.getAdapter().getItemCount() ? last + 1 : 0);
        }
        return null;
    }

    /** Taps a picker row until its dialog shows: a tap before its list has arrived only asks for the list again. */
    static void openPicker(View row) {
        waitUntil(() -> {
            row.performClick();
            return ShadowDialog.getLatestDialog() instanceof BottomSelectDialog && ShadowDialog.getLatestDialog().isShowing();
        });
    }

    /** Taps the entry labelled label in the bottom select dialog that is showing. */
    static void pick(String label) {
        BottomSelectDialog<?> dialog = (BottomSelectDialog<?>) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        View entry = row(dialog.getBinding().recycleView, label);
        entry.findViewById(R.id.llayRoot).performClick();
        idle(100);
    }

    /** Opens fragment in the toolbar host from the home screen, as the app does, and answers the host. */
    static ToolbarFragmentActivity open(Class<? extends Fragment> fragment, Bundle args) {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ToolbarFragmentActivity.createFragment(home, fragment, args);
        return startNext(ToolbarFragmentActivity.class);
    }

    /** The screen the app started last, as the system starts it, and the fragment it hosts. */
    @SuppressWarnings("unchecked")
    static <F extends Fragment> F fragmentOf(Activity activity) {
        idle(100);
        return (F) ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    /** Fills the create form the way a user does: the pickers, then the three text rows. */
    static void fillForm(View form, String type, String company, String device, String contact, String phone,
                         String issue) {
        waitUntil(() -> text(form, R.id.tvCompanyName).length() > 0);
        openPicker(form.findViewById(R.id.llayType));
        pick(type);
        form.findViewById(R.id.llayCompanyName).performClick();
        pick(company);
        form.findViewById(R.id.llayDeviceName).performClick();
        pick(device);
        ((RowInputEdit) form.findViewById(R.id.etContacts)).setText(contact);
        ((RowInputEdit) form.findViewById(R.id.etMobile)).setText(phone);
        ((RowInputEdit) form.findViewById(R.id.etIssue)).setText(issue);
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static String latestToast() {
        idle(10);
        return ShadowToast.getTextOfLatestToast();
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static JsonObject json(String body) {
        return JsonParser.parseString(body).getAsJsonObject();
    }

    static JsonObject detail(long id) throws Exception {
        return json(call("GET", "app-api/trade/work-order/get-detail?id=" + id, "")).getAsJsonObject("data");
    }
}
