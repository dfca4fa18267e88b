/*
 * Holds one page of like notices: a list of Message records, each naming a liked comment by id and
 * text, together with user fields and a time. It is the comment-reply message's shape without the
 * reply fields, so code that handles both can treat commentId and commentContent the same way.
 * Values pass through the setters and getters unchanged and without checks.
 */
package com.ng.mangazone.bean.notification;

import java.io.Serializable;
import java.util.List;

/**
 * public/getlikemessage: likes of the user's comments, newest first.
 */
public class GetLikeMessageBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Null until setMessages is called; the getter supplies no empty-list default.
     */
    private List<Message> messages;

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    /** One like. */
    public static class Message implements Serializable {

        private static final long serialVersionUID = 1L;
        private int id;
        /** The liked comment. */
        private int commentId;
        private int userId;
        private String userName;
        private String userHeadimageUrl;
        /**
         * Text of the liked comment; it is stored as sent and is not looked up from commentId
         * here.
         */
        private String commentContent;
        /**
         * Server text, neither parsed nor ordered by this class.
         */
        private String time;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getCommentId() {
            return commentId;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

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

        public String getUserHeadimageUrl() {
            return userHeadimageUrl;
        }

        public void setUserHeadimageUrl(String userHeadimageUrl) {
            this.userHeadimageUrl = userHeadimageUrl;
        }

        public String getCommentContent() {
            return commentContent;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }
    }
}
