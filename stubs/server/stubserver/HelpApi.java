package stubserver;

import static stubserver.StubServer.notFound;

import java.util.ArrayList;
import java.util.List;

import stubserver.Model.Article;
import stubserver.Model.Question;

/**
 * Stand-in backend for the app (test scope): public help-centre content: teaching videos, article
 * categories, articles by category (newest first; reading one counts a view) and the question list.
 */
final class HelpApi {
    private HelpApi() {
    }

    static void register(StubServer s) {
        s.route("GET", "app-api/knowledge/teaching-video/page", false,
                r -> StubServer.page(r.st.videos, r.pageNo(), r.pageSize()));
        s.route("GET", "app-api/workbench/article-category/list", false, r -> r.st.articleCategories);
        s.route("GET", "app-api/workbench/article/page", false, r -> {
            Integer categoryId = r.qInt("categoryId");
            List<Article> list = new ArrayList<>();
            for (Article a : r.st.articles) {
                if (categoryId == null || a.categoryId == categoryId) {
                    list.add(a);
                }
            }
            list.sort((a, b) -> Long.compare(b.createTime, a.createTime));
            return StubServer.page(list, r.pageNo(), r.pageSize());
        });
        s.route("GET", "app-api/workbench/article/get", false, r -> {
            long id = r.qLong("id");
            for (Article a : r.st.articles) {
                if (a.id == id) {
                    a.browseCount++;
                    return a;
                }
            }
            throw notFound("文章不存在");
        });
        s.route("GET", "app-api/knowledge/question/page", false, r -> {
            List<Question> list = new ArrayList<>(r.st.questions);
            list.sort((a, b) -> Integer.compare(a.sort, b.sort));
            return StubServer.page(list, r.pageNo(), r.pageSize());
        });
    }
}
