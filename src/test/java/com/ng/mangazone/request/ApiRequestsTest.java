package com.ng.mangazone.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.bean.account.TokenResultBean;
import com.ng.mangazone.bean.account.UserBean;
import com.ng.mangazone.bean.read.GetCollectBean;
import com.ng.mangazone.bean.read.GetDetailBean;
import com.ng.mangazone.request.callback.MHRCallbackListener;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import app.store.AppConfig2;
import app.store.UserSession;
import config.ServerConfig;
import stubs.server.MangaServer;

/** The request layer against the server stand-in: the app's hosts point at it through their settings. */
@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {

    private MangaServer server;

    @Before
    public void pointTheHostsAtTheServer() throws Exception {
        server = new MangaServer();
        String host = "http://127.0.0.1:" + server.start(0) + "/";
        for (String key : new String[]{"base_url_config", "manga_baseurl_config", "notice_url",
                "sub_account_baseurl_config", "pay_baseurl_config"}) {
            AppConfig2.putString(key, host);
        }
        ServerConfig.reloadAll();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** Runs the main looper until the condition holds: replies reach the callbacks through it. */
    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("no reply in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    private static class Result<T> extends MHRCallbackListener<T> {
        volatile boolean over;
        T bean;
        HttpException failure;

        @Override
        public void onSuccess(T bean) {
            this.bean = bean;
        }

        @Override
        public void onFailure(HttpException exception) {
            failure = exception;
        }

        @Override
        public void onCustomException(String code, String message) {
            failure = new HttpException(7, code, message);
        }

        @Override
        public void onOver() {
            over = true;
        }
    }

    @Test
    public void getReachesOnSuccessWithTheParsedBean() throws Exception {
        final Result<GetDetailBean> result = new Result<GetDetailBean>() {
        };
        ApiRequests.getMangaDetail(101, result);
        await(() -> result.over);
        assertNull(result.failure);
        assertEquals(101, result.bean.getMangaId());
        assertEquals("Dragon Road", result.bean.getMangaName());
    }

    @Test
    public void jsonPostRegistersAndSignsIn() throws Exception {
        final Result<UserBean> registered = new Result<UserBean>() {
        };
        ApiRequests.register("reader@example.com", "secret1", registered);
        await(() -> registered.over);
        assertNull(registered.failure);
        assertNotNull(registered.bean.getTokenResult().getParameter());

        final Result<UserBean> wrong = new Result<UserBean>() {
        };
        ApiRequests.login("reader@example.com", "wrong", wrong);
        await(() -> wrong.over);
        assertNotNull(wrong.failure);
        assertNull(wrong.bean);
    }

    @Test
    public void errorResponseReachesTheErrorPath() throws Exception {
        final Result<GetDetailBean> result = new Result<GetDetailBean>() {
        };
        ApiRequests.getMangaDetail(987654, result);
        await(() -> result.over);
        assertNull(result.bean);
        assertEquals("no comic 987654", result.failure.getErrorMessage());
    }

    @Test
    public void refusedTokenIsDroppedAndTheUserKept() throws Exception {
        UserBean user = new UserBean();
        user.setUserId(7);
        TokenResultBean token = new TokenResultBean();
        token.setScheme("Bearer");
        token.setParameter("expired");
        user.setTokenResult(token);
        UserSession.saveUser(user);
        UserSession.loadUser();
        assertEquals("Bearer expired", UserSession.getToken());

        final Result<GetCollectBean> result = new Result<GetCollectBean>() {
        };
        ApiRequests.getCollect("0", 10, result);
        await(() -> result.over && UserSession.getUserBean().getTokenResult() == null);
        assertNotNull(result.failure);
        assertEquals(7, UserSession.getCurrentUserId());
        assertEquals("", UserSession.getTokenString());
    }
}
