/*
 * Builds the client's API calls: each public static method packs its arguments into a new
 * RequestParams and hands it, with a relative path or a full URL, to an ApiClient helper. The
 * helper chosen picks the host family: manga, push, pay, sub-account, VIP, default, or none, where
 * the caller supplies the whole address. Read-style calls put their values in the query and
 * write-style calls put them in the body, mostly through the Flag variants of the helpers. Most
 * methods return the HttpRequest that ApiClient gives back, while a few return nothing, and every
 * result reaches the caller only through the RequestCallback. The class keeps no fields, so its
 * only shared inputs are the static AppConfig.networkType and the HostConfig host strings, read at
 * call time.
 */
package com.ng.mangazone.request;

import com.brinotor.http.util.FastJsonTools;
import com.ng.mangazone.bean.ad.IncentiveVideoAdRewardBean;
import com.ng.mangazone.config.AppConfig;
import com.ng.mangazone.utils.AdRequestUtils;
import com.ng.mangazone.utils.LogUtils;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.bean.ad.IncentiveVideoAdBean;

import java.util.ArrayList;
import java.util.HashMap;

import cipher.CipherUtils;

import hostconfig.HostConfig;

import app.http.HttpRequest;

import callbacks.RequestCallback;

import params.RequestParams;

import carrier.CarrierUtil;

/**
 * 所有的网络请求接口方法在这里
 *
 */
public class ApiRequests {

    /**
     * All members are static and the class has no fields, so an instance carries nothing and
     * callers use the static methods directly.
     */
    public ApiRequests() {
    }

    public static HttpRequest getCategory(RequestParams params, RequestCallback rc) {
        // Passes the caller's params through untouched, so the caller builds the whole query and
        // keeps ownership of rp.
        return ApiClient.requestManga("manga/getCategory", params, rc);
    }

    public static HttpRequest getVerificationCode(RequestCallback rc) {
        // Sends no parameters of its own; the empty RequestParams only satisfies the helper's
        // signature.
        return ApiClient.requestManga("user/getVerificationCode", new RequestParams(), rc);
    }

    public static HttpRequest getChapterCommentCount(int sectionId, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Each int becomes text by concatenation with an empty string, so sectionId 15 goes out as
        // the query value "15"; the same pattern is used for every numeric value below.
        rp.putQuery("sectionId", sectionId + "");
        return ApiClient.requestManga("manga/chapter/GetChapterCommentCount", rp, rc);
    }

    public static HttpRequest login(String userName, String password, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Credentials go in the body rather than the query and through requestMangaFlag, the same
        // path as the other state-changing user calls such as register.
        rp.putBody("email", userName);
        rp.putBody("password", password);
        return ApiClient.requestMangaFlag("user/login", rp, rc);
    }

    public static HttpRequest getChapterStatus(int mangaId, int sectionId, int autoPayIfAllowed, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        rp.putBody("chapterId", sectionId + "");
        rp.putBody("mangaId", mangaId + "");
        // autoPayIfAllowed is passed through as a plain int, so the caller decides its value, and
        // it is sent beside the chapter and manga ids in the body.
        rp.putBody("autoPayIfAllowed", autoPayIfAllowed + "");
        return ApiClient.requestMangaFlag("manga/getChapterStatus", rp, rc);
    }

    public static HttpRequest logout(int anonyUserId, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // The anonymous user id is the only value sent with the logout call.
        rp.putBody("anonyUserId", anonyUserId + "");
        return ApiClient.requestMangaFlag("user/logout", rp, rc);
    }

    public static HttpRequest getCollect(String version, Integer quantity, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        rp.putQuery("version", version);
        // A null quantity leaves the key out entirely, so getCollect("v1", null, rc) sends only
        // version=v1, while a value of 20 adds quantity=20.
        if (quantity != null) {
            rp.putQuery("quantity", quantity + "");
        }
        return ApiClient.requestManga("user/getCollect", rp, rc);
    }

    public static HttpRequest rateManga(int mangaGrade, int mangaId, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        rp.putBody("mangaGrade", mangaGrade + "");
        rp.putBody("mangaId", mangaId + "");
        // The grade and the manga id both go in the body of a Flag request on the manga host.
        return ApiClient.requestMangaFlag("manga/mangaGrade", rp, rc);
    }

    public static HttpRequest getComments(int targetId, int start, int limit, int sortType, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // targetId is sent under the key mangaId, and sortType under sort; start and limit are
        // passed through for paging.
        rp.putQuery("mangaId", targetId + "");
        rp.putQuery("start", start + "");
        rp.putQuery("limit", limit + "");
        rp.putQuery("sort", sortType + "");
        return ApiClient.requestManga("manga/getComment", rp, rc);
    }

    public static HttpRequest markNotificationRead(Long notificationId, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // notificationId is a boxed Long, so string concatenation turns a null into the text
        // "null" instead of dropping the key; the value is sent as maxId to the push host.
        rp.putBody("maxId", notificationId + "");
        return ApiClient.requestPushFlag("notification/markRead", rp, rc);
    }

