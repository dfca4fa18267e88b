/*
 * Reads the SIM operator code from the telephony system service and returns it as a string.
 */
package com.ap.android.trunk.sdk.core.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.others.strings.StringDecoder;

@Keep
public class PlmnUtils {

    /**
     * 获取PLMN
     */
    public static String getPLMN(Context context) {
        TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String PLMN = telephonyManager.getSimOperator();

        // Maps a null operator code to an empty string, so the result is never null.
        return (PLMN == null) ? "" : PLMN;
    }

}
