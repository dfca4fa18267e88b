package com.ng.mangazone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.bean.account.UserBean;
import com.ng.mangazone.bean.read.CollectInfoBean;
import com.ng.mangazone.bean.read.GetCollectBean;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.Callable;

import app.cachedb.CollectCache;
import app.store.AppConfig2;
import app.store.CollectDao;
import app.store.UserSession;
import config.ServerConfig;
import stubs.server.MangaServer;

/** A favourite added locally reaches the server stand-in through the uploader. */
@RunWith(RobolectricTestRunner.class)
public class UpLoadCartoonUtilsTest {

    private static class Reply<T> extends MHRCallbackListener<T> {
        volatile boolean over;
        T bean;

        @Override
        public void onSuccess(T bean) {
            this.bean = bean;
        }

        @Override
        public void onFailure(HttpException exception) {
        }

        @Override
        public void onCustomException(String code, String message) {
        }

        @Override
        public void onOver() {
            over = true;
        }
    }

    private static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.call()) {
            assertTrue("not in time", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    @Test
    public void pendingFavouriteIsUploadedAndMarkedSynced() throws Exception {
        MangaServer server = new MangaServer();
        String host = "http://127.0.0.1:" + server.start(0) + "/";
        for (String key : new String[]{"base_url_config", "manga_baseurl_config", "notice_url",
                "sub_account_baseurl_config", "pay_baseurl_config"}) {
            AppConfig2.putString(key, host);
        }
        ServerConfig.reloadAll();
        try {
            final Reply<UserBean> user = new Reply<UserBean>() {
            };
            ApiRequests.register("sync@example.com", "secret1", user);
            await(() -> user.over);
            UserSession.clearUser();
            UserSession.saveUser(user.bean);
            UserSession.loadUser();
            final int userId = UserSession.getUserId();

            CollectInfoBean favourite = new CollectInfoBean();
            favourite.setMangaId(101);
            favourite.setMangaName("Dragon Road");
            favourite.setLastUpdateTimestamp(String.valueOf(TimeUtils.now()));
            CollectDao.addCollect(userId, favourite);
            assertEquals(1, CollectCache.getPendingCache(userId, 10).size());

            UpLoadCartoonUtils.upload();
            await(() -> CollectCache.getPendingCache(userId, 10).isEmpty());
            assertTrue(CollectDao.isCollected(userId, 101));

            final Reply<GetCollectBean> onServer = new Reply<GetCollectBean>() {
            };
            ApiRequests.getCollect("0", 10, onServer);
            await(() -> onServer.over);
            assertEquals(101, onServer.bean.getChangedCollectInfo().get(0).getMangaCollectInfo().getMangaId());
        } finally {
            server.stop();
        }
    }
}
