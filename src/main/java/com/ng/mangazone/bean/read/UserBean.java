/*
 * Holds three fields of a signed-in user record, an int and two strings, each read back unchanged
 * through its getter.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * The signed-in user record of the app's earlier version: user id (ui), head image URL (h) and
 * user name (un). UserSession migrates it into the account user.
 */
public class UserBean implements Serializable {
    /**
     * This is 0 when unset, so an id missing from the record reads as 0.
     */
    private int ui;
    /**
     * This is null when the record has no value for it.
     */
    private String h;
    private String un;

    public int getUi() {
        return ui;
    }

    public void setUi(int ui) {
        this.ui = ui;
    }

    public String getH() {
        return h;
    }

    public void setH(String h) {
        this.h = h;
    }

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }
}
