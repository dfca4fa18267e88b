/*
 * Acts as the base callback for API requests, linking request setup and response handling. Before
 * sending, it appends common user and client parameters and a "gsn" signature computed over the
 * path that ApiClient.buildUrl stored in the params. From response headers it records the server
 * time and fills in first-run and per-version timestamps. It unwraps the MHRResult envelope into T
 * using the concrete subclass's generic type argument. Error envelopes become HttpException code
 * 7, and token error codes 40009 to 40012 also start background token handling. Most other hooks
 * are empty for subclasses to override.
 */
package com.ng.mangazone.request.callback;

import android.text.TextUtils;

import signing.RequestSigner;

import com.brinotor.http.exception.HttpException;
import com.brinotor.http.util.FastJsonTools;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.bean.system.MHRResult;
import com.ng.mangazone.save.TokenController;
import com.ng.mangazone.utils.ClientInfoProvider;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.TimeUtils;

import app.store.AppConfig2;
import app.store.UserSession;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.schedulers.Schedulers;

import callbacks.RequestCallback;

import org.apache.http.Header;

import app.http.HttpRequest;

import params.RequestParams;

/**
 * T must be bound by the direct subclass, for example new MHRCallbackListener<Foo>() { }.
 * Otherwise the generic-superclass lookup in onAsyncParsing fails and becomes an HttpException.
 */
public abstract class MHRCallbackListener<T> implements RequestCallback<T> {

    /**
     * Filled in by onParams; null until that hook runs.
     */
    protected RequestParams params;

    private boolean isNetwork = true;

    /**
     * Set once by cancel and never cleared. After that, every checkIfCancelled call throws
     * HttpException code 5.
     */
    private boolean isCancelled = false;

    private boolean isLog = false;

    private String resultCache = null;

    @Override
    public void cancel() {
        isCancelled = true;
    }

    @Override
    public void checkIfCancelled() throws HttpException {
        if (isCancelled) {
            throw new HttpException(5, "request has been cancelled");
        }
    }

    @Override
    public void onAsyncAllHeaders(Header[] header) {
        if (header != null) {
            String serverDate = null;
            int zone = 0;
            // If a header repeats, its last value wins. A missing date stays null, and a missing
            // or unparsable zone stays 0.
            for (Header h : header) {
                if (TextUtils.equals(h.getName(), "X-Yq-Date")) {
                    serverDate = h.getValue();
                } else if (TextUtils.equals(h.getName(), "X-Yq-TimeZone")) {
                    zone = StringUtils.toInt(h.getValue(), 0);
                }
            }

            // Runs before the timestamps below are taken, so they are read after the server time
            // has been passed on.
            TimeUtils.setServerTime(serverDate, zone);

            // Filled only while empty, so the assign-user time is set by the first response that
            // carries headers.
            if (StringUtils.isEmpty(MyApplication.ASSIGNUSERID_CONFIG)) {
                long now = TimeUtils.currentTime();
                AppConfig2.setStringConfig("assignUserID_config", now + "");
                MyApplication.ASSIGNUSERID_CONFIG = now + "";
            }
            // Runs once per app version. When the stored version differs from APP_VERSION, it
            // records the new version and the current time as the last-use time.
            if (!MyApplication.APP_VERSION
                    .equals(AppConfig2.getStoredString("update_time_ver_config"))) {
                long now = TimeUtils.currentTime();
                AppConfig2.setStringConfig("update_time_ver_config", MyApplication.APP_VERSION);
                AppConfig2.setStringConfig("update_time_config", now + "");
                MyApplication.LASTUSETIME_CONFIG = now + "";
            }
        }
    }

    @Override
    public void onAsyncFirstSuccess(String sourceData) {

    }

    @Override
    public Object onAsyncCustomData(T bean, boolean fromCache) {
        return null;
    }

    @Override
    public boolean onAsyncIsNetWork() {
        return true;
    }

    /**
     * Adds user identity, a timestamp and client info to every request. "gsn" is added last, after
     * the other parameters.
     */
    @Override
    public void onAsyncLastParams(RequestParams params) throws HttpException {
        params.addParam("gsm", "md5");
        params.addParam("gft", "json");
        params.addParam("gts", TimeUtils.currentTime() + "");
        params.addParam("gak", "android_mk");
        params.addParam("gat", "");
        params.addParam("gui", "" + UserSession.getUserId());
        params.addParam("gut", "" + UserSession.getUserType());
        params.addParam("gaui", "" + UserSession.getAnonymousUserId());
        params.addParam("uk", StringUtils.encode(
                ClientInfoProvider.getInstance(MyApplication.getInstance()).getClientInfo().getUk()));
        // "gsn" carries the request signature
        if (params.getType() == 0) {
            params.addParam("gsn", RequestSigner.signSimple(params.getPath()));
        } else {
            if (params.getParamList().size() == 0) {
                params.addParam("gsn", RequestSigner.signWithParams(params.getExtraList(), params.getPath()));
            } else {
                params.addParam("gsn", RequestSigner.signWithParams(null, params.getPath()));
            }
        }
    }

