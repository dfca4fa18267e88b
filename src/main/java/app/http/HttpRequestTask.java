/*
 * Runs one HTTP request on a background task and passes each stage through an optional
 * RequestCallback. onPreExecute hands the parameters to the callback. doInBackground may return a
 * locally produced result, merges parameters supplied by the callback, picks a stack, executes the
 * request, reads the body through a pooled buffer and lets the callback parse it. Intermediate
 * results and download progress reach the UI side through publishProgress, whose first value tells
 * onProgressUpdate what kind of update it is. Errors in the background work come back as
 * HttpException results rather than being thrown, and onPostExecute maps each outcome to the
 * success, cancel, custom-exception or failure callbacks.
 */
package app.http;

import android.os.SystemClock;

import com.brinotor.http.core.AsyncTask;
import com.brinotor.http.exception.HttpException;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.util.Map;

import com.android.volley.toolbox.ByteArrayPool;
import com.android.volley.toolbox.PoolingByteArrayOutputStream;
import params.RequestParams;

import core.HttpStack;
import callbacks.RequestCallback;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;

import logging.Logger2;

/**
 * 此Task 功能为
 * <p/>
 * 1 判断HttpRequest的listener是否为null,如果为null 则不做任何返回和处理
 * 2 确定请求方式,执行请求,解析请求返回数据
 * 3 监听为null 也照样执行请求
 * <p/>
 * 注意:此类不建议外部调用
 */
public class HttpRequestTask extends AsyncTask<Object, Object, Object> {
    /**
     * Taken from request.task and may be null. The request still runs without it, but every
     * callback and every progress report is then skipped.
     */
    private RequestCallback listener;
    private static int bufferSize = 4096;
    /**
     * Volley pool that keeps at most 4096 bytes of arrays for reuse. It is shared by the read
     * buffer and the output stream in readEntityBytes.
     */
    private final ByteArrayPool bytePool = new ByteArrayPool(bufferSize);

    public HttpRequestTask(HttpRequest request) {
        this.request = request;
        listener = request.task;
    }

    /**
     * Lets the callback abort the work between steps; with no callback there is nothing to check.
     * Any HttpException thrown here is caught by doInBackground and returned as the task's result,
     * which onPostExecute then reports.
     */
    private void throwIfCancelled() throws HttpException {
        if (listener != null) {
            listener.checkIfCancelled();
        }
    }

    /**
     * Reads the whole entity body into a byte array and publishes kind-0 progress after each
     * chunk.
     */
    private byte[] readEntityBytes(HttpEntity httpEntity) throws HttpException {
        PoolingByteArrayOutputStream outSteam = new PoolingByteArrayOutputStream(bytePool,
                (int) httpEntity.getContentLength());
        InputStream inSteam = null;
        byte[] buffer = null;
        byte[] resultData;
        try {
            inSteam = httpEntity.getContent();
            // A missing content stream is reported as type 3, the same type as a null response.
            if (inSteam == null)
                throw new HttpException(3, "httpEntity null");

            // Borrows a buffer of at least 1024 bytes from the pool; it is handed back in the
            // finally block.
            buffer = bytePool.getBuf(1024);
            long maxLen = httpEntity.getContentLength();
            long curLen = 0;
            int len = 0;
            while ((len = inSteam.read(buffer)) != -1) {
                throwIfCancelled();
                if (listener != null) {
                    curLen += len;

                    // Both counts are whole kilobytes from integer division. For example, 5000
                    // bytes read of 10240 gives publishProgress(0, 4, 10).
                    publishProgress(0, (int) (curLen / 1024), (int) (maxLen / 1024));
                }
                outSteam.write(buffer, 0, len);
            }
            resultData = outSteam.toByteArray();
            return resultData;
        } catch (IOException e) {
            // Read failures become type 2, which onPostExecute reports with the generic network
            // message.
            throw new HttpException(2, "httpEntity Conversion failure:" + e.getMessage());
        } finally {
            try {
                // Consuming the entity, returning the buffer and closing the stream happen whether
                // or not the read succeeded. An IOException while consuming or closing also
                // surfaces as type 2.
                httpEntity.consumeContent();
            } catch (IOException e) {
                throw new HttpException(2, "httpEntity Conversion failure:" + e.getMessage());
            }
            bytePool.returnBuf(buffer);
            try {
                outSteam.close();
            } catch (IOException e2) {
                throw new HttpException(2, "httpEntity Conversion failure:" + e2.getMessage());
            }
        }

    }

