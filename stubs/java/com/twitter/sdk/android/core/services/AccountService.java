/*
 * Stand-in for Twitter Kit's AccountService (not served): with no session there is no account,
 * so verifyCredentials always answers with a failure.
 */
package com.twitter.sdk.android.core.services;

import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.models.User;

public class AccountService {

    public Call<User> verifyCredentials(Boolean includeEntities, Boolean skipStatus, Boolean includeEmail) {
        // Fails at once inside enqueue; Twitter Kit's Retrofit call answers asynchronously.
        return callback -> callback.failure(new TwitterException("not signed in to Twitter"));
    }

    /** A call that answers through enqueue. */
    public interface Call<T> {
        void enqueue(Callback<T> callback);
    }
}
