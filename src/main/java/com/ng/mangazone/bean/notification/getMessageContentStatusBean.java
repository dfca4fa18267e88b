/*
 * Carries one status from the message-content check; an unset status stays 0, which is not the 1
 * that means the comment still exists.
 */
package com.ng.mangazone.bean.notification;

import java.io.Serializable;

/**
 * public/getmessagecontentstatus: whether a message's comment can still be opened.
 */
public class getMessageContentStatusBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 1 while the comment still exists. */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
