/*
 * Carries a source user id, a target user id, an isAllowMerge int and a message string as one
 * serializable value.
 */
package com.ng.mangazone.bean.account;

import java.io.Serializable;

/**
 * 合账结果
 */

public class MergeBean implements Serializable {

    private static final long serialVersionUID = -5687771766139887053L;
    /**
     * 来源用户ID
     */
    private int fromUserId;

    /**
     * 是否允许合账
     */
    private int isAllowMerge;


    /**
     * 合账结果信息
     */
    private String message;

    /**
     * 合账用户ID
     */
    private int toUserId;

    public int getFromUserId() {
        return fromUserId;
    }

    /**
     * Returned as stored; no 0/1 convention is given for this flag, and it reads 0 when unset.
     */
    public int getIsAllowMerge() {
        return isAllowMerge;
    }

    /**
     * Message text as stored; null when never set.
     */
    public String getMessage() {
        return message;
    }

    public int getToUserId() {
        return toUserId;
    }

    public void setFromUserId(int fromUserId) {
        this.fromUserId = fromUserId;
    }

    public void setIsAllowMerge(int isAllowMerge) {
        this.isAllowMerge = isAllowMerge;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setToUserId(int toUserId) {
        this.toUserId = toUserId;
    }
}
