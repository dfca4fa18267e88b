/*
 * Shows an update prompt anchored to the bottom of the screen whose single button, in order of
 * preference, launches an already installed package, downloads an APK, or opens a web page.
 * Callers set it up through setters for type, force flag, package name, download URL, app info,
 * title and content. The click handler reads those fields only when a tap happens, so setters can
 * run before or after initData. startDownload queues a task with the download manager and shows
 * progress in the dialog and, unless the update is forced, in a custom notification. When the
 * listener reports a paused code of 4 and the file exists, it starts the package installer and
 * dismisses the dialog. isDownloading blocks a second download until a failure resets it, and
 * isForce stops the user from closing the dialog.
 */
package com.ng.mangazone.common.dialog;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import com.brinotor.download.core.DownloadFileConfiguration;
import com.brinotor.download.entities.DownloadEntity;
import com.brinotor.download.exception.DownloadException;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.base.BaseDialog;
import com.ng.mangazone.utils.JumpIntentUtils;
import com.ng.mangazone.utils.LocalizedText;
import com.ng.mangazone.utils.RouteUtils;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.ToastUtils;

import com.brinotor.download.listener.DownloadListener;

import java.io.File;

public class UpdateDialog extends BaseDialog {

    private boolean isForce;

    private String downloadUrl;

    private ImageView iconView;
    private ImageView closeView;
    private TextView titleView;
    private TextView contentView;
    private TextView updateButton;
    private ProgressBar progressBar;
    private String packageName;
    private String appTitle;
    private String appUrl;
    /**
     * Set when a download is queued and cleared only in onFailed, so after a successful download
     * startDownload keeps answering with the "Downloading" toast.
     */
    private boolean isDownloading = false;

    //下面是通知栏
    private int progressMax = 100;
    /**
     * Set up in createNotification and replaced by the install notification after the download
     * finishes.
     */
    private Notification notification;
    private NotificationManager notificationManager;
    private PendingIntent pendingIntent;
    private RemoteViews remoteViews;

    private int dialogType;

    private Activity activity;

    public UpdateDialog(Activity activity) {
        super(activity, R.style.dialogStyle);
        this.activity = activity;
    }

    @Override
    protected int getLayoutRes(int mLayoutRes) {
        mLayoutRes = R.layout.dialog_update_new_app;
        return mLayoutRes;
    }

    @Override
    protected void initData() {
        // Relies on closeView and updateButton already being found in initViews; both views get
        // separate listener instances that branch on the clicked view id.
        closeView.setOnClickListener(createClickListener());
        updateButton.setOnClickListener(createClickListener());
    }

    @Override
    protected void initViews() {
        iconView = (ImageView) findViewById(R.id.iv_icon);
        closeView = (ImageView) findViewById(R.id.iv_close);
        titleView = (TextView) findViewById(R.id.tv_title);
        contentView = (TextView) findViewById(R.id.tv_content);
        updateButton = (TextView) findViewById(R.id.tv_update);
        progressBar = (ProgressBar) findViewById(R.id.pb_update_info);
        progressBar.setProgress(0);
        // Any exception during window setup is swallowed, leaving the dialog with its default
        // window position, width and animation.
        try {
            Window dialogWindow = getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            dialogWindow.setWindowAnimations(R.style.dialogBottomAnimStyle); // 添加动画
            dialogWindow.setGravity(Gravity.BOTTOM);
            lp.width = MyApplication.getScreenWidth();
            getWindow().setAttributes(lp);
        } catch (Exception e) {
        }
    }

    /**
     * @param isCancelable 点击外面、点击返回键 关闭弹窗
     */
    public void setCancelableOption(boolean isCancelable) {
        setCancelable(isCancelable);
    }


