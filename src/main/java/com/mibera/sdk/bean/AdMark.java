/*
 * Holds an ad mark's logo and link, read from a JSONObject and written back to one.
 */
package com.mibera.sdk.bean;

import com.mibera.sdk.util.LogUtils;
import com.ng.mangazone.utils.StringUtils;

import org.json.JSONObject;

public class AdMark {

    public String logo;
    public String link;

    public AdMark(JSONObject jsonObject) {
        // A null object leaves both fields null; missing keys get optString's default instead of
        // null.
        if (jsonObject == null) return;

        logo = jsonObject.optString("logo");
        link = jsonObject.optString("link");
    }

    public static JSONObject toJSONObject(AdMark adMark) {
        if (adMark == null) return null;

        JSONObject jsonObject = null;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("logo", adMark.logo);
            jsonObject.put("link", adMark.link);
        } catch (Exception e) {
            // If a put fails, the error is logged and the object is returned with whatever fields
            // were already set.
            LogUtils.logError(StringUtils.newBuilder("AdMark convert JSONObject error: ").append(e.getMessage()).toString());
        }
        return jsonObject;
    }

    public String getLink() {
        return link;
    }

    public String getLogo() {
        return logo;
    }
}
