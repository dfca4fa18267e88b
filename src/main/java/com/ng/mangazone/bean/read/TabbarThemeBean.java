/*
 * Holds the display settings of one tab-bar item, namely three icon image addresses, a title and
 * two title colors, all as strings with plain accessors and no parsing or validation.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * Declares no serialVersionUID, so Java serialization derives one from the class shape; changing
 * the fields breaks reading of older serialized copies.
 */
public class TabbarThemeBean implements Serializable {
    // 图标-点选状态图片地址（当前状态）
    private String icon_active;
    // 图标-未点选状态图片地址
    private String icon_deactive;
    // 图标-点击状态图片地址
    private String icon_pressed;
    // 图标名称
    private String title;
    // 图标-点选状态颜色（当前状态）
    private String title_color_active;
    // 图标-未点选状态颜色
    private String title_color_deactive;

    /**
     * Returns null when the value is absent; no fallback is applied in this class.
     */
    public String getIcon_active() {
        return icon_active;
    }

    public String getIcon_deactive() {
        return icon_deactive;
    }

    public String getIcon_pressed() {
        return icon_pressed;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Color values stay as raw strings, and their format is not checked here.
     */
    public String getTitle_color_active() {
        return title_color_active;
    }

    public String getTitle_color_deactive() {
        return title_color_deactive;
    }

    public void setIcon_active(String icon_active) {
        this.icon_active = icon_active;
    }

    public void setIcon_deactive(String icon_deactive) {
        this.icon_deactive = icon_deactive;
    }

    public void setIcon_pressed(String icon_pressed) {
        this.icon_pressed = icon_pressed;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitle_color_active(String title_color_active) {
        this.title_color_active = title_color_active;
    }

    public void setTitle_color_deactive(String title_color_deactive) {
        this.title_color_deactive = title_color_deactive;
    }
}
