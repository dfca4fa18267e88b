/*
 * Keeps activities in one static list. Adding and removing both synchronize on the class, so calls
 * from different threads do not interleave.
 */
package manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The live activities, kept in creation order by ActivityLifecycleLogger.
 */
public class DownloadManager {

    private static final List<Activity> ACTIVITIES = new ArrayList<>();

    public static synchronized void addActivity(Activity activity) {
        ACTIVITIES.add(activity);
    }

    public static synchronized void removeActivity(Activity activity) {
        // remove drops the first equal entry; an activity that is not in the list leaves it
        // unchanged.
        ACTIVITIES.remove(activity);
    }
}
