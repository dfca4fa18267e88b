/*
 * Holds the message the server returns for user/logout.
 */
package com.ng.mangazone.bean.account;

import java.io.Serializable;

/**
 * user/logout: the server's message.
 */
public class LogoutBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Text shown to the user; may be null.
     */
    private String message;

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
