/*
 * The flag is checked in ConfigManager each time an event is logged, so turning analytics off
 * stops the next event; attributes print through Map.toString, such as {page=3}.
 */
package analytics;

import java.util.Map;

import logging.Logger2;

/**
 * The app's event log. The analytics service (Umeng, see UMConfigure) is a stand-in that sends
 * nothing, so events are written to the log while analytics is on.
 */
public class Analytics {

    public static void logEvent(String eventName, Map<String, Object> attributes) {
        if (ConfigManager.getInstance().isAnalyticsEnabled()) {
            Logger2.info("event " + eventName + " " + attributes);
        }
    }
}
