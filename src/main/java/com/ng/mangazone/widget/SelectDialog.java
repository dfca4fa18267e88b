/*
 * Builds a Dialog from a layout resource in one pass. The builder collects the layout id, the
 * gravity and click listeners keyed by view id. The private constructor inflates the layout,
 * attaches the listeners, then shapes the window. getView and findView reach into the inflated
 * content afterwards.
 */
package com.ng.mangazone.widget;

import android.app.Dialog;
import android.content.Context;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.ng.mangazone.R;

/**
 * A dialog showing a layout of the caller's choice, placed by gravity (a bottom sheet at full
 * width with Gravity.BOTTOM), with click listeners on views of it.
 */
public class SelectDialog extends Dialog {

    private final View content;

    private SelectDialog(SelectDialogBuilder builder) {
        super(builder.context, R.style.dialogStyle);
        // Inflating with a null parent drops the layout params of the layout's root. layout must
        // be called before build, since layoutId otherwise stays 0.
        content = LayoutInflater.from(builder.context).inflate(builder.layoutId, null);
        setContentView(content);
        setCanceledOnTouchOutside(true);
        for (int i = 0; i < builder.listeners.size(); i++) {
            View view = content.findViewById(builder.listeners.keyAt(i));
            // A listener whose id is not found in the layout is skipped silently.
            if (view != null) {
                view.setOnClickListener(builder.listeners.valueAt(i));
            }
        }
        Window window = getWindow();
        if (window != null) {
            window.setGravity(builder.gravity);
            // Only the exact value Gravity.BOTTOM takes this branch. BOTTOM combined with another
            // flag still gets the gravity, but keeps its width and gets no bottom animation.
            if (builder.gravity == Gravity.BOTTOM) {
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                // The attributes are set back on the window so that the MATCH_PARENT width takes
                // effect.
                window.setAttributes(params);
                window.setWindowAnimations(R.style.dialogBottomAnimStyle);
            }
        }
    }

    /** The view of the layout with this id. */
    public View getView(int id) {
        // Returns null when the layout has no view with that id.
        return content.findViewById(id);
    }

    public View findView(int id) {
        return getView(id);
    }

    public static class SelectDialogBuilder {
        private final Context context;
        private int layoutId;
        private int gravity = Gravity.CENTER;
        /**
         * Holds one listener per view id; registering the same id again replaces the earlier
         * listener.
         */
        private final SparseArray<View.OnClickListener> listeners = new SparseArray<>();

        public SelectDialogBuilder(Context context) {
            this.context = context;
        }

        public SelectDialogBuilder layout(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public SelectDialogBuilder setLayout(int layoutId) {
            return layout(layoutId);
        }

        public SelectDialogBuilder setGravity(int gravity) {
            this.gravity = gravity;
            return this;
        }

        public SelectDialogBuilder setOnClickListener(int viewId, View.OnClickListener listener) {
            listeners.put(viewId, listener);
            return this;
        }

        public SelectDialog build() {
            return new SelectDialog(this);
        }
    }
}
