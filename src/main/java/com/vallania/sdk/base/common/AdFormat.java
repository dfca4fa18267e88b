/*
 * Maps each format to a fixed integer code; fromType scans values() for the reverse lookup.
 */
package com.vallania.sdk.base.common;

/**
 * Ad formats; adType is the code sent to the server and given to AdController (ordinal 3 is the
 * rewarded video, as the unit settings expect).
 */
public enum AdFormat {
    NATIVE(0), BANNER(1), SPLASH(2), REWARDED_VIDEO(3);

    public final int adType;

    AdFormat(int adType) {
        this.adType = adType;
    }

    /** The format with this code, or null. */
    public static AdFormat fromType(int adType) {
        for (AdFormat format : values()) {
            if (format.adType == adType) {
                return format;
            }
        }
        // Callers must handle null for a code that no format uses, such as 4.
        return null;
    }
}
