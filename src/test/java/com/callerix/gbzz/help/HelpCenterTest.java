/*
 * Robolectric tests of the help centre and of the common-problems list. The help centre is opened
 * full screen in a new task. Its two tabs hold child fragments: a video page, and an
 * article-category page whose own tabs hold one article list per category. The tests reach these
 * through nested child fragment managers via fragment(). Paging is driven through each
 * SmartRefreshLayout, with a wait for the idle state between gestures, while failNext and
 * failThenLoadMore from the base classes make the stub server fail requests to the named
 * endpoints.
 */
package com.callerix.gbzz.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.callerix.gbzz.R;
import com.callerix.gbzz.fragment.article_category.ArticleCategoryFragment;
import com.callerix.gbzz.fragment.article_list.ArticleListFragment;
import com.callerix.gbzz.fragment.tech_video.TechVideoFragment;
import com.callerix.gbzz.fragment.help_center.HelperCenterFragment;
import com.callerix.gbzz.fragment.question.QuestionFragment;
import com.callerix.ui.activity.BaseFragmentActivity;
import com.callerix.ui.activity.ToolbarFragmentActivity;
import com.flyjingfish.openimagelib.OpenImageActivity;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;

import org.junit.Test;
import org.robolectric.shadows.ShadowWebView;

import java.util.Arrays;

/** Jobs J42-J46: the help centre (teaching videos, articles) and the common problems. */
public class HelpCenterTest extends HelpTestBase {

    /** Me -> help: the help centre full screen, with its own toolbar and a back arrow. */
    private static FragmentActivity openHelpCenter() {
        // The flag under INTENT_KEY1 is the only argument the help centre is given here.
        Bundle bundle = new Bundle();
        bundle.putBoolean("INTENT_KEY1", true);
        // The host is started from the application as a new task; startNext then brings up the
        // BaseFragmentActivity it requested.
        BaseFragmentActivity.createFragmentNewTask(app(), HelperCenterFragment.class, bundle);
        return startNext(BaseFragmentActivity.class);
    }

    @Test
    public void teachingVideosPageOnRefreshAndPlayInTheViewer() {
        FragmentActivity a = openHelpCenter();
        HelperCenterFragment help = fragment(a, HelperCenterFragment.class);
        // The help centre owns its toolbar, so the toolbar is read from the fragment rather than
        // from the host.
        Toolbar toolbar = help.getToolbar();
        assertEquals(a.getString(R.string.help_center), toolbar.getTitle().toString());
        // A navigation icon shows that the back arrow is present.
        assertNotNull(toolbar.getNavigationIcon());
        TabLayout tabs = help.getRootView().findViewById(R.id.tabLayout);
        assertEquals(a.getString(R.string.tech_video), tabs.getTabAt(0).getText().toString());
        assertEquals(a.getString(R.string.article_list), tabs.getTabAt(1).getText().toString());

        // The video page is a child of the help centre, so it is found in the child manager, not
        // in the activity's manager.
        View page = fragment(help.getChildFragmentManager(), TechVideoFragment.class).getRootView();
        RecyclerView list = page.findViewById(R.id.rvTechList);
        SmartRefreshLayout refresh = page.findViewById(R.id.smartRefresh);
        // The first page holds twenty videos; one load-more adds the remaining two, twenty-two in
        // all.
        waitUntil(() -> count(list) == 20);
        // Row 1 shows the second video's title, summary and play count.
        assertTrue(visibleTexts(row(list, 1)).containsAll(Arrays.asList("C3 清洗机器人建图", "建图与清洁区域划分", "860次播放")));
        waitUntil(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoLoadMore());
        waitUntil(() -> count(list) == 22);
        // Row 21 is the last video, which came with page two.
        assertEquals("售后报修流程", ((TextView) row(list, 21).findViewById(R.id.tvTitle)).getText().toString());
        waitUntil(() -> refresh.getState() == RefreshState.None);
        // A refresh goes back to page one and replaces the rows, so the count drops to twenty
        // again.
        assertTrue(refresh.autoRefresh());
        waitUntil(() -> count(list) == 20);

        // Tapping a video opens the image viewer with every loaded item as its URL list and the
        // tapped position, so twenty URLs and position 1.
        row(list, 1).performClick();
        // peekNextStartedActivity reads the intent without consuming it, so startNext can still
        // launch it afterwards.
        Intent play = shadowOf(app()).peekNextStartedActivity();
        assertEquals(OpenImageActivity.class.getName(), play.getComponent().getClassName());
        assertEquals(20, play.getStringArrayListExtra("open_image_urls").size());
        assertEquals(1, play.getIntExtra("open_image_position", -1));
        OpenImageActivity viewer = startNext(OpenImageActivity.class);
        // The viewer must be playing the file under the stub server's base URL; findVideo digs the
        // VideoView out of the window's view tree.
        assertEquals(baseUrl() + "files/demo.mp4", shadowOf(findVideo(viewer.getWindow().getDecorView())).getVideoPath());
        assertFalse(viewer.isFinishing());
    }

