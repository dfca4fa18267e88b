/*
 * Answers the pay area's requests by the name after any leading slash, and returns null for any
 * other name. Each user's wallet is made the first time a token resolves to that user and is kept
 * only in memory, as are the orders. All coupon, gift, purchase and order ids take their number
 * from one shared counter. The per-chapter prices are read once, when the class is built.
 * chapterStatus with auto-purchase and purchase both buy through charge. The static paid and lock
 * helpers find this area among the server's areas, so that the catalog's chapter answers show what
 * is sold and what the reader has bought.
 */
package stubs.server;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * The pay area's endpoints, from stubs/server/data/pay.json beside the catalog: a wallet per user
 * (coins, bonus coins and reading coupons; a signed-in user starts with the data set's balance and
 * coupons, an anonymous one with nothing), the paid chapters and their prices, chapter purchases
 * charged for real, the auto-purchase switch per comic, the histories, the coin and ad-free goods,
 * and orders (owntrade) that are remembered and stay unpaid: no payment can be confirmed here, so
 * the store's notify answers "not verified" and card payments fail.
 */
class PayEndpoints implements MangaServer.Endpoints {

    private final MangaServer server;
    private final JSONObject data;
    /** "mangaId/chapterId" of each paid chapter, with its price and price before the discount. */
    private final Map<String, int[]> prices = new HashMap<>();
    private final Map<Integer, Wallet> wallets = new HashMap<>();
    private final Map<String, JSONObject> orders = new LinkedHashMap<>();
    private int lastId;

    /** One user's money and what it bought. */
    static class Wallet {
        int coins;
        float giftCoins;
        final List<JSONObject> gifts = new ArrayList<>();
        final List<JSONObject> coupons = new ArrayList<>();
        final Map<Integer, Set<Integer>> bought = new LinkedHashMap<>();
        final Map<Integer, String> orderTimes = new HashMap<>();
        final Set<Integer> autoPay = new LinkedHashSet<>();
        final List<JSONObject> payHistory = new ArrayList<>();
        final List<JSONObject> rechargeHistory = new ArrayList<>();
    }

