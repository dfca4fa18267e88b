/*
 * Describes a failed request by a type code plus optional extras: a server error code, an HTTP
 * status code, or neither, depending on which constructor was used.
 */
package com.brinotor.http.exception;

/**
 * A failed request. The type says where it failed: 0 bad request or method, 2 I/O, 3 empty
 * response, 4 missing upload file, 5 cancelled, 7 custom (server or app code, see the error code),
 * 8 non-2xx status, 9 connect timeout, 10 read timeout, 11 refused or other.
 */
public class HttpException extends Exception {

    private final int exceptionType;
    /**
     * Zero unless the status-code constructor was used.
     */
    private int statusCode;
    /**
     * Null unless the error-code constructor was used.
     */
    private String errorCode;
    private String errorMessage;

    public HttpException(int exceptionType, String errorMessage) {
        super(errorMessage);
        this.exceptionType = exceptionType;
        this.errorMessage = errorMessage;
    }

    public HttpException(int exceptionType, String errorCode, String errorMessage) {
        this(exceptionType, errorMessage);
        this.errorCode = errorCode;
    }

    public HttpException(int exceptionType, int statusCode, String errorMessage) {
        this(exceptionType, errorMessage);
        this.statusCode = statusCode;
    }

    public int getExceptionType() {
        return exceptionType;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public String getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Replaces only what getErrorMessage returns; getMessage keeps the text given at construction.
     */
    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Throwable.initCause accepts one cause only, so a second call throws IllegalStateException.
     */
    public void setException(Exception cause) {
        initCause(cause);
    }
}
