/*
 * Unit tests for DateUtils, run under Robolectric. One test checks how the time left until a date
 * is worded, using dates built relative to the current time. The other checks same-day comparison
 * and timestamp parsing on fixed date strings.
 */
package com.ng.mangazone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class DateUtilsTest {

    /**
     * Formats the current time plus the offset in GMT with an English locale, so the date string
     * the test feeds DateUtils does not depend on the machine's zone or language.
     */
    private static String gmt(String pattern, long offsetMillis) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(TimeUtils.now() + offsetMillis);
    }

    @Test
    public void remainingTimeShowsTheLargestUnit() {
        String pattern = "yyyy-MM-dd HH:mm";
        // Two days and two hours ahead expects only the days; 29 likewise keeps the hours and
        // drops the two minutes.
        assertEquals("2 days", DateUtils.formatRemaining(gmt(pattern, 2 * 86400000L + 7200000L)));
        assertEquals("5 hours", DateUtils.formatRemaining(gmt(pattern, 5 * 3600000L + 120000L)));
        // An hour in the past still expects "1 minute", and null on 31 expects an empty string.
        assertEquals("1 minute", DateUtils.formatRemaining(gmt(pattern, -3600000L)));
        assertEquals("", DateUtils.formatRemaining(null));
    }

    @Test
    public void sameDayTakesMillisOrDateTime() {
        assertTrue(DateUtils.isSameDay("2024-03-05 08:00:00", "2024-03-05 23:59:59"));
        // The noon timestamp is passed as a string of milliseconds, so isSameDay must accept
        // either that or a date-time string on either side.
        String noon = String.valueOf(DateUtils.toTimestamp("2024-03-05 12:00:00"));
        assertTrue(DateUtils.isSameDay("2024-03-05 01:00:00", noon));
        assertFalse(DateUtils.isSameDay("2024-03-05 23:59:59", "2024-03-06 00:00:00"));
        assertFalse(DateUtils.isSameDay(null, noon));
        // Text that is not a date parses to 0 rather than throwing.
        assertEquals(0L, DateUtils.toTimestamp("yesterday"));
    }
}
