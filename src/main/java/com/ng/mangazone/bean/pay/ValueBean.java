/*
 * Carries one flag from the server; an unset flag stays false, so a reply without it reads as not
 * allowed to consume.
 */
package com.ng.mangazone.bean.pay;

import java.io.Serializable;

/** Whether the server lets the app consume a store purchase it has confirmed. */
public class ValueBean implements Serializable {
    private static final long serialVersionUID = 1L;

    private boolean canConsume;

    public boolean isCanConsume() {
        return canConsume;
    }

    public void setCanConsume(boolean canConsume) {
        this.canConsume = canConsume;
    }

}
