/*
 * Carries a numeric failure type beside the message, so a DownloadListener's onFailed can tell
 * causes apart through getExceptionType instead of parsing text.
 */
package com.brinotor.download.exception;

/**
 * A download's failure and its type: 0 bad response status, 2 i/o or redirect, 4 file not found,
 * 7 connect timeout, 8 read timeout, 9 bad url, 10 protocol, 11 file or content errors.
 */
public class DownloadException extends Exception {
    private final int exceptionType;

    public DownloadException(int exceptionType, String message) {
        super(message);
        this.exceptionType = exceptionType;
    }

    public int getExceptionType() {
        return exceptionType;
    }
}
