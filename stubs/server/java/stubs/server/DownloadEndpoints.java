package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * The downloads' endpoints: manga/getSectionDownloadInfo (a chapter's pages to download, as
 * manga/getRead hands them), manga/getMoreDownChapterNeedCost (what the chosen chapters cost:
 * those with a positive "price" in the data set) and manga/getBatchDetail (the current details
 * of the comics on the downloads tab). The data set holds no novels, so book ids find nothing.
 */
class DownloadEndpoints implements MangaServer.Endpoints {

    private final MangaServer server;

    DownloadEndpoints(MangaServer server) {
        this.server = server;
    }

    @Override
    public Object answer(String api, JSONObject p, String token, String base) {
        switch (api) {
            case "manga/getSectionDownloadInfo":
                return downloadInfo(p, base);
            case "manga/getMoreDownChapterNeedCost":
                return cost(p);
            case "manga/getBatchDetail":
                return batchDetail(p, base);
            case "book/getSectionDownloadInfo":
                throw new MangaServer.Fail(MangaServer.NOT_FOUND, "book.notFound", "no novel " + p.getString("bookId"));
            default:
                return null;
        }
    }

    /** DownUrlBean: the chapter as ReadChapterBean, and mdi, the comic's version. */
    JSONObject downloadInfo(JSONObject p, String base) {
        JSONObject chapter = server.read(p, base);
        return new JSONObject().fluentPut("sectionItem", chapter).fluentPut("mdi", chapter.getString("version"));
    }

    /** GetMoreDownChapterNeedCostBean for "chapterIds" of "mangaId". */
    JSONObject cost(JSONObject p) {
        JSONObject comic = server.comic(p, "mangaId");
        JSONArray ids = MangaServer.list(p, "chapterIds");
        if (ids == null) {
            throw new MangaServer.Fail(MangaServer.MISSING_PARAM, "param.missing", "chapterIds is required");
        }
        int count = 0;
        int coins = 0;
        for (int i = 0; i < ids.size(); i++) {
            int price = comic.getJSONArray("chapters").getJSONObject(MangaServer.chapterIndex(comic, ids.getIntValue(i)))
                    .getIntValue("price");
            if (price > 0) {
                count++;
                coins += price;
            }
        }
        JSONObject pay = new JSONObject().fluentPut("chapterCount", count).fluentPut("mangaCoin", coins)
                .fluentPut("originalMangaCoin", coins).fluentPut("readingCouponMangaCoin", 0);
        JSONObject account = new JSONObject().fluentPut("readingCouponCount", 0).fluentPut("remainingGiftCoin", 0)
                .fluentPut("remainingMangaCoin", 0).fluentPut("status", 0);
        return new JSONObject().fluentPut("downpaychapter", pay).fluentPut("userAccountInfo", account)
                .fluentPut("showPromotionTimeType", 0).fluentPut("promotionDescription", "");
    }

    /** GetBatchDetailBean: "mangaId" and "bookId" are lists such as "[101, 102]"; unknown ids are left out. */
    JSONObject batchDetail(JSONObject p, String base) {
        JSONArray mangas = new JSONArray();
        JSONArray ids = MangaServer.list(p, "mangaId");
        for (int i = 0; ids != null && i < ids.size(); i++) {
            JSONObject comic = server.comics.get(ids.getIntValue(i));
            if (comic != null) {
                mangas.add(server.summary(comic, base));
            }
        }
        return new JSONObject().fluentPut("mangas", mangas).fluentPut("books", new JSONArray());
    }
}
