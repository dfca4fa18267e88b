/*
 * Mutable, serializable value holder with an id, a name, a notification count and cache size kept
 * as strings, integer line and item type codes, and an optional IncentiveVideoAdBean. Every
 * accessor stores or returns its field unchanged, with no validation.
 */
package com.ng.mangazone.entity.account;

import com.ng.mangazone.bean.ad.IncentiveVideoAdBean;

import java.io.Serializable;

public class AccountEntity implements Serializable {
    /**
     * The fixed serialVersionUID keeps earlier serialized instances readable; changing it makes
     * them fail to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 5538483898548006677L;

    private int id;
    private String name;
    /**
     * Kept as text and stored exactly as given, so callers must format or parse counts themselves;
     * null until set.
     */
    private String notificationCount;
    private String clearCacheSize;
    private int lineType;

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    /**
     * Declared after its accessors but behaves like the other int fields: 0 until setItemType is
     * called.
     */
    private int itemType;

    /**
     * Null until set; when non-null it is serialized with the entity, so its class must be
     * Serializable or writing fails with NotSerializableException.
     */
    private IncentiveVideoAdBean incentiveVideoAdBean;

    public IncentiveVideoAdBean getIncentiveVideoAdBean() {
        return incentiveVideoAdBean;
    }

    public void setIncentiveVideoAdBean(IncentiveVideoAdBean incentiveVideoAdBean) {
        this.incentiveVideoAdBean = incentiveVideoAdBean;
    }

    public String getClearCacheSize() {
        return clearCacheSize;
    }

    public void setClearCacheSize(String clearCacheSize) {
        this.clearCacheSize = clearCacheSize;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }


    public String getNotificationCount() {
        return notificationCount;
    }

    public void setNotificationCount(String notificationCount) {
        this.notificationCount = notificationCount;
    }


    public int getLineType() {
        return lineType;
    }

    public void setLineType(int lineType) {
        this.lineType = lineType;
    }


}
