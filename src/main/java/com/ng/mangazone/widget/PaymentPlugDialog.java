/*
 * A bottom-sheet dialog asking the user to install a payment plugin whose package name and icon
 * come from GooglePluginConfig. The install button dismisses the dialog, reports the install, and
 * opens the plugin's store page in the Play Store app, falling back to a web store link when that
 * launch throws. The icon is loaded from the configured URL when one is set, otherwise a bundled
 * image is shown.
 */
package com.ng.mangazone.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.base.BaseDialog;
import com.ng.mangazone.utils.AdReporter;
import com.ng.mangazone.utils.StringUtils;
import com.safedk.android.utils.Logger;

import image.ImageOptions;
import plugin.GooglePluginConfig;

public class PaymentPlugDialog extends BaseDialog {

    private TextView installButton;
    private int installState = 1;

    public PaymentPlugDialog(Context context) {
        super(context, R.style.dialogStyle);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getLayoutRes(int type) {
        return R.layout.dialog_payment_plug;
    }

    @Override
    protected void initData() {
        installButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

                String packageName = GooglePluginConfig.packageName;

                // dismiss runs first, so the dialog is closed whether or not a store page opens.
                openStore(packageName);
            }
        });
    }

    @Override
    protected void initViews() {
        installButton = this.findViewById(R.id.tv_install);

        ImageView ivIcon = this.findViewById(R.id.iv_icon);

        // Only a non-empty configured icon URL is loaded, otherwise the bundled icon is used.
        if (!StringUtils.isEmpty(GooglePluginConfig.icon)) {
            MyApplication.getInstance().imageLoader.displayImage(StringUtils.nullToEmpty(GooglePluginConfig.icon), ivIcon, ImageOptions.defaultOptions());
        } else {
            ivIcon.setImageResource(R.mipmap.ic_payment_plug);
        }

        // Failures while placing the window are swallowed, leaving the default position.
        try {
            Window window = this.getWindow();
            WindowManager.LayoutParams params = window.getAttributes();
            window.setWindowAnimations(R.style.dialogBottomAnimStyle);//动画
            window.setGravity(Gravity.BOTTOM);//位置
            params.width = MyApplication.getScreenWidth();
            this.getWindow().setAttributes(params);
        } catch (Exception e) {

        }
    }

    private void openStore(String packageName) {
        installState = 1;
        //跳转到Google Play中该包名的页面
        AdReporter.reportInstalling(context, 1);
        try {
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            // Limits the intent to the Play Store app, so a device without it throws, which leads
            // to the web fallback below.
            rateIntent.setPackage("com.android.vending");
            // Needed when context is not an Activity, since starting an activity from another
            // context requires a new task.
            rateIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            safeStartActivity(context, rateIntent);
        } catch (Exception e) {
            // The fallback has no package or new-task flag and opens the web store page in any
            // handler.
            Intent rateIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName));
            safeStartActivity(context, rateIntent);
        }
    }

    public static void safeStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
