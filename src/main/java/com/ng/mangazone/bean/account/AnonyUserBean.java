/*
 * Carries a user's id, user name, nickname, registration source id and token result as one
 * serializable value. Ints read 0 and references null until set.
 */
package com.ng.mangazone.bean.account;

import java.io.Serializable;

public class AnonyUserBean implements Serializable {


    /**
     * Pins the serialized form so stored copies keep loading after compatible changes.
     */
    private static final long serialVersionUID = 8881371799590269538L;
    /**
     * 用户ID
     */
    private int userId;

    /**
     * 用户帐户
     */
    private String userName;
    /**
     * 昵称
     */
    private String nickname;
    /**
     * 注册来源ID
     */
    private int regUid;

    /**
     * 令牌信息
     */
    private TokenResultBean tokenResult;

    public String getNickname() {
        return nickname;
    }

    public int getRegUid() {
        return regUid;
    }

    /**
     * Returns the stored TokenResultBean by reference, or null when none was set.
     */
    public TokenResultBean getTokenResult() {
        return tokenResult;
    }

    public int getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setRegUid(int regUid) {
        this.regUid = regUid;
    }

    public void setTokenResult(TokenResultBean tokenResult) {
        this.tokenResult = tokenResult;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public String toString() {
        // Covers userId, userName, nickname and tokenResult but not regUid; tokenResult is
        // appended through its own toString, or as null when unset.
        return "AnonyUserBean{" +
                "userId=" + userId +
                ", userName='" + userName + '\'' +
                ", nickname='" + nickname + '\'' +
                ", tokenResult=" + tokenResult +
                '}';
    }
}
