/*
 * Holds two fields of a visitor record, an int and a string. Unlike UserBean, it has no third
 * string.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * The visitor (anonymous user) record of the app's earlier version: its user id (u) and user
 * name (un). UserSession migrates it into an anonymous user.
 */
public class VisiterBean implements Serializable {
    /**
     * This is 0 when unset, the int default.
     */
    private int u;
    private String un;

    public int getU() {
        return u;
    }

    public void setU(int u) {
        this.u = u;
    }

    public String getUn() {
        return un;
    }

    public void setUn(String un) {
        this.un = un;
    }
}
