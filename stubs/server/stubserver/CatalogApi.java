/*
 * Registers the catalogue routes on the StubServer, each a lambda that reads the shared state in
 * r.st and returns the object that becomes the response. Goods search widens the asked category
 * ids with every category beneath them through addChildren, then keeps the SPUs in that set whose
 * name contains the keyword. It pages the matches with StubServer.page, using page 1 and size 20
 * when these are absent. The detail route sums the stock of every SKU and reports the prices of
 * the cheapest one.
 */
package stubserver;

import static stubserver.StubServer.notFound;
import static stubserver.StubServer.obj;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import stubserver.Model.Category;
import stubserver.Model.DictItem;
import stubserver.Model.Sku;
import stubserver.Model.Spu;

/**
 * Stand-in backend for the app (test scope): public catalogue calls: category tree, banners, goods search
 * by category with paging, SPU detail (SKUs, properties, lease plans), the area tree, dictionary data and
 * the latest app version.
 */
final class CatalogApi {
    private CatalogApi() {
    }

    static void register(StubServer s) {
        s.route("GET", "app-api/product/category/tree", false, r -> r.st.categories);
        s.route("GET", "app-api/promotion/banner/list", false, r -> {
            Integer position = r.qInt("position");
            List<Model.Banner> list = r.st.banners.get(String.valueOf(position == null ? 1 : position));
            return list == null ? new ArrayList<>() : list;
        });
        s.route("POST", "app-api/product/search/page", false, r -> {
            List<Long> asked = r.longs("categoryIds");
            Set<Long> categoryIds = new HashSet<>(asked);
            for (Long id : asked) {
                addChildren(r.st.categories, id, false, categoryIds);
            }
            String keyword = r.str("keyword");
            List<Map<String, Object>> found = new ArrayList<>();
            for (Spu spu : r.st.spus) {
                if ((asked.isEmpty() || categoryIds.contains((long) spu.categoryId))
                        && (keyword == null || keyword.isEmpty() || spu.name.contains(keyword))) {
                    found.add(obj("id", spu.id, "name", spu.name, "introduction", spu.introduction,
                            "picUrl", spu.picUrl, "price", minPrice(spu), "commentNum", spu.commentNum,
                            "salesCount", spu.salesCount, "virtualSalesCount", spu.virtualSalesCount));
                }
            }
            Long pageNo = r.lng("pageNo"), pageSize = r.lng("pageSize");
            return StubServer.page(found, pageNo == null ? 1 : pageNo.intValue(), pageSize == null ? 20 : pageSize.intValue());
        });
        s.route("GET", "app-api/product/spu/get-detail", false, r -> {
            Spu spu = r.st.spu(r.qLong("id"));
            if (spu == null) {
                throw notFound("商品不存在");
            }
            Sku cheapest = spu.skus.get(0);
            int stock = 0;
            for (Sku sku : spu.skus) {
                stock += sku.stock;
                if (sku.price < cheapest.price) {
                    cheapest = sku;
                }
            }
            return obj("id", spu.id, "name", spu.name, "introduction", spu.introduction,
                    "description", spu.description, "categoryId", String.valueOf(spu.categoryId),
                    "picUrl", spu.picUrl, "sliderPicUrls", spu.sliderPicUrls, "specType", spu.skus.size() > 1,
                    "price", cheapest.price, "marketPrice", cheapest.marketPrice, "vipPrice", cheapest.vipPrice,
                    "stock", stock, "skus", spu.skus, "recommendLease", spu.recommendLease,
                    "leasePlans", spu.leasePlans, "salesCount", spu.salesCount);
        });
        s.route("GET", "app-api/system/area/tree", false, r -> r.st.areas);
        s.route("GET", "app-api/system/dict-data/type", false, r -> {
            List<DictItem> list = new ArrayList<>();
            for (DictItem d : r.st.dictData) {
                if (d.dictType.equals(r.q("type"))) {
                    list.add(d);
                }
            }
            return list;
        });
        s.route("GET", "app-api/infra/app-version/latest", false, r -> r.st.version);
    }

    static long minPrice(Spu spu) {
        long min = Long.MAX_VALUE;
        for (Sku sku : spu.skus) {
            min = Math.min(min, sku.price);
        }
        return min;
    }

    /** Adds the ids of all categories under category id. */
    private static void addChildren(List<Category> level, long id, boolean under, Set<Long> out) {
        for (Category c : level) {
            boolean hit = under || c.id == id;
            if (hit) {
                out.add((long) c.id);
            }
            addChildren(c.children, id, hit, out);
        }
    }
}
