/*
 * Adds nothing to LinearLayout beyond the three forwarding constructors. FacialDescriptorListener
 * declares no methods, so it is only a type name for holders such as FacialState to keep.
 */
package com.ng.mangazone.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The panel of facial (emoji) groups; its listener is kept in a {@link FacialState}.
 */
public class FacialView extends LinearLayout {

    /** Told about the facial items the panel shows; FacialState holds one. */
    public interface FacialDescriptorListener {
    }

    public FacialView(Context context) {
        super(context);
    }

    public FacialView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FacialView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