    /**
     * Throws code 7 for a null body, an unparsable envelope or an error envelope. Returns null for
     * an empty response and the parsed T otherwise.
     */
    @Override
    public T onAsyncParsing(String s) throws HttpException {
        if (isLog) {
            return null;
        }
        if (s == null) {
            throw new HttpException(7,
                    "ServerCodeException", "服务器返回数据错误");
        }
        MHRResult result = FastJsonTools.toObject(s, MHRResult.class);
        if (result == null) {
            throw new HttpException(7, "ServerCodeException",
                    "服务器返回数据错误");
        } else if (result.getErrorResponse() != null) {
            int code = result.getErrorResponse().getCode();
            // token-related error codes are handled in the background
            if (code >= 40009 && code <= 40012) {
                final int fcode = code;
                // Fire-and-forget on the io scheduler, so token handling runs alongside the
                // failure. The exception below is still thrown, so this request fails either way.
                Observable.create(new ObservableOnSubscribe<String>() {
                    @Override
                    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                        accessToken(fcode);
                    }
                }).subscribeOn(Schedulers.io()).subscribe();
            }

            String msg = StringUtils.getErrorMessage(result.getErrorResponse().getCode(),
                    "ServerCodeException");
            // A matching subCode replaces the looked-up message key, regardless of the error code.
            if (StringUtils.equalsIgnoreCase("user.createAnonyUser.invalidKey",
                    result.getErrorResponse().getSubCode())) {
                msg = "user.createAnonyUser.invalidKey";
            }
            // The server's own message is preferred as the detail text. The fixed text is used
            // only when the server's message is empty.
            if (!TextUtils.isEmpty(result.getErrorResponse().getMessage())) {
                throw new HttpException(7, msg, result.getErrorResponse().getMessage());
            }
            throw new HttpException(7, msg, "服务器返回数据错误");
        } else {
            // An empty response returns null without calling onAsyncPreOriginal.
            if (!TextUtils.isEmpty(result.getResponse())) {
                onAsyncPreOriginal(result.getResponse());
                try {
                    // For a class declared as extends MHRCallbackListener<UserBean>, this resolves
                    // UserBean and parses the response into it. A non-parameterized superclass
                    // throws ClassCastException, which is caught below.
                    Type superclass = this.getClass().getGenericSuperclass();
                    superclass = ((ParameterizedType) superclass).getActualTypeArguments()[0];
                    return FastJsonTools.toObjectOfType(result.getResponse(), superclass);
                } catch (RuntimeException e) {
                    throw new HttpException(7, "AppCodeException",
                            "在CallBackListener 要添加泛型");
                }
            } else {
                return null;
            }
        }
    }

    public void onAsyncPreOriginal(String string) {

    }

    @Override
    public Map<String, Object> onAsyncPreParams() {
        return new HashMap<>();
    }

    @Override
    public Map<String, Object> onAsyncPrePostParams() {
        return new HashMap<>();
    }

    @Override
    public T onAsyncPreRequest() {
        return null;
    }

    @Override
    public void onAsyncPreSuccess(T bean) {

    }

    @Override
    public void onCancelled() {

    }

    @Override
    public void onCustomData(Object object, boolean fromCache) {

    }

    @Override
    public void onFailureLog(HttpRequest httpUrlRequest, HttpException httpException) {

    }

    @Override
    public void onOver() {

    }

    @Override
    public void onParams(RequestParams params) {
        this.params = params;
    }

    @Override
    public void onPreExecute() {

    }

    @Override
    public void onProgressUpdate(int rate, int count) {

    }

    @Override
    public void onSuccess(T bean) {

    }

    @Override
    public void onSuccess(T bean, boolean fromCache) {

    }

    /**
     * Reached only for codes 40009 to 40012. 40009 clears the token. 40010 clears it for a user
     * whose id is not -1 and refreshes it otherwise. 40011 and 40012 clear both the user and the
     * anonymous user.
     */
    private void accessToken(int code) {
        switch (code) {
            case 40009:
                TokenController.clearToken();
                break;
            case 40010:
                if (UserSession.getCurrentUserId() != -1) {
                    TokenController.clearToken();
                } else {
                    TokenController.refreshToken();
                }
                break;
            case 40011:
            case 40012:
                TokenController.clearUser();
                TokenController.clearAnonymousUser();
                break;

            default:
                break;
        }
    }
}
