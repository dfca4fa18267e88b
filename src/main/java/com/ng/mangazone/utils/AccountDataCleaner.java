/*
 * Ties the local data to one account. remember stores the account's id under one config key and in
 * the crash keys. clear refreshes the session, then compares that id with the session's current
 * user. clearAccountData also drops AdRemoveManager's cached user info when nobody is signed in,
 * and bindAdSign is a separate view helper. remember must have run at sign-in for clear to find
 * anything to delete.
 */
package com.ng.mangazone.utils;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import app.store.AppConfig2;
import app.store.CollectCache;
import app.store.OfflineCache;
import app.store.ReadhistoryCache;
import app.store.UserSession;
import image.ImageLoader;

/**
 * Clears what the app keeps on the device for an account: remember() records the account that
 * signed in; once it is no longer the session's user (signed out), clear() deletes its local
 * favourites (comics and novels), reading history and offline books.
 */
public class AccountDataCleaner {

    private static final String ACCOUNT_USER_ID = "account_data_user_id_config";

    /** Records the account whose data the device now keeps. */
    public static void remember(int userId) {
        AppConfig2.putInt(ACCOUNT_USER_ID, userId);
        CrashReporter.getInstance().set("userId", userId);
    }

    /**
     * Reloads the session (a signed-out account leaves the guest's token) and deletes the local data
     * of the recorded account when it is no longer signed in.
     */
    public static void clear() {
        UserSession.refreshSession();
        int userId = AppConfig2.getIntWithDefault(ACCOUNT_USER_ID, -1);
        // Nothing is deleted when no account was recorded (the -1 default, or 0) or when the
        // recorded one is still the session's user. For example, with 42 recorded and a current id
        // of -1 after sign-out, 42's data goes.
        if (userId <= 0 || userId == UserSession.getCurrentUserId()) {
            return;
        }
        CollectCache.clearCollects(userId);
        app.cachedb.CollectCache.deleteByUser(userId);
        ReadhistoryCache.clearReadhistory(userId);
        OfflineCache.clearOfflineBooks(userId);
        // Resetting to -1 makes the next clear return at the guard above, so the deletes run once
        // per recorded account.
        AppConfig2.putInt(ACCOUNT_USER_ID, -1);
        CrashReporter.getInstance().set("userId", null);
    }

    /** As clear(), and drops the account's state held in memory (its ad-free info). */
    public static void clearAccountData() {
        clear();
        // -1 is taken to mean no signed-in user, the same value refreshAdState tests; a user who
        // is still signed in keeps the cached info.
        if (UserSession.getCurrentUserId() == -1) {
            AdRemoveManager.setUserInfo(null);
        }
    }

    /** Shows the ad mark (its image from adSignUrl) when isShowAdSign is 1, hides it otherwise. */
    public static void bindAdSign(ImageView view, int isShowAdSign, String adSignUrl, ImageLoader loader) {
        if (view == null) {
            return;
        }
        // An empty URL hides the mark even when the flag is 1, so no load starts with nothing to
        // load.
        if (isShowAdSign == 1 && !TextUtils.isEmpty(adSignUrl)) {
            view.setVisibility(View.VISIBLE);
            loader.load(view.getContext(), adSignUrl, view);
        } else {
            view.setVisibility(View.GONE);
        }
    }
}
