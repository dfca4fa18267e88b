/*
 * Sends GET and POST requests through the Apache DefaultHttpClient. Each execute call first
 * rebuilds httpClient and httpContext from HttpRequest's static timeout and per-route settings. It
 * then dispatches on the request's method code: doGet appends the query string, while doPost
 * appends URL parameters and attaches a JSON or form body. Both paths percent-encode the finished
 * URL and store it back on the request with setEncodedUrl. They then apply headers and turn the
 * library's timeout, protocol and I/O exceptions into HttpException codes.
 */
package app.http;

import android.net.Uri;
import android.text.TextUtils;

import com.brinotor.http.exception.HttpException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpVersion;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.methods.HttpEntityEnclosingRequestBase;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.params.ConnManagerParams;
import org.apache.http.conn.params.ConnPerRouteBean;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.BasicHttpContext;
import org.apache.http.protocol.HttpContext;
import org.apache.http.protocol.SyncBasicHttpContext;

import params.RequestParams;
import core.HttpStack;
import logging.Logger2;

public class HttpClientStack implements HttpStack {
	private HttpContext httpContext;
	/**
	 * Replaced by configureClient at the start of every execute call; doGet and doPost use
	 * whichever instance that call stored.
	 */
	private DefaultHttpClient httpClient;

	/**
	 * Both Content-Type builders take the charset from the static RequestParams.getCharset, not
	 * from the request's own charset field.
	 */
	private static String getFormContentType() {
		return "application/x-www-form-urlencoded; charset="
				+ RequestParams.getCharset();
	}

	private static String getJsonContentType() {
		return "application/json; charset=" + RequestParams.getCharset();
	}

	/**
	 * Used for POST. It adds getUrlParams to the URL, joining with & when the URL already holds a
	 * ?, so "/a?x=1" plus "y=2" gives "/a?x=1&y=2". Null params or an empty string leave the URL
	 * unchanged.
	 */
	private String appendQueryString(String url, RequestParams params) {
		if (params != null) {
			String tmp = params.getUrlParams();
			if (tmp != null && !TextUtils.isEmpty(tmp)) {
				if (url.contains("?")) {
					url = url + "&" + tmp;
				} else {
					url = url + "?" + tmp;
				}
			}
		}
		return url;
	}

	/**
	 * Same joining rule as appendQueryString but built from getQueryString; used for GET.
	 */
	private String appendGetParams(String url, RequestParams params) {
		if (params != null) {
			String tmp = params.getQueryString();
			if (tmp != null && !TextUtils.isEmpty(tmp)) {
				if (url.contains("?")) {
					url = url + "&" + tmp;
				} else {
					url = url + "?" + tmp;
				}
			}
		}
		return url;
	}

	/**
	 * Builds fresh params on each call. timeoutMs bounds the wait for a pooled connection, the
	 * connect and each socket read, and maxConnectionsPerRoute caps connections per route. All
	 * values come from HttpRequest's static fields, so changing them affects the next execute
	 * call.
	 */
	private void configureClient(HttpRequest request) {
		HttpParams httpParams = new BasicHttpParams();
		ConnManagerParams.setTimeout(httpParams, HttpRequest.timeoutMs);
		ConnManagerParams.setMaxConnectionsPerRoute(httpParams,
				new ConnPerRouteBean(HttpRequest.maxConnectionsPerRoute));

		ConnManagerParams.setMaxTotalConnections(httpParams, 10);// 设置线程池总体最大连接数目为10个

		HttpConnectionParams.setSoTimeout(httpParams, HttpRequest.timeoutMs);

		HttpConnectionParams.setConnectionTimeout(httpParams,
				HttpRequest.timeoutMs);

		HttpConnectionParams.setTcpNoDelay(httpParams, true);

		HttpConnectionParams.setSocketBufferSize(httpParams, 8192);

		HttpProtocolParams.setVersion(httpParams, HttpVersion.HTTP_1_1);

		httpContext = new SyncBasicHttpContext(new BasicHttpContext());

		httpClient = new DefaultHttpClient(httpParams);

	}

	/**
	 * 声明所有添加的header
	 *
	 * @param request
	 * @param headers
	 */
	private static void addHeaders(HttpUriRequest request,
			Map<String, String> headers) {
		// addHeader appends, so a name already set by setHeaders or by addBody's Content-Type gets
		// a second value rather than being replaced.
		if (headers != null && headers.size() > 0) {
			for (Map.Entry<String, String> entry : headers.entrySet()) {
				request.addHeader(entry.getKey(), entry.getValue());
			}
		}
	}

