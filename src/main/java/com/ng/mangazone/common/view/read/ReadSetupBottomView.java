/*
 * A RelativeLayout that inflates the settings bar layout into itself and exposes the binding,
 * through which callers wire its buttons; the constructors only forward.
 */
package com.ng.mangazone.common.view.read;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ng.mangazone.databinding.ViewReadSetupBottomBinding;

/**
 * The reader's settings bar: automatic reading starts from here.
 */
public class ReadSetupBottomView extends RelativeLayout {

    /**
     * Initialised after RelativeLayout's constructor has run, so getContext is set; the inflated
     * views become children of this layout.
     */
    public final ViewReadSetupBottomBinding binding = ViewReadSetupBottomBinding.inflate(LayoutInflater.from(getContext()), this, true);

    public ReadSetupBottomView(Context context) {
        super(context);
    }

    public ReadSetupBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadSetupBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
