/*
 * A native API ad built from one ad JSON object. It reads the click-by-mistake flag at
 * construction and reports its show through track at most once per instance.
 */
package com.ap.android.trunk.sdk.ad.api;

import org.json.JSONObject;

// A native API ad as APINativeCommon shows it.
public class APIAD extends APIBaseAD {
    static final String KEY_MISTAKE_CLICK = "mistake_click";
    // the ad asks for the click-by-mistake guard of its slot
    public boolean mistakeClickEnabled;
    private boolean bound;

    public APIAD(String slotId, JSONObject data, AdCallback adCallback) {
        super(slotId, data, adCallback);
        // optBoolean gives false when the key is missing or holds no boolean value.
        this.mistakeClickEnabled = data.optBoolean(KEY_MISTAKE_CLICK);
    }

    public String getAdTitle() {
        return getTitle();
    }

    // The ad is on screen: reports its show once.
    public void bindAd() {
        // The bound flag makes repeated binds report the show only the first time.
        if (!bound) {
            bound = true;
            track("show");
        }
    }
}
