/*
 * Builds, signs up and dispatches HTTP requests to the app's back-end hosts. Each convenience
 * method picks a HostType and an Execute mode. It then goes through one of two paths:
 * executeRequest, which builds a type-0 request, or executeWithFlag, which builds a type-1 request
 * with body type 2. buildUrl turns the HostType into a base URL and prefix and stores the api path
 * in the params. applyHeaders then adds the per-request headers, and the request is queued on the
 * pool chosen by Execute. Every entry point returns the request after it has been handed to its
 * pool.
 */
package com.ng.mangazone.request;

import config.ServerConfig;

import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.utils.HeaderUtils;

import app.store.UserSession;

import java.util.Map;
import java.util.UUID;

import app.http.HttpRequest;

import params.RequestParams;

import callbacks.RequestCallback;

public class ApiClient {

    /**
     * Selects the pool in the prepare methods: DEFAULT uses the request pool, NEW_EXECUTE the
     * upload pool and XF_CONSUME the download pool.
     */
    protected enum Execute {
        DEFAULT, NEW_EXECUTE, XF_CONSUME
    }

    /**
     * Read only by buildUrl, which maps each value to a base URL and path prefix.
     */
    protected enum HostType {
        DEFAULT, //默认域名
        MANGA, //漫画API
        MANGA_V2,//漫画APIv2
        NO_V1, //漫画API
        NONE, //不加前缀
        PUSH, //推送相关
        SUB_ACCOUNT, //账户相关
        SIGN, //签到相关
        PAY, //支付相关
        VIP_V1//VIP相关
    }

    protected static HttpRequest requestDefaultHost(String api, RequestParams params, RequestCallback callback) {
        return requestDefaultFlag(HostType.DEFAULT, api, params, callback);
    }

    protected static HttpRequest requestManga(String api, RequestParams params, RequestCallback callback) {
        return requestWithType(HostType.MANGA, api, params, callback);
    }

    /**
     * Unlike requestMangaFlag, this builds the type-1 request directly, sets method 1 and retry
     * count 0, and never calls setBodyType. It always runs on the request pool.
     */
    public static HttpRequest requestMangaRaw(String api, RequestParams params, RequestCallback callback) {
        return buildFlaggedRequest(HostType.MANGA, api, params, callback);
    }

    protected static HttpRequest requestMangaFlag(String api, RequestParams params, RequestCallback callback) {
        return requestDefaultFlag(HostType.MANGA, api, params, callback);
    }

    protected static HttpRequest requestMangaV2(String api, RequestParams params, RequestCallback callback) {
        return requestWithType(HostType.MANGA_V2, api, params, callback);
    }

    /**
     * Runs on the upload pool with a plain type-0 request. requestNewExecuteFlag is the type-1,
     * body-type-2 counterpart.
     */
    protected static HttpRequest requestNewExecute(HostType type, String api, RequestParams params, RequestCallback callback) {
        return executeRequest(Execute.NEW_EXECUTE, type, api, params, callback);
    }

    public static HttpRequest requestNewExecuteFlag(HostType type, String api, RequestParams params, RequestCallback callback) {
        return requestWithExecute(Execute.NEW_EXECUTE, type, api, params, callback);
    }

    protected static HttpRequest requestPay(String api, RequestParams params, RequestCallback callback) {
        return requestDefaultFlag(HostType.PAY, api, params, callback);
    }

    protected static HttpRequest requestPush(String api, RequestParams params, RequestCallback callback) {
        return requestWithType(HostType.PUSH, api, params, callback);
    }

    protected static HttpRequest requestPushFlag(String api, RequestParams params, RequestCallback callback) {
        return requestDefaultFlag(HostType.PUSH, api, params, callback);
    }

    protected static HttpRequest requestSubAccount(String api, RequestParams params, RequestCallback callback) {
        return requestWithType(HostType.SUB_ACCOUNT, api, params, callback);
    }

    protected static HttpRequest requestVipV1(String api, RequestParams params, RequestCallback callback) {
        return requestWithType(HostType.VIP_V1, api, params, callback);
    }

    /**
     * NONE leaves the api untouched, so the caller must pass a complete URL. This variant runs on
     * the download pool, while requestNoHostFlag uses the request pool.
     */
    protected static HttpRequest requestNoHost(String api, RequestParams params, RequestCallback callback) {
        return requestConsume(HostType.NONE, api, params, callback);
    }

    public static HttpRequest requestNoHostFlag(String api, RequestParams params, RequestCallback callback) {
        return requestDefaultFlag(HostType.NONE, api, params, callback);
    }

    protected static HttpRequest requestWithType(HostType type, String api, RequestParams params, RequestCallback callback) {
        return executeRequest(Execute.DEFAULT, type, api, params, callback);
    }

    protected static HttpRequest requestConsume(HostType type, String api, RequestParams params, RequestCallback callback) {
        return executeRequest(Execute.XF_CONSUME, type, api, params, callback);
    }

    protected static HttpRequest requestDefaultFlag(HostType type, String api, RequestParams params, RequestCallback callback) {
        return requestWithExecute(Execute.DEFAULT, type, api, params, callback);
    }

