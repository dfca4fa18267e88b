/*
 * Pairs a reply's raw JSON text with a time string, both stored exactly as given. A reader parses
 * jsonStr and interprets time itself, since neither is checked.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * A cached JSON reply and the time it was saved.
 */
public class JsonBean implements Serializable {
    private String jsonStr;
    private String time;

    public String getJsonStr() {
        return jsonStr;
    }

    public void setJsonStr(String jsonStr) {
        this.jsonStr = jsonStr;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
