package com.ng.mangazone.bean.notification;

import java.io.Serializable;

/**
 * Serializable holder for unread counts. Every field is a primitive int, so a count that was never
 * set reads as 0, not null.
 */
public class GetUnreadMessageBean implements Serializable {

    private static final long serialVersionUID = -1601078653509515838L;

    /**
     * 评论会包含有点赞
     */
    private int commentCount;
    /**
     * 点赞
     */
    private int likeCommentCount;
    /**
     * 通知数
     */
    private int notifycationCount;

    /**
     * Going by the field comment, this count includes likes. Summing it with likeCommentCount may
     * therefore count likes twice.
     */
    public int getCommentCount() {
        return commentCount;
    }

    public int getLikeCommentCount() {
        return likeCommentCount;
    }

    public int getNotifycationCount() {
        return notifycationCount;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    public void setLikeCommentCount(int likeCommentCount) {
        this.likeCommentCount = likeCommentCount;
    }

    public void setNotifycationCount(int notifycationCount) {
        this.notifycationCount = notifycationCount;
    }
}
