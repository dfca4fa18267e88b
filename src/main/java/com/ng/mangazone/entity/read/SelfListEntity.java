/*
 * A row is built through one of two constructors that fix its text key and line type for good,
 * then filled through setters. The three-argument constructor is the only way to make a row show a
 * switch. Attaching a Game through setGameBean turns the row into a game row.
 */
package com.ng.mangazone.entity.read;

import java.io.Serializable;

/**
 * One row of a settings list (SelfItemAdapter): its text, the text on its right and under it, the
 * line drawn under it (0 none, 1 a line, 2 a line and a gap, 3 a gap), a red count, an on/off
 * switch, or a game with its own title, text and icon.
 */
public class SelfListEntity implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * contentId and lineType are set only in the constructors and have no setters, so a row's text
     * and line style cannot change after it is made.
     */
    private String contentId;
    private String contentRight;
    private String subContent;
    private int lineType;
    private int redCount;
    /**
     * Set to true only by the three-argument constructor and never reset, so whether a row has a
     * switch is fixed when it is built; setSwitch changes only the state shown.
     */
    private boolean showSwitch;
    private boolean isSwitch;
    /**
     * Null for ordinary rows. isGame tests this field, so setGameBean(null) turns a game row back
     * into a plain one.
     */
    private Game gameBean;

    public SelfListEntity(String contentId, int lineType) {
        this.contentId = contentId;
        this.lineType = lineType;
    }

    /** A row with an on/off switch in the given state. */
    public SelfListEntity(String contentId, int lineType, boolean isSwitch) {
        // Runs the two-argument constructor first, so contentId and lineType are set the same way
        // for both kinds of row.
        this(contentId, lineType);
        this.showSwitch = true;
        this.isSwitch = isSwitch;
    }

    public String getContentId() {
        return contentId;
    }

    public String getContentRight() {
        return contentRight;
    }

    public void setContentRight(String contentRight) {
        this.contentRight = contentRight;
    }

    public String getSubContent() {
        return subContent;
    }

    public void setSubContent(String subContent) {
        this.subContent = subContent;
    }

    public int getLineType() {
        return lineType;
    }

    public int getRedCount() {
        return redCount;
    }

    public void setRedCount(int redCount) {
        this.redCount = redCount;
    }

    public boolean isShowSwitch() {
        return showSwitch;
    }

    public boolean isSwitch() {
        return isSwitch;
    }

    public void setSwitch(boolean isSwitch) {
        this.isSwitch = isSwitch;
    }

    public boolean isGame() {
        return gameBean != null;
    }

    public Game getGameBean() {
        return gameBean;
    }

    public void setGameBean(Game gameBean) {
        this.gameBean = gameBean;
    }

    /** The game a game row offers, with its ad mark. */
    public static class Game implements Serializable {
        private static final long serialVersionUID = 1L;
        private String title;
        private String description;
        private String imageUrl;
        private int isShowAdSign;
        private String adSignUrl;

        /**
         * All five fields are set here and have no setters, so a Game is fixed once built.
         * isShowAdSign is an int flag whose values are not checked.
         */
        public Game(String title, String description, String imageUrl, int isShowAdSign, String adSignUrl) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
            this.isShowAdSign = isShowAdSign;
            this.adSignUrl = adSignUrl;
        }

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public int getIsShowAdSign() {
            return isShowAdSign;
        }

        public String getAdSignUrl() {
            return adSignUrl;
        }
    }
}
