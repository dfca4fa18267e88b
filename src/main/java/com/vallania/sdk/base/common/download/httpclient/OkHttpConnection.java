package com.vallania.sdk.base.common.download.httpclient;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.download.request.DownloadRequest;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.network.volley.v;
import com.vallania.sdk.okhttp3.Headers;
import com.vallania.sdk.okhttp3.OkHttpClient;
import com.vallania.sdk.okhttp3.RealCall;
import com.vallania.sdk.okhttp3.Request;
import com.vallania.sdk.okhttp3.Response;
import com.vallania.sdk.okhttp3.ResponseBody;
import com.vallania.sdk.okhttp3.b0_2;
import com.vallania.sdk.okhttp3.internal.connection.Transmitter;
import com.vallania.sdk.okhttp3.x_2;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

/**
 * HttpConnection backed by the bundled OkHttp; a new client is built for each connect using the
 * timeout values from the app settings.
 */
public final class OkHttpConnection implements HttpConnection {

    public Response response;
    public OkHttpClient client;

    @Override
    public final void connect(DownloadRequest request) throws IOException {

        // 获取超时配置
        final v config = AppSettingHolder.instance.settingStore.getSetting().networkConfig.timeoutConfig;

        // 连接和读写超时控制
        final x_2 cBuilder = new x_2();
        // config.a, config.b and config.c are converted with TimeUnit.MILLISECONDS, so the
        // settings hold millisecond values.
        cBuilder.u = com.vallania.sdk.okhttp3.internal.c_2.a(config.a, TimeUnit.MILLISECONDS);
        cBuilder.v = com.vallania.sdk.okhttp3.internal.c_2.a(config.b, TimeUnit.MILLISECONDS);
        cBuilder.w = com.vallania.sdk.okhttp3.internal.c_2.a(config.c, TimeUnit.MILLISECONDS);

        client = new OkHttpClient(cBuilder);
        // The Range header resumes from downloadedBytes; for example, 2048 bytes already saved
        // gives "bytes=2048-". A value of 0 asks for the whole file.
        final Request cRequest = new b0_2().a(request.url).a("Range", String.format(Locale.ENGLISH, "bytes=%d-", request.downloadedBytes)).a();
        final RealCall call = new RealCall(client, cRequest);
        call.b = new Transmitter(client, call);
        // Runs the call synchronously, blocking the calling thread until the response headers
        // arrive.
        response = call.a();
    }

    @Override
    public final int getResponseCode() {
        return response.c;
    }

    @Override
    public final String getETag() {
        return response.b("ETag");
    }

    @Override
    public final Object clone() {
        // Returns a new, unconnected instance, so no response or client is carried over.
        return new OkHttpConnection();
    }

    @Override
    public final TreeMap getResponseHeaders() {
        final Headers headers = response.f;
        // Header names are put in lower case in a case-insensitive map, and repeated headers
        // collect all their values in order in one list.
        final TreeMap result = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        // The header array alternates name and value, so the number of pairs is half its length.
        for (int i = 0, size = headers.a.length / 2; i < size; i++) {
            String name = headers.a[i * 2];
            String value = headers.a(i);
            name = name.toLowerCase(Locale.US);

            List<String> values = (List<String>) result.get(name);
            if (values == null) {
                values = new ArrayList<>(2);
                result.put(name, values);
            }
            values.add(value);
        }
        return result;
    }

    @Override
    public final ResponseInputStream getInputStream() throws IOException {
        try {
            ResponseBody responseBody = response.g;
            if (null == responseBody) {
                throw new IOException("getInputStream error, body is empty");
            }
            InputStream inputStream = responseBody.f().b();
            return new ResponseInputStream(inputStream, response);
        } catch (Exception e) {
            // Every failure, including the missing-body case, reaches the caller as an
            // IOException.
            throw new IOException(LogFormatter.format("getInputStream error, ", e));
        }
    }

    @Override
    public final long getContentLength() {
        try {
            String lenStr = response.b("Content-Length");
            return Long.parseLong(lenStr);
        } catch (Exception e) {
            // Returns -1 when Content-Length is absent or is not a number.
            return -1;
        }
    }
}
