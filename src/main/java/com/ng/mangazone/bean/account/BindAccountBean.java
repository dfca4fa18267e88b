/*
 * Holds a user id, its token result and a string bind id as one serializable value; each reads 0
 * or null until set.
 */
package com.ng.mangazone.bean.account;

import java.io.Serializable;

public class BindAccountBean implements Serializable {
    private static final long serialVersionUID = -3844082842779161301L;

    /**
     * 用户ID
     */
    private int userId;

    /**
     * token信息
     */
    private TokenResultBean tokenResult;

    /**
     * 绑定ID
     */
    private String bindId;

    public String getBindId() {
        return bindId;
    }

    /**
     * Returns the stored token object by reference, not a copy.
     */
    public TokenResultBean getTokenResult() {
        return tokenResult;
    }

    public int getUserId() {
        return userId;
    }

    public void setBindId(String bindId) {
        this.bindId = bindId;
    }

    public void setTokenResult(TokenResultBean tokenResult) {
        this.tokenResult = tokenResult;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
