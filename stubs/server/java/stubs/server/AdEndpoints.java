package stubs.server;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

/**
 * The ad endpoints: public/getMultiAdsStrategy (the ads of the start page, the lists, the reader
 * and the detail page, all placed with vendor 13, the AppLovin stand-in, so that each shows its
 * placeholder), public/getAditem (the in-house ad items), and the reward video of each page type:
 * ad/getIncentiveVideoAd (the videos left today and the cooling time, per user) and
 * ad/gainIncentiveVideoAdReward (a reward claimed for a video played: counted, and refused when
 * none is left today or the cooling time has not run out). A locked chapter's status
 * (manga/getChapterStatus, answered by PayEndpoints) carries the reward video of the chapter page,
 * and a signed-in user's balance (wallet/getBalance) the offer wall's entrance with the user's id
 * at the offer-wall network (the Tyrads stand-in).
 */
class AdEndpoints implements MangaServer.Endpoints {

    static final int APPLOVIN = 13;
    /** Reward videos a user may watch a day, per page type, and the seconds between two. */
    static final int VIDEOS_A_DAY = 5, COOLING_SECONDS = 60;
    /** Bonus coins a video gives; on the ad-free shop's page (type 9) it gives ad-free hours instead. */
    static final int REWARD_COINS = 10, AD_FREE_HOURS = 2, AD_FREE_PAGE = 9;
    /** The page type of the chapter payment dialog's reward video. */
    static final int CHAPTER_PAGE = 3;

    private final MangaServer server;
    /** Per user id, per page type: the videos rewarded today. */
    private final Map<Integer, Map<Integer, Watched>> watched = new HashMap<>();

    static class Watched {
        LocalDate day;
        int count;
        long lastClaim;
    }

    AdEndpoints(MangaServer server) {
        this.server = server;
    }

    @Override
    public Object answer(String api, JSONObject p, String token, String base) {
        switch (api) {
            case "public/getMultiAdsStrategy":
                return strategy(MangaServer.need(p, "viewName"));
            case "public/getAditem":
                return adItem(MangaServer.intOf(p, "adId", -1), base);
            case "ad/getIncentiveVideoAd":
                return video(server.who(token), page(p));
            case "ad/gainIncentiveVideoAdReward":
                return reward(token, p);
            case "manga/getChapterStatus":
                return chapterStatus(api, p, token, base);
            case "wallet/getBalance":
                return balance(api, p, token, base);
            default:
                return null;
        }
    }

    /** PayEndpoints, which holds the wallets. */
    static PayEndpoints payArea(MangaServer server) {
        for (MangaServer.Endpoints area : server.areas) {
            if (area instanceof PayEndpoints) {
                return (PayEndpoints) area;
            }
        }
        return null;
    }

    /** The answer of PayEndpoints. */
    static JSONObject pay(MangaServer server, String api, JSONObject p, String token, String base) {
        return (JSONObject) payArea(server).answer(api, p, token, base);
    }

    /** PayEndpoints' chapter status, with the chapter page's reward video while the chapter is locked. */
    JSONObject chapterStatus(String api, JSONObject p, String token, String base) {
        JSONObject status = pay(server, api, p, token, base);
        if (status.getIntValue("status") != 1) {
            status.put("incentiveVideoAd", video(server.who(token), CHAPTER_PAGE));
        }
        return status;
    }

    /** PayEndpoints' balance, with the offer wall's entrance for a signed-in user. */
    JSONObject balance(String api, JSONObject p, String token, String base) {
        JSONObject balance = pay(server, api, p, token, base);
        MangaServer.User user = server.who(token);
        if (user.email != null) {
            balance.put("integralwallEntranceInfo", new JSONObject().fluentPut("sdkUserId", "standin-" + user.id)
                    .fluentPut("taskName", "Offers").fluentPut("taskButtonName", "Earn free coins"));
        }
        return balance;
    }

    /** An ad of the stand-in network: adType 1 native, 2 banner; sdkType 1 app open, 2 native, 4 interstitial. */
    static JSONObject ad(int adId, String unit, int adType, int sdkType) {
        return new JSONObject().fluentPut("adId", adId).fluentPut("vendor", APPLOVIN).fluentPut("vendorName", "AppLovin")
                .fluentPut("vendorPid", unit).fluentPut("adType", adType).fluentPut("sdkType", sdkType)
                .fluentPut("height", adType == 2 ? 50 : 0);
    }

    static JSONArray list(JSONObject... ads) {
        JSONArray array = new JSONArray();
        for (JSONObject ad : ads) {
            array.add(ad);
        }
        return array;
    }

