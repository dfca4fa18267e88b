/*
 * ClickDispatcher calls exactly one of these per dispatch; on failure the action passed may be one
 * that was never tried.
 */
package com.vallania.sdk.base.common;

/**
 * The outcome of a click: the action that opened the address, or the last one that failed.
 */
public interface UrlActionListener {
    void onSuccess(String url, UrlAction urlAction);

    void onFailed(String url, UrlAction urlAction);
}
