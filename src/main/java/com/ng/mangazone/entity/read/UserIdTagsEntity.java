/*
 * A plain serializable holder of three strings, read by whatever draws the tag.
 */
package com.ng.mangazone.entity.read;

import java.io.Serializable;

/**
 * A tag shown beside a user's name: its text and colours.
 */
public class UserIdTagsEntity implements Serializable {
    private String content;
    /**
     * Colours are kept as text with no format check, so the code that applies them must parse them
     * and handle a bad or null value.
     */
    private String bgcolor;
    private String textcolor;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getBgcolor() {
        return bgcolor;
    }

    public void setBgcolor(String bgcolor) {
        this.bgcolor = bgcolor;
    }

    public String getTextcolor() {
        return textcolor;
    }

    public void setTextcolor(String textcolor) {
        this.textcolor = textcolor;
    }
}
