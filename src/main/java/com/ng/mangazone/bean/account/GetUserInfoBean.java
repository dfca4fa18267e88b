/*
 * Holds the user/getUserInfo answer: the signed-in user's id, names, avatar URL, email and ad-free
 * VIP state. The class and its nested AdVip are Serializable with fixed ids, so they can be passed
 * inside Intents or Bundles or stored in that form.
 */
package com.ng.mangazone.bean.account;

import java.io.Serializable;

/**
 * user/getUserInfo: the signed-in user's profile and ad-free VIP.
 */
public class GetUserInfoBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private int userId;
    private String userName;
    /**
     * Kept apart from userName, so screens choose which of the two they show.
     */
    private String nickname;
    /**
     * The avatar's image URL.
     */
    private String headimageUrl;
    private String email;
    /** The ad-free VIP of the user (vip/... purchases). */
    private AdVip adVip;

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimageUrl() {
        return headimageUrl;
    }

    public void setHeadimageUrl(String headimageUrl) {
        this.headimageUrl = headimageUrl;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public AdVip getAdVip() {
        return adVip;
    }

    public void setAdVip(AdVip adVip) {
        this.adVip = adVip;
    }

    /** The ad-free VIP state. */
    public static class AdVip implements Serializable {

        private static final long serialVersionUID = 1L;
        /** 1 while the ad-free VIP runs. */
        private Integer active;
        /** When it ends, as the server writes it. */
        private String expires;

        public Integer getActive() {
            return active;
        }

        public void setActive(Integer active) {
            this.active = active;
        }

        public String getExpires() {
            return expires;
        }

        public void setExpires(String expires) {
            this.expires = expires;
        }
    }
}
