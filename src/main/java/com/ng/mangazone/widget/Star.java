/*
 * A RatingBar with its star count and step size fixed in code, and a single-method listener in
 * place of the platform one.
 */
package com.ng.mangazone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RatingBar;

/**
 * Five stars that the user rates in half steps; the listener hears each new rating.
 */
public class Star extends RatingBar {

    public interface OnStarChangeListener {
        void onStarChange(float rating);
    }

    public Star(Context context) {
        this(context, null);
    }

    public Star(Context context, AttributeSet attrs) {
        super(context, attrs);
        // These are set after super, so they override any numStars or stepSize from XML
        // attributes.
        setNumStars(5);
        setStepSize(0.5f);
    }

    public void setStarChangeLister(final OnStarChangeListener listener) {
        // A null listener clears the platform listener. fromUser is dropped, so ratings set in
        // code are reported the same way as user taps.
        setOnRatingBarChangeListener(listener == null ? null : new OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                listener.onStarChange(rating);
            }
        });
    }
}
