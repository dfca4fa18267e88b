/*
 * Offers an app upgrade. The dialog's view comes from a generated binding, the setters fill the
 * title, message, download address and forced flag, and the listeners wired in initData read that
 * state when tapped. A forced upgrade hides the close icon and turns off cancelling, and tapping
 * upgrade leaves it open. The binding only exists after setContentView, so the setters must be
 * called after the dialog has set its view.
 */
package com.ng.mangazone.common.dialog;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MainActivity;
import com.ng.mangazone.base.BaseDialog;
import com.ng.mangazone.databinding.DialogAppUpdateBinding;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.ToastUtils;

/**
 * The upgrade offer of public/getUpgradeInfo's dialog type 0: its title and message, and a button
 * that opens the new version's download address. A forced upgrade cannot be closed.
 */
public class UpgradeDialog extends BaseDialog {

    /**
     * Made in setContentView; every view access goes through it.
     */
    private DialogAppUpdateBinding binding;
    /**
     * Read by both click listeners at tap time, so changing it later still takes effect.
     */
    private boolean isForce;
    /**
     * May be null or empty until set; the upgrade tap checks this before opening anything.
     */
    private String downloadUrl;

    public UpgradeDialog(Activity activity) {
        super(activity, R.style.dialogStyle);
    }

    @Override
    protected int getLayoutRes(int layoutResId) {
        return R.layout.dialog_app_update;
    }

    @Override
    public void setContentView(int layoutResID) {
        // The layout id passed in is ignored. The view is inflated through the binding so its
        // fields can be reached, and the View overload is called, so this method does not recurse.
        binding = DialogAppUpdateBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());
    }

    @Override
    protected void initViews() {
        // The layout's progress bar and loading text are not used in this flow, so they start
        // hidden.
        binding.pbUpdateInfo.setVisibility(View.GONE);
        binding.tvLoading.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        binding.ivClose.setOnClickListener(v -> {
            // A forced upgrade cannot be dismissed this way; the user gets a toast saying why.
            if (isForce) {
                ToastUtils.show(R.string.str_upgrade_force);
            } else {
                dismiss();
            }
        });
        // One listener is shared by the update text and its surrounding row, so tapping either
        // does the same thing.
        View.OnClickListener upgrade = v -> {
            // With no address there is nothing to open, and the dialog stays as it is.
            if (StringUtils.isEmpty(downloadUrl)) {
                return;
            }
            MainActivity.startActivityLogged(context, new Intent(Intent.ACTION_VIEW, Uri.parse(downloadUrl)));
            // After a forced upgrade the dialog stays up, so returning to the app without
            // upgrading meets it again.
            if (!isForce) {
                dismiss();
            }
        };
        binding.tvUpdate.setOnClickListener(upgrade);
        binding.rlUpdate.setOnClickListener(upgrade);
    }

    public void setForceUpdate(boolean isForce) {
        this.isForce = isForce;
        // With cancelling off, the back key and a tap outside no longer close the dialog.
        setCancelable(!isForce);
        binding.ivClose.setVisibility(isForce ? View.GONE : View.VISIBLE);
    }

    public void setMessageTitle(String title) {
        binding.tvTitle.setText(StringUtils.nullToEmpty(title));
    }

    public void setMessageContent(String content) {
        binding.tvContent.setText(StringUtils.nullToEmpty(content));
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }
}