    public static HttpRequest getChapterComments(int chapterId, int start, int limit, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Pages comments by chapter with the same start and limit pair that getComments uses for
        // manga.
        rp.putQuery("chapterId", chapterId + "");
        rp.putQuery("start", start + "");
        rp.putQuery("limit", limit + "");
        return ApiClient.requestManga("manga/getCommentByChapter", rp, rc);
    }

    public static HttpRequest merge(int anonymousUserId, int toUserId, int importType, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Both user ids go in as int body values through putBodyInt, while importType is added as
        // a string, so the body mixes value types.
        rp.putBodyInt("fromUserId", anonymousUserId);
        rp.putBodyInt("toUserId", toUserId);
        rp.putBody("importType", importType + "");
        return ApiClient.requestMangaFlag("user/merge", rp, rc);
    }

    public static HttpRequest getCommentDetail(int parentCommentId, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // The parent comment id is sent under the query key commentId.
        rp.putQuery("commentId", parentCommentId + "");
        return ApiClient.requestManga("manga/getCommentDetail", rp, rc);
    }

    public static HttpRequest markMessageRead(int messageId, int messageType, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // messageId and messageType are sent under the body keys commentId and likeCommentId of
        // the public/messageread call.
        rp.putBody("commentId", messageId + "");
        rp.putBody("likeCommentId", messageType + "");
        return ApiClient.requestMangaFlag("public/messageread", rp, rc);
    }

    public static HttpRequest getCommentDialogDetail(int start, int limit, int commentId, int topicId, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Four query values page through one comment dialog, identified by both commentId and
        // topicId.
        rp.putQuery("start", start + "");
        rp.putQuery("limit", limit + "");
        rp.putQuery("commentId", commentId + "");
        rp.putQuery("topicId", topicId + "");
        return ApiClient.requestManga("manga/getCommentDialogDetail", rp, rc);
    }

    public static HttpRequest modifyMangaAutoPayed(int mangaId, int autoPayed, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        rp.putBody("mangaId", mangaId + "");
        // autoPayed is sent under the body key status for the given manga.
        rp.putBody("status", autoPayed + "");
        return ApiClient.requestMangaFlag("user/modifyMangaAutoPayed", rp, rc);
    }

    public static HttpRequest getCommentMessages(int startId, int limit, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // The query key startid is lower case here, as in getLikeMessages, unlike the start key of
        // the other list calls.
        rp.putQuery("startid", startId + "");
        rp.putQuery("limit", limit + "");
        return ApiClient.requestManga("public/getcommentmessage", rp, rc);
    }

    public static HttpRequest modifyNoticeConfig(int whetherDisableCollect, int whetherDisableComment, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // The two int flags go in as they are, so the caller picks the value used to disable each
        // kind of notice.
        rp.putBody("isDisableCollectNotice", whetherDisableCollect + "");
        rp.putBody("isDisableCommentNotice", whetherDisableComment + "");
        return ApiClient.requestMangaFlag("user/modifyNoticeConfig", rp, rc);
    }

    public static HttpRequest getMangaDetail(int mangaId, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // A single mangaId query value selects the manga whose detail is fetched.
        rp.putQuery("mangaId", mangaId + "");
        return ApiClient.requestManga("manga/getDetail", rp, rc);
    }

    public static HttpRequest modifyUserInfo(String headImageUrl, String nickname, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // A null headImageUrl or nickname is handed to putBody unchanged; this method performs no
        // check on either value.
        rp.putBody("headimageUrl", headImageUrl);
        rp.putBody("nickname", nickname);
        return ApiClient.requestMangaFlag("user/modifyUserInfo", rp, rc);
    }

    public static HttpRequest getExpiredReadingCoupons(int pageIndex, int pageSize, String version, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Wallet listings go through requestSubAccount rather than requestManga, with pageIndex
        // and pageSize as the paging keys.
        rp.putQuery("pageIndex", pageIndex + "");
        rp.putQuery("pageSize", pageSize + "");
        rp.putQuery("version", version);
        return ApiClient.requestSubAccount("wallet/getExpiredReadingCoupons", rp, rc);
    }

    public static HttpRequest callApi(String path, RequestParams rp, RequestCallback rc) {
        // Generic entry to the pay host: the caller's path and params are forwarded as given, so
        // this method adds nothing to the request.
        return ApiClient.requestPay(path, rp, rc);
    }


    public static HttpRequest getGiftCoins(String version, int quantity, int status, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // The version string is sent as start and quantity as limit, so the caller's version value
        // sets the paging position; status becomes dataType.
        rp.putQuery("start", version);
        rp.putQuery("limit", quantity + "");
        rp.putQuery("dataType", status + "");
        return ApiClient.requestSubAccount("wallet/getGiftCoins", rp, rc);
    }

    //删除comment
    public static HttpRequest deleteCommentForTopic(int commentId, int topicId, RequestCallback rc) {
        // Body-based delete that also carries topicId through the Flag helper; deleteComment
        // further down sends only commentId as a query through requestManga to the same path.
        RequestParams rp = new RequestParams();
        rp.putBody("commentId", commentId + "");
        rp.putBody("topicId", topicId + "");
        return ApiClient.requestMangaFlag("manga/deleteComment", rp, rc);
    }

