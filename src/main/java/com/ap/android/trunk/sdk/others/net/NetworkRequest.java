package com.ap.android.trunk.sdk.others.net;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.config.Config;
import com.ap.android.trunk.sdk.core.others.ErrorCodes;
import com.ap.android.trunk.sdk.core.utils.JsonMapper;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;
import com.ap.android.trunk.sdk.core.utils.pool.APThreadPool;
import com.ap.android.trunk.sdk.others.thread.MainThreadPoster;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.UnknownHostException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

/**
 * SDK 的接口请求：api 是接口 key（地址由配置的 api 表给出）或完整地址；请求体以 JSON POST，
 * 应答须是 JSON 对象。地址为空时直接以 APSDK_STATUS_CODE_INVALID_REQUEST_PATH 失败。
 */
@Keep
public class NetworkRequest {
    private static final String TAG = "NetworkRequest";
    private static final int TIMEOUT_MS = 15000;

    public static String getUrlByKey(String key) {
        if (key == null) {
            return "";
        }
        if (key.startsWith("http://") || key.startsWith("https://")) {
            return key;
        }
        return APConfigManager.getInstance().getApiUrl(key);
    }

    public static String processUrl(String url) {
        return url == null ? "" : url.trim();
    }

    public static void request(String api, Map<String, Object> body, RequestCallback callback) {
        requestWithOptions(api, body, true, true, callback);
    }

    public static void requestWithoutCommonParams(String api, Map<String, Object> body, RequestCallback callback) {
        requestWithOptions(api, body, false, true, callback);
    }

    public static void send(String api, Map<String, Object> body, RequestCallback callback) {
        requestWithOptions(api, body, false, true, callback);
    }

    /**
     * @param commonParams 请求体加上公共参数（appId、SDK 版本、包名）
     * @param post         POST 请求体；否则 GET，参数放在查询串里
     */
    public static void requestWithOptions(String api, Map<String, Object> body, boolean commonParams, final boolean post,
                                          final RequestCallback callback) {
        final String url = processUrl(getUrlByKey(api));
        final Map<String, Object> params = new HashMap<>();
        if (body != null) {
            params.putAll(body);
        }
        if (commonParams) {
            params.put("app_id", APCore.getAppID());
            params.put("sdk_version", Config.SDK_VERSION);
            params.put("package", APCore.getContext() == null ? "" : APCore.getContext().getPackageName());
        }
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.before();
                }
                if (url.isEmpty()) {
                    finish(callback, null, ErrorCodes.APSDK_STATUS_CODE_INVALID_REQUEST_PATH,
                            ErrorCodes.getErrorMsg(ErrorCodes.APSDK_STATUS_CODE_INVALID_REQUEST_PATH));
                    return;
                }
                APThreadPool.getInstance().exec(new Runnable() {
                    @Override
                    public void run() {
                        execute(url, params, post, callback);
                    }
                });
            }
        });
    }

    private static void execute(String url, Map<String, Object> params, boolean post, RequestCallback callback) {
        HttpURLConnection conn = null;
        try {
            byte[] payload = new JSONObject(params).toString().getBytes(StandardCharsets.UTF_8);
            if (!post) {
                url = url + (url.contains("?") ? "&" : "?") + "p=" + java.net.URLEncoder.encode(new String(payload, StandardCharsets.UTF_8), "UTF-8");
            }
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(TIMEOUT_MS);
            conn.setReadTimeout(TIMEOUT_MS);
            if (post) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                conn.setRequestProperty("Content-Type", "application/json; charset=utf-8");
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(payload);
                }
            }
            int status = conn.getResponseCode();
            if (status / 100 != 2) {
                finishOnMain(callback, null, ErrorCodes.APSDK_STATUS_CODE_SERVER_ERROR, "http " + status);
                return;
            }
            String text;
            try (InputStream in = conn.getInputStream()) {
                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int n;
                while ((n = in.read(buf)) > 0) {
                    bos.write(buf, 0, n);
                }
                text = new String(bos.toByteArray(), StandardCharsets.UTF_8);
            }
            Map<String, Object> result;
            try {
                result = JsonMapper.toMap(new JSONObject(text));
            } catch (Exception e) {
                finishOnMain(callback, null, ErrorCodes.APSDK_STATUS_CODE_SERVER_ERROR, "not a json object");
                return;
            }
            finishOnMain(callback, result, 0, null);
        } catch (SocketTimeoutException e) {
            finishOnMain(callback, null, ErrorCodes.APSDK_STATUS_CODE_NETWORK_TIMEOUT, e.toString());
        } catch (UnknownHostException e) {
            finishOnMain(callback, null, ErrorCodes.APSDK_STATUS_CODE_NETWORK_UNAVAILABLE, e.toString());
        } catch (Exception e) {
            LogUtils.w(TAG, "request " + url + " failed", e);
            finishOnMain(callback, null, ErrorCodes.APSDK_STATUS_CODE_NETWORK_UNAVAILABLE, e.toString());
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    private static void finishOnMain(final RequestCallback callback, final Map<String, Object> result, final int code, final String msg) {
        MainThreadPoster.post(new Runnable() {
            @Override
            public void run() {
                finish(callback, result, code, msg);
            }
        });
    }

    private static void finish(RequestCallback callback, Map<String, Object> result, int code, String msg) {
        if (callback == null) {
            return;
        }
        if (result != null) {
            callback.success(result);
        } else {
            callback.fail(code, msg);
        }
        callback.after();
    }
}
