/*
 * Wraps an OkHttp body stream so that close() closes the stream first and then its Response,
 * ignoring any error from the Response.
 */
package com.vallania.sdk.base.common.download.httpclient;

import okhttp3.Response;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public final class ResponseInputStream extends FilterInputStream {
    public final Response response;
    public ResponseInputStream(InputStream in, Response response2) {
        super(in);
        this.response = response2;
    }

    @Override
    public final void close() throws IOException {
        super.close();
        try {
            response.close();
        } catch (Exception ignore) { }
    }
}
