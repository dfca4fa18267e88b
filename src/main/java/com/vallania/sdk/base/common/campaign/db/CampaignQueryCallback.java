/*
 * Receives the outcome of CampaignManager's asynchronous query on an IO pool thread, not the main
 * thread.
 */
package com.vallania.sdk.base.common.campaign.db;

import java.io.Serializable;

/**
 * The result of an asynchronous campaign query: a list of AdResponse, or the failure.
 */
public interface CampaignQueryCallback {
    void onComplete(Serializable result);

    void onError(Throwable error);
}
