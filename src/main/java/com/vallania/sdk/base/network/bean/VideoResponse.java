/*
 * Builds the video part of an ad from its JSON object: the click address, an array of Icon objects
 * and an optional Companion. When a piece is missing, icon stays an empty array and companion
 * stays null, so callers can always iterate getIcon but must check getCompanion for null.
 */
package com.vallania.sdk.base.network.bean;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The video part of an ad: where a click on the video goes, its icons and its companion.
 */
public final class VideoResponse {
    public String clickThroughUrl;
    public Icon[] icon = new Icon[0];
    public Companion companion;

    public static VideoResponse fromJson(JSONObject json) {
        VideoResponse video = new VideoResponse();
        video.clickThroughUrl = json.optString("click_through_url");
        JSONArray icons = json.optJSONArray("icon");
        if (icons != null) {
            video.icon = new Icon[icons.length()];
            for (int i = 0; i < icons.length(); i++) {
                // A null or non-object element still yields an Icon, read from an empty object, so
                // the array has one entry per element and no null slots; for example [{...}, 5]
                // gives two icons, the second with an empty click address.
                video.icon[i] = Icon.fromJson(icons.optJSONObject(i) == null ? new JSONObject() : icons.optJSONObject(i));
            }
        }
        JSONObject companion = json.optJSONObject("companion");
        if (companion != null) {
            video.companion = Companion.fromJson(companion);
        }
        return video;
    }

    public String getClickThroughUrl() {
        return clickThroughUrl;
    }

    public Icon[] getIcon() {
        return icon;
    }

    public Companion getCompanion() {
        return companion;
    }
}