	@Override
	public HttpResponse execute(HttpRequest request) throws HttpException {

		// Runs before every request, so each call gets a new DefaultHttpClient with the current
		// settings.
		configureClient(request);
		// Method code 0 is GET and 1 is POST; any other code falls through to an HttpException
		// with code 0.
		switch (request.getMethod()) {
		case 0:
			return doGet(request);

		case 1:
			return doPost(request);
		}
		throw new HttpException(0,
				"the method " + request.getMethod() + " is not supported");
	}

	private void addBody(HttpEntityEnclosingRequestBase entity,
			HttpRequest req) {
		// With null params nothing is added. Body type 2 sends JSON and 1 sends a form, each with
		// a matching Content-Type. Any other value, such as the default 0, sends the form entity
		// without adding a Content-Type here.
		if (req.params != null) {
			if (req.getBodyType() == 2) {
				entity.addHeader("Content-Type", getJsonContentType());// 添加
																		// json
																		// 头
			} else if (req.getBodyType() == 1) {
				entity.addHeader("Content-Type", getFormContentType());// 添加
																		// 表单
																		// 头
			}
			entity.setEntity(buildEntity(req.params,
					req.getBodyType()));

		}

	}

	/**
	 * Any body type other than 2 yields the form entity.
	 */
	private HttpEntity buildEntity(RequestParams params, int bodyType) {
		if (params != null) {
			if (bodyType == 2) {
				return params.getJsonEntity();
			} else {
				return params.getFormEntity();
			}
		}
		return null;
	}

	private HttpResponse doPost(HttpRequest request) throws HttpException {
		try {
			String wholeUrl = appendQueryString(request.url, request.params);
			// Uri.encode percent-encodes every character outside letters, digits and the listed
			// set. Because % is in the set, escapes already in the URL stay as they are, while a
			// space becomes %20.
			wholeUrl = Uri.encode(wholeUrl, "@#&=*+-_.,:!?()/~'%");
			// Stores the final URL on the request so callers can read the exact address sent.
			request.setEncodedUrl(wholeUrl);
			HttpPost postRequest = new HttpPost(wholeUrl);
			Logger2.debug(wholeUrl.toString());
			// setHeaders replaces the headers already on the request, so it runs before addBody
			// and addHeaders; the Content-Type that addBody adds and the map headers stay.
			if (request.extraHeaders != null) {
				postRequest.setHeaders(request.extraHeaders);

			}
			addBody(postRequest, request);// 根据bodytype ，添加头信息

			addHeaders(postRequest, request.headers);// 添加header头信息
			HttpResponse mResponse = httpClient.execute(postRequest);
			mResponse.getAllHeaders();
			return mResponse;

		} catch (ConnectTimeoutException ct) {
			throw new HttpException(9,
					ct.getMessage());
		} catch (SocketTimeoutException st) {
			throw new HttpException(10,
					st.getMessage());
		} catch (ClientProtocolException cp) {
			throw new HttpException(1,
					cp.getMessage());
		} catch (IOException e) {
			throw new HttpException(2, e.getMessage());
		}

	}

	public HttpResponse doGet(HttpRequest req) throws HttpException {
		try {
			// GET builds from getQueryString, whereas doPost uses getUrlParams; the encoding step
			// is the same in both.
			String url = appendGetParams(req.url, req.params);
			url = Uri.encode(url, "@#&=*+-_.,:!?()/~'%");
			req.setEncodedUrl(url);
			final HttpGet getRequest = new HttpGet(url);
			if (req.extraHeaders != null) {
				getRequest.setHeaders(req.extraHeaders);
			}
			addHeaders(getRequest, req.headers);

			return httpClient.execute(getRequest);

		} catch (ConnectTimeoutException ct) {
			throw new HttpException(9,
					ct.getMessage());
		} catch (SocketTimeoutException st) {
			throw new HttpException(10,
					st.getMessage());
		} catch (ClientProtocolException cp) {
			throw new HttpException(1,
					cp.getMessage());
		} catch (IOException e) {
			throw new HttpException(2, e.getMessage());
		}

	}

}
