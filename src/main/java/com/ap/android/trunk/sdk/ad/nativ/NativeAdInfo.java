/*
 * An immutable bundle of a self-rendered ad's text and URL material, filled once through the
 * constructor; TemplateChecker reads title, iconUrl and actionText from it.
 */
package com.ap.android.trunk.sdk.ad.nativ;

import androidx.annotation.Keep;

/**
 * 自渲染模板所用的素材
 */
@Keep
public class NativeAdInfo {
    public final String title;
    public final String description;
    public final String iconUrl;
    public final String imageUrl;
    public final String appName;
    public final String appVersion;
    public final String actionText;
    public final String developerName;
    public final String privacyUrl;
    public final String permissionUrl;
    /**
     * The one field that is neither final nor set by the constructor: it starts null, and because
     * it is typed Object, callers must cast it to whatever they stored.
     */
    public Object appInfo;

    public NativeAdInfo(String title, String description, String iconUrl, String imageUrl, String appName,
                        String appVersion, String actionText, String developerName, String privacyUrl, String permissionUrl) {
        this.title = title;
        this.description = description;
        this.iconUrl = iconUrl;
        this.imageUrl = imageUrl;
        this.appName = appName;
        this.appVersion = appVersion;
        this.actionText = actionText;
        this.developerName = developerName;
        this.privacyUrl = privacyUrl;
        this.permissionUrl = permissionUrl;
    }
}