    public static HttpRequest getGlobalConfig(RequestCallback rc) {
        // Takes no arguments besides the callback, so every call sends the same empty parameter
        // set.
        return ApiClient.requestManga("public/getGlobalConfig", new RequestParams(), rc);
    }

    public static HttpRequest callApiSecure(String path, RequestParams rp, RequestCallback rc) {
        // Same body as callApiAlt: the path goes to requestNoHostFlag unchanged, the helper that
        // requestAds gives a host-prefixed URL, so callers pass a full address.
        return ApiClient.requestNoHostFlag(path, rp, rc);
    }

    public static HttpRequest getHome(int type, String channelVersion, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // The int type is sent as ispromote and channelVersion as version.
        rp.putQuery("ispromote", type + "");
        rp.putQuery("version", channelVersion);
        return ApiClient.requestManga("public/getHome", rp, rc);
    }

    public static HttpRequest postComment(int targetId, String targetName, String content, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // targetId is sent as mangaId and targetName as userName, with the text under
        // commentContent.
        rp.putBody("mangaId", targetId + "");
        rp.putBody("userName", targetName);
        rp.putBody("commentContent", content);
        return ApiClient.requestMangaFlag("manga/comment", rp, rc);
    }

    public static HttpRequest getHotComments(int mangaId, int modelType, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Only mangaId is placed in the query.
        rp.putQuery("mangaId", mangaId + "");
        return ApiClient.requestManga("manga/getHotComment", rp, rc);
    }

    public static HttpRequest getOwnTrade(RequestParams rp, RequestCallback rc) {
        // The path is fixed to owntrade on the pay host, while the parameters are built entirely
        // by the caller.
        return ApiClient.requestPay("owntrade", rp, rc);
    }

    public static HttpRequest getHotKeys(String keywordVersion, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // keywordVersion is sent as the single query value version.
        rp.putQuery("version", keywordVersion);
        return ApiClient.requestManga("search/getHotKey", rp, rc);
    }

    public static HttpRequest callApiAlt(String path, RequestParams rp, RequestCallback rc) {
        // Identical to callApiSecure; both accept a full address and forward it with the caller's
        // params to requestNoHostFlag.
        return ApiClient.requestNoHostFlag(path, rp, rc);
    }

    /**
     * 获取激励视频广告
     *
     * @param rc
     */
    public static void getIncentiveVideoAd(int adPageType, RequestCallback<IncentiveVideoAdBean> rc) {
        // The HttpRequest from requestManga is discarded because the method is void, so the typed
        // callback is the only way to see the outcome.
        RequestParams rp = new RequestParams();
        // adPageType is the only parameter and selects which page the incentive video ad is
        // requested for.
        rp.putQuery("adPageType", adPageType + "");
        ApiClient.requestManga("ad/getIncentiveVideoAd", rp, rc);
    }

    //点赞comment
    public static HttpRequest praiseComment(int commentId, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Liking sends just the comment id in the body; cancelCommentPraise undoes it with the
        // same key on its own path.
        rp.putBody("commentId", commentId + "");
        return ApiClient.requestMangaFlag("manga/praiseComment", rp, rc);
    }

    public static HttpRequest getKeywordMatch(String q, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // The raw search text is placed under keywords as typed; no trimming or length check is
        // done here.
        rp.putQuery("keywords", q);
        return ApiClient.requestManga("search/getKeywordMatch", rp, rc);
    }

    public static HttpRequest replyComment(int targetId, int topicId, int parentCommentId, String userName, String toUserId,
                                            String toUserName, String content, RequestCallback rc) {
        // Full reply form with manga, topic and parent ids plus both user names; replyToComment
        // below posts to the same path with only commentId and commentContent.
        RequestParams rp = new RequestParams();
        rp.putBody("mangaId", targetId + "");
        rp.putBody("topicId", topicId + "");
        rp.putBody("commentId", parentCommentId + "");
        rp.putBody("userName", userName);
        // toUserId is already a String, so the concatenation adds no conversion and a null would
        // become the text "null".
        rp.putBody("toUserId", toUserId + "");
        rp.putBody("toUserName", toUserName);
        rp.putBody("commentContent", content);
        return ApiClient.requestMangaFlag("manga/replyComment", rp, rc);
    }

    public static HttpRequest getLikeMessages(int startId, int limit, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Pages like messages by startid and limit, matching getCommentMessages.
        rp.putQuery("startid", startId + "");
        rp.putQuery("limit", limit + "");
        return ApiClient.requestManga("public/getlikemessage", rp, rc);
    }

    public static HttpRequest cancelCommentPraise(int getCommentId, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // The id is sent under the body key commentId, the key praiseComment also uses.
        rp.putBody("commentId", getCommentId + "");
        return ApiClient.requestMangaFlag("manga/cancelCommentPraise", rp, rc);
    }

    public static HttpRequest getMangaHideDetail(String mangaId, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // mangaId arrives as a String here, unlike the int used by the other manga calls, and is
        // stored without conversion.
        rp.putQuery("mangaId", mangaId);
        return ApiClient.requestManga("manga/getMangaHideDetail", rp, rc);
    }

