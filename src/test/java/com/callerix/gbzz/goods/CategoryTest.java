/*
 * Tests the goods tab on Home: its banner, one tab per top-level category, and the goods list
 * inside a category tab. Expected tab names come from the server's category tree, read the same
 * way the app reads them, so the test follows the seed data in order. Banner clicks are checked
 * through the intent each one starts: goods detail for goods, ACTION_VIEW for a link. Opening a
 * goods row is checked through the id the goods detail host receives.
 */
package com.callerix.gbzz.goods;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;

import com.callerix.gbzz.R;
import com.callerix.gbzz.activity.home.HomeActivity;
import com.callerix.gbzz.fragment.goods.CategoryFragment;
import com.callerix.gbzz.fragment.goods_detail.GoodsDetailFragment;
import com.callerix.gbzz.fragment.goods_list.GoodsListFragment;
import com.callerix.ui.activity.BaseFragmentActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonElement;
import com.youth.banner.Banner;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

public class CategoryTest extends GoodsTestBase {

    /**
     * Starts HomeActivity and returns its CategoryFragment; the goods tab is found among the
     * activity's fragments without any tab click.
     */
    private CategoryFragment openGoodsTab() {
        HomeActivity home = open(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class), HomeActivity.class);
        return fragment(home, CategoryFragment.class);
    }

    /** Shows the banner page whose real index is real and clicks it. */
    private static void clickBanner(Banner banner, int real) {
        // The banner adapter can hold more pages than real items, so the first adapter position
        // whose real position matches is chosen.
        for (int p = 0; p < banner.getAdapter().getItemCount(); p++) {
            if (banner.getAdapter().getRealPosition(p) == real) {
                banner.setCurrentItem(p, false);
                idle();
                // The page is shown without animation and the looper idled so it is laid out. It
                // is then clicked as row p of ViewPager2's inner RecyclerView.
                click(row((RecyclerView) banner.getViewPager2().getChildAt(0), p));
                return;
            }
        }
        throw new AssertionError("no banner " + real);
    }

    @Test
    public void goodsTabShowsTheBannerAndOneTabPerTopCategoryAndBannersOpenTheirTargets() throws Exception {
        CategoryFragment goods = openGoodsTab();
        Banner banner = goods.getView().findViewById(R.id.banner);
        TabLayout tabs = goods.getView().findViewById(R.id.tab_layout);
        List<String> topNames = new ArrayList<>();
        // Top-level names in the server's order; each tab must carry the name at its index.
        for (JsonElement c : data("GET", "app-api/product/category/tree").getAsJsonArray()) {
            topNames.add(c.getAsJsonObject().get("name").getAsString());
        }
        // Tabs and banner fill in asynchronously; the seed data has 3 banners.
        waitUntil(() -> tabs.getTabCount() == topNames.size() && banner.getRealCount() == 3);
        for (int i = 0; i < topNames.size(); i++) {
            assertEquals(topNames.get(i), tabs.getTabAt(i).getText().toString());
        }

        // seed banner 0: goods 101; banner 2: a link
        clickBanner(banner, 0);
        // The goods id reaches the detail as a long under INTENT_KEY1.
        assertEquals(101L, hostArgs(next(), BaseFragmentActivity.class, GoodsDetailFragment.class).getLong("INTENT_KEY1"));
        clickBanner(banner, 2);
        Intent browser = next();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://www.vendor.example/index.php?m=home&c=Lists&a=index&tid=8"), browser.getData());
    }

    @Test
    public void aCategoryTabListsItsGoodsAndATapOpensTheDetail() {
        CategoryFragment goods = openGoodsTab();
        TabLayout tabs = goods.getView().findViewById(R.id.tab_layout);
        // Three top-level categories in the seed tree; index 1 is category 2.
        waitUntil(() -> tabs.getTabCount() == 3);
        click(tabs.getTabAt(1).view);

        // category 2 (清洁设备) holds goods 103 and 104 through its children 21 and 22
        GoodsListFragment page = null;
        // Each child page carries its category id under INTENT_KEY1. The last page with id 2 is
        // kept, and page stays null if none has it.
        for (androidx.fragment.app.Fragment f : goods.getChildFragmentManager().getFragments()) {
            if (f.requireArguments().getInt("INTENT_KEY1") == 2) {
                page = (GoodsListFragment) f;
            }
        }
        RecyclerView list = page.getView().findViewById(R.id.recycler_view);
        // The page sets its adapter only after loading, so both the adapter and its count are
        // awaited.
        waitUntil(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        List<String> texts = visibleTexts(list);
        assertTrue(texts.toString(), texts.containsAll(List.of("商用清洗机器人 C3", "¥45999.00", "清洁滚刷套装", "¥199.00")));

        click(row(list, 1));
        // Row 1 is goods 104, so its id is what the detail host receives.
        assertEquals(104L, hostArgs(next(), BaseFragmentActivity.class, GoodsDetailFragment.class).getLong("INTENT_KEY1"));
    }
}
