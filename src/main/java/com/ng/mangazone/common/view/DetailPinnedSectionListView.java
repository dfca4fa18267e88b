/*
 * Adds nothing to PinnedSectionListView beyond forwarding the three standard view constructors.
 * The nested SectionListener declares no methods, so it serves only as a type that other classes
 * can hold and refer to.
 */
package com.ng.mangazone.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.ng.mangazone.common.view.read.PinnedSectionListView;

/**
 * The detail page's list with pinned section headers; its listener is kept in a DetailPageState.
 */
public class DetailPinnedSectionListView extends PinnedSectionListView {

    /** Told about the detail list's sections; DetailPageState holds one. */
    public interface SectionListener {
    }

    public DetailPinnedSectionListView(Context context) {
        super(context);
    }

    public DetailPinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DetailPinnedSectionListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
