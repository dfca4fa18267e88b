/*
 * Holds the status and message returned by several account and comment requests.
 */
package com.ng.mangazone.bean.account;

import java.io.Serializable;

/**
 * The answer of an account change (bindemail, bindPassWord, changePwd, forgotPassword, modifyUserInfo, deleteComment, replyComment, praiseComment): its status and message.
 */
public class ResultMessageBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /** 1 when done. */
    private int status;
    /**
     * Text from the server, shown as a toast.
     */
    private String message;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
