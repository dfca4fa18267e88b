/*
 * Stand-in for Twitter Kit's TwitterSession (not served); the stand-in never creates one.
 */
package com.twitter.sdk.android.core;

public class TwitterSession {

    private final long userId;
    private final String userName;

    /**
     * This session has no auth token, unlike Twitter Kit's session.
     */
    public TwitterSession(long userId, String userName) {
        this.userId = userId;
        this.userName = userName;
    }

    public long getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }
}
