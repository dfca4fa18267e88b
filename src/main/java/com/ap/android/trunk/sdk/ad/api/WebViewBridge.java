/*
 * Exposes one method to JavaScript in a WebView and forwards each string it receives to a listener
 * given at construction. The call arrives on a WebView thread, so the result is posted to the main
 * thread before the listener runs. A throw from the listener is logged instead of propagating.
 */
package com.ap.android.trunk.sdk.ad.api;

import android.webkit.JavascriptInterface;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.ap.android.trunk.sdk.others.thread.MainThreadPoster;

@Keep
public class WebViewBridge {
    private CallbackListener mListener;

    
    public interface CallbackListener {
        
        void onResult(String str);
    }

    public WebViewBridge(CallbackListener listener) {
        this.mListener = listener;
    }

    @JavascriptInterface
    public void onCallback(final String result) {
        MainThreadPoster.post(new Runnable() {
            
            @Override
            public final void run() {
                // A null listener makes every callback a silent no-op.
                if (WebViewBridge.this.mListener != null) {
                    try {
                        WebViewBridge.this.mListener.onResult(result);
                    } catch (Throwable th) {
                        LogUtils.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}), th);
                    }
                }
            }
        });
    }
}
