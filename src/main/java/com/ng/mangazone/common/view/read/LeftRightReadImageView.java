/*
 * An ImageView subclass with no behaviour of its own; its three constructors pass the context,
 * attributes and default style straight to ImageView.
 */
package com.ng.mangazone.common.view.read;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An image view for a page read left to right.
 */
public class LeftRightReadImageView extends ImageView {

    public LeftRightReadImageView(Context context) {
        super(context);
    }

    public LeftRightReadImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LeftRightReadImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