    public static HttpRequest purchaseChapters(int mangaId, Integer[] ids, int type, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // The chapter ids travel as an Integer array under chapterIds, so one request can buy
        // several chapters of one manga.
        rp.putBodyIntegerArray("chapterIds", ids);
        rp.putBody("mangaId", mangaId + "");
        // type is sent as useReadingCouponType to pick how reading coupons apply to the purchase.
        rp.putBody("useReadingCouponType", type + "");
        return ApiClient.requestMangaFlag("manga/purchaseChapter", rp, rc);
    }

    public static HttpRequest getMangaPromotion(int mangaId, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Same single mangaId query as getMangaPromotionActivity, differing only in path.
        rp.putQuery("mangaId", mangaId + "");
        return ApiClient.requestManga("manga/getMangaPromotion", rp, rc);
    }

    public static HttpRequest register(String email, String password, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Same body keys as login, sent to user/register.
        rp.putBody("email", email);
        rp.putBody("password", password);
        return ApiClient.requestMangaFlag("user/register", rp, rc);
    }

    public static HttpRequest getMangaPromotionActivity(int mangaId, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Differs from getMangaPromotion only in its path.
        rp.putQuery("mangaId", mangaId + "");
        return ApiClient.requestManga("manga/getMangaPromotionActivity", rp, rc);
    }

    public static HttpRequest removeNotifications(long[] ids, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // The ids travel as a long array in the body, so several notifications are removed in one
        // call to the push host.
        rp.putBodyLongArray("notificationIds", ids);
        return ApiClient.requestPushFlag("notification/removeNotifications", rp, rc);
    }

    public static HttpRequest getSectionRead(int mangaId, int sectionId, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        rp.putQuery("mangaId", mangaId + "");
        rp.putQuery("mangaSectionId", sectionId + "");
        // The network type is read from the static AppConfig at call time, while imageQuality 2
        // and loadreal 1 are fixed values; requestDownloadInfo sends the same set.
        rp.putQuery("nt", AppConfig.networkType + "");
        rp.putQuery("imageQuality", 2 + "");
        rp.putQuery("loadreal", 1 + "");
        // Sent through requestNewExecute on the manga host instead of requestManga, which
        // requestDownloadInfo uses with the same query.
        return ApiClient.requestNewExecute(ApiClient.HostType.MANGA, "manga/getRead", rp, rc);
    }


    public static HttpRequest replyToComment(int parentCommentId, String content, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Short reply form: only the parent comment id and the text are sent.
        rp.putBody("commentId", parentCommentId + "");
        rp.putBody("commentContent", content);
        return ApiClient.requestMangaFlag("manga/replyComment", rp, rc);
    }

    //请求广告
    public static HttpRequest requestAds(ArrayList<HashMap<String, Object>> tagIds, String appVersion, String lat,
                                         String lon, String currentTime, RequestCallback rc) {
        // The ad host comes from the static HostConfig.adHost at call time.
        String url = HostConfig.adHost;
        if (StringUtils.isEmpty(url)) {
            // When the ad host is empty by StringUtils.isEmpty, nothing is sent and null is
            // returned, so callers must handle a null HttpRequest.
            return null;
        }
        RequestParams rp = new RequestParams();
        rp.putBody("appKey", "");
        rp.putBody("timestamp", currentTime);
        // Each nested body part is built by AdRequestUtils: tagIds feed adplace, appVersion feeds
        // device, lat and lon feed geo, and media and network take no arguments.
        rp.putBody("adplace", AdRequestUtils.buildAdPlace(tagIds));
        rp.putBody("media", AdRequestUtils.buildMedia());
        rp.putBody("device", AdRequestUtils.buildDevice(appVersion));
        rp.putBody("network", AdRequestUtils.buildNetwork());
        rp.putBody("geo", AdRequestUtils.buildGeo(lat, lon));
        // The path is appended to adHost with no separator added, so any slash between them must
        // come from adHost itself.
        return ApiClient.requestNoHostFlag(url + "api/v12/ads/get", rp, rc);
    }

    public static HttpRequest saveCollect(RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Sends no parameters of its own through requestDefaultFlag with the manga host type, like
        // saveReadHistory.
        return ApiClient.requestDefaultFlag(ApiClient.HostType.MANGA, "user/saveCollect", rp, rc);
    }

    public static HttpRequest getMessageContentStatus(int messageId, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        rp.putQuery("itemId", messageId + "");
        // itemtype is fixed to 1, and the caller's messageId is sent as itemId.
        rp.putQuery("itemtype", 1 + "");
        return ApiClient.requestManga("public/getmessagecontentstatus", rp, rc);
    }

    public static HttpRequest saveImReadHistory(ArrayList<HashMap<String, Object>> list, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // The list of maps goes into the body under readhistoryInfo through putBodyList.
        rp.putBodyList("readhistoryInfo", list);
        return ApiClient.requestMangaFlag("user/saveImReadhistory", rp, rc);
    }