    /**
     * Copies callback-supplied values into request.params by type: strings as they are, File as a
     * file part, InputStream as a stream part, anything else through toString. Null values are
     * skipped, and a file that cannot be found aborts with type 4.
     */
    private void addMultipartParams(Map<String, Object> multipartParam) throws HttpException {
        if (this.request.params == null) {
            this.request.params = new RequestParams();
        }

        for (Map.Entry<String, Object> item : multipartParam.entrySet()) {
            if (item.getValue() != null) {
                if (item.getValue() instanceof String) {
                    this.request.params.putString(item.getKey(),
                            (String) item.getValue());
                } else if (item.getValue() instanceof File) {
                    try {
                        this.request.params.putFile(item.getKey(),
                                (File) item.getValue());
                    } catch (FileNotFoundException e) {
                        throw new HttpException(4, "找不到需要上传的文件:" + e.getMessage());
                    }
                } else if (item.getValue() instanceof InputStream) {
                    // The part name is the key plus a .jpg suffix, so the key "avatar" gives
                    // "avatar.jpg".
                    this.request.params.putStream(item.getKey(),
                            (InputStream) item.getValue(),
                            item.getKey() + ".jpg");
                } else {
                    this.request.params.putString(item.getKey(), item.getValue().toString());
                }

            }

        }

    }

    /**
     * Adds every entry unchanged through putRaw, null values included, and creates request.params
     * first if needed.
     */
    private void addRawParams(Map<String, Object> params) {
        if (this.request.params == null) {
            this.request.params = new RequestParams();
        }

        for (Map.Entry<String, Object> item : params.entrySet()) {
            this.request.params.putRaw(item.getKey(), item.getValue());
        }
    }

    /**
     * Does nothing without a callback. A null result goes to onSuccess(null), a Boolean is
     * ignored, an HttpException is reported, and any other value goes to onSuccess.
     */
    @Override
    protected void onPostExecute(Object result) {
        if (listener != null) {
            if (result == null) {
                listener.onSuccess(null);
            } else if (result instanceof Boolean) {

            } else if (result instanceof HttpException) {
                HttpException exception = (HttpException) result;
                Logger2.error("request url===>" + this.request.url + ", code: " + exception.getStatusCode()
                        + ", message: " + exception.getErrorMessage());

                // Type 5 is reported as a cancellation and type 7 passes its own code and message
                // through. Neither reaches onFailure, but every exception still reaches
                // onFailureLog.
                if (exception.getExceptionType() == 5) {
                    listener.onCancelled();
                } else if (exception.getExceptionType() == 7) {
                    this.listener.onCustomException(exception.getErrorCode(), exception.getErrorMessage());
                } else {
                    // All other types get a user-facing message in place of the original. Type 9
                    // falls through to 10, and both share the default text.
                    switch (exception.getExceptionType()) {
                        case 9:

                        case 10:
                            exception.setErrorMessage("Instability of network connection");

                            break;
                        case 8:
                            // A 404 or a 503 gets the repair text. A 304 arrives here as type 8
                            // but lies outside both ranges, so it gets the "try again later" text.
                            if (400 <= exception.getStatusCode()
                                    && exception.getStatusCode() < 500) {
                                exception.setErrorMessage("^_^ The server returned the wrong resource"
                                        + " and is stepping up its repair");
                            } else if (500 <= exception.getStatusCode()
                                    && exception.getStatusCode() < 600) {
                                exception.setErrorMessage("^_^ The server returned the wrong resource"
                                        + " and is stepping up its repair");
                            } else {
                                exception.setErrorMessage("^_^ The data returned by the server is incorrect."
                                        + " Please try again later.");
                            }

                            break;

                        default:
                            exception.setErrorMessage("Instability of network connection");

                            break;
                    }
                    listener.onFailure(exception);
                }
                listener.onFailureLog(this.request, exception);

            } else {
                listener.onSuccess(result);
            }
            // onOver follows every outcome, including the ignored Boolean. The request is then
            // marked cacheable.
            listener.onOver();
            if (this.request != null) {
                this.request.setShouldCache(true);
            }
        }
    }

    private HttpRequest request;

    /**
     * Sets the request's method on the params before the callback sees them, so onParams receives
     * params that already carry it.
     */
    @Override
    protected void onPreExecute() {
        if (this.request.params != null)
            this.request.params.setMethod(this.request.getMethod());

        if (listener != null) {
            listener.onParams(this.request.params);
            listener.onPreExecute();
        }
        super.onPreExecute();
    }

