/*
 * Looks up one secure system setting whose key StringDecoder builds at run time.
 */
package com.ap.android.trunk.sdk.core.extra;

import android.content.Context;
import android.provider.Settings;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.others.strings.StringDecoder;

@Keep
public class AndroidIDUtils {

    public static String getAndroidID(Context context) {
        // A null context fails here, before any lookup is made.
        return Settings.Secure.getString(context.getContentResolver(),
                StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