    public static HttpRequest getMoreDownChapterNeedCost(RequestParams rp, RequestCallback rc) {
        // The request is entirely built by the caller and sent as a Flag call on the manga host.
        return ApiClient.requestMangaFlag("manga/getMoreDownChapterNeedCost", rp, rc);
    }

    public static HttpRequest saveReadHistory(RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Same empty-params pattern and helper as saveCollect, for the read history path.
        return ApiClient.requestDefaultFlag(ApiClient.HostType.MANGA, "user/saveReadhistory", rp, rc);
    }

    public static HttpRequest bindAccount(RequestParams rp, RequestCallback rc) {
        // Account binding calls such as this one take a caller-built RequestParams and only fix
        // the path and the Flag helper.
        return ApiClient.requestMangaFlag("user/bindAccount", rp, rc);
    }

    public static HttpRequest getMyComments(int pageSize, int pageNumber, int sortType, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // pageSize is sent as start and pageNumber as limit, the same mapping getPayedManga and
        // getAutoPayedManga use.
        rp.putQuery("start", pageSize + "");
        rp.putQuery("limit", pageNumber + "");
        rp.putQuery("sort", sortType + "");
        return ApiClient.requestManga("manga/getMyComment", rp, rc);
    }

    public static HttpRequest thirdLogin(RequestParams rp, RequestCallback rc) {
        // Third-party login parameters are built by the caller and sent through requestMangaFlag.
        return ApiClient.requestMangaFlag("user/thirdLogin", rp, rc);
    }

    public static HttpRequest bindEmail(RequestParams rp, RequestCallback rc) {
        return ApiClient.requestMangaFlag("user/bindemail", rp, rc);
    }

    public static HttpRequest getNoticeConfig(RequestCallback rc) {
        // Takes no arguments and sends an empty query.
        return ApiClient.requestManga("user/getNoticeConfig", new RequestParams(), rc);
    }

    public static HttpRequest unbindAccount(RequestParams rp, RequestCallback rc) {
        return ApiClient.requestMangaFlag("user/unBindAccount", rp, rc);
    }

    public static HttpRequest bindPassword(RequestParams rp, RequestCallback rc) {
        return ApiClient.requestMangaFlag("user/bindPassWord", rp, rc);
    }

    public static HttpRequest callApiUrl(String url, RequestCallback rc) {
        // Full URL with no params through requestNoHost, the non-Flag counterpart of the helper
        // callApiSecure uses.
        return ApiClient.requestNoHost(url, new RequestParams(), rc);
    }

    public static HttpRequest saveHeadImage(RequestCallback rc) {
        // The only call sent through requestConsume, with the manga host type and no parameters.
        return ApiClient.requestConsume(ApiClient.HostType.MANGA, "user/saveHeadimage", new RequestParams(), rc);
    }

    public static HttpRequest changePassword(RequestParams rp, RequestCallback rc) {
        return ApiClient.requestMangaFlag("user/changePwd", rp, rc);
    }

    public static HttpRequest getNotification(String notificationId, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Fetches one notification from the push host by its string id, using the non-Flag
        // requestPush.
        rp.putQuery("id", notificationId);
        return ApiClient.requestPush("notification/getNotification", rp, rc);
    }

    public static HttpRequest verifyPassword(RequestParams rp, RequestCallback rc) {
        return ApiClient.requestMangaFlag("user/verifyPassword", rp, rc);
    }

    public static HttpRequest postChapterComment(int chapterId, String userNAme, int userId, String content,
                                         RequestCallback rc) {
        RequestParams rp = new RequestParams();
        rp.putBody("chapterId", chapterId + "");
        rp.putBody("userName", userNAme);
        rp.putBody("userId", userId + "");
        rp.putBody("commentContent", content);
        return ApiClient.requestMangaFlag("manga/chapterComment", rp, rc);
    }

    public static HttpRequest getNotifications(long notificationId, int pageSize, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Pages the push host's notifications downward from maxId, returning at most pageSize
        // items.
        rp.putQuery("maxId", notificationId + "");
        rp.putQuery("limit", pageSize + "");
        return ApiClient.requestPush("notification/getNotifications", rp, rc);
    }

    public static HttpRequest getChapterRecommend(int mangaId, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // -1 means no manga: getChapterRecommend(-1, rc) sends an empty query, while
        // getChapterRecommend(7, rc) sends mangaId=7.
        if (mangaId != -1) {
            rp.putQuery("mangaId", mangaId + "");
        }
        return ApiClient.requestManga("manga/chapterRecommend", rp, rc);
    }

    public static void loadAdStart(RequestCallback rc) {
        // Start-page ad strategy with no manga id; the request handle is dropped because this
        // method is void.
        getMultiAdsStrategy("start", -1, rc);
    }

    public static HttpRequest checkEmail(String email, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // The email is checked through a query value on the manga host.
        rp.putQuery("email", email);
        return ApiClient.requestManga("user/checkemail", rp, rc);
    }

    public static HttpRequest getPayHistory(String version, int quantity, int status, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        rp.putQuery("start", version);
        rp.putQuery("limit", quantity + "");
        // Same start and limit mapping as getGiftCoins, with status sent as payuserway.
        rp.putQuery("payuserway", status + "");
        return ApiClient.requestSubAccount("wallet/getPayHistory", rp, rc);
    }