    /**
     * Never lets HttpException or UnsupportedEncodingException escape; each is returned so
     * onPostExecute can report it.
     */
    @Override
    protected Object doInBackground(Object... params) {
        try {
            throwIfCancelled();

            // start times the whole background run, including the local lookup and parameter
            // building. start2 times only the request and the body read.
            long start = SystemClock.elapsedRealtime();

            Object localResult = null;
            if (listener != null) {
                // A non-null local result is delivered before any network work. Custom data
                // derived from it goes out as kind 2, code 3. The result itself goes out as kind
                // 1, code 1, ending the task when onAsyncIsNetWork is false, or as code 3 when the
                // request should still run.
                localResult = listener.onAsyncPreRequest();
                if (localResult != null) {

                    Object customDataResult = listener.onAsyncCustomData(localResult,
                            false);
                    if (customDataResult != null) {
                        throwIfCancelled();
                        publishProgress(2, 3, customDataResult);
                    }
                    if (listener.onAsyncIsNetWork() == false) {
                        throwIfCancelled();
                        publishProgress(1, 1, localResult);
                        // This returned value also reaches onSuccess(result) in onPostExecute,
                        // after the progress delivery.
                        return localResult;// 跳出doInBackground方法
                    } else {
                        throwIfCancelled();
                        publishProgress(1, 3, localResult);

                    }
                }
            }

            throwIfCancelled();

            if (listener != null) {
                // Parameter hooks run in a fixed order. Typed values come from onAsyncPreParams
                // and raw values from onAsyncPrePostParams, each followed by onParams. Then
                // onAsyncLastParams gets the final params, which stay null if the request had none
                // and both maps were empty.
                Map<String, Object> params2 = listener.onAsyncPreParams();
                if (params2 != null && params2.size() > 0) {
                    if (this.request.params == null) {
                        this.request.params = new RequestParams();
                        addMultipartParams(params2);
                    } else {
                        addMultipartParams(params2);
                    }
                    throwIfCancelled();

                    listener.onParams(this.request.params);

                }

                Map<String, Object> originParams = listener.onAsyncPrePostParams();
                if (originParams != null && originParams.size() > 0) {
                    addRawParams(originParams);

                    listener.onParams(this.request.params);

                }

                throwIfCancelled();

                listener.onAsyncLastParams(this.request.params);

            }

            throwIfCancelled();

            // 请求
            // 确定请求方式
            HttpStack http;
            // getRetryCount() picks the stack: 0 uses HttpClientStack and 1 uses
            // HttpUrlConnectionStack. Any other value ends the task with a type 0 exception before
            // a request is sent.
            if (this.request.getRetryCount() == 0) {
                http = new HttpClientStack();
            } else if (this.request.getRetryCount() == 1) {
                http = new HttpUrlConnectionStack();
            } else {
                return new HttpException(0, "the httpMethod "
                        + this.request.getRetryCount() + " is not supported");
            }

            throwIfCancelled();

            long start2 = SystemClock.elapsedRealtime();
            HttpResponse response = http.execute(this.request);

            throwIfCancelled();

            if (response == null) {
                return new HttpException(3, "HttpResponse is null");
            }

            int statusCode = response.getStatusLine().getStatusCode();

            throwIfCancelled();


            // Without an entity the body is empty, so the status check and decoding below still
            // run.
            byte[] data = new byte[0];
            if (response.getEntity() != null) {
                data = readEntityBytes(response.getEntity());
            }



            long end = (SystemClock.elapsedRealtime() - start);
            Logger2.debug("请求耗时:" + (SystemClock.elapsedRealtime() - start2) + "====" + end);

            // Only 200–299 count as success. Anything else becomes type 8 carrying the status,
            // after the body has been read and logged.
            if (!(statusCode >= 200 && statusCode <= 299)) {
                String errorMessage = "response status error code:"
                        + statusCode;
                Logger2.debug(new String(data) + "请求状态" + "====" + errorMessage);
                return new HttpException(8,
                        statusCode, errorMessage);
            }

            throwIfCancelled();

            if (this.listener != null) {
                // Headers reach the callback only for successful statuses.
                this.listener.onAsyncAllHeaders(response.getAllHeaders());
            }
            // Decoding with the request's charset can throw UnsupportedEncodingException, which
            // ends the task as a type 0 exception.
            String resultStr = new String(data, this.request.getCharset());

            Logger2.info("request url===>" + this.request.url + ", response data===>" + resultStr);
            // The parsed result is delivered twice: first as kind 1, code 0, which becomes
            // onSuccess(result, true), and again when onPostExecute receives the returned value.
            // Custom data built from it goes out as kind 2, code 2.
            if (this.listener != null) {
                throwIfCancelled();
                this.listener.onAsyncFirstSuccess(resultStr);
                throwIfCancelled();
                localResult = listener.onAsyncParsing(resultStr);
                throwIfCancelled();
                this.listener.onAsyncPreSuccess(localResult);
                throwIfCancelled();
                Object customDataResult = listener.onAsyncCustomData(localResult,
                        true);
                if (customDataResult != null) {
                    throwIfCancelled();
                    this.publishProgress(2, 2, customDataResult);
                }
                throwIfCancelled();
                publishProgress(1, 0, localResult);
                return localResult;

            }
            // Without a callback the response is read, but nothing is parsed or delivered.
            return null;
        } catch (HttpException e) {
            return e;
        } catch (UnsupportedEncodingException e3) {
            return new HttpException(0, "UnsupportedEncodingException:" + e3.getMessage());
        }
    }

