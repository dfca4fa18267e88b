/*
 * Holds five strings for a task entry: subtitle, name, placement name, sdk user id and button
 * label. Unlike the other beans here it does not implement Serializable, so Java serialization
 * rejects it, alone or as a field of a serialized object.
 */
package com.ng.mangazone.bean.account;

public class IntegralwallEntranceInfo {
    private String taskSubtitle;
    private String taskName;
    private String placementName;
    /**
     * A string, unlike the int user ids in the other account beans.
     */
    private String sdkUserId;
    private String taskButtonName;

    public String getTaskSubtitle() {
        return this.taskSubtitle;
    }

    public void setTaskSubtitle(String taskSubtitle) {
        this.taskSubtitle = taskSubtitle;
    }

    public String getTaskName() {
        return this.taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getPlacementName() {
        return this.placementName;
    }

    public void setPlacementName(String placementName) {
        this.placementName = placementName;
    }

    public String getSdkUserId() {
        return this.sdkUserId;
    }

    public void setSdkUserId(String sdkUserId) {
        this.sdkUserId = sdkUserId;
    }

    /**
     * Button label as stored; null when never set.
     */
    public String getTaskButtonName() {
        return this.taskButtonName;
    }

    public void setTaskButtonName(String taskButtonName) {
        this.taskButtonName = taskButtonName;
    }
}
