/*
 * Reads the signed-in user's coin balance through the app's own request layer. balance() sends
 * getBalance with a Reply, polls the Reply's over flag until onOver sets it, then adds the two
 * coin counts from the stored bean.
 */
package testing;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.bean.read.GetBalanceBean;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;

/** The signed-in user's balance as the app asks for it; the stand-in gives a new user 100 coins and 10 bonus coins. */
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

    /** Coins plus bonus coins, as wallet/getBalance answers. */
    public static float balance() throws Exception {
        // The empty braces make an anonymous subclass, so GetBalanceBean stays recorded as the
        // superclass's type argument, where reflection can read it.
        Reply<GetBalanceBean> balance = new Reply<GetBalanceBean>() {
        };
        ApiRequests.getBalance(balance);
        StandInServer.await(() -> balance.over);
        return balance.bean.getMangaCoinBalance() + balance.bean.getGiftCoinBalance();
    }
}
