/*
 * Implements HttpConnection on top of OkHttp. connect builds a new client bounded by the
 * configured file-download timeout, sends a blocking ranged GET and keeps the Response. Every
 * accessor then reads status, ETag, headers, length or body from that stored Response, so connect
 * must be called first. getInputStream wraps the body so that closing the stream also closes the
 * Response.
 */
package com.vallania.sdk.base.common.download.httpclient;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.download.request.DownloadRequest;
import com.vallania.sdk.base.common.setting.AppSettingHolder;
import com.vallania.sdk.base.network.volley.TimeoutConfig;

import okhttp3.Headers;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.TreeMap;
import java.util.concurrent.TimeUnit;

public final class OkHttpConnection implements HttpConnection {

    public Response response;
    public OkHttpClient client;

    @Override
    public final void connect(DownloadRequest request) throws IOException {

        // 获取超时配置
        final TimeoutConfig config = AppSettingHolder.instance.settings.config.timeouts.fileDownload;

        // 连接和读写超时控制
        // The file download timeout (milliseconds) bounds connect, read and write alike.
        client = new OkHttpClient.Builder()
                .connectTimeout(config.timeoutMs, TimeUnit.MILLISECONDS)
                .readTimeout(config.timeoutMs, TimeUnit.MILLISECONDS)
                .writeTimeout(config.timeoutMs, TimeUnit.MILLISECONDS).build();
        // The Range header resumes from request.downloadedBytes. For example, 1024 gives
        // "bytes=1024-", which asks for everything from byte 1024 on, and 0 asks for the whole
        // file. Locale.ENGLISH keeps the digits ASCII.
        final Request cRequest = new Request.Builder().url(request.url).header("Range", String.format(Locale.ENGLISH, "bytes=%d-", request.downloadedBytes)).build();
        // Blocks the calling thread until the response headers arrive or a timeout or IOException
        // occurs.
        response = client.newCall(cRequest).execute();
    }

    @Override
    public final int getResponseCode() {
        return response.code();
    }

    @Override
    public final String getETag() {
        return response.header("ETag");
    }

    @Override
    public final Object clone() {
        // Returns a fresh, unconnected instance that shares neither client nor response with this
        // one.
        return new OkHttpConnection();
    }

    @Override
    public final TreeMap getResponseHeaders() {
        final Headers headers = response.headers();
        // Keys compare case-insensitively and are also stored lowercased. Repeated headers gather
        // into one list; for example, two Set-Cookie lines become "set-cookie" mapped to [a, b].
        final TreeMap result = new TreeMap(String.CASE_INSENSITIVE_ORDER);
        for (int i = 0, size = headers.size(); i < size; i++) {
            String name = headers.name(i);
            String value = headers.value(i);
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
            ResponseBody responseBody = response.body();
            if (null == responseBody) {
                throw new IOException("getInputStream error, body is empty");
            }
            InputStream inputStream = responseBody.byteStream();
            return new ResponseInputStream(inputStream, response);
        } catch (Exception e) {
            // Any failure, the empty-body case included, is rethrown as an IOException carrying
            // the formatted cause.
            throw new IOException(LogFormatter.format("getInputStream error, ", e));
        }
    }

    @Override
    public final long getContentLength() {
        try {
            String lenStr = response.header("Content-Length");
            // A missing header reaches parseLong as null and a non-numeric one fails to parse;
            // both throw and yield -1.
            return Long.parseLong(lenStr);
        } catch (Exception e) {
            return -1;
        }
    }
}
