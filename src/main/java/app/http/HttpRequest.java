/*
 * Holds one HTTP call's settings (URL, method code, params, headers, body type and callback task)
 * and starts it on one of three shared thread pools. Static fields tune all requests: the stacks
 * read timeoutMs and maxConnectionsPerRoute on every call, but the pool sizes are read only once,
 * at class initialization. Each executeOn method ends up creating and starting an HttpRequestTask
 * on the main thread, posting to the main looper when called from elsewhere. cancel and
 * throwIfCancelled forward to the task.
 */
package app.http;

import android.os.Handler;
import android.os.Looper;

import com.brinotor.http.exception.HttpException;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

import org.apache.http.Header;

import params.RequestParams;
import callbacks.RequestCallback;

public class HttpRequest {
	/**
	 * Names threads "Request 1", "Request 2" and so on, numbered across all three pools, and runs
	 * them at NORM_PRIORITY - 1, which is 4.
	 */
	private static final ThreadFactory threadFactory = new ThreadFactory() {
		/*** The counter used to name new threads. */
		private final AtomicInteger threadCounter = new AtomicInteger(1);

		@Override
		public Thread newThread(Runnable r) {
			Thread thread = new Thread(r, "Request "
					+ threadCounter.getAndIncrement());
			thread.setPriority(Thread.NORM_PRIORITY - 1);
			return thread;
		}
	};

	/**
	 * Both stacks read these on each request, so a change applies to requests configured
	 * afterward. The 20000 ms value is used for the connect and read timeouts.
	 */
	public static int maxConnectionsPerRoute = 10;
	public static int timeoutMs = 20000;

	/**
	 * The pool sizes are used only when the executors below are built during class initialization;
	 * assigning them later does not resize the pools.
	 */
	public static int smallPoolSize = 12;

	public static int largePoolSize = 14;

	public Map<String, String> headers;
	/**    请求任务目标连接 **/
	protected String url;
	/**  组装完成的url链接 **/
	protected String encodedUrl;
	/**  请求方法get 或 post 等**/
	private int method;
	/**  正文 **/
	protected RequestParams params;

	protected Header[] extraHeaders;
	private int bodyType = 0;
	private boolean shouldCache = false;
	private String charset = "utf-8";
	private int retryCount = 1;
	protected RequestCallback<? extends Object> task;

	/**
	 * These initializers run after the size fields above, in declaration order. Requests therefore
	 * get 12 threads, and uploads and downloads get 14 each, in separate pools.
	 */
	private static final Executor requestExecutor = Executors.newFixedThreadPool(smallPoolSize, threadFactory);
	private static final Executor uploadExecutor = Executors.newFixedThreadPool(largePoolSize, threadFactory);
	private static final Executor downloadExecutor = Executors.newFixedThreadPool(largePoolSize, threadFactory);

	public HttpRequest(String url, int method, RequestParams params,
					   RequestCallback<? extends Object> task) {
		this(url, method, null, params, task);

	}

	static Executor getRequestExecutor() {
		return requestExecutor;
	}

	static Executor getUploadExecutor() {
		return uploadExecutor;
	}

	static Executor getDownloadExecutor() {
		return downloadExecutor;
	}

	/**
	 * Creates the map on first use; a repeated key replaces the earlier value.
	 */
	public void addHeader(String key,String value){
		if(headers ==null){
			headers = new HashMap<String, String>();
		}
		headers.put(key,value);
	}

	/**
	 * extraHeaders may be null, and both stacks then skip it.
	 */
	public HttpRequest(String url, int method, Header[] extraHeaders,
					   RequestParams params, RequestCallback<? extends Object> task) {
		this.url = url;
		this.method = method;
		this.extraHeaders = extraHeaders;

		this.params = params;

		this.task = task;
	}

	public void setShouldCache(boolean shouldCache) {
		this.shouldCache = shouldCache;
	}

	public void setBodyType(int bodyType) {
		this.bodyType = bodyType;
	}

	public void setMethod(int method) {
		this.method = method;
	}

	public void setRetryCount(int retryCount) {
		this.retryCount = retryCount;
	}

	public void setEncodedUrl(String encodedUrl) {
        this.encodedUrl=encodedUrl;
    }

	/**
	 * With no task, cancel and throwIfCancelled do nothing.
	 */
	public void cancel() {
		if (task != null)
			task.cancel();
	}

	/**
	 * On the main thread the task starts at once. From any other thread it is posted to the main
	 * looper and started there after the current call returns.
	 */
	public void executeOnUploadPool() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			new HttpRequestTask(HttpRequest.this).executeOn(uploadExecutor);
		} else {
			Handler mHandler = new Handler(Looper.getMainLooper());
			mHandler.post(new Runnable() {

				@Override
				public void run() {
					new HttpRequestTask(HttpRequest.this)
							.executeOn(getUploadExecutor());
				}
			});
		}
	}

	public void executeOnDownloadPool() {
		if (Looper.myLooper() == Looper.getMainLooper()) {
			new HttpRequestTask(HttpRequest.this).executeOn(downloadExecutor);
		} else {
			Handler mHandler = new Handler(Looper.getMainLooper());
			mHandler.post(new Runnable() {

				@Override
				public void run() {
					new HttpRequestTask(HttpRequest.this)
							.executeOn(getDownloadExecutor());
				}
			});
		}
	}

	public void executeOnRequestPool() {

		if (Looper.myLooper() == Looper.getMainLooper()) {
			new HttpRequestTask(HttpRequest.this).executeOn(requestExecutor);
		} else {
            Handler  mHandler=new Handler(Looper.getMainLooper());
            mHandler.post(new Runnable() {

				@Override
				public void run() {
					new HttpRequestTask(HttpRequest.this)
							.executeOn(getRequestExecutor());
				}
			});
		}

	}

	public void throwIfCancelled() throws HttpException {
		if (task != null)
			task.checkIfCancelled();
	}
	public String getCharset() {
		return charset;
	}

	public int getBodyType() {
		return bodyType;
	}

	public String getUrl() {
		return url;
	}

	public int getMethod() {
		return method;
	}

	/**
	 * @return the retryCount
	 */
	public int getRetryCount() {
		return retryCount;
	}

}
