/*
 * Records an image's width and height in pixels as two ints, both 0 until set.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * The size in pixels of a reader image that is cut into slices.
 */
public class MHRImageInciseBean implements Serializable {
    /**
     * A 0 width makes int division such as height / width throw ArithmeticException, so check both
     * values are positive before dividing.
     */
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public int getHeight() {
        return height;
    }

    public void setHeight(int height) {
        this.height = height;
    }
}