    private View.OnClickListener createClickListener() {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int id = v.getId();
                if (id == R.id.iv_close) {
                    // A forced update only shows a toast here; this is the only close path, and
                    // setForceUpdate also disables back and outside taps.
                    if (isForce) {
                        ToastUtils.show(R.string.str_upgrade_force);
                    } else {
                        dismiss();
                    }
                } else if (id == R.id.tv_update) {
                    // An installed package wins over downloading. If the package manager returns
                    // no launch intent, the tap does nothing.
                    if (isPackageInstalled(packageName) && activity != null) {
                        Intent intent = activity.getPackageManager().getLaunchIntentForPackage(packageName);
                        if (intent != null) {
                            activity.startActivity(intent);
                        }
                    } else {
                        // A download URL takes priority over the web page. If neither the URL nor
                        // both of appTitle and appUrl are set, the tap does nothing.
                        if (!StringUtils.isEmpty(downloadUrl)) {
                            startDownload();
                        } else if (!StringUtils.isEmpty(appTitle) && !StringUtils.isEmpty(appUrl)) {
                            RouteUtils.openWebPage(context, appUrl, appTitle);
                        }
                    }


                }
            }
        };
    }

    public void setContent(String content) {
        // Null or empty content keeps whatever text the layout already has.
        if (StringUtils.isEmpty(content)) {
            return;
        }
        contentView.setText(content);
    }

    public void setDialogType(int type) {
        this.dialogType = type;
        // Only type 1 hides the close icon; any other value shows it. Both branches set the same
        // button label, and a later setPackageName call overwrites it.
        if (dialogType == 1) {
            iconView.setImageResource(R.mipmap.ic_upgrade_stop);
            updateButton.setText(R.string.Download_New_Mangazone);
            closeView.setVisibility(View.GONE);
        } else {
            iconView.setImageResource(R.mipmap.ic_upgrade_clock);
            updateButton.setText(R.string.Download_New_Mangazone);
            closeView.setVisibility(View.VISIBLE);
        }
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setForceUpdate(boolean isForce) {
        this.isForce = isForce;
        // A forced dialog cannot be cancelled by the back key or by tapping outside; otherwise
        // both close it.
        if (isForce) {
            setCancelableOption(false);
        } else {
            setCancelableOption(true);
        }
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
        // The installed check runs once, at call time, to pick the button label; the click handler
        // checks again when tapped.
        if (isPackageInstalled(packageName)) {
            updateButton.setText(R.string.Open_New_Mangazone);
        } else {
            updateButton.setText(R.string.Download_New_Mangazone);
        }
    }

    public void setAppInfo(String appTitle, String appUrl) {
        this.appTitle = appTitle;
        this.appUrl = appUrl;
    }


    public void setTitle(String title) {
        titleView.setText(StringUtils.nullToEmpty(title));
    }

    public void createNotification() {

        //先获得系统管理的通知Manager导管
        notificationManager = (NotificationManager) this.getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        //创建通知启动日PendingIntent
        Intent intent = new Intent(this.getContext(), getClass());
        //设置启动Task
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent contentIntent = PendingIntent.getActivity(this.getContext(), 0, intent, PendingIntent.FLAG_IMMUTABLE);
        //创建通知
        notification = new Notification(R.mipmap.ic_launcher_48, "MangaZone", System.currentTimeMillis());
        // Assigning rather than OR-ing replaces any earlier flags, so FLAG_AUTO_CANCEL is the only
        // flag and a tap removes the notification.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        //通知栏界面布局
        remoteViews = new RemoteViews(this.getContext().getPackageName(), R.layout.notification);
        //设置此通知的标题
        remoteViews.setTextViewText(R.id.notification_title, "Downloading");
        //用此方法使自定义的视图显示出来
        notification.contentView = remoteViews;
        // remoteViews stays in a field so onProgress can update the same views and post them again
        // under the same id.
        notification.contentIntent = contentIntent;
    }

    public void startDownload() {
        // Returns with no feedback when there is no URL.
        if (StringUtils.isEmpty(downloadUrl)) return;
        if (isDownloading) {
            ToastUtils.show(LocalizedText.localize("Downloading"));
            return;
        }
        // The flag is set before the task is queued, so a fast second tap is refused even before
        // any progress arrives.
        isDownloading = true;
        // The notification is built even for forced updates, but onProgress and onPaused only post
        // it when isForce is false.
        createNotification();

        String appName = this.getContext().getString(R.string.download_app_name);
        //du本地库
        com.brinotor.download.core.DownloadManager downloadManager = com.brinotor.download.core.DownloadManager.getInstance();
        downloadManager.init(MyApplication.getInstance());

        //du配置
        DownloadFileConfiguration configuration = new DownloadFileConfiguration();

        //实体类
        DownloadEntity downloadEntity = new DownloadEntity();
        // Because the URL doubles as the task id, the same URL always yields the same id.
        downloadEntity.setId(downloadUrl);//我这边用url做id
        downloadEntity.setUrl(downloadUrl);
        downloadEntity.setName(appName);
        // The file goes to the app's external files "download" folder under the download_app_name
        // string, for example .../download/<download_app_name>.
        downloadEntity.setPath(context.getExternalFilesDir("download").getAbsolutePath() + File.separatorChar + appName);
        configuration.setDownloadEntity(downloadEntity);
        // 设置监听器
        configuration.setDownloadListener(new DownloadListener() {

            // Starting at -1 makes the first progress callback count as a change, even at 0%.
            int lastPercent = -1;

            @Override
            public void onPrepared(DownloadFileConfiguration configuration, long totalLength) {

            }


            @Override
            public void onCompleted(DownloadFileConfiguration configuration, int totalLength) {

            }

            @Override
            public void onPaused(DownloadFileConfiguration configuration, int code) {
                // Installation only happens for code 4 and only if the file is on disk; every
                // other code is ignored.
                if (4 == code) {
                    File file = new File(configuration.getDownloadEntity().getPath());
                    if (file.exists()) {//下载完成后进行安装
                        Intent installIntent = new Intent(Intent.ACTION_VIEW);
                        installIntent.setAction(Intent.ACTION_VIEW);
                        installIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        Uri apkUri;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            apkUri = FileProvider.getUriForFile(context, "com.webtoon.mangazone.fileprovider", file);
                            installIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        } else {
                            apkUri = Uri.fromFile(file);
                        }
                        installIntent.setDataAndType(apkUri, "application/vnd.android.package-archive");
                        // A non-forced update also posts a tap-to-install notification under id
                        // progressMax (100), which replaces the progress notification.
                        if (!isForce) {
                            pendingIntent = PendingIntent.getActivity(getContext(), 0, installIntent, PendingIntent.FLAG_IMMUTABLE);
                            notification = JumpIntentUtils.buildNotification(getContext(), getContext().getString(R.string.app_name)
                                    , getContext().getString(R.string.str_download_install), pendingIntent);
                            notificationManager.notify(progressMax, notification);
                        }
                        // The installer starts whether or not the update is forced, and the dialog
                        // closes right after.
                        getContext().startActivity(installIntent);
                        dismiss();
                    }
                }
            }

            @Override
            public void onCanceled(DownloadFileConfiguration configuration, int code) {

            }

            @Override
            public void onProgress(DownloadFileConfiguration configuration, long totalLength, long currentLength) {
                if (totalLength > 0) {
                    // Multiplying the long values before dividing keeps precision, for example
                    // 3,500,000 of 10,000,000 bytes gives 350,000,000 / 10,000,000 = 35. UI
                    // updates happen only when this whole percent changes.
                    int percent = (int) (currentLength * 100 / totalLength);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        // The dialog is only touched while it is showing, and 0% is skipped
                        // because startDownload already shows "(0%)".
                        if (isShowing() && lastPercent != 0) {
                            progressBar.setProgress(lastPercent);
                            updateButton.setText(LocalizedText.localize("In the upgrade") + "(" + lastPercent + "%)");
                        }
                        if (!isForce) {
                            remoteViews.setTextViewText(R.id.progress, percent + "%");
                            remoteViews.setProgressBar(R.id.notification_progressbar, 100, percent, false);
                            notificationManager.notify(progressMax, notification);
                        }
                    }
                }
            }

            @Override
            public void onFailed(DownloadFileConfiguration configuration, DownloadException e) {
                // Clearing the flag and resetting the label and bar lets the user tap the button
                // again to retry.
                isDownloading = false;
                ToastUtils.show(LocalizedText.localize("Download Failed Try Again"));
                updateButton.setText(LocalizedText.localize("Upgrade now"));
                progressBar.setProgress(0);
            }

            @Override
            public void onResumed(DownloadFileConfiguration configuration, long currentLength, long totalLength) {

            }
        });
        // 添加到下载队列中
        downloadManager.addTask(configuration);

        // Runs right after the task is queued, before any progress callback.
        updateButton.setText(LocalizedText.localize("In the upgrade") + "(0%)");
        ToastUtils.show(LocalizedText.localize("Downloading"));
    }


    /**
     * 判断某个app包名是否存在
     */
    protected boolean isPackageInstalled(String packageName) {
        // Null or empty names count as not installed without asking the package manager.
        if (StringUtils.isEmpty(packageName)) {
            return false;
        }
        ApplicationInfo applicationInfo = null;
        try {
            applicationInfo = activity.getPackageManager().getApplicationInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // A NameNotFoundException leaves applicationInfo null, so a missing package returns false
        // instead of throwing.
        return applicationInfo != null;
    }
}
