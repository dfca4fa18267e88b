/*
 * A RelativeLayout that inflates the bottom bar layout into itself and exposes the binding for
 * callers to wire its buttons; the constructors add nothing.
 */
package com.ng.mangazone.common.view.read;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ng.mangazone.databinding.ViewReadBottomBinding;

/**
 * The reader's bottom bar: its settings button opens the settings bar.
 */
public class ReadBottomView extends RelativeLayout {

    /**
     * Runs after RelativeLayout's constructor, so the context is available, and attaches the
     * inflated views to this layout.
     */
    public final ViewReadBottomBinding binding = ViewReadBottomBinding.inflate(LayoutInflater.from(getContext()), this, true);

    public ReadBottomView(Context context) {
        super(context);
    }

    public ReadBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