    public static HttpRequest createAnonymousUser(RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // The only call routed through requestDefaultHost, and it sends no parameters.
        return ApiClient.requestDefaultHost("user/createAnonyUser2", rp, rc);
    }

    public static HttpRequest getPayedManga(int pageSize, int pageNumber, String version, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // pageSize is sent as start and pageNumber as limit, with version also in the query.
        rp.putQuery("start", pageSize + "");
        rp.putQuery("limit", pageNumber + "");
        rp.putQuery("version", version);
        return ApiClient.requestManga("user/getPayedManga", rp, rc);
    }

    //删除comment
    public static HttpRequest deleteComment(int commentId, RequestCallback rc) {
        // Query-based delete of a single comment through requestManga; deleteCommentForTopic posts
        // the body form to the same path.
        RequestParams rp = new RequestParams();
        rp.putQuery("commentId", commentId + "");
        return ApiClient.requestManga("manga/deleteComment", rp, rc);
    }

    //参数加密后提交
    public static HttpRequest registerDevice(String deviceToken, String packageName, String packageVersion,
                                             RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // The three arguments are stored under the map keys userId, userType and deviceId, then
        // serialized together as one JSON string.
        HashMap<String, String> param = new HashMap<>();
        param.put("userId", deviceToken);
        param.put("userType", packageName);
        param.put("deviceId", packageVersion);
        String encrypt;
        try {
            // The JSON is encrypted by CipherUtils and sent as the single body value r; if
            // serializing or encrypting throws, the catch leaves r absent and the request is still
            // sent.
            encrypt = CipherUtils.encrypt(FastJsonTools.toJsonString(param), "CHANGEME");
            rp.putBody("r", encrypt);
        } catch (Exception e) {
        }
        return ApiClient.requestMangaFlag("public/rgt", rp, rc);
    }

    public static HttpRequest forgotPassword(RequestParams rp, RequestCallback rc) {
        return ApiClient.requestMangaFlag("user/forgotPassword", rp, rc);
    }

    public static HttpRequest getRankSectionList(int start, int limit, int topType, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        rp.putQuery("start", start + "");
        rp.putQuery("limit", limit + "");
        rp.putQuery("sortType", topType + "");
        return ApiClient.requestManga("manga/getRank", rp, rc);
    }

    /**
     * 广告上报
     */
    public static void gainIncentiveVideoAdReward(int mangaId, int chapterId, String checkKey,
                                                   long adPlayTime, long adShowTime, int vendorId, String adId, String horizontalAdId, int adPageType, String adKeyStr,
                                                   RequestCallback<IncentiveVideoAdRewardBean> rc) {
        // Every reported value is written to the debug log before the request is built, using the
        // same key names as the body.
        LogUtils.debug("mangaId: " + mangaId
                + ", mangaSectionId: " + chapterId
                + ", checkKey: " + checkKey
                + ", adPlayTime: " + adPlayTime
                + ", adShowTime: " + adShowTime
                + ", adVendorId: " + vendorId
                + ", adSDKId: " + adId
                + ", horizontalAdSDKId: " + horizontalAdId
                + ", adPageType: " + adPageType
                + ", adKey: " + adKeyStr);
        RequestParams rp = new RequestParams();
        // chapterId is sent as mangaSectionId, vendorId as adVendorId and adId as adSDKId; the
        // rest keep their own names.
        rp.putBody("mangaId", mangaId + "");
        rp.putBody("mangaSectionId", chapterId + "");
        rp.putBody("checkKey", checkKey);
        rp.putBody("adPlayTime", adPlayTime + "");
        rp.putBody("adShowTime", adShowTime + "");
        rp.putBody("adVendorId", vendorId + "");
        rp.putBody("adSDKId", adId);
        rp.putBody("horizontalAdSDKId", horizontalAdId);
        rp.putBody("adPageType", adPageType + "");
        rp.putBody("adKey", adKeyStr);
        // The HttpRequest is discarded since the method is void, so only the typed callback learns
        // the reward result.
        ApiClient.requestMangaFlag("ad/gainIncentiveVideoAdReward", rp, rc);
    }

    public static HttpRequest getReadHistory(String version, Integer quantity, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        rp.putQuery("version", version);
        // As in getCollect, a null quantity drops the key and only version is sent.
        if (quantity != null) {
            rp.putQuery("quantity", quantity + "");
        }
        return ApiClient.requestManga("user/getReadhistory", rp, rc);
    }

    public static HttpRequest gainReadingCoupon(String couponId, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // The coupon id is placed in the query under readingCouponId.
        rp.putQuery("readingCouponId", couponId);
        // Goes through requestWithType on the manga host, not requestManga.
        return ApiClient.requestWithType(ApiClient.HostType.MANGA, "wallet/gainReadingCoupon", rp, rc);
    }

