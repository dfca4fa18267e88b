/*
 * Holds one topic section of the "for you" page: a title and picture cards. Each card has the
 * topic id, a title and an image URL, and tapping a card opens that topic's list of comics. The
 * class is Serializable with fixed ids.
 */
package com.ng.mangazone.bean.discover;

import java.io.Serializable;
import java.util.List;

/**
 * A topic section of the "for you" page: picture cards, each opening the list of comics of one
 * topic (a home section).
 */
public class ForUBeanTopicSection implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;
    /**
     * Cards in server order; may be null.
     */
    private List<Items> items;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<Items> getItems() {
        return items;
    }

    public void setItems(List<Items> items) {
        this.items = items;
    }

    public static class Items implements Serializable {

        private static final long serialVersionUID = 1L;

        /**
         * The topic to open when this card is tapped.
         */
        private int id;
        private String title;
        /**
         * The card's picture URL.
         */
        private String imageUrl;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }
    }
}
