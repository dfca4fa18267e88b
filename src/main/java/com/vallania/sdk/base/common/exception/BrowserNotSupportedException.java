/*
 * Checked exception with only a message, so callers must catch or declare it.
 */
package com.vallania.sdk.base.common.exception;

/**
 * The address cannot be opened in a browser.
 */
public final class BrowserNotSupportedException extends Exception {
    public BrowserNotSupportedException(String message) {
        super(message);
    }
}