    public static HttpRequest getReadingCoupons(int pageIndex, int pageSize, String version, int filterStatus, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // filterStatus is sent as readingCouponType, alongside the same paging keys
        // getExpiredReadingCoupons uses.
        rp.putQuery("pageIndex", pageIndex + "");
        rp.putQuery("pageSize", pageSize + "");
        rp.putQuery("version", version);
        rp.putQuery("readingCouponType", filterStatus + "");
        return ApiClient.requestSubAccount("wallet/getReadingCoupons", rp, rc);
    }

    public static HttpRequest getAccount(RequestCallback rc) {
        // Takes no arguments and sends an empty parameter set to user/getaccount.
        return ApiClient.requestManga("user/getaccount", new RequestParams(), rc);
    }

    public static HttpRequest getRechargeHistory(String version, int quantity, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Same start and limit mapping as the other wallet history calls, with no status filter.
        rp.putQuery("start", version);
        rp.putQuery("limit", quantity + "");
        return ApiClient.requestSubAccount("wallet/getRechargeHistory", rp, rc);
    }

    public static HttpRequest getAdsList(RequestCallback rc) {
        // Ad strategy for the list view; -1 keeps mangaId out of the query.
        return getMultiAdsStrategy("list", -1, rc);
    }

    public static HttpRequest getRechargeInfo(RequestCallback rc) {
        // No values are added before the sub-account request is sent.
        RequestParams rp = new RequestParams();
        // Uses an explicit sub-account host through requestWithType with empty parameters.
        return ApiClient.requestWithType(ApiClient.HostType.SUB_ACCOUNT, "wallet/getRechargeInfo", rp, rc);
    }

    public static HttpRequest getAdItem(int adId, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Single-ad lookup routed through requestNewExecute on the manga host.
        rp.putQuery("adId", adId + "");
        return ApiClient.requestNewExecute(ApiClient.HostType.MANGA, "public/getAditem", rp, rc);
    }

    public static HttpRequest searchManga(int startNo, int limit, String key, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // startNo and limit page the results for the keywords in key.
        rp.putQuery("start", startNo + "");
        rp.putQuery("limit", limit + "");
        rp.putQuery("keywords", key);
        return ApiClient.requestManga("search/getSearchManga", rp, rc);
    }

    public static HttpRequest getChapterAds(int mangaId, RequestCallback rc) {
        // Chapter ad strategy for one manga; the id is passed to getMultiAdsStrategy as pageID and
        // sent as mangaId.
        return getMultiAdsStrategy("chapter", mangaId, rc);
    }

    public static HttpRequest requestDownloadInfo(int mangaId, int sectionId, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Same query set as getSectionRead, including the live network type and the fixed quality
        // values, but sent through requestManga.
        rp.putQuery("mangaId", mangaId + "");
        rp.putQuery("mangaSectionId", sectionId + "");
        rp.putQuery("nt", AppConfig.networkType + "");
        rp.putQuery("imageQuality", 2 + "");
        rp.putQuery("loadreal", 1 + "");
        return ApiClient.requestManga("manga/getSectionDownloadInfo", rp, rc);
    }

    public static HttpRequest getComicAds(int comicId, RequestCallback rc) {
        // The comic id is sent as mangaId by getMultiAdsStrategy, under the view name comic.
        return getMultiAdsStrategy("comic", comicId, rc);
    }

    public static HttpRequest getMangaSectionList(int bookId, int startNo, int limit, int sortType, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // bookId is sent under sectionId, and sortType under the lower-case key sorttype.
        rp.putQuery("sectionId", bookId + "");
        rp.putQuery("start", startNo + "");
        rp.putQuery("limit", limit + "");
        rp.putQuery("sorttype", sortType + "");
        return ApiClient.requestManga("manga/getSectionMangaList", rp, rc);
    }

    public static HttpRequest getAdPrivilegeOpenHistory(String version, int quantity, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // The version string is sent as start and quantity as limit through the VIP helper
        // requestVipV1.
        rp.putQuery("start", version);
        rp.putQuery("limit", quantity + "");
        return ApiClient.requestVipV1("vip/getAdvertisingPrivilegeOpenHistory", rp, rc);
    }

    public static HttpRequest getSections(int mangaId, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        rp.putQuery("mangaId", mangaId + "");
        return ApiClient.requestManga("manga/getSections", rp, rc);
    }

    public static HttpRequest getAdPrivilegePayInfo(RequestCallback rc) {
        // Takes no arguments and sends an empty parameter set through requestVipV1.
        return ApiClient.requestVipV1("vip/getAdvertisingPrivilegeOpenPayInfo", new RequestParams(), rc);
    }

    public static HttpRequest requestAdsXf(String adUnitId, int screenWidth, int screenHeight, String currentTime,
                                           int adWidth, int adHeight, RequestCallback rc) {
        // Same guard as requestAds: an empty ad host returns null and sends nothing.
        String url = HostConfig.adHost;
        if (StringUtils.isEmpty(url)) {
            return null;
        }
        RequestParams rp = new RequestParams();
        rp.putBody("adunitid", adUnitId);
        // The device info part is built by CarrierUtil from the screen and ad sizes passed in.
        rp.putBody("devInfo", CarrierUtil.buildDeviceInfo(screenWidth, screenHeight, adWidth, adHeight));
        rp.putBody("appKey", "");
        rp.putBody("timestamp", currentTime);
        // The path is appended directly to adHost, as in requestAds.
        return ApiClient.requestNoHostFlag(url + "api/adsxf/get", rp, rc);
    }

