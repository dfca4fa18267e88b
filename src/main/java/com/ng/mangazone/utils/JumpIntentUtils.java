package com.ng.mangazone.utils;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MainActivity;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.activity.read.DetailActivity;
import com.ng.mangazone.bean.notification.NoticeJumpBean;

/**
 * Where a notice leads (a push handed on in the background) and the app's plain notifications.
 * A notice's action follows MainActivity's foreground push actions: 7 a route, 6 an activity class,
 * 3 the favourites tab; else its comic opens the detail, its url the web page, its activity that
 * screen, and with none of these the home screen.
 */
public class JumpIntentUtils {

    private static final String CHANNEL_ID = "app_notice";

    public static Intent buildIntent(NoticeJumpBean bean) throws ClassNotFoundException {
        Context context = MyApplication.getInstance();
        Intent intent;
        if (bean.getAction() == 7 && !StringUtils.isEmpty(bean.getRouteUrl())) {
            intent = RouteUtils.buildRouteIntent(context, bean.getRouteUrl(), bean.getRouteParams());
        } else if (bean.getAction() == 6 && !StringUtils.isEmpty(bean.getActivity())) {
            intent = new Intent(context, RouteUtils.screenClass(context, bean.getActivity()));
        } else if (bean.getAction() == 3) {
            intent = new Intent(context, MainActivity.class);
            intent.putExtra("STR_SELECT_HOME_TAB", "favorites");
        } else if (bean.getMangaId() != -1) {
            intent = new Intent(context, DetailActivity.class);
            intent.putExtra("id", bean.getMangaId());
        } else if (!StringUtils.isEmpty(bean.getUrl())) {
            intent = RouteUtils.buildRouteIntent(context, bean.getUrl(), null);
            intent.putExtra("webTitle", StringUtils.nullToEmpty(bean.getDescription()));
        } else if (!StringUtils.isEmpty(bean.getActivity())) {
            intent = new Intent(context, RouteUtils.screenClass(context, bean.getActivity()));
        } else {
            intent = new Intent(context, MainActivity.class);
        }
        return intent;
    }

    /** A notification on the app's notice channel that opens pendingIntent and clears on a tap. */
    public static Notification buildNotification(Context context, String title, String content, PendingIntent pendingIntent) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, title, NotificationManager.IMPORTANCE_DEFAULT));
            }
        }
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.mipmap.ic_launcher_48)
                .setContentTitle(title)
                .setContentText(content)
                .setContentIntent(pendingIntent)
                .setAutoCancel(true)
                .build();
    }
}
