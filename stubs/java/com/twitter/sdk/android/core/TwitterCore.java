/*
 * Stand-in for Twitter Kit's TwitterCore (not served): its session manager never holds a session.
 */
package com.twitter.sdk.android.core;

import com.twitter.sdk.android.core.services.AccountService;

public class TwitterCore {

    private static final TwitterCore INSTANCE = new TwitterCore();
    private final SessionManager<TwitterSession> sessionManager = new SessionManager<>();
    private final TwitterApiClient apiClient = new TwitterApiClient();

    public static TwitterCore getInstance() {
        // Works before initialize; Twitter Kit's getInstance throws an IllegalStateException in
        // that case.
        return INSTANCE;
    }

    public SessionManager<TwitterSession> getSessionManager() {
        return sessionManager;
    }

    public TwitterApiClient getApiClient() {
        return apiClient;
    }

    /** The API client: its account service answers every call with a failure. */
    public static class TwitterApiClient {
        private final AccountService accountService = new AccountService();

        public AccountService getAccountService() {
            return accountService;
        }
    }
}
