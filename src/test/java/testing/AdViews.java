package testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds the ad stand-in's placeholder (one solid view marked "Ad") in a view tree. */
public final class AdViews {

    private AdViews() {
    }

    /** The shown placeholder under the view, or null. */
    public static TextView shownAd(View view) {
        if (view instanceof TextView && "Ad".contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shownAd(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
