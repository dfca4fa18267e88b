/*
 * Holds a version string and a list of hot search keywords as plain fields with getters and
 * setters; the list is null until set, and the getter returns the stored list itself.
 */
package com.ng.mangazone.bean.discover;

import java.io.Serializable;
import java.util.List;

public class SearchHotKeyBean implements Serializable {

    private static final long serialVersionUID = -6755457825399627648L;

    private String version;
    private List<String> hotKeys;

    public List<String> getHotKeys() {
        return hotKeys;
    }

    public void setHotKeys(List<String> hotKeys) {
        this.hotKeys = hotKeys;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
