/*
 * Holds one gift entry. It has an item id, name and icon, plus the gift's id, name, introduction
 * and a list of content strings, all read and written through plain accessors.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;
import java.util.ArrayList;

public class HotGiftItemBean implements Serializable {

    private static final long serialVersionUID = -4325509272407082719L;
    /**
     * id, name, icon, giftId and giftIntro start as empty strings, but giftName has no
     * initializer, so getGiftName returns null on a fresh instance.
     */
    private String id = "";
    private String name = "";
    private String icon = "";
    private String giftId = "";
    private String giftName;
    private String giftIntro = "";
    /**
     * Stays null until setGiftContent is called. The getter returns the stored list itself, so a
     * caller that modifies it changes this bean.
     */
    private ArrayList<String> giftContent;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getGiftId() {
        return giftId;
    }

    public String getGiftName() {
        return giftName;
    }

    public String getGiftIntro() {
        return giftIntro;
    }

    public ArrayList<String> getGiftContent() {
        return giftContent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public void setGiftIntro(String giftIntro) {
        this.giftIntro = giftIntro;
    }

    public void setGiftContent(ArrayList<String> giftContent) {
        this.giftContent = giftContent;
    }
}
