/*
 * The interface is generic in T, the bean type that onAsyncParsing returns from a reply string and
 * that onAsyncPreRequest, onAsyncPreSuccess and both onSuccess overloads return or receive.
 * onAsyncCustomData takes that bean with a fromCache flag and returns an untyped object.
 * checkIfCancelled, onAsyncLastParams and onAsyncParsing are the only hooks that may throw
 * HttpException.
 */
package callbacks;

import com.brinotor.http.exception.HttpException;

import org.apache.http.Header;

import java.util.Map;

import app.http.HttpRequest;
import params.RequestParams;

/**
 * The hooks HttpRequestTask calls while a request runs. The onAsync* hooks run on the request
 * thread, the others on the main thread. MHRCallbackListener implements all but the two failure
 * hooks.
 */
public interface RequestCallback<T> {

    void cancel();

    void checkIfCancelled() throws HttpException;

    void onParams(RequestParams params);

    void onPreExecute();

    T onAsyncPreRequest();

    /**
     * Receives the parsed bean and whether it came from cache, and returns an object of any type.
     */
    Object onAsyncCustomData(T bean, boolean fromCache);

    boolean onAsyncIsNetWork();

    Map<String, Object> onAsyncPreParams();

    Map<String, Object> onAsyncPrePostParams();

    void onAsyncLastParams(RequestParams params) throws HttpException;

    void onAsyncAllHeaders(Header[] headers);

    void onAsyncFirstSuccess(String sourceData);

    T onAsyncParsing(String s) throws HttpException;

    void onAsyncPreSuccess(T bean);

    void onProgressUpdate(int rate, int count);

    void onSuccess(T bean);

    void onSuccess(T bean, boolean fromCache);

    void onCustomData(Object object, boolean fromCache);

    void onCancelled();

    void onFailure(HttpException exception);

    void onCustomException(String code, String message);

    void onFailureLog(HttpRequest request, HttpException exception);

    void onOver();
}