    /**
     * Depth-first search of the view tree that returns the first VideoView found, or null when the
     * tree holds none.
     */
    private static VideoView findVideo(View view) {
        if (view instanceof VideoView) {
            return (VideoView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                VideoView v = findVideo(((ViewGroup) view).getChildAt(i));
                if (v != null) {
                    return v;
                }
            }
        }
        return null;
    }

    @Test
    public void articlesByCategoryOpenTheirContent() {
        FragmentActivity a = openHelpCenter();
        HelperCenterFragment help = fragment(a, HelperCenterFragment.class);
        ((TabLayout) help.getRootView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        ArticleCategoryFragment categories = fragment(help.getChildFragmentManager(), ArticleCategoryFragment.class);
        TabLayout tabs = categories.getRootView().findViewById(R.id.tabLayout);
        // The category tabs come from the server: three of them, in the order it sends.
        waitUntil(() -> tabs.getTabCount() == 3);
        assertEquals(Arrays.asList("使用指南", "维护保养", "常见故障"), Arrays.asList(tabs.getTabAt(0).getText().toString(),
                tabs.getTabAt(1).getText().toString(), tabs.getTabAt(2).getText().toString()));
        // The article list is a child of the category page, one level further down.
        RecyclerView list = fragment(categories.getChildFragmentManager(), ArticleListFragment.class)
                .getRootView().findViewById(R.id.rvArticleList);
        waitUntil(() -> count(list) == 2);
        TextView title = row(list, 1).findViewById(R.id.tvTitle);
        assertEquals("送餐机器人 T1 快速上手", title.getText().toString());
        // Tapping an article opens a detail host titled with that article's title.
        row(list, 1).performClick();
        FragmentActivity detail = startNext(ToolbarFragmentActivity.class);
        assertEquals("送餐机器人 T1 快速上手", ((ToolbarFragmentActivity) detail).getToolbar().getTitle().toString());
        ShadowWebView web = shadowOf((WebView) detail.findViewById(R.id.webView));
        // The HTML is set through loadDataWithBaseURL some time after the screen opens, so the
        // test waits for it before checking for a fragment of the content.
        waitUntil(() -> web.getLastLoadDataWithBaseURL() != null);
        assertTrue(web.getLastLoadDataWithBaseURL().data.contains("<h3>快速上手</h3>"));
    }

    @Test
    public void aFailedPageEndsItsLoadingAndIsAskedForAgain() throws Exception {
        FragmentActivity a = openHelpCenter();
        HelperCenterFragment help = fragment(a, HelperCenterFragment.class);
        View videos = fragment(help.getChildFragmentManager(), TechVideoFragment.class).getRootView();
        RecyclerView videoList = videos.findViewById(R.id.rvTechList);
        waitUntil(() -> count(videoList) == 20);
        // The video endpoint is made to fail with status 500 around a load-more, and the list must
        // still end at twenty-two rows.
        failThenLoadMore(videos.findViewById(R.id.smartRefresh), "app-api/knowledge/teaching-video/page", 500, videoList, 22);

        // 常见故障 holds 21 articles; its second page is first answered without data
        ((TabLayout) help.getRootView().findViewById(R.id.tabLayout)).getTabAt(1).select();
        ArticleCategoryFragment categories = fragment(help.getChildFragmentManager(), ArticleCategoryFragment.class);
        TabLayout tabs = categories.getRootView().findViewById(R.id.tabLayout);
        waitUntil(() -> tabs.getTabCount() == 3);
        tabs.getTabAt(2).select();
        // A one-element array lets the lambda hand the found view out, since locals captured by a
        // lambda must be effectively final.
        View[] faults = new View[1];
        waitUntil(() -> {
            for (Fragment f : categories.getChildFragmentManager().getFragments()) {
                // The wanted list is the one whose INTENT_KEY1 category argument is 3; its view
                // can still be null until that tab's page is built.
                if (f.getArguments().getInt("INTENT_KEY1") == 3 && f.getView() != null) {
                    faults[0] = f.getView();
                }
            }
            // Twenty rows is the full first page of the twenty-one.
            return faults[0] != null && count(faults[0].findViewById(R.id.rvArticleList)) == 20;
        });
        // Twenty-one rows after the retry means the single article on page two arrived.
        failThenLoadMore(faults[0].findViewById(R.id.smartRefresh), "app-api/workbench/article/page", 0,
                faults[0].findViewById(R.id.rvArticleList), 21);
    }

    @Test
    public void commonProblemsExpandTheirAnswerOnTap() throws Exception {
        FragmentActivity a = openInToolbarHost(QuestionFragment.class, null);   // settings -> problem
        RecyclerView list = a.findViewById(R.id.rvQuestionList);
        // Twenty questions make a full first page.
        waitUntil(() -> count(list) == 20);
        View first = row(list, 0);
        TextView answer = first.findViewById(R.id.tvContent);
        assertEquals("设备离线怎么办？", ((TextView) first.findViewById(R.id.tvTitle)).getText().toString());
        // Answers start collapsed, and each tap toggles tvContent between gone and visible.
        assertEquals(View.GONE, answer.getVisibility());
        first.performClick();
        assertEquals(View.VISIBLE, answer.getVisibility());
        assertEquals("请检查设备网络与电源，重启后仍离线请提交工单。", answer.getText().toString());
        first.performClick();
        assertEquals(View.GONE, answer.getVisibility());

        // a refresh brings the questions back collapsed, also in the rows that were open
        for (int i = 0; i < 20; i++) {
            // Row 0 was collapsed again, so after these taps all twenty answers are open.
            row(list, i).performClick();
        }
        SmartRefreshLayout refresh = a.findViewById(R.id.smartRefresh);
        waitUntil(() -> refresh.getState() == RefreshState.None);
        // The first pull is made to fail; it must still end in the idle state, and the second pull
        // then reloads for real.
        failNext("app-api/knowledge/question/page", 500);
        assertTrue(refresh.autoRefresh());
        waitUntil(() -> refresh.getState() == RefreshState.None);
        assertTrue(refresh.autoRefresh());
        waitUntil(() -> refresh.getState() == RefreshState.None);
        for (int i = 0; i < 20; i++) {
            assertEquals(View.GONE, row(list, i).findViewById(R.id.tvContent).getVisibility());
            // The expand arrow's rotation must be back at zero together with the answer being
            // hidden.
            assertEquals(0f, row(list, i).findViewById(R.id.ivExpand).getRotation(), 0f);
        }
        // After a 500 the load-more must still bring in the twenty-first question.
        failThenLoadMore(refresh, "app-api/knowledge/question/page", 500, list, 21);
    }
}
