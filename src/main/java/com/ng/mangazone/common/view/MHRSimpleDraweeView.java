/*
 * Adds nothing to the Fresco SimpleDraweeView. Its three constructors forward unchanged, so
 * loading and drawing images are entirely the library's behaviour.
 */
package com.ng.mangazone.common.view;

import android.content.Context;
import android.util.AttributeSet;
import com.facebook.drawee.view.SimpleDraweeView;

/**
 * A drawee view for images.
 */
public class MHRSimpleDraweeView extends SimpleDraweeView {

    public MHRSimpleDraweeView(Context context) {
        super(context);
    }

    public MHRSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MHRSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
