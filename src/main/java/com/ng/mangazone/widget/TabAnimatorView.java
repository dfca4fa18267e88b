package com.ng.mangazone.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ng.mangazone.R;

/**
 * The main screen's bottom tab bar: one tab for each of discover, favorites, recent, download and
 * account. Choosing a tab, by a tap or by {@link #setCurrentTab}, selects it and tells the listener
 * its id.
 */
public class TabAnimatorView extends LinearLayout {

    public interface OnTabChangeListener {
        void onTabChange(String tabId);
    }

    private static final String[] TAB_IDS = {"discover", "favorites", "recent", "download", "account"};
    private static final int[] TAB_NAMES = {R.string.tab_discover, R.string.tab_favorites, R.string.tab_recent,
            R.string.tab_download, R.string.tab_account};

    private OnTabChangeListener onTabChangeListener;

    public TabAnimatorView(Context context) {
        this(context, null);
    }

    public TabAnimatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TAB_IDS.length; i++) {
            final int index = i;
            TextView tab = new TextView(context);
            tab.setGravity(Gravity.CENTER);
            tab.setText(TAB_NAMES[i]);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentTab(index);
                }
            });
            addView(tab, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        }
    }

    public void setOnTabChangeListener(OnTabChangeListener listener) {
        this.onTabChangeListener = listener;
    }

    public void setCurrentTab(int index) {
        if (index < 0 || index >= TAB_IDS.length) {
            return;
        }
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setSelected(i == index);
        }
        if (onTabChangeListener != null) {
            onTabChangeListener.onTabChange(TAB_IDS[index]);
        }
    }
}
