/*
 * Contract for one blocking request: execute returns the Apache HttpResponse to the caller and
 * reports failure as HttpException.
 */
package core;

import com.brinotor.http.exception.HttpException;

import org.apache.http.HttpResponse;

import app.http.HttpRequest;

/**
 * Sends one request and returns the raw response; HttpUrlConnectionStack and HttpClientStack
 * implement it.
 */
public interface HttpStack {
    HttpResponse execute(HttpRequest request) throws HttpException;
}