    /**
     * The first value is the kind: 0 for download progress, 1 for a result, 2 for custom data. For
     * kinds 1 and 2 the second value is a code and the third is the payload.
     */
    @Override
    protected void onProgressUpdate(Object... values) {
        super.onProgressUpdate(values);
        if (listener != null) {
            Integer integer = (Integer) values[0];
            if (0 == integer) {
                listener.onProgressUpdate(Integer.valueOf(String.valueOf(values[1])),
                        Integer.valueOf(String.valueOf(values[2])));
            } else if (1 == integer) {
                if (values[1] != null) {
                    try {
                        // Codes 3 and 2 call the two-argument onSuccess and then the one-argument
                        // one. Code 1 (local result, no network) calls onSuccess(value, false)
                        // only, and code 0 (network result) calls onSuccess(value, true) only.
                        Integer isCache = Integer.parseInt(values[1].toString());
                        if (3 == isCache) {

                            listener.onSuccess(values[2], false);
                            listener.onSuccess(values[2]);
                        } else if (2 == isCache) {

                            listener.onSuccess(values[2], true);
                            listener.onSuccess(values[2]);
                        } else if (1 == isCache) {
                            listener.onSuccess(values[2], false);
                        } else if (0 == isCache) {
                            listener.onSuccess(values[2], true);

                        }
                    } catch (Exception e) {
                        // A failure in the callback, or a code that is not a number, is not
                        // rethrown. Each stack frame's class, file, method and position is written
                        // into one string, which is logged and passed to onCustomException.
                        e.printStackTrace();
                        StackTraceElement[] messages = e.getStackTrace();
                        StringBuffer stringBuffer = new StringBuffer(e.getMessage() + "\r\n");
                        if (messages != null) {
                            for (StackTraceElement getmessage : messages) {
                                stringBuffer.append("ClassName:" + getmessage.getClassName() + ","
                                        + "FileName:" + getmessage.getFileName() + ","
                                        + "MethodName:" + getmessage.getMethodName() + ","
                                        + "LineNumber:" + getmessage.getLineNumber() + "\r\n");
                            }
                        }
                        Logger2.error(stringBuffer.toString());

                        listener.onCustomException("调用onSuccess出错啦,自己好好检查", stringBuffer.toString());
                    }
                }

            } else if (2 == integer) {
                if (values[1] != null) {
                    try {
                        Integer isCache = Integer.parseInt(values[1].toString());
                        // Codes 3 and 1 mark data built from a local result and pass false; codes
                        // 2 and 0 mark data from the network result and pass true. This task
                        // publishes only codes 3 and 2 for this kind.
                        if (3 == isCache || 1 == isCache) {

                            listener.onCustomData(values[2], false);
                        } else if (2 == isCache || 0 == isCache) {

                            listener.onCustomData(values[2], true);
                        }
                    } catch (Exception e) {

                        StackTraceElement[] messages = e.getStackTrace();
                        StringBuffer stringBuffer = new StringBuffer(e.getMessage() + "\r\n");
                        if (messages != null) {
                            for (StackTraceElement getmessage : messages) {
                                stringBuffer.append("ClassName:" + getmessage.getClassName() + ","
                                        + "FileName:" + getmessage.getFileName() + ","
                                        + "MethodName:" + getmessage.getMethodName() + ","
                                        + "LineNumber:" + getmessage.getLineNumber() + "\r\n");
                            }
                        }
                        Logger2.error(stringBuffer.toString());
                        listener.onCustomException("调用onCustomData出错啦,自己好好检查", stringBuffer.toString());
                    }
                }

            }

        }
    }


}
