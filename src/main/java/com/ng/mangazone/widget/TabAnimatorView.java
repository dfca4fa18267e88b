/*
 * Inflates five tab buttons into this LinearLayout and keeps them in an array whose index matches
 * TAB_IDS. Every change goes through setCurrentTab. It marks one button selected and clears the
 * others before reporting the tab's id.
 */
package com.ng.mangazone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.ng.mangazone.databinding.ViewAnimatorTabBinding;

/**
 * The main screen's bottom tab bar (view_animator_tab): button_state1 to button_state5 are the
 * discover, favorites, recent, download and account tabs. Choosing a tab, by a tap or by
 * {@link #setCurrentTab}, selects it and tells the listener its id.
 */
public class TabAnimatorView extends LinearLayout {

    public interface OnTabChangeListener {
        void onTabChange(String tabId);
    }

    private static final String[] TAB_IDS = {"discover", "favorites", "recent", "download", "account"};

    private final View[] tabs;
    private OnTabChangeListener onTabChangeListener;

    public TabAnimatorView(Context context) {
        this(context, null);
    }

    public TabAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ViewAnimatorTabBinding binding = ViewAnimatorTabBinding.inflate(LayoutInflater.from(context), this, true);
        // The order here must match TAB_IDS, since a tab's index is the only link to its id.
        tabs = new View[]{binding.buttonState1, binding.buttonState2, binding.buttonState3,
                binding.buttonState4, binding.buttonState5};
        for (int i = 0; i < tabs.length; i++) {
            // Copied into a final local so that each click listener keeps its own tab's index.
            final int index = i;
            tabs[i].setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                }
            });
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.onTabChangeListener = listener;
    }

    public void setCurrentTab(int index) {
        // An out-of-range index changes nothing and reports nothing.
        if (index < 0 || index >= tabs.length) {
            return;
        }
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
        // The listener hears every call, including a repeat of the tab already selected. With no
        // listener set, the selection still changes.
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChange(TAB_IDS[index]);
        }
    }
}
