/*
 * Debug module that reads an integer flag when the module config arrives. When the flag equals 1,
 * it shows a toast, posts the ongoing debug notification and registers the debug broadcast
 * receiver through DebugUtils. Any other value is only logged, and a missing or non-numeric flag
 * is caught and logged as an error.
 */
package com.ap.android.trunk.sdk.debug;

import android.content.Context;
import android.widget.Toast;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.APFuncModule;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.codec.StringDecoder;

import org.json.JSONObject;

public class APDebug extends APFuncModule {

    private static final String logTag = StringDecoder.decode(
            new byte[]{
            },
            new byte[]{
            });
    private Context context;

    public APDebug() {
        super();
        // The application context is read once here and reused for each toast.
        context = APCore.getContext();
    }

    @Keep
    public static void init() {
        // The created instance is not stored by this method.
        new APDebug();
    }

    @Override
    public void stuffInConstructor() {
        //  do nothing....
    }

    @Override
    public String getModuleConfigKey() {
        return StringDecoder.decode(
                new byte[]{
                },
                new byte[]{});
    }

    /**
     * Performs the same steps, in the same order, as the enabled branch of
     * stuffAfterConfigFetched.
     */
    private void showDebugTools() {
        LogUtils.i(logTag, StringDecoder.decode(
                new byte[]{
                },
                new byte[]{}));
        Toast.makeText(context, StringDecoder.decode(
                new byte[]{
                },
                new byte[]{}), Toast.LENGTH_LONG).show();
        DebugUtils.showDebugNotification();
        DebugUtils.registerCoreDebugReceiver();
    }

    @Override
    public void stuffAfterConfigFetched(JSONObject configObj) {
        try {
            // getInt throws JSONException when the key is absent or its value is not a number, and
            // a null configObj throws as well; each case ends in the catch below, so no debug
            // tools are shown.
            if (configObj.getInt(StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{})) == 1) {
                LogUtils.i(logTag, StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{}));
                Toast.makeText(context, StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{}), Toast.LENGTH_LONG).show();
                DebugUtils.showDebugNotification();
                DebugUtils.registerCoreDebugReceiver();
            } else {
                LogUtils.i(logTag, StringDecoder.decode(
                        new byte[]{
                        },
                        new byte[]{}));
            }

        } catch (Exception e) {
            LogUtils.e(logTag, StringDecoder.decode(
                    new byte[]{
                    },
                    new byte[]{}), e);
        }
    }
}
