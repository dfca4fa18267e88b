/*
 * Holds startup activity data: top-level version, title, content and route fields, one
 * SuspensionActivity, one PopActivity and a list of PopActivity entries. The single popActivity
 * and the popActivities list are separate fields that nothing here keeps in step. Both nested
 * types are non-static inner classes, so each needs an enclosing GetStartUpMessageBean to be
 * built, and serializing one also writes that enclosing bean. Accessors pass values and references
 * straight through with no checks or copies.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;
import java.util.ArrayList;

// 启动时的悬浮、弹窗活动信息
public class GetStartUpMessageBean implements Serializable {
    /**
     * The outer class declares no serialVersionUID, so the JVM derives one from the class's shape.
     * Adding, removing or renaming members changes that value, and instances stored earlier then
     * fail to read back.
     */
    private String version;
    private String content;
    private String title;
    /**
     * These top-level route fields are distinct from the routeUrl and routeParams held by each
     * nested activity; setting one set leaves the others unchanged.
     */
    private String routeUrl;
    private String routeParams;
    private SuspensionActivity suspensionActivity;
    private PopActivity popActivity;
    /**
     * Null until setPopActivities runs, so callers can tell an unset list from an empty one by
     * checking for null. The getter returns this same list.
     */
    private ArrayList<PopActivity> popActivities;

    public ArrayList<PopActivity> getPopActivities() {
        return popActivities;
    }

    public void setPopActivities(ArrayList<PopActivity> popActivities) {
        this.popActivities = popActivities;
    }

    public PopActivity getPopActivity() {
        return popActivity;
    }

    public void setPopActivity(PopActivity popActivity) {
        this.popActivity = popActivity;
    }

    public SuspensionActivity getSuspensionActivity() {
        return suspensionActivity;
    }

    public void setSuspensionActivity(SuspensionActivity suspensionActivity) {
        this.suspensionActivity = suspensionActivity;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public String getRouteParams() {
        return routeParams;
    }

    public void setRouteParams(String routeParams) {
        this.routeParams = routeParams;
    }

    /**
     * Carries an id, an image URL and its own route pair, all plain fields with no checks;
     * activityId reads 0 until set.
     */
    public class SuspensionActivity implements Serializable{
        private static final long serialVersionUID = -5811906593142261801L;
        private int activityId;
        private String imageUrl;
        private String routeUrl;
        private String routeParams;

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public String getRouteParams() {
            return routeParams;
        }

        public void setRouteParams(String routeParams) {
            this.routeParams = routeParams;
        }
    }

    /**
     * Has its own fixed serialization id, but as an inner class its serialized form includes the
     * enclosing bean, whose id is derived rather than fixed.
     */
    public class PopActivity implements  Serializable{
        private static final long serialVersionUID = -1041241889302498445L;
        /**
         * These three underscore-prefixed fields have get_ and set_ accessors and change only
         * through their setters. No method here updates them or compares them with popDayLimit or
         * popLimit.
         */
        private String _curData;
        private int _curDataPopCount;
        private int _hadPopCount;

        private int activityId;
        private String textColor;
        private String buttonColor;
        private String buttonText;
        private String imageUrl;
        /**
         * Both limits are stored as given with no range check, so zero or negative values pass
         * through unchanged.
         */
        private int popDayLimit;
        private int popLimit;
        private String routeUrl;
        private String routeParams;

        public String get_curData() {
            return _curData;
        }

        public void set_curData(String _curData) {
            this._curData = _curData;
        }

        public int get_curDataPopCount() {
            return _curDataPopCount;
        }

        public void set_curDataPopCount(int _curDataPopCount) {
            this._curDataPopCount = _curDataPopCount;
        }

        public int get_hadPopCount() {
            return _hadPopCount;
        }

        public void set_hadPopCount(int _hadPopCount) {
            this._hadPopCount = _hadPopCount;
        }

        public int getActivityId() {
            return activityId;
        }

        public void setActivityId(int activityId) {
            this.activityId = activityId;
        }

        public String getTextColor() {
            return textColor;
        }

        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }

        public String getButtonColor() {
            return buttonColor;
        }

        public void setButtonColor(String buttonColor) {
            this.buttonColor = buttonColor;
        }

        public String getButtonText() {
            return buttonText;
        }

        public void setButtonText(String buttonText) {
            this.buttonText = buttonText;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public void setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
        }

        public int getPopDayLimit() {
            return popDayLimit;
        }

        public void setPopDayLimit(int popDayLimit) {
            this.popDayLimit = popDayLimit;
        }

        public int getPopLimit() {
            return popLimit;
        }

        public void setPopLimit(int popLimit) {
            this.popLimit = popLimit;
        }

        public String getRouteUrl() {
            return routeUrl;
        }

        public void setRouteUrl(String routeUrl) {
            this.routeUrl = routeUrl;
        }

        public String getRouteParams() {
            return routeParams;
        }

        public void setRouteParams(String routeParams) {
            this.routeParams = routeParams;
        }

        /**
         * Prints only the three underscore-prefixed fields, activityId and the two limits; the
         * colours, button text, image URL and route fields are left out.
         */
        @Override
        public String toString() {
            return "PopActivity{" +
                    "_curData='" + _curData + '\'' +
                    ", _curDataPopCount=" + _curDataPopCount +
                    ", _hadPopCount=" + _hadPopCount +
                    ", activityId=" + activityId +
                    ", popDayLimit=" + popDayLimit +
                    ", popLimit=" + popLimit +
                    '}';
        }
    }
}
