/*
 * A RelativeLayout that inflates the automatic-reading bar layout into itself and exposes the
 * binding, so callers reach its views directly; the constructors only forward to RelativeLayout.
 */
package com.ng.mangazone.common.view.read;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.ng.mangazone.databinding.ViewReadAutomaticBottomBinding;

/**
 * The bar shown while reading automatically: the speed and the way out.
 */
public class ReadAutomaticBottomView extends RelativeLayout {

    /**
     * Field initialisers run after the superclass constructor returns, so getContext is already
     * set here; the inflated layout is attached to this view.
     */
    public final ViewReadAutomaticBottomBinding binding = ViewReadAutomaticBottomBinding.inflate(LayoutInflater.from(getContext()), this, true);

    public ReadAutomaticBottomView(Context context) {
        super(context);
    }

    public ReadAutomaticBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ReadAutomaticBottomView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
