/*
 * Models a comment detail payload as three lists: the comment, the manga it belongs to and the
 * replies, each a nested serializable type. The lists are null until set and are stored and handed
 * out by reference. Comment is an inner class bound to an enclosing GetCommentDetailBean, while
 * Manga and ReplyComment are static and stand alone. Manga declares no serialVersionUID, so the
 * runtime derives one from its class shape.
 */
package com.ng.mangazone.bean.account;

import java.io.Serializable;
import java.util.List;

public class GetCommentDetailBean implements Serializable {
    /**
     * Versions the outer bean only; the nested types are checked on their own when deserialized.
     */
    private static final long serialVersionUID = 6551870569833775947L;
    /**
     * 评论
     */
    private List<Comment> comment;

    /**
     * 漫画信息
     */
    private List<Manga> manga;

    /**
     * 回复评论列表
     */
    private List<ReplyComment> replyComments;


    /**
     * Inner, not static: creating one needs an enclosing bean, as in detail.new Comment(), and
     * serializing one also writes that enclosing bean with all three of its lists.
     */
    public class Comment implements Serializable {


        private static final long serialVersionUID = -7095599403530908483L;
        /**
         * 当前用户是否点赞
         * 0:未点赞
         * 1:已点赞
         */
        private int isPraise;
        /**
         * 评论用户头像
         */
        private String userHeadimageUrl;

        /**
         * 评论
         */
        private String commentContent;

        /**
         * 评论热度
         */
        private int commentHots;
        /**
         * 评论id
         */
        private int commentId;

        /**
         * 评论时间
         */
        private String commentTime;

        /**
         * 评论回复数量
         */
        private int replyCount;

        /**
         * 评论用户id
         */
        private int userId;

        /**
         * 评论用户姓名
         */
        private String userName;


        public String getCommentContent() {
            return commentContent;
        }

        /**
         * Hot count as sent; nothing here updates it when isPraise changes.
         */
        public int getCommentHots() {
            return commentHots;
        }

        public int getCommentId() {
            return commentId;
        }

        /**
         * Time is kept as a string in whatever format it arrived; nothing here parses or validates
         * it.
         */
        public String getCommentTime() {
            return commentTime;
        }

        /**
         * Per the field note, 0 means not praised and 1 praised; any other value is returned
         * unchanged.
         */
        public int getIsPraise() {
            return isPraise;
        }

        /**
         * Carried as sent and not tied to the size of replyComments; nothing in this bean keeps
         * the two in step.
         */
        public int getReplyCount() {
            return replyCount;
        }

        /**
         * Returns the head image URL string as stored, or null when never set.
         */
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

        public void setCommentHots(int commentHots) {
            this.commentHots = commentHots;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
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
     * Static nested type, so it can be built and serialized without an outer bean. With no
     * serialVersionUID declared, the runtime computes one from its members, so adding or removing
     * any of them changes it and earlier serialized copies stop loading.
     */
    public static class Manga implements Serializable {

        /**
         * 漫画章节id
         */
        private int chapterId;

        /**
         * 漫画章节名称
         */
        private String chapterName;

        /**
         * 作者
         */
        private String mangaAuthor;
        /**
         * 漫画id
         */
        private int mangaId;

        /**
         * 漫画名称
         */
        private String mangaName;

        /**
         * 漫画图片地址
         */
        private String mangaPicUrl;

        /**
         * Chapter and manga ids read 0 until set; nothing here checks that they refer to each
         * other.
         */
        public int getChapterId() {
            return chapterId;
        }

        public String getChapterName() {
            return chapterName;
        }

        public String getMangaAuthor() {
            return mangaAuthor;
        }

        public int getMangaId() {
            return mangaId;
        }

        public String getMangaName() {
            return mangaName;
        }

        /**
         * Picture URL as stored; null when never set.
         */
        public String getMangaPicUrl() {
            return mangaPicUrl;
        }

        public void setChapterId(int chapterId) {
            this.chapterId = chapterId;
        }

        public void setChapterName(String chapterName) {
            this.chapterName = chapterName;
        }

        public void setMangaAuthor(String mangaAuthor) {
            this.mangaAuthor = mangaAuthor;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public void setMangaName(String mangaName) {
            this.mangaName = mangaName;
        }

        public void setMangaPicUrl(String mangaPicUrl) {
            this.mangaPicUrl = mangaPicUrl;
        }
    }

    /**
     * Static nested type holding the same fields as Comment minus replyCount, so a reply carries
     * no count of its own replies.
     */
    public static class ReplyComment implements Serializable {

        private static final long serialVersionUID = -4375670229594692510L;

        /**
         * 是否点赞
         * 0:未点赞
         * 1:已点赞
         */
        private int isPraise;

        /**
         * 评论内容
         */
        private String commentContent;

        /**
         * 评论热度
         */
        private int commentHots;

        /**
         * 评论ID
         */
        private int commentId;

        /**
         * 评论时间
         */
        private String commentTime;

        /**
         * 用户ID
         */

        private int userId;
        /**
         * 评论头像
         */
        private String userHeadimageUrl;
        /**
         * 用户名称
         */
        private String userName;

        public String getCommentContent() {
            return commentContent;
        }

        public int getCommentHots() {
            return commentHots;
        }

        public int getCommentId() {
            return commentId;
        }

        public String getCommentTime() {
            return commentTime;
        }

        /**
         * Same 0 not praised, 1 praised convention as Comment, returned unchanged.
         */
        public int getIsPraise() {
            return isPraise;
        }

        /**
         * Head image URL as stored; null when never set.
         */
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

        public void setCommentHots(int commentHots) {
            this.commentHots = commentHots;
        }

        public void setCommentId(int commentId) {
            this.commentId = commentId;
        }

        public void setCommentTime(String commentTime) {
            this.commentTime = commentTime;
        }

        public void setIsPraise(int isPraise) {
            this.isPraise = isPraise;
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
     * Returns the stored list itself; edits through it change this bean, and it is null when never
     * set.
     */
    public List<Comment> getComment() {
        return comment;
    }

    /**
     * Returned as a list even though one comment is shown, so callers must handle empty and null
     * lists.
     */
    public List<Manga> getManga() {
        return manga;
    }

    public List<ReplyComment> getReplyComments() {
        return replyComments;
    }

    /**
     * Keeps the caller's list reference, so later edits to that list show through getComment.
     */
    public void setComment(List<Comment> comment) {
        this.comment = comment;
    }

    public void setManga(List<Manga> manga) {
        this.manga = manga;
    }

    public void setReplyComments(List<ReplyComment> replyComments) {
        this.replyComments = replyComments;
    }
}
