/*
 * Stores one offset between the device clock and the server's clock and adds it to every reading,
 * so the readings follow the server even when the device clock is off.
 */
package com.ng.mangazone.utils;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

/**
 * The app's clock, kept in step with the server: setServerTime records how far the device clock
 * is from the server's (from the X-Yq-Date and X-Yq-TimeZone reply headers), and the readers add
 * that offset.
 */
public class TimeUtils {

    /**
     * The field is volatile, so a value written by the thread that handles a reply is seen by
     * every reader. It stays zero until the first header is read, and until then readings are
     * plain device time.
     */
    private static volatile long serverOffsetMillis;

    /** serverDate is "yyyy-MM-dd HH:mm:ss" in the server's zone, zone its hours from GMT. */
    public static void setServerTime(String serverDate, int zone) {
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
            format.setTimeZone(TimeZone.getTimeZone("GMT"));
            // The text is parsed as GMT and then the zone hours are taken off, which gives the
            // true instant; zone 8 subtracts 28,800,000 ms.
            long serverMillis = format.parse(serverDate).getTime() - zone * 3600000L;
            // A device clock 5 s behind the server gives an offset of +5000.
            serverOffsetMillis = serverMillis - System.currentTimeMillis();
        } catch (Exception ignored) {
            // an unreadable header leaves the last offset in place
        }
    }

    /** Server time in millis, moved by offsetMillis. */
    public static long getServerTimeMillis(long offsetMillis) {
        return System.currentTimeMillis() + serverOffsetMillis + offsetMillis;
    }

    /** Server time in millis. */
    public static long now() {
        return getServerTimeMillis(0);
    }

    /** Server time in seconds, the unit of the request's gts parameter. */
    public static long currentTime() {
        // Integer division truncates, so 1,999 ms counts as 1 s.
        return now() / 1000;
    }
}
