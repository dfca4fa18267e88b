package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The downloads' endpoints: manga/getSectionDownloadInfo (a chapter's pages to download, as
 * manga/getRead hands them), manga/getMoreDownChapterNeedCost (what the chosen chapters the user
 * has not bought cost, from the pay area's prices and wallet) and manga/getBatchDetail (the current details
 * of the comics on the downloads tab), and the offered upgrade's package. The data set holds no novels, so book ids find nothing.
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
                return downloadInfo(p, token, base);
            case "manga/getMoreDownChapterNeedCost":
                return cost(p, token);
            case "manga/getBatchDetail":
                return batchDetail(p, base);
            case "book/getSectionDownloadInfo":
                throw new MangaServer.Fail(MangaServer.NOT_FOUND, "book.notFound", "no novel " + p.getString("bookId"));
            default:
                return null;
        }
    }

    /** DownUrlBean: the chapter as ReadChapterBean (a paid chapter not bought without its pages), and mdi, the comic's version. */
    JSONObject downloadInfo(JSONObject p, String token, String base) {
        JSONObject chapter = PayEndpoints.lock(server, token, server.read(p, base));
        return new JSONObject().fluentPut("sectionItem", chapter).fluentPut("mdi", chapter.getString("version"));
    }

    /**
     * GetMoreDownChapterNeedCostBean for "chapterIds" of "mangaId": the chapters among them that the
     * user has still to buy, priced, and the user's wallet, both from the pay area's state.
     */
    JSONObject cost(JSONObject p, String token) {
        JSONObject comic = server.comic(p, "mangaId");
        JSONArray ids = MangaServer.list(p, "chapterIds");
        if (ids == null) {
            throw new MangaServer.Fail(MangaServer.MISSING_PARAM, "param.missing", "chapterIds is required");
        }
        PayEndpoints pay = pay();
        PayEndpoints.Wallet wallet = pay.wallet(token);
        int mangaId = comic.getIntValue("id");
        List<Integer> locked = new ArrayList<>();
        int coins = 0;
        int original = 0;
        for (int i = 0; i < ids.size(); i++) {
            int id = ids.getIntValue(i);
            MangaServer.chapterIndex(comic, id);
            if (!locked.contains(id) && pay.locked(server.who(token), mangaId, id)) {
                locked.add(id);
                coins += pay.price(mangaId, id)[0];
                original += pay.price(mangaId, id)[1];
            }
        }
        int coupons = PayEndpoints.couponCount(wallet, mangaId);
        JSONObject cost = new JSONObject().fluentPut("chapterCount", locked.size()).fluentPut("mangaCoin", coins)
                .fluentPut("originalMangaCoin", original)
                .fluentPut("readingCouponMangaCoin", pay.costWithCoupons(mangaId, locked, coupons));
        JSONObject account = new JSONObject().fluentPut("readingCouponCount", coupons).fluentPut("remainingGiftCoin", wallet.giftCoins)
                .fluentPut("remainingMangaCoin", wallet.coins).fluentPut("status", 0);
        return new JSONObject().fluentPut("downpaychapter", cost).fluentPut("userAccountInfo", account)
                .fluentPut("showPromotionTimeType", 0).fluentPut("promotionDescription", "");
    }

    /** The pay area, which keeps the paid chapters and the wallets. */
    PayEndpoints pay() {
        for (MangaServer.Endpoints area : server.areas) {
            if (area instanceof PayEndpoints) {
                return (PayEndpoints) area;
            }
        }
        throw new IllegalStateException("no pay area");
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

    /** The offered upgrade's package: a zip that names its package and version (nothing installs here). */
    static byte[] updatePackage(JSONObject upgrade) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write((upgrade.getString("packageName") + " " + upgrade.getString("version")).getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        }
        return bytes.toByteArray();
    }
}
