/*
 * Holds a user's account details as one serializable value: the email, the fb and tw binding flags
 * with their names, and whether an email and a password are set. The int flags read 0 and the
 * strings null until their setters run, and getters return stored values unchanged.
 */
package com.ng.mangazone.bean.account;

import java.io.Serializable;

/**
 * Name: AccountBean
 * Description: 这里的账号是指用户的账号
 */

public class AccountBean implements Serializable {


    /**
     * Fixed so serialized copies still load after compatible edits to the class; changing it makes
     * earlier copies fail to deserialize.
     */
    private static final long serialVersionUID = 332434745850926397L;
    /**
     * 邮箱
     */
    private String email;
    /**
     * 是否绑fb
     */
    private int isBindFb;
    /**
     * 是否绑tw
     */
    private int isBindTw;
    /**
     * fb名称
     */
    private String FbName;
    /**
     * 是否有邮箱
     */
    private int isHasEmail;
    /**
     * 是否有密码
     */
    private int isHasPassword;
    /**
     * 推特绑定名称
     */
    private String TwName;

    public String getEmail() {
        return email;
    }

    public String getFbName() {
        return FbName;
    }

    public int getIsBindFb() {
        return isBindFb;
    }

    public int getIsBindTw() {
        return isBindTw;
    }

    public int getIsHasEmail() {
        return isHasEmail;
    }

    public int getIsHasPassword() {
        return isHasPassword;
    }

    public String getTwName() {
        return TwName;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFbName(String fbName) {
        // FbName and TwName keep capitalized field names, so these setters assign without this
        // because the parameter names differ in case.
        FbName = fbName;
    }

    public void setIsBindFb(int isBindFb) {
        this.isBindFb = isBindFb;
    }

    public void setIsBindTw(int isBindTw) {
        this.isBindTw = isBindTw;
    }

    public void setIsHasEmail(int isHasEmail) {
        this.isHasEmail = isHasEmail;
    }

    public void setIsHasPassword(int isHasPassword) {
        this.isHasPassword = isHasPassword;
    }

    public void setTwName(String twName) {
        TwName = twName;
    }
}
