package com.callerix.gbzz.orders;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.callerix.gbzz.R;
import com.callerix.gbzz.activity.home.HomeActivity;
import com.callerix.gbzz.AppTestBase;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;
import java.time.Instant;

/** Ways into the address, order and pay screens, and looks at what they show (on a tall screen, so lists show whole). */
@Config(qualifiers = "h2000dp")
public abstract class OrderScreens extends AppTestBase {

    /** Sets Robolectric's clock (near 1970 at start) to the wall clock plus ahead; instrumented classes read it. */
    protected static void clockAtWallTime(Duration ahead) {
        SystemClock.setCurrentTimeMillis(Instant.now().plus(ahead).toEpochMilli());
    }

    protected static String toast() {
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowToast.getTextOfLatestToast();
    }

    @SuppressWarnings("unchecked")
    protected static <T extends Fragment> T fragmentOf(Activity activity) {
        return (T) ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(0);
    }

    /** Logs in, opens the Me tab of the home screen and taps one of its rows. */
    protected static ToolbarFragmentActivity openFromMe(int rowId) throws IOException {
        loginSeedMember();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_me).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        home.findViewById(rowId).performClick();
        return startNext(ToolbarFragmentActivity.class);
    }

    /** The list row showing a text that contains the given one, once the list has it. */
    protected static View row(RecyclerView list, String text) {
        View[] found = new View[1];
        try {
            waitUntil(() -> (found[0] = findRow(list, text)) != null);
        } catch (AssertionError e) {
            throw new AssertionError("no row " + text + " among " + rows(list) + ": " + texts(list));
        }
        return found[0];
    }

    protected static View findRow(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            for (String t : visibleTexts(child)) {
                if (t.contains(text)) {
                    return child;
                }
            }
        }
        return null;
    }

    protected static int rows(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    protected static String texts(View view) {
        return String.join("|", visibleTexts(view));
    }

    /** The seed member's first order of a status, bought or leased. */
    protected static JsonObject order(int status, boolean lease) throws IOException {
        for (JsonElement o : data("GET", "app-api/trade/order/page?status=" + status + "&pageNo=1&pageSize=20", "")
                .getAsJsonObject().getAsJsonArray("list")) {
            if (o.getAsJsonObject().get("leasePlanId").isJsonNull() != lease) {
                return o.getAsJsonObject();
            }
        }
        throw new AssertionError("no order of status " + status);
    }

    protected static String no(JsonObject order) {
        return order.get("no").getAsString();
    }

    /** The data of a raw server call. */
    protected static JsonElement data(String method, String path, String json) throws IOException {
        return JsonParser.parseString(call(method, path, json)).getAsJsonObject().get("data");
    }

    protected static void click(ViewGroup parent, int id) {
        parent.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
