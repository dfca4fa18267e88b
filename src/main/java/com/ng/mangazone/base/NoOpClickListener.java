/*
 * A View.OnClickListener whose onClick does nothing, so every click is ignored.
 */
package com.ng.mangazone.base;

import android.view.View;

/**
 * 不做任何处理的点击监听
 */

public class NoOpClickListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {}
}
