/*
 * Seeds twenty extra orders through the API, then checks the work tab's five status tabs. In the
 * all tab it checks paging with a load-more that fails once. It checks the completed tab's status
 * filter, and the closed tab's pull to refresh after an order is closed on the server. Lists are
 * fetched by tab index through list.
 */
package com.callerix.gbzz.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.recyclerview.widget.RecyclerView;

import com.callerix.gbzz.R;
import com.callerix.gbzz.fragment.work.WorkFragment;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class WorkListTest extends WorkTestBase {

    @Test
    public void workTabListsOrdersByStatusWithRefreshAndLoadMore() throws Exception {
        loginSeedMember();
        for (int i = 1; i <= 20; i++) {
            call("POST", "app-api/trade/work-order/create", "{\"orderType\":\"4\",\"companyName\":\"深圳智行餐饮管理有限公司\","
                    + "\"deviceUniqueIdentifier\":\"T1SN2024030001\",\"content\":\"咨询 " + i + "\",\"contactName\":\"张明\","
                    + "\"contactPhone\":\"13800138000\",\"sliderPicUrls\":[]}");
        }
        WorkFragment work = openWorkTab();

        TabLayout tabs = work.getView().findViewById(R.id.tabLayout);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            titles.add(tabs.getTabAt(i).getText().toString());
        }
        assertEquals(Arrays.asList("全部", "待接单", "待受理", "已完成", "已终止"), titles);

        // all: a first page of 20, then the last 5 on load more (once the server failed it)
        RecyclerView all = list(work, 0);
        // Twenty created plus five existing orders make 25, so the first page of 20 is full and
        // the remaining five arrive on load more.
        waitUntil(() -> all.getAdapter().getItemCount() == 20);
        SmartRefreshLayout refresh = (SmartRefreshLayout) all.getParent();
        // The page endpoint answers 500 once, and the list must still reach 25 items after load
        // more is retried.
        failThenLoadMore(refresh, "app-api/trade/work-order/page", 500, all, 25);
        waitUntil(() -> !refresh.isLoading());
        // autoLoadMore returning false shows the layout no longer offers loading once the last
        // page has arrived.
        assertFalse("no more pages", refresh.autoLoadMore());

        // complete: only the two orders of status 20
        RecyclerView complete = list(work, 3);
        waitUntil(() -> complete.getAdapter().getItemCount() == 2);
        assertTrue(visibleTexts(row(complete, "清洗机器人滚刷运转时有异响")).contains("已完成"));
        assertTrue(visibleTexts(row(complete, "季度保养巡检")).contains("已完成"));

        // closed: a pull reloads what the server holds now
        RecyclerView closed = list(work, 4);
        waitUntil(() -> closed.getAdapter().getItemCount() == 1);
        // Closing order 1 on the server makes a second closed order. Waiting for RefreshState.None
        // first lets autoRefresh start instead of being refused while an earlier refresh is still
        // running.
        call("DELETE", "app-api/trade/work-order/close?id=1", "");
        SmartRefreshLayout closedRefresh = (SmartRefreshLayout) closed.getParent();
        waitUntil(() -> closedRefresh.getState() == RefreshState.None);
        assertTrue(closedRefresh.autoRefresh());
        waitUntil(() -> closed.getAdapter().getItemCount() == 2);
        assertTrue(visibleTexts(row(closed, "送餐机器人无法自动回充，充电桩指示灯常亮")).contains("已终止"));
    }
}
