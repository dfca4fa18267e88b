/*
 * Looks up the system dimension navigation_bar_height by name in the android package; when the
 * lookup returns id 0 the height is 0, otherwise it is read in pixels.
 */
package com.ng.mangazone.utils;

import android.content.Context;
import android.content.res.Resources;

/** The height of the system navigation bar, the offset a popup at the bottom keeps above it. */
public class NavigationBarUtils {

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        int id = resources.getIdentifier("navigation_bar_height", "dimen", "android");
        return id > 0 ? resources.getDimensionPixelSize(id) : 0;
    }
}
