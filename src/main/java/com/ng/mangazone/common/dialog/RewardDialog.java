/*
 * Builds the reward dialog from its layout. It can be closed by the close icon or a tap outside,
 * and the caller fills its one text line.
 */
package com.ng.mangazone.common.dialog;

import android.content.Context;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseDialog;

/**
 * Tells the user what a watched reward video earned (the server's description); closed with its
 * close button or a touch outside.
 */
public class RewardDialog extends BaseDialog {

    /**
     * This field is set in initViews, so setDescription must come after that has run.
     */
    private TextView bonusTv;

    public RewardDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected int getLayoutRes(int layoutResId) {
        return R.layout.dialog_rewarded_success;
    }

    @Override
    protected void initViews() {
        setCanceledOnTouchOutside(true);
        bonusTv = findViewById(R.id.tv_bonus);
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
    }

    @Override
    protected void initData() {
    }

    public void setDescription(String description) {
        // A null description clears the line instead of showing the word "null".
        bonusTv.setText(description == null ? "" : description);
    }
}
