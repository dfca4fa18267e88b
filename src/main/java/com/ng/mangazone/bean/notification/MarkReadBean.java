/*
 * Carries one number, the count the mark-read call reports; 0 is both a possible answer and what
 * the field holds when never set.
 */
package com.ng.mangazone.bean.notification;

import java.io.Serializable;

/**
 * notification/markRead.
 */
public class MarkReadBean implements Serializable {

    private static final long serialVersionUID = 1L;
    /** How many notices were marked read. */
    private int count;

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
