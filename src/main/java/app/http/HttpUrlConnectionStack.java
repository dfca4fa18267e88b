/*
 * Sends GET and POST requests with java.net.HttpURLConnection and wraps the reply as an Apache
 * HttpResponse. execute builds and encodes the URL, opens and configures a connection, and adds
 * the map and extra headers. applyMethod then sets the verb, and for POST writeBody sends the
 * body; only after that is the response code read. Between stages it checks whether the request
 * was cancelled. The status, response headers and a streamed entity from toHttpEntity form the
 * result, and failures become HttpException codes.
 */
package app.http;

import android.net.Uri;
import android.text.TextUtils;

import com.brinotor.http.exception.HttpException;

import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.http.Header;
import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.ProtocolVersion;
import org.apache.http.StatusLine;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.entity.BasicHttpEntity;
import org.apache.http.message.BasicHeader;
import org.apache.http.message.BasicHttpResponse;
import org.apache.http.message.BasicStatusLine;

import params.RequestParams;
import core.HttpStack;
import logging.Logger2;

public class HttpUrlConnectionStack implements HttpStack {

	/**
	 * Body type 2 sends params' JSON bytes and logs them; any other type sends the form bytes. A
	 * null body writes nothing. setDoOutput and Content-Type must be set before getOutputStream,
	 * because opening the stream connects, and request properties can no longer change after that.
	 */
	private static void writeBody(HttpURLConnection connection,
			HttpRequest request) throws IOException, HttpException {

		// 参数为空 返回空
		if (request.params == null) {
			return;
		}
		byte[] bodyContent = null;
		if (request.getBodyType() == 2) {
			bodyContent = request.params.getJsonBody();
			if (bodyContent != null) {
				Logger2.info(new String(bodyContent));
			}

		} else {
			bodyContent = request.params.getFormBody();
		}

		if (bodyContent != null) {
			connection.setDoOutput(true);
			if (request.getBodyType() == 2) {
				connection.addRequestProperty("Content-Type",
						getJsonContentType());
			} else {
				connection.addRequestProperty("Content-Type",
						getFormContentType());
			}

			DataOutputStream out = new DataOutputStream(
					connection.getOutputStream());
			out.write(bodyContent);
			out.close();
		}
	}

	/**
	 * Creates an {@link HttpEntity} from the given
	 * {@link HttpURLConnection}.
	 * 
	 * @param connection
	 *            The URL connection.
	 */
	private static HttpEntity toHttpEntity(HttpURLConnection connection) {
		BasicHttpEntity entity = new BasicHttpEntity();
		InputStream inputStream;
		// getInputStream throws for error statuses such as 404, so the error stream is used
		// instead and the body of a failed response stays readable.
		try {
			inputStream = connection.getInputStream();
		} catch (IOException ioe) {
			inputStream = connection.getErrorStream();
		}
		entity.setContent(inputStream);
		// getContentLength gives -1 when the server sends no length, which the entity keeps as
		// unknown.
		entity.setContentLength(connection.getContentLength());
		entity.setContentEncoding(connection.getContentEncoding());
		entity.setContentType(connection.getContentType());
		return entity;
	}

	private static String getFormContentType() {
		return "application/x-www-form-urlencoded; charset="
				+ RequestParams.getCharset();
	}

	private static String getJsonContentType() {
		return "application/json; charset=" + RequestParams.getCharset();
	}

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
	 * Connect and read timeouts both come from HttpRequest.timeoutMs, and caching is off. The
	 * connection is not yet connected here, so headers can still be added.
	 */
	private HttpURLConnection configureClient(URL url, HttpRequest request)
			throws HttpException {

		HttpURLConnection connection = openConnection(url);
		connection.setConnectTimeout(HttpRequest.timeoutMs);
		connection.setReadTimeout(HttpRequest.timeoutMs);

		connection.setDoInput(true);

		connection.setUseCaches(false);
		return connection;
	}

	private void applyMethod(HttpURLConnection client, HttpRequest request)
			throws HttpException {

		try {
			switch (request.getMethod()) {
			case 0:
				client.setRequestMethod("GET");

				break;
			case 1:
				client.setRequestMethod("POST");
				writeBody(client, request);
				break;
			default:
				throw new HttpException(0,
						"the method " + request.getMethod()
								+ " is not supported");
			}
		} catch (ProtocolException e) {
			throw new HttpException(0, e.getMessage());
		} catch (HttpException e) {
			throw new HttpException(0, e.getMessage());
		} catch (IOException e) {
			throw new HttpException(2, e.getMessage());
		}
	}

