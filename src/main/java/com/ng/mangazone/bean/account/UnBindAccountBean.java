/*
 * Holds the user/unBindAccount answer: whether the account link was removed, and the server's
 * message.
 */
package com.ng.mangazone.bean.account;

import java.io.Serializable;

/**
 * user/unBindAccount: whether the link was removed.
 */
public class UnBindAccountBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * False by default, so an answer without this field reads as failed.
     */
    private boolean success;
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
