/*
 * Holds the user/checkemail answer: the email that was checked and whether an account has it.
 */
package com.ng.mangazone.bean.account;

import java.io.Serializable;

/**
 * user/checkemail: whether the email belongs to an account.
 */
public class CheckEmailBean implements Serializable {

    /**
     * A fixed id keeps serialized copies readable after the class changes.
     */
    private static final long serialVersionUID = 1L;
    /** 1 when an account has this email. */
    private int isRegistered;
    private String email;

    public int getIsRegistered() {
        return isRegistered;
    }

    public void setIsRegistered(int isRegistered) {
        this.isRegistered = isRegistered;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }
}
