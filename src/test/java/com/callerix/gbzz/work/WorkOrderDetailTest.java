/*
 * Opens the work-order detail screen, either from a list row or directly with an id under
 * INTENT_KEY1. It checks the fields, the photo and video previews, the task log row and its
 * recommended-goods link, where type labels come from, closing an order awaiting acceptance, and
 * rating a completed one. Outcomes are checked on screen and against the server's detail. The
 * close and rate tests also wait for the list or the detail to reload.
 */
package com.callerix.gbzz.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import com.callerix.gbzz.BaseApplication;
import com.callerix.gbzz.R;
import com.callerix.gbzz.fragment.goods_detail.GoodsDetailFragment;
import com.callerix.gbzz.fragment.work.WorkFragment;
import com.callerix.gbzz.fragment.work_order_detail.WorkOrderDetailFragment;
import com.callerix.gbzz.room.dao.WorkOrderTypeDao;
import com.callerix.gbzz.room.entity.WorkOrderTypeEntity;
import com.callerix.ui.activity.BaseFragmentActivity;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.flyjingfish.openimagelib.OpenImageActivity;
import com.google.gson.JsonObject;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.schedulers.Schedulers;

public class WorkOrderDetailTest extends WorkTestBase {

    @Test
    public void detailShowsInfoMediaTasksAndOpensTheRecommendedGoods() throws Exception {
        WorkFragment work = openWorkTab();
        row(list(work, 3), "清洗机器人滚刷运转时有异响").performClick();
        ToolbarFragmentActivity screen = startNext(ToolbarFragmentActivity.class);
        View page = fragmentOf(screen).getView();
        assertEquals("工单详情", screen.getToolbar().getTitle().toString());
        waitUntil(() -> text(page, R.id.tvType).equals("设备维修"));
        assertEquals("已完成", text(page, R.id.tvStatus));
        assertEquals("杭州云洁物业服务有限公司", text(page, R.id.tvCompanyName));
        assertEquals("C3SN2024040001", text(page, R.id.tvDeviceIdentifier));
        assertEquals("13800138000", text(page, R.id.tvContactMobile));
        assertEquals("清洗机器人滚刷运转时有异响", text(page, R.id.tvIssue));
        assertEquals(View.GONE, page.findViewById(R.id.llayScore).getVisibility());

        // Tapping the second of two photo cells opens the previewer with both URLs and position 1,
        // so the preview starts on the tapped image.
        RecyclerView photos = page.findViewById(R.id.rvIssue);
        waitUntil(() -> photos.getChildCount() == 2);
        photos.getChildAt(1).findViewById(R.id.ivImage).performClick();
        Intent preview = nextStarted();
        assertEquals(OpenImageActivity.class.getName(), preview.getComponent().getClassName());
        assertEquals(Arrays.asList(baseUrl() + "files/image.png", baseUrl() + "files/video.png"),
                preview.getStringArrayListExtra("open_image_urls"));
        assertEquals(1, preview.getIntExtra("open_image_position", -1));
        // The video cell opens the same previewer in VIDEO mode, with only the clip's URL.
        page.findViewById(R.id.clVideo).performClick();
        preview = nextStarted();
        assertEquals(Collections.singletonList(baseUrl() + "files/demo.mp4"), preview.getStringArrayListExtra("open_image_urls"));
        assertEquals("VIDEO", preview.getStringExtra("open_image_media_type"));

        // The task log row is found by one of its texts. Its type label arrives later, hence the
        // wait before all its texts are read.
        View task = row(page.findViewById(R.id.rvLog), "赵工");
        waitUntil(() -> visibleTexts(task).contains("设备维修"));
        List<String> texts = visibleTexts(task);
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("已完成", "任务描述：检查滚刷及驱动电机", "推荐商品：清洁滚刷套装")));
        task.findViewById(R.id.tvGoods).performClick();
        Intent goods = nextStarted();
        // The goods link starts BaseFragmentActivity. GoodsDetailFragment is named in one extra,
        // and goods id 104 sits in the arguments bundle under INTENT_KEY1.
        assertEquals(BaseFragmentActivity.class.getName(), goods.getComponent().getClassName());
        assertEquals(GoodsDetailFragment.class.getName(), goods.getStringExtra("com.callerix.ui.FRAGMENT"));
        assertEquals(104L, goods.getBundleExtra("com.callerix.ui.ARGUMENTS").getLong("INTENT_KEY1"));
    }

    @Test
    public void typeLabelsComeFromRoomWhenCachedElseFromTheServerWhichFillsTheCache() throws Exception {
        loginSeedMember();
        WorkOrderTypeDao dao = BaseApplication.getInstance().getWorkTypeDao();
        // miss: the server's label, then the cache holds the server's types
        View page = openDetail(2);
        waitUntil(() -> text(page, R.id.tvType).equals("安装调试"));
        waitUntil(() -> visibleTexts(row(page.findViewById(R.id.rvLog), "赵工")).contains("安装调试"));
        waitUntil(() -> dao.queryAll().blockingFirst().size() == 4);

        // hit: a cached label is shown without the server
        Completable.fromAction(() -> dao.updateTypeList(Collections.singletonList(
                new WorkOrderTypeEntity(2, "上门安装", "2", "work_order_type")))).subscribeOn(Schedulers.io()).blockingAwait();
        View again = openDetail(2);
        waitUntil(() -> text(again, R.id.tvType).equals("上门安装"));
        waitUntil(() -> visibleTexts(row(again.findViewById(R.id.rvLog), "赵工")).contains("上门安装"));
    }

    @Test
    public void closeAnUndistributedOrderAndTheListsFollow() throws Exception {
        WorkFragment work = openWorkTab();
        RecyclerView all = list(work, 0);
        row(all, "送餐机器人无法自动回充，充电桩指示灯常亮").performClick();
        View page = fragmentOf(startNext(ToolbarFragmentActivity.class)).getView();
        waitUntil(() -> text(page, R.id.tvStatus).equals("待接单"));
        Button action = page.findViewById(R.id.btnAction);
        assertEquals(View.VISIBLE, action.getVisibility());
        assertEquals("关闭工单", action.getText().toString());

        action.performClick();
        waitUntil(() -> text(page, R.id.tvStatus).equals("已终止"));
        assertEquals(View.GONE, action.getVisibility());
        assertEquals(30, detail(1).get("status").getAsInt());
        waitUntil(() -> visibleTexts(row(all, "送餐机器人无法自动回充，充电桩指示灯常亮")).contains("已终止"));
    }

    /**
     * Order 3 is completed, so its action button offers rating. Submit toasts about the missing
     * star count first and the missing text second, and saves only when both are present.
     */
    @Test
    public void rateACompletedOrderWithStarsAndText() throws Exception {
        loginSeedMember();
        View page = openDetail(3);
        Button action = page.findViewById(R.id.btnAction);
        waitUntil(() -> action.getVisibility() == View.VISIBLE);
        assertEquals("评价", action.getText().toString());
        action.performClick();
        ToolbarFragmentActivity mark = startNext(ToolbarFragmentActivity.class);
        View form = fragmentOf(mark).getView();
        assertEquals("评价", mark.getToolbar().getTitle().toString());

        Button submit = form.findViewById(R.id.btnSubmit);
        submit.performClick();
        assertEquals("请选择服务星级", latestToast());
        ((RatingBar) form.findViewById(R.id.rating)).setRating(4f);
        submit.performClick();
        assertEquals("请输入评价内容", latestToast());
        ((EditText) form.findViewById(R.id.etMark)).setText("更换及时，服务到位");
        submit.performClick();
        waitUntil(mark::isFinishing);

        // The rating screen finishes after saving, and the server then holds score 4 and the
        // comment text.
        JsonObject held = detail(3);
        assertEquals(4, held.get("score").getAsInt());
        assertEquals("更换及时，服务到位", held.get("commentContent").getAsString());
        // the detail reloads: the rating shows and the button goes
        waitUntil(() -> page.findViewById(R.id.llayScore).getVisibility() == View.VISIBLE);
        assertEquals(4f, ((RatingBar) page.findViewById(R.id.rating)).getRating(), 0f);
        assertEquals("更换及时，服务到位", text(page, R.id.tvMark));
        assertEquals(View.GONE, action.getVisibility());
    }

    /** The detail screen as a list row opens it. */
    private static View openDetail(long id) {
        Bundle args = new Bundle();
        args.putLong("INTENT_KEY1", id);
        return fragmentOf(open(WorkOrderDetailFragment.class, args)).getView();
    }
}
