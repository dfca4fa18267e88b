/*
 * Holds a list of comments together with an int endId, both set from outside and returned as
 * stored. Comment is an inner class, so each instance is bound to an enclosing GetMyCommentBean
 * and is serialized along with it. The manga a comment refers to is carried as one plain string
 * rather than a structured object.
 */
package com.ng.mangazone.bean.account;

import java.io.Serializable;
import java.util.List;

public class GetMyCommentBean  implements Serializable {

    /**
     * Pins the serialized form of the outer bean; Comment has its own value.
     */
    private static final long serialVersionUID = -3185645522713299675L;
    /**
     * 结束ID
     */
    private int endId;
    /**
     * 评论列表
     */
    private List<Comment> comments;



    /**
     * Inner, not static: building one needs an enclosing bean, as in page.new Comment().
     */
    public class Comment implements Serializable {
        private static final long serialVersionUID = 3595769719945150455L;
        /**
         * 评论内容
         */
        private String commentContent;
        /**
         * 评论ID
         */
        private int commentId;

        /**
         * 评论时间
         */
        private String commentTime;
        /**
         * 评论的漫画
         */
        private String mangaInfo;
        /**
         * 回复数量
         */
        private int replyCount;
        /**
         * 用户ID
         */
        private int userId;
        /**
         * 用户头像
         */
        private String userHeadimageUrl;
        /**
         * 用户名称
         */
        private String userName;

        public String getCommentContent() {
            return commentContent;
        }

        public int getCommentId() {
            return commentId;
        }

        public String getCommentTime() {
            return commentTime;
        }

        /**
         * A single string, unlike the structured Manga list in GetCommentDetailBean; nothing here
         * parses it.
         */
        public String getMangaInfo() {
            return mangaInfo;
        }

        /**
         * Count as sent; nothing here ties it to any reply list.
         */
        public int getReplyCount() {
            return replyCount;
        }

        public String getUserHeadimageUrl() {
            return userHeadimageUrl;
        }

        public int getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setCommentContent(String commentContent) {
            this.commentContent = commentContent;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public void setMangaInfo(String mangaInfo) {
            this.mangaInfo = mangaInfo;
        }

        public void setReplyCount(int replyCount) {
            this.replyCount = replyCount;
        }

        public void setUserHeadimageUrl(String userHeadimageUrl) {
            this.userHeadimageUrl = userHeadimageUrl;
        }

        public void setUserId(int userId) {
            this.userId = userId;
        }

        public void setUserName(String userName) {
            this.userName = userName;
        }
    }

    /**
     * Reads 0 until set; this class does not derive it from the comments list.
     */
    public int getEndId() {
        return endId;
    }

    /**
     * Returns the stored list by reference, or null when never set.
     */
    public List<Comment> getComments() {
        return comments;
    }

    public void setComments(List<Comment> comments) {
        this.comments = comments;
    }

    public void setEndId(int endId) {
        this.endId = endId;
    }
}
