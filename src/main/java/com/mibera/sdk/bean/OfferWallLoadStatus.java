/*
 * Holds whether an offer wall load succeeded, parsed from JSON by create, plus an error text.
 */
package com.mibera.sdk.bean;

import com.mibera.sdk.util.LogUtils;

import org.json.JSONObject;

public class OfferWallLoadStatus {
    public boolean loaded;
    public String err;

    public static OfferWallLoadStatus create(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            OfferWallLoadStatus p = new OfferWallLoadStatus();
            // Missing or non-boolean "loaded" gives false. err is not read from the JSON and stays
            // null unless setErr is called.
            p.loaded = obj.optBoolean("loaded");
            return p;
        } catch (Exception e) {
            LogUtils.logException("parse OfferWallLoadStatus from json error: ", e);
        }

        return null;
    }

    public String getErr() {
        return err;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void setErr(String err) {
        this.err = err;
    }

    public void setLoaded(boolean loaded) {
        this.loaded = loaded;
    }
}
