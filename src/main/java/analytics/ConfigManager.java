/*
 * One eagerly built instance holds the flag, and the flag is volatile, so a change made on one
 * thread is seen by the next read on any other thread.
 */
package analytics;

/** Whether the app's event analytics is on (it is, unless turned off). */
public class ConfigManager {

    private static final ConfigManager INSTANCE = new ConfigManager();

    private volatile boolean analyticsEnabled = true;

    public static ConfigManager getInstance() {
        return INSTANCE;
    }

    public boolean isAnalyticsEnabled() {
        return analyticsEnabled;
    }

    public void setAnalyticsEnabled(boolean enabled) {
        analyticsEnabled = enabled;
    }
}
