/*
 * Shows the dialog that confirms the purchase. getLayoutRes supplies the layout, initViews finds
 * the expiry line and makes the confirm button close the dialog, and setTimeText fills in the date
 * afterwards.
 */
package com.ng.mangazone.common.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseDialog;
import com.ng.mangazone.utils.StringUtils;

/** Tells that the ad-free privilege is bought, with the date it runs out. */
public class PaySuccessDialog extends BaseDialog {

    /**
     * This field stays null until initViews has run, so setTimeText must only be called after
     * that.
     */
    private TextView timeText;

    public PaySuccessDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected int getLayoutRes(int layoutResId) {
        return R.layout.dialog_ad_free_purchased_success;
    }

    @Override
    protected void initViews() {
        timeText = findViewById(R.id.tv_time);
        findViewById(R.id.tv_confirm).setOnClickListener(v -> dismiss());
    }

    @Override
    protected void initData() {
    }

    /** The expiry date; none hides the line. */
    public void setTimeText(String time) {
        // A null or empty date hides the line. The text is still set, and nullToEmpty keeps a null
        // from being formatted into the string as the word "null".
        timeText.setVisibility(StringUtils.isEmpty(time) ? View.GONE : View.VISIBLE);
        timeText.setText(context.getString(R.string.expire_on, StringUtils.nullToEmpty(time)));
    }
}