    /** The strategy of one page: AdstrategyBean for "start" and "list", ReadingAdBean for "chapter", MangaDetailAdBean for "comic". */
    JSONObject strategy(String viewName) {
        switch (viewName) {
            case "start":
                JSONObject cold = ad(101, "standin-splash-native", 1, 2).fluentPut("showDuration", 5)
                        .fluentPut("canIgnore", 1).fluentPut("isShowAdSign", 1).fluentPut("showLimitNum", 3);
                JSONObject hot = ad(102, "standin-app-open", 1, 1);
                return new JSONObject().fluentPut("startAd", new JSONObject()
                        .fluentPut("adColdShow", 1).fluentPut("adColdStartSection", list(cold))
                        .fluentPut("adHotShow", 1).fluentPut("adHotStartSection", list(hot))
                        .fluentPut("adHotStartSetting", new JSONObject().fluentPut("firstActiveDuration", 30)
                                .fluentPut("activeDuration", 60).fluentPut("dailyLimit", 3)));
            case "list":
                return new JSONObject().fluentPut("listAd", new JSONObject()
                        .fluentPut("adFavoriteSection", 1).fluentPut("adRecentSection", 1).fluentPut("adDownloadSection", 1)
                        .fluentPut("ads", new JSONObject()
                                .fluentPut("adFavoriteSection", list(ad(201, "standin-favorite-banner", 2, 0)))
                                .fluentPut("adRecentSection", list(ad(202, "standin-recent-native", 1, 0)))
                                .fluentPut("adDownloadSection", list(ad(203, "standin-download-banner", 2, 0)))));
            case "chapter":
                return new JSONObject()
                        .fluentPut("adInterPageSetting", new JSONObject().fluentPut("isOpen", 1)
                                .fluentPut("chapterPages", 6).fluentPut("perPages", 5))
                        .fluentPut("ads", new JSONObject().fluentPut("adInterPage", list(ad(301, "standin-inter-page", 1, 0))));
            case "comic":
                return new JSONObject().fluentPut("adFavoriteBannerSection", 1).fluentPut("adFavoriteSection", 1)
                        .fluentPut("ads", new JSONObject()
                                .fluentPut("adFavoriteBannerSection", list(ad(401, "standin-collect-banner", 2, 0)))
                                .fluentPut("adFavoriteSection", list(ad(402, "standin-collect-native", 1, 0))));
            default:
                throw new MangaServer.Fail(MangaServer.MISSING_PARAM, "param.bad", "unknown viewName " + viewName);
        }
    }

    /** GetAditemBean: the in-house ads, each promoting one comic of the data set. */
    JSONObject adItem(int adId, String base) {
        int mangaId = adId - 500;
        JSONObject comic = server.comics.get(mangaId);
        if (comic == null) {
            throw new MangaServer.Fail(MangaServer.NOT_FOUND, "ad.notFound", "no ad item " + adId);
        }
        return new JSONObject().fluentPut("adId", adId).fluentPut("title", comic.getString("name"))
                .fluentPut("imageUrl", base + "img/cover/" + mangaId + ".png")
                .fluentPut("clickUrl", "mangazone://detail?mangaId=" + mangaId).fluentPut("width", 320).fluentPut("height", 100);
    }

    static int page(JSONObject p) {
        MangaServer.need(p, "adPageType");
        return MangaServer.intOf(p, "adPageType", -1);
    }

    Watched watched(MangaServer.User user, int page) {
        Watched w = watched.computeIfAbsent(user.id, id -> new HashMap<>()).computeIfAbsent(page, t -> new Watched());
        if (!LocalDate.now().equals(w.day)) {
            w.day = LocalDate.now();
            w.count = 0;
        }
        return w;
    }

    long coolingLeft(Watched w) {
        long left = w.lastClaim + COOLING_SECONDS * 1000L - System.currentTimeMillis();
        return w.lastClaim == 0 || left <= 0 ? 0 : (left + 999) / 1000;
    }

    /** IncentiveVideoAdBean of the page type. */
    JSONObject video(MangaServer.User user, int page) {
        Watched w = watched(user, page);
        String gift = page == AD_FREE_PAGE ? AD_FREE_HOURS + " hours without ads" : REWARD_COINS + " bonus coins";
        return new JSONObject().fluentPut("adDescription", "Watch a video for " + gift)
                .fluentPut("adRewardGift", page == AD_FREE_PAGE ? AD_FREE_HOURS : REWARD_COINS)
                .fluentPut("adShowCount", VIDEOS_A_DAY - w.count).fluentPut("adShowTotal", VIDEOS_A_DAY)
                .fluentPut("adVendorId", APPLOVIN).fluentPut("adSDKId", "standin-reward-video")
                .fluentPut("placementId", "reward_video").fluentPut("adCoolingTime", coolingLeft(w))
                .fluentPut("adPageType", page);
    }

    /** IncentiveVideoAdRewardBean for a video played; the bonus coins go to the user's wallet. */
    JSONObject reward(String token, JSONObject p) {
        int page = page(p);
        MangaServer.need(p, "checkKey");
        Watched w = watched(server.who(token), page);
        if (w.count >= VIDEOS_A_DAY) {
            throw new MangaServer.Fail(MangaServer.TAKEN, "ad.reward.noneLeft", "no more reward videos today");
        }
        if (coolingLeft(w) > 0) {
            throw new MangaServer.Fail(MangaServer.TAKEN, "ad.reward.cooling", "the next reward video is not ready yet");
        }
        w.count++;
        w.lastClaim = System.currentTimeMillis();
        JSONObject answer = new JSONObject().fluentPut("gainRewardStatus", 1).fluentPut("routeUrl", "").fluentPut("routeParams", "");
        if (page == AD_FREE_PAGE) {
            return answer.fluentPut("gainReward", AD_FREE_HOURS + "h").fluentPut("gainRewardDescrition", "No ads for " + AD_FREE_HOURS + " hours")
                    .fluentPut("removeAdUtsTimeStamp", w.lastClaim + AD_FREE_HOURS * 3600_000L);
        }
        payArea(server).giveGiftCoins(token, REWARD_COINS, "Reward video");
        return answer.fluentPut("gainReward", "+" + REWARD_COINS).fluentPut("gainRewardDescrition", REWARD_COINS + " bonus coins are yours")
                .fluentPut("removeAdUtsTimeStamp", 0);
    }
}
