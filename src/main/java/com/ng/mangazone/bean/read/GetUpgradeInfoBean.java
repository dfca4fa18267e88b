/*
 * Holds the upgrade notice the server sends. Three int codes decide whether a dialog appears and
 * how it behaves. There are texts for the dialog, and its button leads either to a download
 * address or to a route with parameters. A package name and a version come with it. The fields are
 * independent, and nothing here checks that the codes agree with one another.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * The upgrade notice from public/getUpgradeInfo: isShow 0 shows nothing; dialogType 0 offers the
 * download of the original app, 1 and 2 a new app; upgradeType 1 forces the upgrade.
 */
public class GetUpgradeInfoBean implements Serializable {
    /**
     * Read this before the other fields. An int that was never set is also 0, so a reply without
     * this field reads the same as one that hides the notice.
     */
    private int isShow;
    private int dialogType;
    private int upgradeType;
    /**
     * This can be null when the notice routes instead of downloading. routeUrl and routeParams are
     * separate strings, and routeParams stays unparsed text here.
     */
    private String downloadUrl;
    private String messageTitle;
    private String messageContent;
    private String routeParams;
    private String routeUrl;
    private String packageName;
    /**
     * This is a plain string, so comparing versions needs splitting into numbers, because as text
     * "1.10" sorts before "1.9".
     */
    private String version;

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getDialogType() {
        return dialogType;
    }

    public void setDialogType(int dialogType) {
        this.dialogType = dialogType;
    }

    public int getUpgradeType() {
        return upgradeType;
    }

    public void setUpgradeType(int upgradeType) {
        this.upgradeType = upgradeType;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getMessageTitle() {
        return messageTitle;
    }

    public void setMessageTitle(String messageTitle) {
        this.messageTitle = messageTitle;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getRouteParams() {
        return routeParams;
    }

    public void setRouteParams(String routeParams) {
        this.routeParams = routeParams;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }
}
