/*
 * Decides which token the session sends by handing the work to UserSession. loadToken reads the
 * stored users and refreshToken does the same again. clearToken empties the account user's token
 * result, saves the user and reloads. clearToken has to save before it reloads, because loading
 * reads what is stored.
 */
package com.ng.mangazone.save;

import com.ng.mangazone.bean.account.UserBean;

import app.store.UserSession;

/**
 * The session's token: loaded from the stored users, and dropped when the server refuses it.
 */
public class TokenController {

    /** The anonymous user's token, then the account user's, which wins when there is one. */
    public static void loadToken() {
        UserSession.loadAnonymousUser();
        UserSession.loadUser();
    }

    /** Reads the stored users again, so a token saved since (a new sign-in) takes effect. */
    public static void refreshToken() {
        loadToken();
    }

    /** Drops the account user's token, keeping the user; requests then go out without it. */
    public static void clearToken() {
        UserBean user = UserSession.getUserBean();
        if (user != null) {
            user.setTokenResult(null);
            // Saved first because loadToken below reads the stored user, so an unsaved change
            // would be reloaded away.
            UserSession.saveUser(user);
        }
        loadToken();
    }

    public static void clearUser() {
        UserSession.clearUser();
    }

    public static void clearAnonymousUser() {
        UserSession.clearAnonymousUser();
    }
}
