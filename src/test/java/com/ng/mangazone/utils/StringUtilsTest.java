/*
 * Plain JUnit tests of StringUtils' null-safe parsing and comparison helpers, needing no Android
 * runtime. Each parser is checked with valid, malformed and null input, and must return its
 * default instead of throwing.
 */
package com.ng.mangazone.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StringUtilsTest {

    @Test
    public void parsingNeverThrowsAndFallsBackToTheDefault() {
        // Surrounding spaces are trimmed, while a trailing letter on 162 makes the whole value
        // invalid and yields the default.
        assertEquals(12, StringUtils.toInt(" 12 ", -1));
        assertEquals(-1, StringUtils.toInt("12a", -1));
        assertEquals(5, StringUtils.toInt(null, 5));
        // The double overload drops the fraction, so 3.9 gives 3 rather than 4.
        assertEquals(3, StringUtils.toInt(3.9d));
        assertEquals(0L, StringUtils.parseLong("abc"));
        assertEquals(1700000000000L, StringUtils.parseLong("1700000000000"));
        // "1" counts as true and "FALSE" as false regardless of case; "maybe" matches neither, so
        // the default true comes back.
        assertTrue(StringUtils.toBoolean("1", false));
        assertFalse(StringUtils.toBoolean("FALSE", true));
        assertTrue(StringUtils.toBoolean("maybe", true));
    }

    @Test
    public void emptinessAndEqualityAreNullSafe() {
        assertTrue(StringUtils.isEmpty(null));
        // A single space is not empty, yet whitespace alone counts as blank on 176.
        assertFalse(StringUtils.isEmpty(" "));
        assertTrue(StringUtils.isBlank(" \t"));
        assertEquals("", StringUtils.nullToEmpty(null));
        assertEquals("default", StringUtils.stringOrDefault("", "default"));
        assertTrue(StringUtils.isEqual(null, null));
        assertFalse(StringUtils.isEqual("a", null));
        // An index equal to the size, 3 for 3, is past the end and so invalid.
        assertFalse(StringUtils.isValidIndex(3, 3));
    }
}
