package com.ng.mangazone.base;

import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.ActionBar;

import com.ng.mangazone.common.view.ProgressDialog;

/**
 * A screen with a title bar (the action bar: setTitle shows the title there), an optional back
 * arrow that closes the screen, and the shared loading dialog.
 */
public class BaseTitleActivity extends BaseActivity implements View.OnClickListener {

    private ProgressDialog loadingDialog;

    public void showBackwardView(boolean show) {
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(show);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void showLoadingDialog() {
        if (isFinishing()) {
            return;
        }
        if (loadingDialog == null) {
            loadingDialog = new ProgressDialog(this);
        }
        if (!loadingDialog.isShowing()) {
            loadingDialog.show();
        }
    }

    public void hideLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    protected void onDestroy() {
        hideLoadingDialog();
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {
    }
}