    PayEndpoints(MangaServer server) {
        this.server = server;
        try {
            data = JSON.parseObject(new String(Files.readAllBytes(MangaServer.findData().resolveSibling("pay.json")),
                    StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (Object o : data.getJSONArray("paidChapters")) {
            JSONObject paid = (JSONObject) o;
            for (Object id : paid.getJSONArray("chapterIds")) {
                prices.put(paid.getIntValue("mangaId") + "/" + id, new int[]{paid.getIntValue("price"), paid.getIntValue("originalPrice")});
            }
        }
    }

    @Override
    public Object answer(String api, JSONObject p, String token, String base) {
        switch (api.startsWith("/") ? api.substring(1) : api) {
            case "wallet/getBalance":
                return balance(wallet(token));
            case "wallet/getRechargeInfo":
                return rechargeInfo();
            case "wallet/getRechargeHistory":
                return page(wallet(token).rechargeHistory, p, "rechargeHistories");
            case "wallet/getPayHistory":
                return page(wallet(token).payHistory, p, "payHistories");
            case "wallet/getGiftCoins":
                return giftCoins(wallet(token), p);
            case "wallet/getReadingCoupons":
                return coupons(wallet(token), p, false);
            case "wallet/getExpiredReadingCoupons":
                return coupons(wallet(token), p, true);
            case "wallet/gainReadingCoupon":
                return gainCoupon(wallet(token), p);
            case "manga/getChapterStatus":
                return chapterStatus(wallet(token), p);
            case "manga/purchaseChapter":
                return purchase(wallet(token), p);
            case "user/modifyMangaAutoPayed":
                return autoPay(wallet(token), p);
            case "user/getAutoPayedManga":
                return comicList(wallet(token), new ArrayList<>(wallet(token).autoPay), p, base);
            case "user/getPayedManga":
                return payedComics(wallet(token), p, base);
            case "vip/getAdvertisingPrivilegeOpenPayInfo":
                return adFreeInfo();
            case "vip/getAdvertisingPrivilegeOpenHistory":
                // Only a confirmed payment opens the privilege, and none can be confirmed here.
                wallet(token);
                return new JSONObject().fluentPut("histories", new JSONArray());
            case "owntrade":
                return createOrder(p, token, base);
            case "notify/googlepay/coin/asyncclient":
                // The store's purchase data cannot be verified without the store: nothing is paid.
                return new JSONObject().fluentPut("status", 0);
            case "adyen/api/authorise":
                // No card can be charged here: the payment fails.
                return new JSONObject().fluentPut("resultCode", 2);
            default:
                return null;
        }
    }

    // ---- wallets

    Wallet wallet(String token) {
        MangaServer.User user = server.who(token);
        return wallets.computeIfAbsent(user.id, id -> newWallet(user));
    }

    /** A signed-in user starts with the data set's coins, bonus coins and coupons; an anonymous one with none. */
    Wallet newWallet(MangaServer.User user) {
        Wallet wallet = new Wallet();
        if (user.email == null) {
            return wallet;
        }
        JSONObject start = data.getJSONObject("startingWallet");
        wallet.coins = start.getIntValue("coins");
        wallet.giftCoins = start.getFloatValue("giftCoins");
        long now = System.currentTimeMillis();
        addGift(wallet, wallet.giftCoins, start.getString("giftBrief"));
        for (Object o : data.getJSONArray("startingCoupons")) {
            JSONObject c = (JSONObject) o;
            JSONObject comic = server.comics.get(c.getIntValue("mangaId"));
            long expires = now + c.getLongValue("validDays") * 86400000L;
            wallet.coupons.add(new JSONObject().fluentPut("readingCouponId", "c" + (++lastId))
                    .fluentPut("readingCouponType", c.getIntValue("readingCouponType")).fluentPut("mangaId", c.getIntValue("mangaId"))
                    .fluentPut("mangaName", comic == null ? "" : comic.getString("name"))
                    .fluentPut("readingCouponCount", c.getIntValue("readingCouponCount")).fluentPut("status", c.getIntValue("status"))
                    .fluentPut("brief", c.getString("brief")).fluentPut("getTime", time(now))
                    .fluentPut("expires", expires).fluentPut("expireTime", time(expires)));
        }
        return wallet;
    }

    /** A gift of bonus coins on the wallet's list, valid for the data set's days. */
    void addGift(Wallet wallet, float amount, String brief) {
        long now = System.currentTimeMillis();
        wallet.gifts.add(new JSONObject().fluentPut("id", String.valueOf(++lastId)).fluentPut("bizInfo", brief)
                .fluentPut("brief", brief).fluentPut("orignalAmount", String.valueOf(amount))
                .fluentPut("availableAmount", String.valueOf(amount)).fluentPut("getTime", time(now))
                .fluentPut("getTimestamp", String.valueOf(now))
                .fluentPut("expires", now + data.getJSONObject("startingWallet").getLongValue("giftValidDays") * 86400000L)
                .fluentPut("status", 0));
    }

    /** Bonus coins given to the user, as a reward video's are. */
    void giveGiftCoins(String token, float amount, String brief) {
        Wallet wallet = wallet(token);
        wallet.giftCoins += amount;
        addGift(wallet, amount, brief);
    }

    static String time(long millis) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(millis));
    }

    /** GetBalanceBean; coupons: the chapters the user's gained coupons still pay for. */
    JSONObject balance(Wallet wallet) {
        int coupons = 0;
        for (JSONObject c : wallet.coupons) {
            if (usable(c)) {
                coupons += c.getIntValue("readingCouponCount");
            }
        }
        return new JSONObject().fluentPut("mangaCoinBalance", wallet.coins).fluentPut("giftCoinBalance", wallet.giftCoins)
                .fluentPut("coupons", coupons);
    }

    static boolean usable(JSONObject coupon) {
        return coupon.getIntValue("status") == 1 && coupon.getIntValue("readingCouponCount") > 0
                && coupon.getLongValue("expires") > System.currentTimeMillis();
    }

    /** One page ("start" an offset, "limit") of rows, newest first, with the offset of the next page as version. */
    static JSONObject page(List<JSONObject> rows, JSONObject p, String key) {
        int start = (int) MangaServer.number(p, "start", 0);
        int limit = MangaServer.intOf(p, "limit", 20);
        JSONArray items = new JSONArray();
        for (int i = rows.size() - 1 - start; i >= 0 && items.size() < limit; i--) {
            items.add(rows.get(i));
        }
        return new JSONObject().fluentPut(key, items).fluentPut("version", String.valueOf(start + items.size())).fluentPut("limit", limit);
    }

    /** dataType 0: bonus coins still to spend, 1: expired, 2: spent. */
    JSONObject giftCoins(Wallet wallet, JSONObject p) {
        int type = MangaServer.intOf(p, "dataType", 0);
        long now = System.currentTimeMillis();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : wallet.gifts) {
            boolean spent = g.getFloatValue("availableAmount") <= 0;
            boolean expired = !spent && g.getLongValue("expires") <= now;
            if (type == 0 && !spent && !expired || type == 1 && expired || type == 2 && spent) {
                rows.add(g);
            }
        }
        return page(rows, p, "giftCoins");
    }

