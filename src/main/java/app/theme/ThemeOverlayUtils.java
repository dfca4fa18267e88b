/*
 * Wraps a view's context in a ContextThemeWrapper carrying the materialThemeOverlay style. The
 * style is read from the view's attributes, its default style attribute and its default style
 * resource. If the attributes also name a theme through themeAttrs, that theme is applied over the
 * overlay with force. The context comes back unchanged when no overlay is set or when it already
 * wraps exactly that overlay, so repeated wrapping does not stack.
 */
package app.theme;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.annotation.AttrRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StyleRes;
import androidx.appcompat.view.ContextThemeWrapper;

import com.google.android.material.R;

public class ThemeOverlayUtils {
    private static final int[] themeAttrs = {16842752, R.attr.theme};
    private static final int[] themeOverlayAttrs = {R.attr.materialThemeOverlay};

    @StyleRes
    private static int readThemeResId(@NonNull Context context, AttributeSet attributeSet) {
        int i;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, themeAttrs);
        // The first entry of themeAttrs takes priority. The second, R.attr.theme, is used only
        // when the first reads 0. Both are read before recycle, after which the array must not be
        // used.
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        boolean z = true;
        int resourceId2 = obtainStyledAttributes.getResourceId(1, 0);
        obtainStyledAttributes.recycle();
        if (resourceId != 0) {
            z = false;
        }
        if (z) {
            i = resourceId2;
        } else {
            i = resourceId;
        }
        return i;
    }

    @StyleRes
    private static int readThemeOverlayResId(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, themeOverlayAttrs, defStyleAttr, defStyleRes);
        int resourceId = obtainStyledAttributes.getResourceId(0, 0);
        obtainStyledAttributes.recycle();
        return resourceId;
    }

    @NonNull
    public static Context wrapWithThemeOverlay(@NonNull Context context, @Nullable AttributeSet attributeSet, @AttrRes int defStyleAttr, @StyleRes int defStyleRes) {
        int readThemeOverlayResId = readThemeOverlayResId(context, attributeSet, defStyleAttr, defStyleRes);
        // Matching the wrapper's theme id avoids wrapping a context that already carries this
        // overlay.
        boolean z = (context instanceof ContextThemeWrapper) && ((ContextThemeWrapper) context).getThemeResId() == readThemeOverlayResId;
        if (readThemeOverlayResId == 0 || z) {
            return context;
        }
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(context, readThemeOverlayResId);
        int readThemeResId = readThemeResId(context, attributeSet);
        if (readThemeResId != 0) {
            // Forced application lets the theme's values replace any the overlay already set.
            contextThemeWrapper.getTheme().applyStyle(readThemeResId, true);
        }
        return contextThemeWrapper;
    }
}
