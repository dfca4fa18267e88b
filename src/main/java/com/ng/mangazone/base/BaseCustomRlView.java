/*
 * The base for the screens' custom RelativeLayouts. Every constructor ends in setUp, which
 * inflates the subclass's layout into this view and then calls init. Both getLayoutId and init
 * therefore run inside the superclass constructor, before the subclass's own field initializers.
 * The descriptor is just held for whoever sets and reads it.
 */
package com.ng.mangazone.base;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

/**
 * A RelativeLayout that custom views of the screens build on: it inflates the subclass's layout
 * into itself, then lets the subclass find its views in init; the state it shows is its
 * descriptor.
 */
public abstract class BaseCustomRlView extends RelativeLayout {

    protected Context context;
    private BaseMarker descriptor;

    public BaseCustomRlView(Context context) {
        super(context);
        setUp(context);
    }

    public BaseCustomRlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setUp(context);
    }

    public BaseCustomRlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setUp(context);
    }

    private void setUp(Context context) {
        this.context = context;
        // attachToRoot true makes the layout's children children of this view, so init can find
        // them with findViewById.
        LayoutInflater.from(context).inflate(getLayoutId(), this, true);
        // Field initializers of the subclass run after this returns and overwrite anything init
        // stored in those fields.
        init(context);
    }

    protected abstract void init(Context context);

    protected abstract int getLayoutId();

    public void setDescriptor(BaseMarker descriptor) {
        this.descriptor = descriptor;
    }

    public BaseMarker getDescriptor() {
        return descriptor;
    }
}
