/*
 * Reads the slot settings from ad data. It looks up the "slot" entry and, when it is a map, reads
 * close_delay from it; otherwise slotInfo stays null.
 */
package com.ap.android.trunk.sdk.ad;

import java.util.Map;

// Reads the slot settings out of an ad's data (as AdDataManager.parse gives it).
public class AdDataParser {
    static final String KEY_SLOT = "slot";
    static final String KEY_CLOSE_DELAY = "close_delay";
    // null when the ad data has no slot settings
    public final AdSlotInfo slotInfo;

    public AdDataParser(Map<String, Object> adData) {
        Object slot = adData == null ? null : adData.get(KEY_SLOT);
        // A null adData, a missing slot entry or a slot value that is not a Map all give a null
        // slotInfo.
        this.slotInfo = slot instanceof Map ? new AdSlotInfo((Map<?, ?>) slot) : null;
    }

    public static class AdSlotInfo {
        private final int closeDelay;

        AdSlotInfo(Map<?, ?> slot) {
            Object delay = slot.get(KEY_CLOSE_DELAY);
            // Numbers are cut to int, so 1500.7 gives 1500; a missing or non-numeric value gives
            // 0.
            this.closeDelay = delay instanceof Number ? ((Number) delay).intValue() : 0;
        }

        // milliseconds before the landing page shows its close button
        public int getCloseDelay() {
            return closeDelay;
        }
    }
}
