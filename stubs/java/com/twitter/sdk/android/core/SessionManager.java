/*
 * Stand-in for Twitter Kit's SessionManager (not served): the stand-in signs nobody in, so the
 * active session stays null.
 */
package com.twitter.sdk.android.core;

public class SessionManager<T> {

    private T activeSession;

    public T getActiveSession() {
        return activeSession;
    }

    public void clearActiveSession() {
        activeSession = null;
    }
}
