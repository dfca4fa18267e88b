/*
 * Holds three int codes of a user's membership, each 0 until set.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * A user's VIP state as the server sends it: vipStatus 0 active, 1 or 2 expired; vipLevel 1 to 5;
 * vipTag 1 for a yearly membership.
 */
public class VipBean implements Serializable {
    /**
     * 0 is also the unset default, so a bean that was never filled reads as status code 0.
     */
    private int vipStatus;
    /**
     * Nothing here checks or clamps the value, so a number outside the expected range passes
     * through unchanged.
     */
    private int vipLevel;
    private int vipTag;

    public int getVipStatus() {
        return vipStatus;
    }

    public void setVipStatus(int vipStatus) {
        this.vipStatus = vipStatus;
    }

    public int getVipLevel() {
        return vipLevel;
    }

    public void setVipLevel(int vipLevel) {
        this.vipLevel = vipLevel;
    }

    public int getVipTag() {
        return vipTag;
    }

    public void setVipTag(int vipTag) {
        this.vipTag = vipTag;
    }
}
