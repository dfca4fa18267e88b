/*
 * Mutable, serializable value holder for one comment record. It pairs the commenting user's name,
 * image URL and id with the manga's name, cover URL, author and id, plus the chapter, the
 * comment's text, time, id, reply count, a hots count, a praise flag and a type code. Every getter
 * returns its field as stored and every setter overwrites it, with no validation or conversion, so
 * ranges and formats are whatever the caller supplies.
 */
package com.ng.mangazone.entity.account;

import java.io.Serializable;

public class MyCommentsDetailsEntity implements Serializable
{
          /**
           * Fixed so that serialized instances stay readable; changing it makes earlier data fail
           * with InvalidClassException on deserialization.
           */
          private static final long serialVersionUID = -5316096104579896377L;

          /**
           * Every String field is null until its setter is called, and getters hand back the same
           * reference they were given.
           */
          private String userName;
          private String userHeadimageUrl;
          private String mangaName;
          private String mangaPicUrl;
          private String mangaAuthor;
          /**
           * The time is kept as text rather than a date type, so no parsing or time-zone handling
           * happens here.
           */
          private String commentTime;
          private String commentContent;
          private String chapterName;
          /**
           * Every int field defaults to 0 until set, so 0 cannot be told apart from "never set".
           */
          private int userId;
          private int commentId;
          private int chapterId;
          /**
           * Counts are not range-checked; setReplyCount(-1) stores -1, and callers must keep these
           * values non-negative themselves.
           */
          private int replyCount;
          private int commentHots;
          /**
           * An int rather than a boolean, so any integer is stored unchanged and callers decide
           * which values count as praised.
           */
          private int isPraise;
          private int mangaId;
          /**
           * Plain int code with no enumeration behind it here; any value passes through setType
           * and getType unchanged.
           */
          private int type;

          public int getChapterId()
          {
                      return chapterId;
          }

          public String getChapterName()
          {
                      return chapterName;
          }

          public String getCommentContent()
          {
                      return commentContent;
          }

          public int getCommentHots()
          {
                      return commentHots;
          }

          public int getCommentId()
          {
                      return commentId;
          }

          public String getCommentTime()
          {
                      return commentTime;
          }

          /**
           * Returns the raw int as stored, not a boolean.
           */
          public int getIsPraise()
          {
                      return isPraise;
          }

          public String getMangaAuthor()
          {
                      return mangaAuthor;
          }

          public int getMangaId()
          {
                      return mangaId;
          }

          public String getMangaName()
          {
                      return mangaName;
          }

          public String getMangaPicUrl()
          {
                      return mangaPicUrl;
          }

          /**
           * Reflects only what was last set; this holder does not recount replies.
           */
          public int getReplyCount()
          {
                      return replyCount;
          }

          public int getType()
          {
                      return type;
          }

          public String getUserHeadimageUrl()
          {
                      return userHeadimageUrl;
          }

          public int getUserId()
          {
                      return userId;
          }

          public String getUserName()
          {
                      return userName;
          }

          public void setChapterId(int chapterId)
          {
                      this.chapterId = chapterId;
          }

          public void setChapterName(String chapterName)
          {
                      this.chapterName = chapterName;
          }

          public void setCommentContent(String commentContent)
          {
                      this.commentContent = commentContent;
          }

          public void setCommentHots(int commentHots)
          {
                      this.commentHots = commentHots;
          }

          public void setCommentId(int commentId)
          {
                      this.commentId = commentId;
          }

          public void setCommentTime(String commentTime)
          {
                      this.commentTime = commentTime;
          }

          /**
           * No check restricts the value to two states, e.g. setIsPraise(5) is stored and returned
           * as 5.
           */
          public void setIsPraise(int isPraise)
          {
                      this.isPraise = isPraise;
          }

          public void setMangaAuthor(String mangaAuthor)
          {
                      this.mangaAuthor = mangaAuthor;
          }

          public void setMangaId(int mangaId)
          {
                      this.mangaId = mangaId;
          }

          public void setMangaName(String mangaName)
          {
                      this.mangaName = mangaName;
          }

          public void setMangaPicUrl(String mangaPicUrl)
          {
                      this.mangaPicUrl = mangaPicUrl;
          }

          /**
           * Overwrites the stored count; there is no increment method, so callers adding a reply
           * must read, add one and set.
           */
          public void setReplyCount(int replyCount)
          {
                      this.replyCount = replyCount;
          }

          /**
           * Accepts any int; meaning is left to callers that read getType.
           */
          public void setType(int type)
          {
                      this.type = type;
          }

          public void setUserHeadimageUrl(String userHeadimageUrl)
          {
                      this.userHeadimageUrl = userHeadimageUrl;
          }

          public void setUserId(int userId)
          {
                      this.userId = userId;
          }

          public void setUserName(String userName)
          {
                      this.userName = userName;
          }
}
