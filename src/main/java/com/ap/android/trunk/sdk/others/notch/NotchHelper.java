/*
 * Sets a window's display-cutout mode so content either extends into the cutout area or stays out
 * of it. Activities also get the fullscreen flag, and their listener hears which mode was asked
 * for. Dialogs only get the extending mode. The shared instance holds no state, so any caller may
 * use it.
 */
package com.ap.android.trunk.sdk.others.notch;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Keep;

/**
 * 全屏页面与刘海屏：useStatus 时内容铺进刘海区，dontUseStatus 时内容避开刘海区。
 */
@Keep
public class NotchHelper {
    private static final NotchHelper INSTANCE = new NotchHelper();

    public interface NotchListener {
        void onNotchSet(boolean useNotch);
    }

    public static NotchHelper getInstance() {
        return INSTANCE;
    }

    public void setUseStatus(Activity activity, NotchListener listener) {
        apply(activity, true, listener);
    }

    public void setDontUseStatus(Activity activity, NotchListener listener) {
        apply(activity, false, listener);
    }

    public void adaptDialog(Dialog dialog) {
        if (dialog != null && dialog.getWindow() != null) {
            setCutoutMode(dialog.getWindow(), true);
        }
    }

    private void apply(Activity activity, boolean useNotch, NotchListener listener) {
        // A null activity or window returns without calling the listener.
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        Window window = activity.getWindow();
        window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setCutoutMode(window, useNotch);
        if (listener != null) {
            // Called on every API level with the requested mode, even below 28, where no cutout
            // mode is set.
            listener.onNotchSet(useNotch);
        }
    }

    private static void setCutoutMode(Window window, boolean useNotch) {
        if (Build.VERSION.SDK_INT >= 28) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.layoutInDisplayCutoutMode = useNotch
                    ? WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                    : WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER;
            // The attributes must be written back for the changed mode to take effect.
            window.setAttributes(lp);
        }
    }
}