    /**
     * Every flagged request built through here gets body type 2. It is set before the pool is
     * chosen, so it is in place before the request starts.
     */
    private static HttpRequest requestWithExecute(Execute type, HostType hostType, String api, RequestParams params, RequestCallback callback) {
        return executeWithFlag(2, type, hostType, api, params, callback);
    }

    /**
     * Any Execute value other than NEW_EXECUTE or XF_CONSUME, including null, falls through to the
     * request pool.
     */
    protected static HttpRequest executeRequest(Execute execute, HostType type, String api, RequestParams params, RequestCallback callback) {
        HttpRequest request = newRequest(type, api, params, callback);
        if (execute == Execute.NEW_EXECUTE) {
            return prepareNewExecute(request);
        }
        if (execute == Execute.XF_CONSUME) {
            return prepareConsume(request);
        }
        return prepareDefault(request);
    }

    private static HttpRequest executeWithFlag(int bodyType, Execute execute, HostType type, String api,
                                               RequestParams params, RequestCallback callback) {
        HttpRequest request = newFlaggedRequest(type, api, params, callback);
        request.setBodyType(bodyType);
        if (execute == Execute.NEW_EXECUTE) {
            return prepareNewExecute(request);
        }
        if (execute == Execute.XF_CONSUME) {
            return prepareConsume(request);
        }
        return prepareDefault(request);
    }

    /**
     * Differs from newFlaggedRequest only in the second constructor argument, 0 here and 1 there.
     * Both call buildUrl, so params gets its path either way.
     */
    protected static HttpRequest newRequest(HostType type, String api, RequestParams params,
                                            RequestCallback callback) {
        String url = buildUrl(type, api, params);
        return new HttpRequest(url, 0, params, callback);
    }

    protected static HttpRequest newFlaggedRequest(HostType type, String api, RequestParams params,
                                                   RequestCallback callback) {
        String url = buildUrl(type, api, params);
        return new HttpRequest(url, 1, params, callback);
    }

    private static HttpRequest buildFlaggedRequest(HostType type, String api, RequestParams params,
                                                   RequestCallback callback) {
        HttpRequest request = newFlaggedRequest(type, api, params, callback);
        request.setMethod(1);
        request.setRetryCount(0);
        return prepareDefault(request);
    }

    /**
     * A null type and any type not listed here, such as DEFAULT, get the API host with a v1
     * path. Example: MANGA_V2 with api "comic/list" gives ServerConfig.mangaBaseUrl + "v2/comic/list".
     * The api is also the path that the request's signature covers.
     */
    private static String buildUrl(HostType type, String api, RequestParams params) {
        // Null params are allowed; the path is then simply not recorded.
        if (params != null) {
            params.setPath(api);
        }
        if (type == null) {
            return ServerConfig.apiBaseUrl + "v1/" + api;
        }
        if (HostType.NO_V1 == type) {
            return ServerConfig.mangaBaseUrl + api;
        }
        if (HostType.MANGA == type) {
            return ServerConfig.mangaBaseUrl + "v1/" + api;
        }
        if (HostType.MANGA_V2 == type) {
            return ServerConfig.mangaBaseUrl + "v2/" + api;
        }
        if (HostType.PUSH == type) {
            return ServerConfig.noticeUrl + "notification/v1/" + api;
        }
        if (HostType.SUB_ACCOUNT == type) {
            return ServerConfig.subAccountBaseUrl + "wallet/v1/" + api;
        }
        if (HostType.SIGN == type) {
            return ServerConfig.subAccountBaseUrl + "sign/v1/" + api;
        }
        if (HostType.PAY == type) {
            return ServerConfig.payBaseUrl + api;
        }
        if (HostType.NONE == type) {
            return api;
        }
        if (HostType.VIP_V1 == type) {
            return ServerConfig.subAccountBaseUrl + "vip/v1/" + api;
        }
        return ServerConfig.apiBaseUrl + "v1/" + api;
    }

    /**
     * Called after buildUrl has run, because HeaderUtils.getHeaders is keyed on the request's
     * final URL. A new random UUID is generated on each call, so every request carries its own
     * x-request-id.
     */
    protected static void applyHeaders(HttpRequest request) {
        request.addHeader("x-mk-mkci", MyApplication.getInstance().getYqUserAgentBean());
        request.addHeader("x-request-id", UUID.randomUUID().toString());
        request.addHeader("Authorization", UserSession.getToken());
        Map<String, String> headers = HeaderUtils.getHeaders(request.getUrl());
        // getHeaders may return null, and then only the three fixed headers are sent.
        if (headers != null) {
            for (String key : headers.keySet()) {
                request.addHeader(key, headers.get(key));
            }
        }
    }

    /**
     * Headers are added before the request is queued so they are present when it is sent.
     * prepareNewExecute and prepareConsume follow the same order.
     */
    protected static HttpRequest prepareDefault(HttpRequest request) {
        applyHeaders(request);
        request.executeOnRequestPool();
        return request;
    }

    protected static HttpRequest prepareNewExecute(HttpRequest request) {
        applyHeaders(request);
        request.executeOnUploadPool();
        return request;
    }

    protected static HttpRequest prepareConsume(HttpRequest request) {
        applyHeaders(request);
        request.executeOnDownloadPool();
        return request;
    }
}