    public static HttpRequest getAutoPayedManga(int pageSize, int pageNumber, String version, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Same start and limit mapping as getPayedManga.
        rp.putQuery("start", pageSize + "");
        rp.putQuery("limit", pageNumber + "");
        rp.putQuery("version", version);
        return ApiClient.requestManga("user/getAutoPayedManga", rp, rc);
    }

    public static HttpRequest getStartUpMessage(String version, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        rp.putQuery("version", version);
        // Sent through requestNewExecute on the manga host with only the version value.
        return ApiClient.requestNewExecute(ApiClient.HostType.MANGA, "public/getStartUpMessage", rp, rc);
    }

    public static HttpRequest getBalance(RequestCallback rc) {
        // Unlike the other wallet calls, the balance goes through requestNewExecute with the
        // sub-account host type instead of requestSubAccount.
        return ApiClient.requestNewExecute(ApiClient.HostType.SUB_ACCOUNT, "wallet/getBalance", new RequestParams(), rc);
    }

    public static HttpRequest getUnreadMessage(RequestCallback rc) {
        // Takes no arguments and sends an empty parameter set.
        return ApiClient.requestManga("public/getunreadmessage", new RequestParams(), rc);
    }

    /**
     * Shared by loadAdStart, getAdsList, getChapterAds and getComicAds: pageType becomes viewName,
     * and pageID is added as mangaId unless it is -1.
     */
    public static HttpRequest getMultiAdsStrategy(String pageType, int pageID, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        rp.putQuery("viewName", pageType);
        // Only -1 is the sentinel, so 0 or other negatives are still sent; getComicAds(42, rc)
        // sends viewName=comic and mangaId=42, while loadAdStart sends only viewName=start.
        if (pageID != -1) {
            rp.putQuery("mangaId", "" + pageID);
        }
        return ApiClient.requestNewExecute(ApiClient.HostType.MANGA, "public/getMultiAdsStrategy", rp, rc);
    }

    public static HttpRequest getUpdate(RequestParams rp, RequestCallback rc) {
        // The update query is built entirely by the caller.
        return ApiClient.requestManga("manga/getUpdate", rp, rc);
    }

    public static HttpRequest getBaseUrl(RequestCallback rc) {
        // The only call here that passes the DEFAULT host type to requestNewExecute.
        return ApiClient.requestNewExecute(ApiClient.HostType.DEFAULT, "public/getbaseurl", new RequestParams(), rc);
    }

    public static HttpRequest getUpgradeInfo(int updateType, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // updateType is sent as type, and the network type is read from AppConfig at call time.
        rp.putQuery("type", updateType + "");
        rp.putQuery("netType", AppConfig.networkType + "");
        // Built in two steps: newRequest creates the request on the manga host, and prepareDefault
        // then receives it and returns the HttpRequest handed back.
        return ApiClient.prepareDefault(ApiClient.newRequest(ApiClient.HostType.MANGA, "public/getUpgradeInfo", rp, rc));
    }

    public static HttpRequest getBatchDetail(RequestCallback rc) {
        // Takes no arguments and sends an empty parameter set.
        return ApiClient.requestManga("manga/getBatchDetail", new RequestParams(), rc);
    }

    public static HttpRequest getUseReadingCoupons(int startNo, int limit, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // Reading coupon use history paged by start and limit on the sub-account host.
        rp.putQuery("start", startNo + "");
        rp.putQuery("limit", limit + "");
        return ApiClient.requestSubAccount("wallet/getUseReadingCoupon", rp, rc);
    }

    public static HttpRequest getBookList(int mangaId, int pageSize, int pageNumber, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // mangaId is sent as sectionId, pageSize as start and pageNumber as limit.
        rp.putQuery("sectionId", mangaId + "");
        rp.putQuery("start", pageSize + "");
        rp.putQuery("limit", pageNumber + "");
        return ApiClient.requestManga("manga/getBookList", rp, rc);
    }

    public static HttpRequest getUserInfo(RequestCallback rc) {
        // Takes no arguments and sends an empty parameter set.
        return ApiClient.requestManga("user/getUserInfo", new RequestParams(), rc);
    }

    public static HttpRequest getBookListDetail(int bookId, int startPosition, RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // bookId is sent as booklistId, with startPosition as the paging start.
        rp.putQuery("booklistId", bookId + "");
        rp.putQuery("start", startPosition + "");
        return ApiClient.requestManga("manga/getBookListDetail", rp, rc);
    }

    public static void getUserTasks(RequestCallback rc) {
        RequestParams rp = new RequestParams();
        // The full URL is built from HostConfig.taskHost plus the path with no separator added,
        // and no parameters are sent; because the method is void, the request handle is dropped.
        ApiClient.requestNoHostFlag(HostConfig.taskHost + "task/v1/task/getUserTasks", rp, rc);
    }
}
