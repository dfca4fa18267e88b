package testing;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.bean.account.UserBean;
import com.ng.mangazone.bean.read.GetBalanceBean;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;

import app.store.UserSession;

/** The pay tests' user: signed up on the stand-in as the sign-in screen does, and its balance as the app asks for it. */
public final class Wallet {

    private Wallet() {
    }

    /** An answer of the request layer, kept for the test. */
    public static class Reply<T> extends MHRCallbackListener<T> {
        public volatile boolean over;
        public T bean;

        @Override
        public void onSuccess(T bean) {
            this.bean = bean;
        }

        @Override
        public void onFailure(HttpException e) {
        }

        @Override
        public void onCustomException(String code, String message) {
        }

        @Override
        public void onOver() {
            over = true;
        }
    }

    /** Registers EMAIL and signs it in; the stand-in gives a new user 100 coins and 10 bonus coins. */
    public static void signUp(String email) throws Exception {
        Reply<UserBean> user = new Reply<UserBean>() {
        };
        ApiRequests.register(email, "secret1", user);
        StandInServer.await(() -> user.over);
        UserSession.clearUser();
        UserSession.saveUser(user.bean);
        UserSession.loadUser();
    }

    /** Coins plus bonus coins, as wallet/getBalance answers. */
    public static float balance() throws Exception {
        Reply<GetBalanceBean> balance = new Reply<GetBalanceBean>() {
        };
        ApiRequests.getBalance(balance);
        StandInServer.await(() -> balance.over);
        return balance.bean.getMangaCoinBalance() + balance.bean.getGiftCoinBalance();
    }
}
