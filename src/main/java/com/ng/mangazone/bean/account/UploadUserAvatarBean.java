/*
 * Carries a user id, a head image URL and a message string as one serializable value, each 0 or
 * null until set.
 */
package com.ng.mangazone.bean.account;

import java.io.Serializable;

public class UploadUserAvatarBean implements Serializable {

    private static final long serialVersionUID = 4772563569643040582L;
    /**
     * 用户ID
     */
    private int userId;

    /**
     * 图片地址
     */
    private String headimageUrl;

    /**
     * 提交信息结果
     */
    private String message;

    /**
     * Returns the stored URL string; nothing here checks its form.
     */
    public String getHeadimageUrl() {
        return headimageUrl;
    }

    public String getMessage() {
        return message;
    }

    public int getUserId() {
        return userId;
    }

    public void setHeadimageUrl(String headimageUrl) {
        this.headimageUrl = headimageUrl;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
