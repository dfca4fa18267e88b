/*
 * Checks how the request layer handles a token the server no longer knows. The test signs in and
 * has the server sign the token out. It then makes one more request and checks that the token is
 * dropped while the signed-in user's id stays.
 */
package com.ng.mangazone.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.ng.mangazone.bean.account.LogoutBean;
import com.ng.mangazone.bean.read.GetCollectBean;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.store.UserSession;
import testing.Accounts;
import testing.StandInServer;
import testing.Wallet.Reply;

/** The request layer against the server stand-in: a token the server no longer knows. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {

    @Rule
    public StandInServer server = new StandInServer();

    @Test
    public void refusedTokenIsDroppedAndTheUserKept() throws Exception {
        Accounts.signIn("token@example.com", "secret1");
        // The id is kept so the end can show that the user survived the refused token.
        int userId = UserSession.getCurrentUserId();
        // the server forgets the token, as when the account is signed out elsewhere
        Reply<LogoutBean> out = new Reply<LogoutBean>() {
        };
        // After this logout reply, the server no longer knows the session's token.
        ApiRequests.logout(0, out);
        StandInServer.await(() -> out.over);

        Reply<GetCollectBean> result = new Reply<GetCollectBean>() {
        };
        // This request carries the token the server now refuses.
        ApiRequests.getCollect("0", 10, result);
        // The reply is over before the session has dropped the token, so both are awaited.
        StandInServer.await(() -> result.over && UserSession.getUserBean().getTokenResult() == null);
        // The refused request gives no bean, and the user id stays while the token string is
        // empty.
        assertNull(result.bean);
        assertEquals(userId, UserSession.getCurrentUserId());
        assertEquals("", UserSession.getTokenString());
    }
}
