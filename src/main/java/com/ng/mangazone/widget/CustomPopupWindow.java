/*
 * Wraps a PopupWindow whose content, size and touch behaviour are fixed once at build time. After
 * that a caller can only show it, ask whether it is showing, and close it. The Builder gathers the
 * context, view and size, and the private constructor is the only place a PopupWindow is made.
 */
package com.ng.mangazone.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A popup over a screen with a view of the caller's (a sheet of options, a notice), built with
 * Builder: new Builder(context).setContentView(view).setSize(w, h).build().showAtLocation(...).
 * It takes focus, so a back press or a touch outside its view closes it too.
 */
public class CustomPopupWindow {

    private final PopupWindow popupWindow;

    private CustomPopupWindow(Builder builder) {
        // Width and height are used as given; when setSize was never called, both are 0.
        popupWindow = new PopupWindow(builder.contentView, builder.width, builder.height, true);
        // A fully transparent background keeps the content's own look. Older Android releases only
        // dismiss a popup on outside touches and back presses when it has a background.
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        popupWindow.setOutsideTouchable(true);
    }

    /** Shows the popup in parent's window at gravity and offset; returns this popup. */
    public CustomPopupWindow showAtLocation(View parent, int gravity, int x, int y) {
        popupWindow.showAtLocation(parent, gravity, x, y);
        return this;
    }

    /** Closes the popup when it is showing. */
    public void onDismiss() {
        // The check means calling this on a closed or never shown popup does nothing.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
    }

    public boolean isShowing() {
        return popupWindow.isShowing();
    }

    public static class Builder {
        private final Context context;
        private View contentView;
        private int width;
        private int height;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setContentView(View contentView) {
            this.contentView = contentView;
            return this;
        }

        public Builder setSize(int width, int height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public CustomPopupWindow build() {
            if (contentView == null) {
                // A blank view stands in when none was set, so the PopupWindow always receives a
                // non-null content view.
                contentView = new View(context);
            }
            return new CustomPopupWindow(this);
        }
    }
}
