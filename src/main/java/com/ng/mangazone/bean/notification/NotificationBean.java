/*
 * Holds one page of system notices as a list of NotificationDto records, each with an id, title,
 * description, creation time and read flag. Records are filled by setters and read by getters with
 * no checks. Any count of unread notices has to be made by walking the list.
 */
package com.ng.mangazone.bean.notification;

import java.io.Serializable;
import java.util.List;

/**
 * notification/getNotifications: one page of system notices, newest first.
 */
public class NotificationBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /**
     * Null until set; the getter does not substitute an empty list.
     */
    private List<NotificationDto> notifications;

    public List<NotificationDto> getNotifications() {
        return notifications;
    }

    public void setNotifications(List<NotificationDto> notifications) {
        this.notifications = notifications;
    }

    /** One notice. */
    public static class NotificationDto implements Serializable {

        private static final long serialVersionUID = 1L;
        /**
         * A long, unlike the int ids of the message beans, so it can hold values above
         * 2,147,483,647.
         */
        private long id;
        private String title;
        private String description;
        /**
         * Server text, not parsed here.
         */
        private String createTime;
        /** 1 once read. */
        private int isRead;

        public long getId() {
            return id;
        }

        public void setId(long id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        /**
         * Any value other than 1, including the default 0, counts as unread by the field's rule.
         */
        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
