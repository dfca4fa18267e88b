/*
 * Carries the remove call's single success flag; an unset flag stays false and so reads the same
 * as a reported failure.
 */
package com.ng.mangazone.bean.notification;

import java.io.Serializable;

/**
 * notification/removeNotifications.
 */
public class RemoveNotificationsBean implements Serializable {

    private static final long serialVersionUID = 1L;
    private boolean ok;

    public boolean isOk() {
        return ok;
    }

    public void setOk(boolean ok) {
        this.ok = ok;
    }
}
