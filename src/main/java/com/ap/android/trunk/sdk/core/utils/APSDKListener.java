/*
 * Callback for the outcome of SDK initialization; a failure carries an APAdError.
 */
package com.ap.android.trunk.sdk.core.utils;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.core.others.APAdError;

@Keep
public interface APSDKListener {

    void onSDKInitializeSuccess();

    void onSDKInitializeFail(APAdError error);
}
