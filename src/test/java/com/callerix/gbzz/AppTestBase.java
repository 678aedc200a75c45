package com.callerix.gbzz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callerix.gbzz.bean.BaseResult;
import com.callerix.gbzz.bean.LoginResult;
import com.callerix.gbzz.bean.Member;
import com.callerix.gbzz.kit.AppUtils;
import com.callerix.kit.FastjsonUtils;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import stubserver.StubServer;

/**
 * Runs the app under Robolectric against the stub server: one server for the whole test JVM on a free port of this
 * machine (the app reaches it through the gbzz.baseUrl setting), reset to its seed data before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static final String MOBILE = "13800138000";
    protected static final String PASSWORD = "123456";
    private static final OkHttpClient HTTP = new OkHttpClient();

    @Before
    public void resetServer() throws IOException {
        if (System.getProperty("gbzz.baseUrl") == null) {
            System.setProperty("gbzz.baseUrl", StubServer.start(0).baseUrl());
        }
        call("POST", "__stub/reset", "");
    }

    /**
     * Keeps each test to itself: the app's calls still on the io threads end here rather than answer into the next
     * test after the server's reset, and the screens of this test stop receiving events.
     */
    @After
    public void endAppCalls() throws Exception {
        Schedulers.shutdown();
        for (Thread thread : Thread.getAllStackTraces().keySet()) {
            if (thread.getName().startsWith("RxCachedThreadScheduler")) {
                thread.join(5000);
            }
        }
        Schedulers.start();
        Field defaultBus = EventBus.class.getDeclaredField("defaultInstance");
        defaultBus.setAccessible(true);
        defaultBus.set(null, null);
    }

    protected static String baseUrl() {
        return System.getProperty("gbzz.baseUrl");
    }

    /** A raw call to the stub server, outside the app; answers the response body. */
    protected static String call(String method, String path, String json) throws IOException {
        Request.Builder builder = new Request.Builder().url(baseUrl() + path);
        if (AppUtils.isLogin()) {
            builder.header("Authorization", "Bearer " + AppUtils.getToken());
        }
        builder.method(method, method.equals("GET") ? null : RequestBody.create(json, MediaType.get("application/json")));
        try (okhttp3.Response response = HTTP.newCall(builder.build()).execute()) {
            return response.body().string();
        }
    }

    /** The stub server answers the app's next call to the path with the envelope code and no data (0: a success without data). */
    protected static void failNext(String path, int code) throws IOException {
        call("POST", "__stub/fail?path=" + path + "&code=" + code, "");
    }

    /** Logs the seed member in at the server and stores the tokens as the app does after its own login. */
    protected static Member loginSeedMember() throws IOException {
        String body = call("POST", "app-api/member/auth/login", "{\"mobile\":\"" + MOBILE + "\",\"password\":\"" + PASSWORD + "\"}");
        BaseResult<LoginResult> result = FastjsonUtils.gson.fromJson(body, new TypeToken<BaseResult<LoginResult>>() {}.getType());
        Member member = new Member();
        member.userId = result.getData().getUserId();
        member.accessToken = result.getData().getAccessToken();
        member.refreshToken = result.getData().getRefreshToken();
        member.mobile = MOBILE;
        AppUtils.saveMember(member);
        return member;
    }

    /** Signs up a new member, one of no company, at the server and stores its tokens as the app does after sign-up. */
    protected static void signUpNewMember() throws IOException {
        call("POST", "app-api/member/auth/send-sms-code", "{\"mobile\":\"13600136000\",\"scene\":5}");
        String code = JsonParser.parseString(call("GET", "__stub/sms-code?mobile=13600136000&scene=5", ""))
                .getAsJsonObject().get("data").getAsString();
        String body = call("POST", "app-api/member/auth/sign-up", "{\"mobile\":\"13600136000\",\"nickName\":\"新用户\","
                + "\"password\":\"123456\",\"smsCode\":\"" + code + "\"}");
        BaseResult<LoginResult> result = FastjsonUtils.gson.fromJson(body, new TypeToken<BaseResult<LoginResult>>() {}.getType());
        Member member = new Member();
        member.userId = result.getData().getUserId();
        member.accessToken = result.getData().getAccessToken();
        member.refreshToken = result.getData().getRefreshToken();
        AppUtils.saveMember(member);
    }

    /** A load-more that the server fails ends with the rows as they were; the next one brings that page. */
    protected static void failThenLoadMore(SmartRefreshLayout refresh, String path, int code, RecyclerView list, int all)
            throws IOException {
        int shown = list.getAdapter().getItemCount();
        waitUntil(() -> refresh.getState() == RefreshState.None);
        failNext(path, code);
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> refresh.getState() == RefreshState.None);
        assertEquals(shown, list.getAdapter().getItemCount());
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> list.getAdapter().getItemCount() == all);
    }

    /**
     * Runs the main looper, its clock moving on (animations, delayed posts), until the condition holds; the app's
     * calls answer on the io threads.
     */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("condition not met within 15 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Starts the activity that the app itself started last, as the system would. */
    protected static <T extends Activity> T startNext(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        if (intent == null || !intent.getComponent().getClassName().equals(type.getName())) {
            fail("expected " + type.getName() + " to be started, got " + intent);
        }
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    /** Opens a fragment in the toolbar host from a plain screen before it, with the bundle the app builds for it. */
    protected static ToolbarFragmentActivity openInToolbarHost(Class<? extends Fragment> fragment, Bundle args) {
        ToolbarFragmentActivity.createFragment(Robolectric.buildActivity(Activity.class).setup().get(), fragment, args);
        return startNext(ToolbarFragmentActivity.class);
    }

    /** The texts of the visible TextViews under a view, in layout order. */
    protected static List<String> visibleTexts(View view) {
        List<String> texts = new ArrayList<>();
        collectTexts(view, texts);
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collectTexts(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