    /** Coupons of "readingCouponType" that are offered or still usable, or the expired ones; pageIndex pages of pageSize. */
    JSONObject coupons(Wallet wallet, JSONObject p, boolean expired) {
        int type = MangaServer.intOf(p, "readingCouponType", 0);
        int size = MangaServer.intOf(p, "pageSize", 20);
        int index = MangaServer.intOf(p, "pageIndex", 0);
        long now = System.currentTimeMillis();
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject c : wallet.coupons) {
            boolean over = c.getLongValue("expires") <= now;
            if (expired ? over : !over && c.getIntValue("readingCouponType") == type && c.getIntValue("status") < 2) {
                rows.add(c);
            }
        }
        JSONArray items = new JSONArray();
        for (int i = index * size; i < rows.size() && i < (index + 1) * size; i++) {
            items.add(rows.get(i));
        }
        return new JSONObject().fluentPut("readingCoupons", items).fluentPut("version", String.valueOf(index + 1));
    }

    JSONObject gainCoupon(Wallet wallet, JSONObject p) {
        String id = MangaServer.need(p, "readingCouponId");
        for (JSONObject c : wallet.coupons) {
            if (id.equals(c.getString("readingCouponId"))) {
                if (c.getIntValue("status") != 0 || c.getLongValue("expires") <= System.currentTimeMillis()) {
                    throw new MangaServer.Fail(MangaServer.TAKEN, "coupon.notOffered", "this coupon cannot be gained");
                }
                c.put("status", 1);
                return new JSONObject().fluentPut("status", 1).fluentPut("readingCouponId", id);
            }
        }
        throw new MangaServer.Fail(MangaServer.NOT_FOUND, "coupon.notFound", "no coupon " + id);
    }

    // ---- chapters

    /** The price of a chapter and its price before the discount; null when it is free. */
    int[] price(int mangaId, int chapterId) {
        return prices.get(mangaId + "/" + chapterId);
    }

    /** Whether the user (null: nobody signed) still has to buy this chapter to read it. */
    boolean locked(MangaServer.User user, int mangaId, int chapterId) {
        if (price(mangaId, chapterId) == null) {
            return false;
        }
        Wallet wallet = user == null ? null : wallets.get(user.id);
        return wallet == null || !wallet.bought.getOrDefault(mangaId, Set.of()).contains(chapterId);
    }

    /** Whether the chapter is sold (manga/getSections marks it isMustPay), whoever asks. */
    static boolean paid(MangaServer server, int mangaId, int chapterId) {
        for (MangaServer.Endpoints area : server.areas) {
            if (area instanceof PayEndpoints && ((PayEndpoints) area).price(mangaId, chapterId) != null) {
                return true;
            }
        }
        return false;
    }

    /**
     * manga/getRead's answer as the reader's user may see it: a paid chapter not bought is marked
     * isMustPay 1, hasPayed 0, and its pages are held back; a bought one hasPayed 1.
     */
    static JSONObject lock(MangaServer server, String token, JSONObject read) {
        for (MangaServer.Endpoints area : server.areas) {
            if (area instanceof PayEndpoints) {
                PayEndpoints pay = (PayEndpoints) area;
                int mangaId = read.getIntValue("mangaId");
                int chapterId = read.getIntValue("mangaSectionId");
                if (pay.price(mangaId, chapterId) != null) {
                    boolean locked = pay.locked(token == null ? null : server.usersByToken.get(token), mangaId, chapterId);
                    read.fluentPut("isMustPay", 1).fluentPut("hasPayed", locked ? 0 : 1);
                    if (locked) {
                        read.fluentPut("mangaSectionImages", new JSONArray()).fluentPut("authority", 0);
                    }
                }
            }
        }
        return read;
    }

    /** The comic's paid chapters the wallet has not bought, in reading order. */
    List<Integer> unbought(Wallet wallet, JSONObject comic) {
        List<Integer> ids = new ArrayList<>();
        for (Object o : comic.getJSONArray("chapters")) {
            int id = ((JSONObject) o).getIntValue("id");
            if (price(comic.getIntValue("id"), id) != null && !wallet.bought.getOrDefault(comic.getIntValue("id"), Set.of()).contains(id)) {
                ids.add(id);
            }
        }
        return ids;
    }

    /** The chapters the wallet's coupons for this comic (or any comic) still pay for. */
    static int couponCount(Wallet wallet, int mangaId) {
        int count = 0;
        for (JSONObject c : wallet.coupons) {
            if (usable(c) && (c.getIntValue("readingCouponType") == 0 || c.getIntValue("mangaId") == mangaId)) {
                count += c.getIntValue("readingCouponCount");
            }
        }
        return count;
    }

    /** The coins left to pay for the chapters once n coupons pay for the dearest of them. */
    int costWithCoupons(int mangaId, List<Integer> ids, int coupons) {
        List<Integer> costs = new ArrayList<>();
        for (int id : ids) {
            costs.add(price(mangaId, id)[0]);
        }
        costs.sort(Comparator.reverseOrder());
        int sum = 0;
        for (int i = Math.min(coupons, costs.size()); i < costs.size(); i++) {
            sum += costs.get(i);
        }
        return sum;
    }

    /**
     * GetChapterStatusBean for "chapterId" of "mangaId": status 1 when the chapter is free or bought
     * (with autoPayIfAllowed 1 and the comic's auto-purchase on, a chapter the balance pays for is
     * bought here first), else 3 when the balance pays for it, 2 when it does not.
     */
    JSONObject chapterStatus(Wallet wallet, JSONObject p) {
        JSONObject comic = server.comic(p, "mangaId");
        int mangaId = comic.getIntValue("id");
        MangaServer.need(p, "chapterId");
        int chapterId = MangaServer.intOf(p, "chapterId", -1);
        MangaServer.chapterIndex(comic, chapterId);
        int[] price = price(mangaId, chapterId);
        int status;
        if (price == null || wallet.bought.getOrDefault(mangaId, Set.of()).contains(chapterId)) {
            status = 1;
        } else if (wallet.coins + wallet.giftCoins < price[0]) {
            status = 2;
        } else if (MangaServer.intOf(p, "autoPayIfAllowed", 0) == 1 && wallet.autoPay.contains(mangaId)) {
            charge(wallet, comic, List.of(chapterId), 0);
            status = 1;
        } else {
            status = 3;
        }
        List<Integer> all = unbought(wallet, comic);
        int allCost = 0;
        int allOriginal = 0;
        for (int id : all) {
            allCost += price(mangaId, id)[0];
            allOriginal += price(mangaId, id)[1];
        }
        int coupons = couponCount(wallet, mangaId);
        JSONObject cost = new JSONObject().fluentPut("mangaCoin", allCost).fluentPut("originalMangaCoin", allOriginal)
                .fluentPut("readingCouponMangaCoin", costWithCoupons(mangaId, all, coupons))
                .fluentPut("chapterIds", all);
        if (allCost < allOriginal) {
            cost.put("discount", new JSONObject().fluentPut("content", "-" + (100 - allCost * 100 / allOriginal) + "%")
                    .fluentPut("color", "FF6A00"));
        }
        int chapterPrice = price == null ? 0 : price[0];
        return new JSONObject().fluentPut("status", status).fluentPut("remainingMangaCoin", wallet.coins)
                .fluentPut("remainingGiftCoin", wallet.giftCoins).fluentPut("mangaCoin", chapterPrice)
                .fluentPut("originalMangaCoin", price == null ? 0 : price[1])
                .fluentPut("chapterDescription", MangaServer.chapterName(comic, chapterId) + " costs " + chapterPrice + " coins")
                .fluentPut("readingCouponCount", coupons).fluentPut("isAutoPay", wallet.autoPay.contains(mangaId) ? 1 : 0)
                .fluentPut("showPromotionTimeType", 0).fluentPut("promotionDescription", "").fluentPut("chapterCost", cost);
    }

    /**
     * PurchaseChapterBean: buys "chapterIds" of "mangaId" (those paid and not bought yet); with
     * useReadingCouponType other than 0 the coupons pay for as many of them as they can. Status 1
     * bought, with the balance charged; status 0 when the balance is too low, and nothing is charged.
     */
    JSONObject purchase(Wallet wallet, JSONObject p) {
        JSONObject comic = server.comic(p, "mangaId");
        JSONArray ids = MangaServer.list(p, "chapterIds");
        if (ids == null || ids.isEmpty()) {
            throw new MangaServer.Fail(MangaServer.MISSING_PARAM, "param.missing", "chapterIds is required");
        }
        List<Integer> wanted = new ArrayList<>();
        for (int i = 0; i < ids.size(); i++) {
            int id = ids.getIntValue(i);
            MangaServer.chapterIndex(comic, id);
            if (price(comic.getIntValue("id"), id) != null && !wanted.contains(id)
                    && !wallet.bought.getOrDefault(comic.getIntValue("id"), Set.of()).contains(id)) {
                wanted.add(id);
            }
        }
        int coupons = MangaServer.intOf(p, "useReadingCouponType", 0) == 0 ? 0 : couponCount(wallet, comic.getIntValue("id"));
        int cost = costWithCoupons(comic.getIntValue("id"), wanted, coupons);
        JSONObject answer = new JSONObject().fluentPut("chapterIds", wanted);
        if (wallet.coins + wallet.giftCoins < cost) {
            return answer.fluentPut("status", 0).fluentPut("remainingMangaCoin", wallet.coins).fluentPut("remainingGiftCoin", wallet.giftCoins);
        }
        charge(wallet, comic, wanted, coupons);
        return answer.fluentPut("status", 1).fluentPut("remainingMangaCoin", wallet.coins).fluentPut("remainingGiftCoin", wallet.giftCoins)
                .fluentPut("readingCouponCount", couponCount(wallet, comic.getIntValue("id")));
    }

    /** Takes the price of the chapters (less the dearest ones coupons pay for): bonus coins first, then coins. */
    void charge(Wallet wallet, JSONObject comic, List<Integer> ids, int coupons) {
        int mangaId = comic.getIntValue("id");
        int usedCoupons = Math.min(coupons, ids.size());
        float due = costWithCoupons(mangaId, ids, coupons);
        float fromGift = Math.min(due, wallet.giftCoins);
        wallet.giftCoins -= fromGift;
        wallet.coins -= (int) Math.ceil(due - fromGift);
        float left = fromGift;
        for (JSONObject g : wallet.gifts) {
            float available = g.getFloatValue("availableAmount");
            float take = Math.min(left, available);
            g.put("availableAmount", String.valueOf(available - take));
            left -= take;
        }
        for (int i = 0, left2 = usedCoupons; i < wallet.coupons.size() && left2 > 0; i++) {
            JSONObject c = wallet.coupons.get(i);
            if (usable(c) && (c.getIntValue("readingCouponType") == 1 && c.getIntValue("mangaId") == mangaId
                    || c.getIntValue("readingCouponType") == 0)) {
                int take = Math.min(left2, c.getIntValue("readingCouponCount"));
                c.put("readingCouponCount", c.getIntValue("readingCouponCount") - take);
                if (c.getIntValue("readingCouponCount") == 0) {
                    c.put("status", 2);
                }
                left2 -= take;
            }
        }
        wallet.bought.computeIfAbsent(mangaId, k -> new LinkedHashSet<>()).addAll(ids);
        long now = System.currentTimeMillis();
        wallet.orderTimes.put(mangaId, time(now));
        List<String> names = new ArrayList<>();
        for (int id : ids) {
            names.add(MangaServer.chapterName(comic, id));
        }
        wallet.payHistory.add(new JSONObject().fluentPut("orderId", "p" + (++lastId)).fluentPut("name", comic.getString("name"))
                .fluentPut("brief", String.join(", ", names)).fluentPut("mangaCoinAmount", due - fromGift)
                .fluentPut("giftCoinAmount", fromGift).fluentPut("readingCoupons", usedCoupons).fluentPut("canViewDetail", 0)
                .fluentPut("payDescription", "").fluentPut("payTime", time(now)).fluentPut("payTimestamp", now));
    }

    JSONObject autoPay(Wallet wallet, JSONObject p) {
        int mangaId = server.comic(p, "mangaId").getIntValue("id");
        int status = MangaServer.intOf(p, "status", 0);
        if (status == 1) {
            wallet.autoPay.add(mangaId);
        } else {
            wallet.autoPay.remove(mangaId);
        }
        return new JSONObject().fluentPut("mangaId", mangaId).fluentPut("status", status);
    }

    /** GetAutoPayedMangaBean / GetPayedMangaBean: one page ("start", "limit") of the comics. */
    JSONObject comicList(Wallet wallet, List<Integer> mangaIds, JSONObject p, String base) {
        int start = MangaServer.intOf(p, "start", 0);
        int limit = MangaServer.intOf(p, "limit", 20);
        JSONArray mangas = new JSONArray();
        for (int i = start; i < mangaIds.size() && mangas.size() < limit; i++) {
            JSONObject comic = server.comics.get(mangaIds.get(i));
            JSONObject summary = server.summary(comic, base);
            mangas.add(new JSONObject().fluentPut("mangaId", comic.getIntValue("id")).fluentPut("mangaName", comic.getString("name"))
                    .fluentPut("mangaCoverimageUrl", summary.getString("mangaCoverimageUrl"))
                    .fluentPut("mangaDescription", comic.getString("description")).fluentPut("mangaIsHide", 0)
                    .fluentPut("isAutoPay", wallet.autoPay.contains(comic.getIntValue("id")) ? 1 : 0)
                    .fluentPut("mangaOrderTime", wallet.orderTimes.getOrDefault(comic.getIntValue("id"), "")));
        }
        return new JSONObject().fluentPut("mangas", mangas).fluentPut("limit", limit)
                .fluentPut("version", String.valueOf(start + mangas.size()));
    }

    /** The comics the user bought chapters of, the last bought first. */
    JSONObject payedComics(Wallet wallet, JSONObject p, String base) {
        List<Integer> ids = new ArrayList<>(wallet.bought.keySet());
        ids.sort(Comparator.comparing((Integer id) -> wallet.orderTimes.getOrDefault(id, "")).reversed());
        return comicList(wallet, ids, p, base);
    }

    // ---- goods and orders

    static String money(float amount) {
        return String.format(Locale.US, "%.2f", amount);
    }

    /** GetRechargeInfoBean: the channels and their coin goods. */
    JSONObject rechargeInfo() {
        JSONObject recharge = data.getJSONObject("recharge");
        JSONArray channels = new JSONArray();
        for (Object o : recharge.getJSONArray("channels")) {
            JSONObject c = (JSONObject) o;
            JSONArray goods = new JSONArray();
            for (Object g : c.getJSONArray("goods")) {
                JSONObject item = (JSONObject) g;
                float amount = item.getFloatValue("amount");
                goods.add(new JSONObject().fluentPut("goodsId", item.getString("goodsId")).fluentPut("goodsName", item.getString("goodsName"))
                        .fluentPut("amount", amount).fluentPut("amountString", money(amount)).fluentPut("amountSymbol", "$")
                        .fluentPut("amountUnit", "USD").fluentPut("amountText", "$" + money(amount))
                        .fluentPut("originalAmountText", "$" + money(item.getFloatValue("originalAmount")))
                        .fluentPut("cybAmountText", item.getIntValue("coins") + " coins")
                        .fluentPut("gbAmountText", item.getIntValue("bonus") > 0 ? "+" + item.getIntValue("bonus") + " Bonus" : "")
                        .fluentPut("discountText", "").fluentPut("isRecommend", item.getBooleanValue("recommend")));
            }
            channels.add(new JSONObject().fluentPut("name", c.getString("name")).fluentPut("displayName", c.getString("displayName"))
                    .fluentPut("description", c.getString("description")).fluentPut("iconUrl", "").fluentPut("subscript", "")
                    .fluentPut("supportProxyType", c.getIntValue("supportProxyType")).fluentPut("rechargeGoods", goods));
        }
        return new JSONObject().fluentPut("areaId", recharge.getIntValue("areaId")).fluentPut("countryCode", recharge.getString("countryCode"))
                .fluentPut("language", recharge.getString("language")).fluentPut("channels", channels);
    }

    /** FreeAdOpenPayInfoBean: the channels and the ad-free goods. */
    JSONObject adFreeInfo() {
        JSONObject adFree = data.getJSONObject("adFree");
        JSONObject recharge = data.getJSONObject("recharge");
        JSONArray channels = new JSONArray();
        for (Object o : adFree.getJSONArray("channels")) {
            JSONObject c = (JSONObject) o;
            JSONArray goods = new JSONArray();
            for (Object g : c.getJSONArray("goods")) {
                JSONObject item = (JSONObject) g;
                float amount = item.getFloatValue("amount");
                goods.add(new JSONObject().fluentPut("goodsId", item.getString("goodsId")).fluentPut("goodsName", item.getString("goodsName"))
                        .fluentPut("goodsDescription", item.getString("goodsDescription")).fluentPut("amount", amount)
                        .fluentPut("amountString", money(amount)).fluentPut("amountSymbol", "$").fluentPut("amountUnit", "USD")
                        .fluentPut("amountText", "$" + money(amount))
                        .fluentPut("originalAmountText", "$" + money(item.getFloatValue("originalAmount"))));
            }
            channels.add(new JSONObject().fluentPut("name", c.getString("name")).fluentPut("displayName", c.getString("displayName"))
                    .fluentPut("iconUrl", "").fluentPut("supportProxyType", c.getIntValue("supportProxyType")).fluentPut("goods", goods));
        }
        return new JSONObject().fluentPut("channels", channels).fluentPut("bizName", adFree.getString("bizName"))
                .fluentPut("countryCode", recharge.getString("countryCode")).fluentPut("language", recharge.getString("language"))
                .fluentPut("areaId", recharge.getIntValue("areaId")).fluentPut("description", adFree.getString("description"));
    }

    /** The goods "pid" of "channel" in the coin shop or the ad-free shop, or null. */
    JSONObject goods(String channel, String pid) {
        for (String shop : new String[]{"recharge", "adFree"}) {
            for (Object o : data.getJSONObject(shop).getJSONArray("channels")) {
                JSONObject c = (JSONObject) o;
                for (Object g : c.getJSONArray("goods")) {
                    if (c.getString("name").equals(channel) && pid.equals(((JSONObject) g).getString("goodsId"))) {
                        return (JSONObject) g;
                    }
                }
            }
        }
        return null;
    }

    /**
     * owntrade: an order for one of the goods, remembered unpaid. Answers the order as the
     * "introducer" JSON; it carries no signature, since the pay server's key is not to be had. An
     * order body that is not plain (the RSA-encrypted one) cannot be read here and is refused.
     */
    JSONObject createOrder(JSONObject p, String token, String base) {
        MangaServer.User user = server.who(token);
        if (!p.containsKey("pid")) {
            throw new MangaServer.Fail(MangaServer.MISSING_PARAM, "order.unreadable", "the order holds no goods that can be read");
        }
        String channel = MangaServer.need(p, "channel");
        JSONObject goods = goods(channel, MangaServer.need(p, "pid"));
        if (goods == null) {
            throw new MangaServer.Fail(MangaServer.NOT_FOUND, "goods.notFound", "no goods " + p.getString("pid") + " for " + channel);
        }
        String tradeCode = "t" + (++lastId);
        JSONObject amount = new JSONObject().fluentPut("value", money(goods.getFloatValue("amount"))).fluentPut("unit", "USD");
        JSONObject order = new JSONObject().fluentPut("tradeCode", tradeCode).fluentPut("developerPayload", tradeCode)
                .fluentPut("payType", 0).fluentPut("payUrl", "").fluentPut("payHtml", "")
                .fluentPut("amount", amount.toJSONString()).fluentPut("notifyUrl", base + "notify/googlepay/coin/asyncclient");
        orders.put(tradeCode, new JSONObject().fluentPut("order", order).fluentPut("userId", user.id)
                .fluentPut("goodsId", goods.getString("goodsId")).fluentPut("channel", channel).fluentPut("paid", false));
        return new JSONObject().fluentPut("introducer", order.toJSONString()).fluentPut("sign", "");
    }
}
