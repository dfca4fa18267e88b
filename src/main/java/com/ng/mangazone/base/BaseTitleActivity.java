/*
 * Adds a back arrow to the action bar that closes the screen, and an empty click handler for
 * subclasses to override.
 */
package com.ng.mangazone.base;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

/**
 * A screen with a title bar (the action bar: setTitle shows the title there), an optional back
 * arrow that closes the screen (the loading dialog is BaseActivity's).
 */
public class BaseTitleActivity extends BaseActivity implements View.OnClickListener {

    public void showBackwardView(boolean show) {
        ActionBar actionBar = getSupportActionBar();
        // A screen without an action bar simply gets no arrow.
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(show);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The arrow reports itself as android.R.id.home; the item is consumed so it is not handled
        // twice.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Empty so subclasses can register this as a view's listener and override only what they need.
     */
    @Override
    public void onClick(View v) {
    }
}
