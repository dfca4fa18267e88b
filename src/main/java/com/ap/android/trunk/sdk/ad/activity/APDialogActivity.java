/*
 * Shows a full-screen overlay that is either a confirm/cancel dialog or a text-only notice,
 * launched through static helpers that pass text and mode as intent extras. The listener, the
 * current activity, the shown flag and the mode are static, so every launch shares them and a
 * later launch overwrites them. onDestroy resets them. In two-button mode a tap reports the choice
 * to the listener and then finishes. Leaving the screen without tapping finishes it through onStop
 * with no callback. Text-only mode ignores Back and is closed only by finishIfTextOnlyShown.
 */
package com.ap.android.trunk.sdk.ad.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.IdentifierGetter;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.safedk.android.utils.Logger;

public class APDialogActivity extends Activity {
    private static final int MODE_DEFAULT = 0;
    private static final int MODE_TEXT_ONLY = 1;
    /**
     * Set by showDialog before launch and cleared in onDestroy, so callbacks can only reach the
     * listener of the dialog that is currently alive.
     */
    static DialogListener listener;
    /**
     * The most recently created instance, held so static code can finish it.
     */
    private static Activity activity;
    private static boolean shown = false;
    private static int mode = MODE_DEFAULT;
    /**
     * Per instance. Set true by either button so that onStop does not treat the exit as an
     * abandoned dialog.
     */
    boolean dismissed = false;

    /**
     * Acts only after a text-only view has been built. Mode alone is not enough.
     */
    private static void finishIfTextOnlyShown() {
        if (mode == MODE_TEXT_ONLY && shown) {
            activity.finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Text-only mode cannot be dismissed by the user.
        if (mode == MODE_TEXT_ONLY) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        CoreUtils.setFullScreenUseStatus(this);
        super.onCreate(savedInstanceState);
        activity = this;
        String text = getIntent().getStringExtra(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A missing extra gives MODE_DEFAULT, and any value other than MODE_TEXT_ONLY produces the
        // two-button view.
        mode = getIntent().getIntExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), MODE_DEFAULT);
        FrameLayout layout = new FrameLayout(this);
        layout.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        layout.setBackgroundColor(Color.parseColor(StringDecoder.decode(new byte[]{}, new byte[]{})));
        View view = null;
        if (mode != MODE_TEXT_ONLY) {
            view = createTwoButtonView(text);
        } else {
            view = createTextOnlyView(text);
        }
        // Full width and wrapped height, centred on the full-screen background.
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        layout.addView(view, params);
        setContentView(layout);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Resets the shared state, so isShown() turns false and a stale listener is never called
        // after the screen is gone.
        dismissed = false;
        shown = false;
        listener = null;
        if (activity != null) {
            activity = null;
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Covers leaving without a choice, for example via Home. The activity finishes without
        // calling either listener method, and any failure is logged and passed to
        // CoreUtils.handleExceptions.
        if (!dismissed) {
            try {
                finish();
            } catch (Exception e) {
                LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}), "", e);
                CoreUtils.handleExceptions(e);
            }
        }
    }

    /**
     * Always launches the two-button mode. The listener is stored before the start so it is
     * already in place when the views are built.
     */
    public static void showDialog(String text, DialogListener listener) {
        APDialogActivity.listener = listener;
        Intent intent = new Intent(APCore.getContext(), APDialogActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), MODE_DEFAULT);
        startActivityLogged(APCore.getContext(), intent);
    }

    private View createTwoButtonView(String text) {
        // The layout and view ids are looked up by resource name at runtime, not through R
        // constants.
        View view = getLayoutInflater().inflate(IdentifierGetter.getLayoutIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})), null, false);
        TextView textView = (TextView) view.findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        View vContinueView = view.findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        View vCancelView = view.findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        textView.setText(text);
        vContinueView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Null-checked because onDestroy clears the shared listener.
                if (listener != null) {
                    listener.onConfirm();
                }
                dismissed = true;
                finish();
            }
        });
        vCancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCancel();
                }
                dismissed = true;
                finish();
            }
        });
        // Marked shown once the views exist, before the activity is actually visible.
        shown = true;
        return view;
    }

    /**
     * A layout with a single text view and no buttons, so only finishIfTextOnlyShown closes it.
     */
    private View createTextOnlyView(String text) {
        View view = getLayoutInflater().inflate(IdentifierGetter.getLayoutIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})), null, false);
        TextView textView = (TextView) view.findViewById(IdentifierGetter.getIDIdentifier(this, StringDecoder.decode(new byte[]{}, new byte[]{})));
        textView.setText(text);
        shown = true;
        return view;
    }

    /**
     * Launches without a listener, since text-only mode has no choices to report.
     */
    private static void showTextOnlyDialog(String text) {
        Intent intent = new Intent(APCore.getContext(), APDialogActivity.class);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), text);
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), MODE_TEXT_ONLY);
        startActivityLogged(APCore.getContext(), intent);
    }

    public static boolean isShown() {
        return shown;
    }

    // logs the call, then starts the activity unless the intent is null
    public static void startActivityLogged(Context context, Intent intent) {
        // The log line is written before the null check, so even calls with a null intent are
        // logged.
        Logger.d("SafeDK-Special|SafeDK: Call> Lcom/ap/android/trunk/sdk/core/utils/CoreUtils;->startActivity(Landroid/content/Context;Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        CoreUtils.startActivity(context, intent);
    }

    /**
     * Called from the button click handlers on the main thread, just before the dialog finishes.
     */
    public interface DialogListener {
        void onConfirm();

        void onCancel();
    }
}
