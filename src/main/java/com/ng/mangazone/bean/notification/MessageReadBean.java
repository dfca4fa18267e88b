/*
 * Carries the message-read result; an unset status stays at Java's default 0, which is not the 1
 * that means marked read.
 */
package com.ng.mangazone.bean.notification;

import java.io.Serializable;

/**
 * public/messageread.
 */
public class MessageReadBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 1 when marked read. */
    private int status;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
