/*
 * Keeps the ad-free state in static fields that every caller shares: vipEnabled from
 * setVipEnabled, the last user info fetched, and a removal deadline kept in AppConfig2.
 * isAdRemoved combines all three. refreshAdState and loadUserInfo renew the user info through
 * ApiRequests.getUserInfo, and the callback always gets the best info held. The state is only as
 * current as the last setVipEnabled and load calls, so those run before the ad places ask.
 */
package com.ng.mangazone.utils;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.bean.account.GetUserInfoBean;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;

import app.store.AppConfig2;
import app.store.UserSession;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The ad-free state that the ad places read: whether the ad-free VIP is offered at all (the global
 * config's enableAdVip), the signed-in user's info with its ad VIP (user/getUserInfo), and the
 * time until which a reward removed the ads.
 */
public class AdRemoveManager {

    /**
     * Holds the deadline in milliseconds, after updateTimestamp has normalised it.
     */
    private static final String REMOVE_AD_UNTIL = "remove_ad_until_config";

    private static boolean vipEnabled;
    /**
     * Shared by every caller in the process and replaced only by setUserInfo, a successful load or
     * refreshAdState.
     */
    private static GetUserInfoBean userInfo;

    /** Set from the global config's pay config (enableAdVip == 1). */
    public static void setVipEnabled(boolean enabled) {
        vipEnabled = enabled;
    }

    /** Whether the ad-free shop is offered. */
    public static boolean isRemoveAdEnabled() {
        return vipEnabled;
    }

    public static void setUserInfo(GetUserInfoBean info) {
        userInfo = info;
    }

    public static GetUserInfoBean getCachedUserInfo() {
        return userInfo;
    }

    /** Stores the server's time (seconds or milliseconds since the epoch) until which ads are removed. */
    public static void updateTimestamp(long removeAdUtsTimeStamp) {
        // Values under 100000000000 are taken as seconds and scaled to milliseconds, so 1700000000
        // becomes 1700000000000; a value already in milliseconds, such as 1700000000000, is kept
        // as it is.
        long until = removeAdUtsTimeStamp < 100000000000L ? removeAdUtsTimeStamp * 1000 : removeAdUtsTimeStamp;
        AppConfig2.putLong(REMOVE_AD_UNTIL, until);
    }

    /** True while the user's ad VIP is active or a reward's removal time has not passed. */
    public static boolean isAdRemoved() {
        // The cached info counts only when it belongs to the session's current user, so info left
        // from another account never removes ads.
        if (vipEnabled && isVipActive(userInfo) && userInfo.getUserId() == UserSession.getUserId()) {
            return true;
        }
        // With no stored deadline the default 0 is never in the future, so only a deadline stored
        // by updateTimestamp can pass here.
        return AppConfig2.getLongWithDefault(REMOVE_AD_UNTIL, 0) > TimeUtils.now();
    }

    private static boolean isVipActive(GetUserInfoBean info) {
        return info != null && info.getAdVip() != null && info.getAdVip().getActive() != null
                && info.getAdVip().getActive() == 1;
    }

    /**
     * Loads the user's info (with its ad VIP) and hands it to the callback with true; on a failure the
     * cached info with false. Without forceRefresh, a cached info of the current user is handed on at once.
     */
    public static void loadUserInfo(boolean forceRefresh, Function2<GetUserInfoBean, Boolean, Unit> callback) {
        // Answers from memory only when the cached info is for the current user; forceRefresh or a
        // change of user always goes to the server.
        if (!forceRefresh && userInfo != null && userInfo.getUserId() == UserSession.getUserId()) {
            if (callback != null) {
                callback.invoke(userInfo, true);
            }
            return;
        }
        ApiRequests.getUserInfo(new MHRCallbackListener<GetUserInfoBean>() {
            @Override
            public void onSuccess(GetUserInfoBean bean, boolean fromCache) {
                // A null bean keeps the previous info, which the callback then receives with
                // false.
                if (bean != null) {
                    userInfo = bean;
                }
                if (callback != null) {
                    callback.invoke(userInfo, bean != null);
                }
            }

            @Override
            public void onFailure(HttpException e) {
                if (callback != null) {
                    // Failures still hand over whatever info is cached, which may be null or a
                    // previous fetch.
                    callback.invoke(userInfo, false);
                }
            }

            @Override
            public void onCustomException(String code, String message) {
                if (callback != null) {
                    callback.invoke(userInfo, false);
                }
            }
        });
    }

    /** Reloads the ad-free state of a signed-in user when the shop is offered; otherwise drops it. */
    public static void refreshAdState(boolean forceRefresh, Function2<GetUserInfoBean, Boolean, Unit> callback) {
        // When the shop is off or nobody is signed in (-1), the cached info is dropped, so
        // isAdRemoved falls back to the reward deadline alone.
        if (!vipEnabled || UserSession.getCurrentUserId() == -1) {
            userInfo = null;
            if (callback != null) {
                callback.invoke(null, false);
            }
            return;
        }
        loadUserInfo(forceRefresh, callback);
    }
}
