package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

/**
 * The reader's endpoints beyond manga/getRead: manga/chapterRecommend, the mangas shown on the
 * last page (those sharing a category with the manga read, most read first; without a manga, the
 * most read of all).
 */
class ReaderEndpoints implements MangaServer.Endpoints {

    private static final int RECOMMENDED = 3;

    private final MangaServer server;

    ReaderEndpoints(MangaServer server) {
        this.server = server;
    }

    @Override
    public Object answer(String api, JSONObject p, String token, String base) {
        if ("manga/chapterRecommend".equals(api)) {
            return recommend(p, base);
        }
        return null;
    }

    /** GetChapterRecommend: {"mangas": [{mangaId, mangaName, mangaCoverimageUrl, ...}]}. */
    JSONObject recommend(JSONObject p, String base) {
        JSONObject read = p.containsKey("mangaId") ? server.comic(p, "mangaId") : null;
        JSONArray categories = read == null ? null : read.getJSONArray("categories");
        List<JSONObject> found = server.select(c -> read == null
                || c != read && c.getJSONArray("categories").stream().anyMatch(categories::contains), 1);
        JSONArray mangas = new JSONArray();
        for (JSONObject comic : found.subList(0, Math.min(RECOMMENDED, found.size()))) {
            mangas.add(server.summary(comic, base));
        }
        return new JSONObject().fluentPut("mangas", mangas);
    }
}
