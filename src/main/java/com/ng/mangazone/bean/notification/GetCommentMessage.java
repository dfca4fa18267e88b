/*
 * Holds one page of the comment-reply notices: a list of Message records, each pairing a reply
 * with the comment it answers, the user fields and a time. Values come in through the setters and
 * go out through the getters unchanged. Nothing here checks, sorts or trims the list. Both classes
 * declare a fixed serialVersionUID, so their serialized form stays readable across builds as long
 * as the fields stay compatible.
 */
package com.ng.mangazone.bean.notification;

import java.io.Serializable;
import java.util.List;

/**
 * public/getcommentmessage: replies to the user's comments, newest first.
 */
public class GetCommentMessage implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Null until setMessages is called; the getter returns the field as it is, with no empty-list
     * default.
     */
    private List<Message> messages;

    public List<Message> getMessages() {
        return messages;
    }

    public void setMessages(List<Message> messages) {
        this.messages = messages;
    }

    /** One reply. */
    public static class Message implements Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * The entry's own id, a separate field from commentId and replycommentId, which name the
         * two comments involved.
         */
        private int id;
        /** The comment replied to. */
        private int commentId;
        /** The reply. */
        private int replycommentId;
        /**
         * userId, userName and userHeadimageUrl sit in the same record, but nothing in the class
         * checks that they describe the same person.
         */
        private int userId;
        private String userName;
        private String userHeadimageUrl;
        /**
         * The reply's own text. commentContent below holds the text it answers, and neither text
         * is derived from the ids here.
         */
        private String replyContent;
        /** The text of the comment replied to. */
        private String commentContent;
        /**
         * Kept as the server's text; this class neither parses nor compares it, so any formatting
         * or ordering by time needs a parse first.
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

        public int getReplycommentId() {
            return replycommentId;
        }

        public void setReplycommentId(int replycommentId) {
            this.replycommentId = replycommentId;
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

        public String getReplyContent() {
            return replyContent;
        }

        public void setReplyContent(String replyContent) {
            this.replyContent = replyContent;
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
