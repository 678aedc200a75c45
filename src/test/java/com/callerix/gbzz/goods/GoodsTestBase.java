/*
 * Shared helpers for the goods and cart tests, built on AppTestBase. Activities are started with
 * Robolectric controllers and remembered, and closeScreens tears them all down after each test.
 * Intents the app starts are taken from the shadow application with next and either inspected with
 * hostArgs or started with openNext, which mirrors how the app navigates. Every click idles the
 * main looper afterwards, so the handlers have run by the time a test reads the views. The server
 * helpers read the data field of the JSON responses to give expected values and server-side state.
 */
package com.callerix.gbzz.goods;

import static org.junit.Assert.assertEquals;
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

import com.callerix.gbzz.AppTestBase;
import com.callerix.gbzz.R;
import com.callerix.gbzz.fragment.goods_detail.GoodsDetailFragment;
import com.callerix.ui.activity.BaseFragmentActivity;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** Screens of the goods and cart jobs, started as the app starts them and closed after each test. */
abstract class GoodsTestBase extends AppTestBase {
    /**
     * Every controller opened through open, kept so it can be destroyed after the test.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void closeScreens() {
        for (ActivityController<?> c : started) {
            try {
                // Any RuntimeException from one controller is swallowed so the remaining
                // activities are still torn down.
                c.pause().stop().destroy();
            } catch (RuntimeException ignore) {
            }
        }
    }

    /**
     * Runs every task currently queued on the main looper.
     */
    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Removes and returns the oldest intent started on the application that has not been read yet,
     * or null when there is none.
     */
    static Intent next() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    <T extends Activity> T open(Intent intent, Class<T> type) {
        // setup drives the activity through create, start and resume. Idling afterwards lets work
        // posted during startup run before the activity is returned.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        idle();
        return controller.get();
    }

    /** Starts the activity the app started last. */
    <T extends Activity> T openNext(Class<T> type) {
        // Consumes the pending intent, so a second call sees the next one.
        Intent intent = next();
        assertNotNull("nothing started", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return open(intent, type);
    }

    /** The fragment arguments of an intent for a fragment host, after checking host and fragment. */
    static Bundle hostArgs(Intent intent, Class<?> host, Class<?> fragment) {
        assertNotNull("nothing started", intent);
        assertEquals(host.getName(), intent.getComponent().getClassName());
        assertEquals(fragment.getName(), intent.getStringExtra("com.callerix.ui.FRAGMENT"));
        Bundle args = intent.getBundleExtra("com.callerix.ui.ARGUMENTS");
        return args == null ? Bundle.EMPTY : args;
    }

    /**
     * Searches only the activity's top-level support fragments and returns the first of the given
     * type; child fragments are not searched.
     */
    static <F extends Fragment> F fragment(Activity activity, Class<F> type) {
        for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Opens the goods detail as the banner and the goods list do, and waits for the goods. */
    Activity openDetail(long spuId) {
        // Starts the detail the way the app does, through createFragmentNewTask on the
        // application, then starts that intent with openNext.
        Bundle bundle = new Bundle();
        bundle.putLong("INTENT_KEY1", spuId);
        BaseFragmentActivity.createFragmentNewTask(RuntimeEnvironment.getApplication(), GoodsDetailFragment.class, bundle);
        Activity detail = openNext(BaseFragmentActivity.class);
        // A non-empty goods name is the sign that the detail data has arrived.
        waitUntil(() -> text(detail, R.id.goodsDetailName).length() > 0);
        return detail;
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(View view) {
        view.performClick();
        idle();
    }

    static void click(Activity activity, int id) {
        click(activity.findViewById(id));
    }

    /**
     * Only rows that are laid out have a holder, so a row off screen fails the assertion.
     */
    static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        return holder.itemView;
    }

    static JsonElement data(String method, String path) throws IOException {
        // The server wraps each answer in a JSON object; only its data field is returned.
        return JsonParser.parseString(call(method, path, "")).getAsJsonObject().get("data");
    }

    static int serverCartCount() throws IOException {
        return data("GET", "app-api/trade/cart/get-count").getAsInt();
    }

    /** The count of a cart line at the server, or 0 when the line is gone. */
    static int serverLine(int cartId) throws IOException {
        // Searches valid lines first, then invalid ones. An id found in neither returns 0, which
        // is how deleted lines are recognised.
        JsonObject lists = data("GET", "app-api/trade/cart/list").getAsJsonObject();
        for (String name : new String[]{"validList", "invalidList"}) {
            for (JsonElement line : lists.getAsJsonArray(name)) {
                if (line.getAsJsonObject().get("id").getAsInt() == cartId) {
                    return line.getAsJsonObject().get("count").getAsInt();
                }
            }
        }
        return 0;
    }
}
