/*
 * Holds app-wide switches as plain int flags plus one nested navigation-theme object. Values go in
 * through setters and come back out through getters, with no logic in between. Every int starts at
 * 0 when it is never set, so a reader sees 0 for any flag that was not filled.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * 全局相关配置
 */
public class GlobalConfig implements Serializable {
    /**
     * No serialVersionUID is declared, so the JVM derives one from the class shape. Adding,
     * removing or retyping a field changes that value, and copies serialized before the change
     * then fail to deserialize.
     */
    private int onlyLoginDownload;
    private int closeBigDataBase;
    private int closeUserPrivacyAlert;
    /**
     * Java serialization writes this referenced object along with the config. When it is non-null,
     * its class must be Serializable, or writeObject throws NotSerializableException.
     */
    private GetTabbarThemeBean bottomNavigation;
    private int novelTabbarShow;
    private int novelDownloadShow;

    public int getOnlyLoginDownload() {
        return onlyLoginDownload;
    }

    public int getCloseUserPrivacyAlert() {
        return closeUserPrivacyAlert;
    }

    public void setOnlyLoginDownload(int onlyLoginDownload) {
        this.onlyLoginDownload = onlyLoginDownload;
    }

    public void setCloseUserPrivacyAlert(int closeUserPrivacyAlert) {
        this.closeUserPrivacyAlert = closeUserPrivacyAlert;
    }

    public int getCloseBigDataBase() {
        return closeBigDataBase;
    }

    public void setCloseBigDataBase(int closeBigDataBase) {
        this.closeBigDataBase = closeBigDataBase;
    }

    public GetTabbarThemeBean getBottomNavigation() {
        return bottomNavigation;
    }

    public void setBottomNavigation(GetTabbarThemeBean bottomNavigation) {
        this.bottomNavigation = bottomNavigation;
    }

    public int getNovelTabbarShow() {
        return novelTabbarShow;
    }

    public void setNovelTabbarShow(int novelTabbarShow) {
        this.novelTabbarShow = novelTabbarShow;
    }

    public int getNovelDownloadShow() {
        return novelDownloadShow;
    }

    public void setNovelDownloadShow(int novelDownloadShow) {
        this.novelDownloadShow = novelDownloadShow;
    }
}
