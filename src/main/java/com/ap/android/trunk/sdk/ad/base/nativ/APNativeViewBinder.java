/*
 * Holds the view ids where a self-rendered ad's title, description, icon, screenshot and action
 * button live; the ids are set through the nested Builder and then checked against the container
 * the host lays out. An id of 0 means the slot was never set: isValid requires a title id, and
 * isAllViewsInContainer skips zero ids and requires every other id to resolve to a view under the
 * container.
 */
package com.ap.android.trunk.sdk.ad.base.nativ;

import android.view.View;
import android.view.ViewParent;

import androidx.annotation.Keep;

/**
 * 自渲染广告各素材所在 view 的 id
 */
@Keep
public class APNativeViewBinder {
    private int titleViewID;
    private int descViewID;
    private int iconViewID;
    private int screenshotViewID;
    private int actionButtonViewID;

    /**
     * Private so that instances come only from Builder, with every id starting at 0.
     */
    private APNativeViewBinder() {
    }

    public int getTitleViewID() {
        return titleViewID;
    }

    public int getDescViewID() {
        return descViewID;
    }

    public int getIconViewID() {
        return iconViewID;
    }

    public int getScreenshotViewID() {
        return screenshotViewID;
    }

    public int getActionButtonViewID() {
        return actionButtonViewID;
    }

    /**
     * 至少要有标题
     */
    public boolean isValid() {
        return titleViewID != 0;
    }

    /**
     * 设置了的 view 都要在 container 之内
     */
    public boolean isAllViewsInContainer(View container) {
        // Example: the title id is set and the icon id is left at 0, so the icon is skipped and
        // only the title and any other nonzero ids must be found; one missing view makes the whole
        // check false.
        for (int id : new int[]{titleViewID, descViewID, iconViewID, screenshotViewID, actionButtonViewID}) {
            if (id == 0) {
                continue;
            }
            View view = container.findViewById(id);
            if (view == null || !isInside(view, container)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Walks up the parent chain from the view and answers true if the view is the container itself
     * or any of its ancestors is.
     */
    private static boolean isInside(View view, View container) {
        if (view == container) {
            return true;
        }
        ViewParent parent = view.getParent();
        while (parent != null) {
            if (parent == container) {
                return true;
            }
            parent = parent.getParent();
        }
        return false;
    }

    @Keep
    public static class Builder {
        /**
         * Each Builder owns exactly one binder, and build returns that same instance, so setters
         * called after build still change the binder already handed out.
         */
        private final APNativeViewBinder binder = new APNativeViewBinder();

        public static Builder create() {
            return new Builder();
        }

        public Builder setTitleViewID(int id) {
            binder.titleViewID = id;
            return this;
        }

        public Builder setDescViewID(int id) {
            binder.descViewID = id;
            return this;
        }

        public Builder setIconViewID(int id) {
            binder.iconViewID = id;
            return this;
        }

        public Builder setScreenshotViewID(int id) {
            binder.screenshotViewID = id;
            return this;
        }

        public Builder setActionButtonViewID(int id) {
            binder.actionButtonViewID = id;
            return this;
        }

        public APNativeViewBinder build() {
            return binder;
        }
    }
}
