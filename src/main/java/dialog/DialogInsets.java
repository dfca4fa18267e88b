/*
 * Reads Material alert dialog background insets from the theme and wraps a drawable with them.
 * getBackgroundInsets resolves four inset dimensions from the MaterialAlertDialog styleable,
 * falling back to the library's default dimension resources when the style leaves one unset. It
 * then swaps start and end in right-to-left layouts, so the returned Rect holds physical left and
 * right values. createInsetDrawable applies such a Rect to a drawable.
 */
package dialog;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.view.View;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import com.google.android.material.R;
import com.google.android.material.internal.ThemeEnforcement;

//**app:backgroundInsetStart 等属性
@RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
public class DialogInsets {
    @NonNull
    public static Rect getBackgroundInsets(@NonNull Context context, @AttrRes int defStyleAttr, int defStyleRes) {
        // With a null AttributeSet, values come only from the default style attribute, the default
        // style resource and the theme.
        TypedArray attributes = ThemeEnforcement.obtainStyledAttributes(context, null, R.styleable.MaterialAlertDialog, defStyleAttr, defStyleRes);
        int backgroundInsetStart = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetStart, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_start));
        int backgroundInsetTop = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetTop, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_top));
        int backgroundInsetEnd = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetEnd, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_end));
        int backgroundInsetBottom = attributes.getDimensionPixelSize(R.styleable.MaterialAlertDialog_backgroundInsetBottom, context.getResources().getDimensionPixelSize(R.dimen.mtrl_alert_dialog_background_inset_bottom));
        // Recycled after all four values are read; the TypedArray must not be read after this
        // call.
        attributes.recycle();
        // Example: start 24 and end 16 in RTL become left 16 and right 24, because the start edge
        // is on the right.
        if (context.getResources().getConfiguration().getLayoutDirection() == View.LAYOUT_DIRECTION_RTL) {
            int temp = backgroundInsetEnd;
            backgroundInsetEnd = backgroundInsetStart;
            backgroundInsetStart = temp;
        }

        return new Rect(backgroundInsetStart, backgroundInsetTop, backgroundInsetEnd, backgroundInsetBottom);
    }

    @NonNull
    public static InsetDrawable createInsetDrawable(@Nullable Drawable drawable, @NonNull Rect insets) {
        // All four insets are in pixels, as getBackgroundInsets returns them.
        return new InsetDrawable(drawable, insets.left, insets.top, insets.right, insets.bottom);
    }
}
