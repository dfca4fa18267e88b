package testing;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/** Finds shown texts in a view tree, such as the ad stand-ins' placeholder (one solid view marked "Ad"). */
public final class AdViews {

    /**
     * Static helpers only, so no instance is made.
     */
    private AdViews() {
    }

    /** The shown text view under the view with this text, or null. */
    public static TextView shown(View view, String text) {
        // contentEquals compares the CharSequence that getText returns with the string, and
        // isShown requires the view and every ancestor to be visible and attached.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Children are searched in order and the first match wins, so with several matches
            // only the earliest in the tree comes back.
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = shown(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The shown placeholder ad under the view, or null. */
    public static TextView shownAd(View view) {
        return shown(view, "Ad");
    }
}
