package manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities, kept in creation order by ActivityLifecycleLogger, so that code without an
 * activity at hand can reach the one on top.
 */
public class DownloadManager {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        ACTIVITIES.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        ACTIVITIES.remove(activity);
    }

    /** The most recently created live activity, or null. */
    public static synchronized Activity getTopActivity() {
        return ACTIVITIES.isEmpty() ? null : ACTIVITIES.get(ACTIVITIES.size() - 1);
    }
}