	/**
	 * Protected so a subclass can return a differently built connection; an I/O failure maps to
	 * code 2.
	 */
	protected HttpURLConnection openConnection(URL url) throws HttpException {
		try {
			return (HttpURLConnection) url.openConnection();
		} catch (IOException e) {
			throw new HttpException(2, e.getMessage());
		}

	}

	@Override
	public HttpResponse execute(HttpRequest request) throws HttpException {
		try {
			URL url = null;

			// GET puts getQueryString into the URL, and every other method uses getUrlParams. Both
			// get the same encoding as the Apache stack: % stays and a space becomes %20.
			if (request.getMethod() == 0) {
				String wholeUrl = appendGetParams(request.url, request.params);
				wholeUrl = Uri.encode(wholeUrl, "@#&=*+-_.,:!?()/~'%");
				url = new URL(wholeUrl);
			} else {
				String wholeUrl = appendQueryString(request.url, request.params);
				wholeUrl = Uri.encode(wholeUrl, "@#&=*+-_.,:!?()/~'%");
				url = new URL(wholeUrl);
			}
			Logger2.debug(url.toString());

			// Cancellation checks between stages stop a cancelled request before connecting,
			// before sending, and before or after reading the status.
			request.throwIfCancelled();
			request.setEncodedUrl(url.toString());

			HttpURLConnection connection = configureClient(url, request);
			// 添加header 头信息
			if (request.headers != null && request.headers.size() > 0) {
				Set<String> keys = request.headers.keySet();

				for (String key : keys) {
					connection.addRequestProperty(key,
							request.headers.get(key));
				}
			}

			// 判断extraHeaders 是否存在

			if (request.extraHeaders != null && request.extraHeaders.length > 0) {
				for (Header extraHeader : request.extraHeaders) {
					if (extraHeader != null) {
						connection.addRequestProperty(extraHeader.getName(),
								extraHeader.getValue());
					}
				}

			}

			request.throwIfCancelled();

			applyMethod(connection, request);
			request.throwIfCancelled();

			ProtocolVersion protocolVersion = new ProtocolVersion("HTTP", 1, 1);
			request.throwIfCancelled();
			// getResponseCode sends the request if it has not gone yet and blocks until the status
			// arrives.
			int responseCode = connection.getResponseCode();
			request.throwIfCancelled();
			if (responseCode == -1) {
				// -1 is returned by getResponseCode() if the response code
				// could not be retrieved.
				// Signal to the caller that something was wrong with the
				// connection.
				throw new IOException(
						"Could not retrieve response code from HttpUrlConnection.");
			}
			StatusLine responseStatus = new BasicStatusLine(protocolVersion,
					connection.getResponseCode(),
					connection.getResponseMessage());
			BasicHttpResponse response = new BasicHttpResponse(responseStatus);
			response.setEntity(toHttpEntity(connection));

			// The header map holds the status line under a null key, which is skipped; for every
			// other name only the first value is kept.
			for (Map.Entry<String, List<String>> header : connection
					.getHeaderFields().entrySet()) {
				if (header.getKey() != null) {
					Header h = new BasicHeader(header.getKey(), header
							.getValue().get(0));
					response.addHeader(h);
				}
			}

			return response;

		} catch (HttpException he) {
			throw he;
		} catch (ConnectTimeoutException ct) {
			throw new HttpException(9,
					ct.getMessage());
		} catch (SocketTimeoutException st) {
			throw new HttpException(10,
					st.getMessage());
		} catch (MalformedURLException e) {
			throw new HttpException(0,
					e.getMessage());

		} catch (ConnectException ce) {
			throw new HttpException(11,
					ce.getMessage());
		} catch (IOException e) {
			HttpException httpException = new HttpException(
					2, e.getMessage());
			httpException.setException(e);
			throw httpException;
		} catch (Exception e) {
			HttpException httpException = new HttpException(
					11, e.getMessage());
			httpException.setException(e);
			throw httpException;
		}

	}

}
