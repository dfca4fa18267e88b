package testing;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.activity.MainActivity;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.bean.account.UserBean;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.AccountDataCleaner;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import app.store.AppConfig2;
import app.store.UserSession;

/** An account for a test: signed up on the stand-in and kept in the session as SignInActivity keeps it; the account tab opened. */
public class Accounts {

    public static UserBean signUp(String email, String password) throws Exception {
        UserSession.clearUser();
        UserBean[] user = new UserBean[1];
        ApiRequests.register(email, password, new MHRCallbackListener<UserBean>() {
            @Override
            public void onSuccess(UserBean bean, boolean fromCache) {
                user[0] = bean;
            }

            @Override
            public void onFailure(HttpException e) {
            }

            @Override
            public void onCustomException(String code, String message) {
            }
        });
        StandInServer.await(() -> user[0] != null);
        UserSession.saveUser(user[0]);
        UserSession.refreshSession();
        AccountDataCleaner.remember(user[0].getUserId());
        return user[0];
    }

    /** The launcher's main screen (its privacy notice accepted before) with its account tab tapped. */
    public static ActivityController<MainActivity> openAccountTab() throws Exception {
        AppConfig2.putBoolean("web_user_privacy", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        StandInServer.await(() -> MyApplication.mGlobalConfigBean != null);
        main.findViewById(R.id.button_state5).performClick();
        StandInServer.await(() -> main.findViewById(R.id.tv_manga_coin_balance) != null);
        return controller;
    }
}
