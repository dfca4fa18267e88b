/*
 * Touch listener that forwards touches landing outside a dialog's content area to the dialog
 * itself. It is built with the window bounds and offsets the content view's position by the
 * window's left and top to get the content rectangle. Touches inside that rectangle return false
 * and pass on. Touches outside it are copied, adjusted, and handed to Dialog.onTouchEvent.
 */
package dialog;

import android.app.Dialog;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.annotation.NonNull;
import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class OutsideTouchListener implements View.OnTouchListener {

    @NonNull private final Dialog dialog;
    private final int left;
    private final int top;
    private final int touchSlop;

    public OutsideTouchListener(@NonNull Dialog dialog, @NonNull Rect windowBounds) {
        this.dialog = dialog;
        this.left = windowBounds.left;
        this.top = windowBounds.top;
        // Window touch slop, used below to place rewritten events just beyond the slop distance.
        this.touchSlop = ViewConfiguration.get(dialog.getContext()).getScaledWindowTouchSlop();
    }

    @Override
    public boolean onTouch(@NonNull View v, @NonNull MotionEvent event) {
        View contentView = v.findViewById(android.R.id.content);
        int contentLeft = left + contentView.getLeft();
        int contentRight = contentLeft + contentView.getWidth();
        int contentTop = top + contentView.getTop();
        int contentBottom = contentTop + contentView.getHeight();
        // Example: window left 40, content left 10, width 200 gives a horizontal span of 50 to
        // 250.
        boolean contained = new RectF(contentLeft, contentTop, contentRight, contentBottom).contains(event.getX(), event.getY());
        if (contained) {
            return false;
        } else {
            // obtain makes a copy, so the incoming event itself is not modified.
            MotionEvent outsideEvent = MotionEvent.obtain(event);
            if (event.getAction() == MotionEvent.ACTION_UP) {
                outsideEvent.setAction(MotionEvent.ACTION_OUTSIDE);
            }

            // Before Android P, any outside event, including an up already turned into
            // ACTION_OUTSIDE, becomes a down at negative coordinates one pixel beyond the touch
            // slop.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P) {
                outsideEvent.setAction(MotionEvent.ACTION_DOWN);
                outsideEvent.setLocation(-touchSlop - 1, -touchSlop - 1);
            }

            v.performClick();
            return dialog.onTouchEvent(outsideEvent);
        }
    }
}
