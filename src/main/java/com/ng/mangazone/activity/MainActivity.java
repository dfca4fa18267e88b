/*
 * Hosts the five-tab home screen and runs the app's startup work: it swaps one fragment per tab
 * into a shared container, routes push and deep-link intents, and asks for runtime permissions.
 * onCreate runs in a fixed order: register the receiver, set up views, route the intent, then load
 * data. Loading data fetches the global config, which decides whether the privacy dialog must be
 * accepted before the start-up message, upgrade check and permission requests run. On the first
 * run it moves download and reading records from a legacy SQLite database into the current stores
 * on an I/O thread while a progress bar advances. Promotion and notification-permission pop-ups
 * are limited by flags and counters kept in AppConfig2.
 */
package com.ng.mangazone.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.BitmapFactory;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.gson.reflect.TypeToken;
import com.brinotor.http.exception.HttpException;
import com.brinotor.http.util.FastJsonTools;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.account.AccountWebActivity;
import com.ng.mangazone.activity.notification.NotificationActivity;
import com.ng.mangazone.activity.read.DetailActivity;
import com.ng.mangazone.base.BaseActivity;
import com.ng.mangazone.base.BaseFragment;
import com.ng.mangazone.bean.account.AccountGlobalConfigBean;
import com.ng.mangazone.bean.account.AnonyUserBean;
import com.ng.mangazone.bean.notification.NoticeJumpBean;
import com.ng.mangazone.bean.read.GetStartUpMessageBean;
import com.ng.mangazone.bean.read.GetUpgradeInfoBean;
import com.ng.mangazone.bean.read.GlobalConfig;
import com.ng.mangazone.bean.read.MHRImageInciseBean;
import com.ng.mangazone.bean.read.ReadChapterBean;
import com.ng.mangazone.broadcast.NetWorkBroadcast;
import com.ng.mangazone.common.dialog.PrivacyDialog;
import com.ng.mangazone.common.dialog.UpdateDialog;
import com.ng.mangazone.common.dialog.UpgradeDialog;
import com.ng.mangazone.config.AppConfig;
import com.ng.mangazone.entity.read.MangaSectionEntity;
import com.ng.mangazone.entity.read.ReadhistoryInfoEntity;
import com.ng.mangazone.fragment.account.AccountFragment;
import com.ng.mangazone.fragment.discover.DiscoverFragment;
import com.ng.mangazone.fragment.download.DownloadFragment;
import com.ng.mangazone.fragment.favorites.FavoritesFragment;
import com.ng.mangazone.fragment.recent.RecentFragment;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.save.TokenController;
import com.ng.mangazone.save.oldmangazone.MangaSource;
import com.ng.mangazone.utils.AccountDataCleaner;
import com.ng.mangazone.utils.AdRemoveManager;
import com.ng.mangazone.utils.AuthUtils;
import com.ng.mangazone.utils.DateUtils;
import com.ng.mangazone.utils.DeviceIdUtils;
import com.ng.mangazone.utils.FragmentSwitcher;
import com.ng.mangazone.utils.JsonUtils;
import com.ng.mangazone.utils.JumpIntentUtils;
import com.ng.mangazone.utils.LogUtils;
import com.ng.mangazone.utils.NavigationBarUtils;
import com.ng.mangazone.utils.NotificationPermissionUtils;
import com.ng.mangazone.utils.RouteUtils;
import com.ng.mangazone.utils.StatusBarUtils;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.ToastUtils;
import com.ng.mangazone.utils.UpLoadCartoonUtils;
import com.ng.mangazone.widget.CustomPopupWindow;
import com.ng.mangazone.widget.PromotionDialog;
import com.ng.mangazone.widget.TabAnimatorView;
import com.safedk.android.utils.Logger;
import com.umeng.commonsdk.UMConfigure;

import app.store.AppConfig2;
import app.store.ChapterFileCache;
import app.store.ChapterNavigator;
import app.store.ReadHistoryDao;
import app.store.UserSession;

import app.storage.DataCache;
import app.storage.Preferences;

import cipher.CipherUtils;

import plugin.GooglePluginConfig;

import legacy.MangaDbHelper;
import legacy.ReadProgress;

import app.download2.CacheFileResolver;

import com.ng.mangazone.utils.CacheCleaner;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class MainActivity extends BaseActivity implements TabAnimatorView.OnTabChangeListener {
    /**
     * Request code shared by the single permission request in isHasReadPhone and the check in
     * onRequestPermissionsResult; results that carry any other code are ignored there.
     */
    private static final int PERMISSION_HOME = 1;
    private LinearLayout ll_main_root, ll_tab_bottom_layout;
    /**
     * Whether the privacy terms count as accepted. initView sets it from the stored flag or the
     * cached config, and setUserPrivacy sets it again. initData and showUserPrivacyDialog read it
     * to decide whether the startup requests run now or wait for consent.
     */
    private boolean isUserPrivacy;
    private TabAnimatorView mTabView;
    private FragmentManager mFragmentManager;
    /**
     * Index of the selected tab, from 0 (discover) to 4 (account), kept in step with onTabChange;
     * initView uses it as the starting tab.
     */
    private int mCurrentTabIndex = 0;
    private Fragment mCurrentFragment;
    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows the hint.
     */
    private long exitTime;
    private FusedLocationProviderClient mFusedLocationClient;
    private NetWorkBroadcast netWorkBroadcast;
    private PromotionDialog mPromotionDialog;
    private PrivacyDialog mDialog;
    private LinearLayout button_state5, button_state2;
    private LinearLayout ll_upgrade_root;
    private ProgressBar progress_bar_horizontal;
    /**
     * Cleared only when the user taps the main notification pop-up's button, so later focus
     * changes in this activity stop building that pop-up.
     */
    private boolean showNotifyPopupWindow = true;
    /**
     * Hold the most recently built pop-ups so their own click handlers can dismiss them.
     */
    CustomPopupWindow notifyPopupWindow;
    CustomPopupWindow notifyFavoritesPopupWindow;

    /**
     * 收藏页通知弹出框
     *
     */
    private void createFavoritesNotifyPopupWindow() {
        // Shows a full-size pop-up on the favorites tab asking the user to allow notifications.
        // Both choices clear the stored "notify_favorites_permission" flag so onTabChange stops
        // showing it, and the confirm area also opens the app's system settings page. The click
        // handlers read the field at click time, after the assignment below has already run.
        final Context context = this;
        LayoutInflater inflater = LayoutInflater.from(context);
        final View contentView = inflater.inflate(R.layout.popup_window_notify_favorites_permission_layout, null);
        ((RelativeLayout) contentView.findViewById(R.id.rl_favorites_ok))
            .setOnClickListener(view -> {
                notifyFavoritesPopupWindow.onDismiss();
                AppConfig2.putBoolean("notify_favorites_permission", false);
                getAppDetailSettingIntent(context);
            });
        ((TextView) contentView.findViewById(R.id.tv_notify_favorites_never_remind))
            .setOnClickListener(view -> {
                notifyFavoritesPopupWindow.onDismiss();
                AppConfig2.putBoolean("notify_favorites_permission", false);
            });
        // The y offset equals the navigation bar height, so the pop-up anchored at the bottom of
        // the root layout sits above that bar.
        notifyFavoritesPopupWindow = new CustomPopupWindow.Builder(context)
            .setContentView(contentView)
            .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            .build()
            .showAtLocation(ll_main_root, Gravity.BOTTOM, 0, NavigationBarUtils.getNavigationBarHeight(context));
    }

    /**
     * Builds the home-screen notification pop-up used by onWindowFocusChanged. Its single button
     * dismisses it, clears both the in-memory flag and the stored "notify_main_permission" flag,
     * and opens the app's settings page where notifications can be turned on.
     */
    private void createNotifyPopupWindow() {
        final Context context = this;
        LayoutInflater inflater = LayoutInflater.from(context);
        View contentView = inflater.inflate(R.layout.popup_window_notify_main_permission_layout,null);
        TextView textView = (TextView) contentView.findViewById(R.id.tv_notify_main_get_notifications);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyPopupWindow.onDismiss();
                showNotifyPopupWindow = false;
                AppConfig2.putBoolean("notify_main_permission", false);
                getAppDetailSettingIntent(context);
            }
        });
        notifyPopupWindow = new CustomPopupWindow.Builder(context)
                .setContentView(contentView)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .build()
                .showAtLocation(ll_main_root, Gravity.BOTTOM, 0, NavigationBarUtils.getNavigationBarHeight(context));
    }

    /**
     * Moves each row of the legacy download-history table into the current chapter stores: a
     * one-entry section list, the total and current URL counts, and a ReadChapterBean holding the
     * image URLs and per-image sizes. Downloaded image files found on disk are renamed in place.
     * It runs on an I/O thread from versionUpgrades, and the cursor is closed after the loop.
     */
    private void downloadHistory(SQLiteDatabase db){
        String selectByDownloadIdHistory = "Select * FROM " + MangaDbHelper.TABLE_DOWNLOAD_HISTORY;
        Cursor downloadHistoryCursor = db.rawQuery(selectByDownloadIdHistory, null);
        if(downloadHistoryCursor==null){
            return;
        }
        while (downloadHistoryCursor.moveToNext()) {
            int manga_id = downloadHistoryCursor.getInt(downloadHistoryCursor.getColumnIndex("manga_id"));
            String manga_name = downloadHistoryCursor.getString(downloadHistoryCursor.getColumnIndex("manga_name"));
            String status = downloadHistoryCursor.getString(downloadHistoryCursor.getColumnIndex("status"));
            String manga_cover = downloadHistoryCursor.getString(downloadHistoryCursor.getColumnIndex("manga_cover"));
            String chapterid = downloadHistoryCursor.getString(downloadHistoryCursor.getColumnIndex("chapterid"));
            String update_time = downloadHistoryCursor.getString(downloadHistoryCursor.getColumnIndex("update_time"));
            String url_total = downloadHistoryCursor.getString(downloadHistoryCursor.getColumnIndex("url_total"));
            String url_current = downloadHistoryCursor.getString(downloadHistoryCursor.getColumnIndex("url_current"));
            // The urls column holds a JSON array of strings. A null column leaves urls null, so
            // the chapter is saved with empty image and size lists.
            String urlsStr = downloadHistoryCursor.getString(downloadHistoryCursor.getColumnIndex("urls"));
            String singly = downloadHistoryCursor.getString(downloadHistoryCursor.getColumnIndex("no"));
            Type listType = new TypeToken<List<String>>() {
            }.getType();
            List<String> urls = null;
            if (urlsStr != null) {
                urls = (List<String>) JsonUtils.fromJson(urlsStr, listType);
            }
            String prev_chapter_id = downloadHistoryCursor.getString(downloadHistoryCursor.getColumnIndex("prev_chapter_id"));
            String next_chapter_id = downloadHistoryCursor.getString(downloadHistoryCursor.getColumnIndex("next_chapter_id"));

            List<MangaSectionEntity> mangaSections = new ArrayList<>();

            MangaSectionEntity section = new MangaSectionEntity();
            section.setSectionId(StringUtils.toInt(chapterid));
            section.setSectionName(StringUtils.nullToEmpty(singly));
            section.setSectionTitle(StringUtils.nullToEmpty(singly));
            section.setImageUrl(StringUtils.nullToEmpty(manga_cover));
            // A status of "0" keeps offline state 6; any other value, including null, gives 3.
            section.setOfflineState(6);

            if(StringUtils.isEqual("0",status)){
                section.setOfflineState(6);
            }else {
                section.setOfflineState(3);
            }

            // update_time becomes the section sort key, or 0 when it is not a number.
            int time = StringUtils.toInt(update_time, 0);
            section.setSectionSort(time);
            mangaSections.add(section);

            // Each row is saved as its own one-element list, so a manga with several downloaded
            // chapters gets one call per chapter.
            ChapterNavigator.saveSections(manga_id,manga_name,"",mangaSections);

            ChapterFileCache.saveTotalUrl(manga_id, StringUtils.toInt(chapterid), StringUtils.toInt(url_total));
            ChapterFileCache.saveCurrentUrl(manga_id, StringUtils.toInt(chapterid), StringUtils.toInt(url_current));

            ReadChapterBean chapterInfo = new ReadChapterBean();


            // 新增
            chapterInfo.setMangaId(manga_id);
            chapterInfo.setPreviousId(StringUtils.toInt(prev_chapter_id));
            chapterInfo.setNextId(StringUtils.toInt(next_chapter_id));
            chapterInfo.setMangaSectionId(StringUtils.toInt(chapterid));
            chapterInfo.setMangaName(StringUtils.nullToEmpty(manga_name));
            chapterInfo.setMangaSectionName(StringUtils.nullToEmpty(singly));
            chapterInfo.setMangaSectionTitle(StringUtils.nullToEmpty(singly));

            ArrayList<String> images = new ArrayList<>();
            // Downloaded pages for a chapter live under cacheDir/mangaId/chapterId, and the
            // resolver maps each decoded URL to a file in that folder.
            String cacheChapterPath = AppConfig.cacheDir + File.separator + manga_id + File.separator + chapterid;
            CacheFileResolver resolver = new CacheFileResolver(new File(""),new File(cacheChapterPath));
            ArrayList<MHRImageInciseBean> mangaImageInciseInfo = new ArrayList<>();
            if(urls!=null){

                for (int i = 0; i < urls.size(); i++) {
                    String url = urls.get(i).toString();
                    // One size entry is added per URL even when the file is missing or decoding
                    // throws; in those cases the entry keeps its default width and height.
                    MHRImageInciseBean imageInciseInfo = new MHRImageInciseBean();
                    try {
                        String decode = URLDecoder.decode(url,"UTF-8");
                        images.add(decode);
                        File file = resolver.resolve(decode);

                        boolean fileExists = file.exists();

                        if (fileExists) {
                            String filepath = file.getAbsolutePath();
                            // The new name comes from the page index and stays in the same folder.
                            // For example, a file at /dir/a.jpg with i = 4 becomes /dir/.4.mhr.
                            String path = filepath.substring(0, filepath.lastIndexOf("/")) + "/." + i + ".mhr";
                            BitmapFactory.Options options = new BitmapFactory.Options();
                            // Decoding bounds only fills outWidth and outHeight without loading
                            // pixels. This must happen before the rename, while the file is still
                            // at filepath.
                            options.inJustDecodeBounds = true;
                            BitmapFactory.decodeFile(filepath, options);
                            imageInciseInfo.setWidth(options.outWidth);
                            imageInciseInfo.setHeight(options.outHeight);
                            // The result of renameTo is not checked, so a failed rename leaves the
                            // file under its old name while its sizes are still recorded.
                            file.renameTo(new File(path));
                        }

                    }catch (Exception e){
                        e.printStackTrace();
                    }

                    mangaImageInciseInfo.add(imageInciseInfo);
                }
            }
            chapterInfo.setHostList(new ArrayList<String>());
            chapterInfo.setHostKey("");
            chapterInfo.setInciseInfo(mangaImageInciseInfo);

            chapterInfo.setMangaSectionImages(images);


            // The chapter is stored under its manga and chapter ids, together with its page list
            // and sizes.
            AppConfig2.saveChapter(chapterInfo, manga_id, StringUtils.toInt(chapterid));

        }
        downloadHistoryCursor.close();
    }

    /**
     * 获取地址
     *
     */
    @SuppressLint("MissingPermission")
    private void getAddress() {
        // Stores the device's last known coordinates as strings on the application object. A null
        // location leaves the stored values unchanged, and failures are ignored. No location
        // permission check is made here, which is why the lint warning is suppressed.
        mFusedLocationClient.getLastLocation().addOnSuccessListener(this, new OnSuccessListener<Location>() {
            @Override
            public void onSuccess(Location location) {
                 if (location == null) {
                    return;
                }
                double latitude = location.getLatitude();
                MyApplication.getInstance().setLatitude(StringUtils.nullToEmpty(latitude));
                double longitude = location.getLongitude();
                MyApplication.getInstance().setLongitude(StringUtils.nullToEmpty(longitude));
            }
        }).addOnFailureListener(this, new OnFailureListener() {
            @Override
            public void onFailure(@NonNull Exception e) {

            }
        });
    }

    /**
     * Registers an anonymous user with the server, sending each non-empty device identifier
     * encrypted with CipherUtils. On success the user is saved, and the token is loaded and then
     * refreshed. It is called only from onRequestPermissionsResult, after READ_PHONE_STATE is
     * granted.
     */
    private void getAnonyUser() {
        ApiRequests.createAnonymousUser(new MHRCallbackListener<AnonyUserBean>() {

            @Override
            public Map<String, Object> onAsyncPrePostParams() {
                Map<String, Object> params = super.onAsyncPrePostParams();

                try {
                    List<Map<String, String>> keys = new ArrayList<>();

                    // Each identifier becomes one {key, keyType} entry: type 0 for IMEI, 1 for
                    // OAID, 2 for Android ID, 3 for MAC address and -1 for UUID. Empty values are
                    // skipped, so the list holds between zero and five entries.
                    String imeiValue = DeviceIdUtils.getImei();
                    Map<String, String> imeiKey = new HashMap<>();
                    if (!StringUtils.isEmpty(imeiValue)) {
                        imeiKey.put("key", CipherUtils.encrypt(imeiValue, "YOUR_CIPHER_KEY"));
                        imeiKey.put("keyType", "0");
                        keys.add(imeiKey);
                    }

                    String oaidValue = DeviceIdUtils.getOaid();
                    if (!StringUtils.isEmpty(oaidValue)) {
                        Map<String, String> oaidKey = new HashMap<>();
                        oaidKey.put("key", CipherUtils.encrypt(oaidValue, "YOUR_CIPHER_KEY"));
                        oaidKey.put("keyType", "1");
                        keys.add(oaidKey);
                    }

                    String androidIdValue = DeviceIdUtils.getAndroidId();
                    if (!StringUtils.isEmpty(androidIdValue)) {
                        Map<String, String> androidIdKey = new HashMap<>();
                        androidIdKey.put("key", CipherUtils.encrypt(androidIdValue, "YOUR_CIPHER_KEY"));
                        androidIdKey.put("keyType", "2");
                        keys.add(androidIdKey);
                    }

                    String macAddressValue = DeviceIdUtils.getMacAddress();
                    if (!StringUtils.isEmpty(macAddressValue)) {
                        Map<String, String> macAddressKey = new HashMap<>();
                        macAddressKey.put("key", CipherUtils.encrypt(macAddressValue, "YOUR_CIPHER_KEY"));
                        macAddressKey.put("keyType", "3");
                        keys.add(macAddressKey);
                    }

                    String uuidValue = DeviceIdUtils.getUuid();
                    if (!StringUtils.isEmpty(uuidValue)) {
                        Map<String, String> uuidKey = new HashMap<>();
                        uuidKey.put("key", CipherUtils.encrypt(uuidValue, "YOUR_CIPHER_KEY"));
                        uuidKey.put("keyType", "-1");
                        keys.add(uuidKey);
                    }
                    params.put("keys", keys);

                    return params;
                } catch (Exception e) {
                    LogUtils.logException(e);
                    onCustomException("AppCodeException", e.getMessage());
                    cancel();
                }

                return null;
            }

            @Override
            public void onCustomException(String code, String msg) {

            }

            @Override
            public void onFailure(HttpException e) {

            }

            @Override
            public void onAsyncPreSuccess(AnonyUserBean bean) {
                // Saves the returned anonymous user unconditionally, then clears account data.
                if (bean == null) return;

                // 保存匿名用户到持久化
                UserSession.saveAnonymousUser(bean);
                AccountDataCleaner.clearAccountData();
            }

            @Override
            public void onSuccess(AnonyUserBean bean, boolean isFromCache) {
                // The user is saved again here only when no anonymous id is stored (-1) and the
                // response carries an id other than -1. Either way the token is loaded and then
                // refreshed, in that order.
                if (bean == null) return;

                // 保存匿名用户到持久化
                if (UserSession.getAnonymousUserId() == -1 && bean.getUserId() != -1) {
                    UserSession.saveAnonymousUser(bean);
                }
                // 登录
                TokenController.loadToken();
                // 并且刷新
                TokenController.refreshToken();
            }
        });
    }

    /**
     * Opens the system app-details settings page for this package, where notification permission
     * can be changed. FLAG_ACTIVITY_NEW_TASK lets the intent start even from a context that is not
     * an activity.
     */
    private void getAppDetailSettingIntent(Context context) {
        Intent localIntent = new Intent();
        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        localIntent.setData(Uri.fromParts("package", getPackageName(), null));
        startActivityLogged(this,localIntent);
    }

    /**
     * Fetches the global config. Before the request, any cached copy is placed on MyApplication so
     * values are available right away. A fresh response is saved to AppConfig2 and to a file, and
     * then drives the plugin settings, the privacy flow and the ad-free VIP flag.
     */
    private void getGlobalConfig() {
        ApiRequests.getGlobalConfig(new MHRCallbackListener<AccountGlobalConfigBean>() {
            @Override
            public void onCustomException(String code, String msg) {
            }
            @Override
            public void onFailure(HttpException e) {
            }

            @Override
            public AccountGlobalConfigBean onAsyncPreRequest() {
                AccountGlobalConfigBean globalConfig = (AccountGlobalConfigBean) AppConfig2.getGlobalConfig();

                if (globalConfig != null) {
                     MyApplication.mGlobalConfigBean = globalConfig;
                }
                return null;
            }
            @Override
            public void onAsyncPreSuccess(AccountGlobalConfigBean bean) {

                if (bean != null) {
                    AppConfig2.saveGlobalConfig(bean);
                    DataCache.saveToFile(bean, "AccountGlobalConfigBean");
                }
            }
            @Override
            public void onSuccess(AccountGlobalConfigBean bean, boolean isFromCache) {
                if (bean == null) return;
                MyApplication.mGlobalConfigBean = bean;

                // 重置插件信息
                resetGooglePlug(bean);

                // 隐私协议
                GlobalConfig globalConfig = bean.getGlobalConfig();
                if(globalConfig != null){
                    // A closeUserPrivacyAlert of 0 means the dialog must be shown. Any other value
                    // counts as accepted: startup steps run if consent was not already set, and
                    // the analytics SDK is told consent was granted. A missing globalConfig also
                    // shows the dialog.
                    if (globalConfig.getCloseUserPrivacyAlert() == 0) {
                        showUserPrivacyDialog();
                    } else {
                        if (!isUserPrivacy) {
                            setUserPrivacy();
                        }
                        UMConfigure.submitPolicyGrantResult(MainActivity.this.getApplicationContext(), true);
                        MyApplication.getInstance().initUmeng();
                    }
                }else {
                    showUserPrivacyDialog();
                }

                // An enableAdVip of 1 turns the ad-free VIP option on and other values turn it
                // off; without a pay config the flag is left as it was.
                if (bean.getPayConfig() != null) {
                    AdRemoveManager.setVipEnabled(bean.getPayConfig().getEnableAdVip() == 1);
                }

                // 刷新广告页的刷新显示
                AdRemoveManager.refreshAdState(false, null);
            }
        });
    }

    /**
     * 获取历史阅读进度
     *
     * @param cid
     * @return
     */
    public static ReadProgress getMangaReadProgress(SQLiteDatabase db, String cid) {
        // Looks up the saved page and image source for one chapter in the legacy read-progress
        // table. Only the first matching row is read, since the loop breaks after one pass. It
        // returns null when the cursor is null or no row matches, and null text columns become
        // empty strings.
        ReadProgress progress = null;
        Cursor cursor = db.query(MangaDbHelper.TABLE_READ_PROGRESS, new String[]{
                "source_name",
                "source_code",
                "source_domain",
                "source_weblink",
                "page"
        }, "chapterid = ?", new String[]{cid}, null, null, null);

        if(cursor==null){
            return null;
        }
        // 解析Cursor
        while (cursor.moveToFirst()) {
            progress = new ReadProgress();

            progress.setPage(cursor.getInt(cursor.getColumnIndex("page")));

            MangaSource source = new MangaSource();
            source.setName(StringUtils.nullToEmpty(cursor.getString(cursor.getColumnIndex("source_name"))));
            source.setCode(StringUtils.nullToEmpty(cursor.getString(cursor.getColumnIndex("source_code"))));
            source.setImageDomain(StringUtils.nullToEmpty(cursor.getString(cursor.getColumnIndex("source_domain"))));
            source.setWebLink(StringUtils.nullToEmpty(cursor.getString(cursor.getColumnIndex("source_weblink"))));

            progress.setSource(source);

            break;
        }
        // 关闭cursor
        cursor.close();
        return progress;
    }

    /**
     * 获取启动活动信息
     *
     */
    private void getStartUpMessage() {
        // Sends the version of the last start-up message received (empty on first use). On success
        // it stores the new version and hands the pop-up activities to setPromotion.
        String version = StringUtils.nullToEmpty(AppConfig2.getStoredString("get_start_up_message_config"));
        ApiRequests.getStartUpMessage(version, new MHRCallbackListener<GetStartUpMessageBean>() {
            @Override
            public void onFailure(HttpException e) {

            }

            @Override
            public void onCustomException(String code, String msg) {

            }

            @Override
            public void onSuccess(GetStartUpMessageBean bean) {
                if (bean == null) return;
                // 保存版本号
                AppConfig2.setStringConfig("get_start_up_message_config", StringUtils.nullToEmpty(bean.getVersion()));
                // 处理返回值
                setPromotion(bean.getSuspensionActivity(), bean.getPopActivities());
            }
        });
    }

    /**
     * 获取更新信息
     *
     */
    private void getUpgradeInfo() {
        // Asks the server whether to show an upgrade prompt, sending how many times it has been
        // shown and for which version. A null response or an isShow of 0 shows nothing. Dialog
        // type 0 shows a download dialog and needs a download URL; types 1 and 2 show a dialog
        // that routes to an app or page. An upgrade type of 1 makes either dialog forced, and no
        // dialog is shown while the activity is finishing.
        ApiRequests.getUpgradeInfo(0, new MHRCallbackListener<GetUpgradeInfoBean>() {
            boolean isDownload = false;

            @Override
            public Map<String, Object> onAsyncPreParams() {
                Map<String, Object> param = super.onAsyncPreParams();
                param.put("showNum", AppConfig2.getInt("version_showtimes_config"));
                param.put("version", Preferences.getString3("version_syn_config"));
                return param;
            }

            @Override
            public void onFailure(HttpException e) {

            }

            @Override
            public void onCustomException(String code, String msg) {

            }

            @Override
            public void onSuccess(GetUpgradeInfoBean info) {
                if (info == null || info.getIsShow() == 0) {
                    return;
                }

                // 下载原 App 处理
                if (info.getDialogType() == 0) {
                    if (StringUtils.isEmpty(info.getDownloadUrl())) return;

                    UpgradeDialog dialog = new UpgradeDialog(MainActivity.this);
                    dialog.setForceUpdate(info.getUpgradeType() == 1);
                    dialog.setMessageTitle(info.getMessageTitle());
                    dialog.setMessageContent(info.getMessageContent());
                    dialog.setDownloadUrl(info.getDownloadUrl());
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialogInterface) {
                            // Counting example: with "2.0" stored and "2.1" offered, dismissal
                            // resets the count to 1 and stores "2.1"; a later dismissal while
                            // "2.1" is still offered raises it to 2. These values are the showNum
                            // and version sent with the next request.
                            if (!Preferences.getString3("version_syn_config").equals(info.getVersion())) {
                                AppConfig2.putInt("version_showtimes_config", 1);
                            } else {
                                AppConfig2.putInt("version_showtimes_config", AppConfig2.getInt("version_showtimes_config") + 1);
                            }
                            Preferences.putString2("version_syn_config", info.getVersion());
                        }
                    });

                    if (!isFinishing()) {
                        dialog.show();
                    }
                }
                // 跳转应用
                else if ((info.getDialogType() == 1 || info.getDialogType() == 2)) {
                    UpdateDialog dialog = new UpdateDialog(MainActivity.this);
                    dialog.setAppInfo(info.getRouteParams(), info.getRouteUrl());
                    dialog.setPackageName(info.getPackageName());
                    dialog.setDialogType(info.getDialogType());
                    dialog.setPackageName(info.getPackageName());
                    dialog.setForceUpdate(info.getUpgradeType() == 1);
                    dialog.setTitle(info.getMessageTitle());
                    dialog.setContent(info.getMessageContent());
                    dialog.setDownloadUrl(info.getDownloadUrl());
                    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                        @Override
                        public void onDismiss(DialogInterface dialog) {
                            if (!Preferences.getString3("version_syn_config").equals(info.getVersion())) {
                                AppConfig2.putInt("version_showtimes_config", 1);
                            } else {
                                AppConfig2.putInt("version_showtimes_config", AppConfig2.getInt("version_showtimes_config") + 1);
                            }
                            Preferences.putString2("version_syn_config", info.getVersion());
                        }
                    });

                    if (!isFinishing()) {
                        dialog.show();
                    }
                }
            }
        });
    }

    /**
     * Loads startup data. It runs after initView, which has set isUserPrivacy and found the views
     * used here. A thirdLogin extra of "1" clicks the button_state5 view. When consent is not yet
     * given, the privacy-gated steps at the end are skipped and are left to setUserPrivacy,
     * reached through getGlobalConfig or the privacy dialog.
     */
    private void initData() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this);
        // 第三方登录回传
        String thirdLogin = getIntent().getStringExtra("thirdLogin");
        if (thirdLogin != null && thirdLogin.equals("1")) {
            button_state5.performClick();
        }

        // 获取全局配置
        getGlobalConfig();

        UpLoadCartoonUtils.upload();

        // The flag defaults to true, so the migration starts on the first launch of this screen.
        if (AppConfig2.getBoolean("first_data_migration", true)) {
            ll_upgrade_root.setVisibility(View.VISIBLE);

            // Every 50 ms the bar gains 10 until it reaches 90. From 0 that takes nine steps,
            // about 450 ms, and ends at 90. The loop stops early once the layout is hidden, and
            // the migration result sets the bar to 100.
            ll_upgrade_root.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (ll_upgrade_root.getVisibility() == View.GONE) {
                        return;
                    }
                    int prog = progress_bar_horizontal.getProgress();
                    if (prog < 90) {
                        prog += 10;
                        progress_bar_horizontal.setProgress(prog);
                        ll_upgrade_root.postDelayed(this, 50);
                    }
                }
            }, 50);


            // versionUpgrades runs on an I/O thread, and the result is handled on the main thread,
            // where the views can be changed.
            Observable.create((ObservableOnSubscribe<Boolean>) emitter -> {
                versionUpgrades();
                emitter.onNext(true);
                emitter.onComplete();
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<Boolean>() {

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean success) {
                            // Success and error both hide the overlay and clear
                            // "first_data_migration", so the migration is attempted once per
                            // install whatever the outcome.
                            progress_bar_horizontal.setProgress(100);
                            ll_upgrade_root.setVisibility(View.GONE);
                            AppConfig2.putBoolean("first_data_migration", false);
                        }

                        @Override
                        public void onError(Throwable e) {
                            e.printStackTrace();
                            ll_upgrade_root.setVisibility(View.GONE);
                            AppConfig2.putBoolean("first_data_migration", false);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }

        if (isUserPrivacy) {
            getStartUpMessage();
            getUpgradeInfo();
            isHasReadPhone();
        }
    }

    /**
     * Clears the download cache directory once. The "firstuse_home" flag is cleared before the
     * work starts, so later calls skip it even if clearing fails. The emitter never signals, so
     * the stream only moves the work onto an I/O thread.
     */
    private void initFinishManga() {
        if(AppConfig2.getBoolean("firstuse_home", true)){
            AppConfig2.putBoolean("firstuse_home", false);
            Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                    CacheCleaner.clearCacheDir(AppConfig.cacheDir);
                }
            }).subscribeOn(Schedulers.io()).subscribe();
        }
    }

    /**
     * 初始化视图
     *
     */
    private void initView() {
        // Starts from the stored consent flag. A cached config whose closeUserPrivacyAlert is 1
        // also counts as accepted, and that cached config is placed on MyApplication for early
        // readers.
        isUserPrivacy = AppConfig2.getBoolean("web_user_privacy", false);
        AccountGlobalConfigBean configBean = (AccountGlobalConfigBean) AppConfig2.getAccountGlobalConfig();
        if(configBean != null){
            MyApplication.mGlobalConfigBean = configBean;
            GlobalConfig globalConfig = configBean.getGlobalConfig();
            if(globalConfig != null){
                if (globalConfig.getCloseUserPrivacyAlert() == 1) {
                    isUserPrivacy = true;
                }
            }
        }
        mFragmentManager = getSupportFragmentManager();
        mTabView = findViewById(R.id.view_tab);
        mTabView.setOnTabChangeListener(this);
        mTabView.setCurrentTab(mCurrentTabIndex);

        ll_main_root = findViewById(R.id.ll_main_root);
        ll_tab_bottom_layout = findViewById(R.id.ll_tab_bottom_layout);
        button_state5 = findViewById(R.id.button_state5);
        button_state2 = findViewById(R.id.button_state2);

        ll_upgrade_root= findViewById(R.id.ll_upgrade_root);
        progress_bar_horizontal= findViewById(R.id.progress_bar_horizontal);

        setStatusBarColor();
    }

    /**
     * Runs only for logged-in users. It collects the permissions still missing, asks for them in
     * one request, and leaves the answers to onRequestPermissionsResult. If storage write is
     * already granted, the cache clean-up runs at once. From SDK 33 on, the notification
     * permission is always added, so the list is never empty there; the session is refreshed
     * directly only on older versions.
     */
    private void isHasReadPhone() {
        if (!RouteUtils.isLoggedIn()) {
            return;
        }
        List<String> permissionsList = new ArrayList<>();
        if (checkSelfPermission(Manifest.permission.READ_PHONE_STATE) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(Manifest.permission.READ_PHONE_STATE);
        }
        if (checkSelfPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            permissionsList.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            // 初始化删除已完结的漫画
            initFinishManga();
        }

        // READ_EXTERNAL_STORAGE is requested only up to SDK 32.
        if (Build.VERSION.SDK_INT <= 32){
            if (checkSelfPermission(Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionsList.add(Manifest.permission.POST_NOTIFICATIONS);
        }

        if (permissionsList.size() > 0) {
            String[] permissions = new String[permissionsList.size()];
            permissionsList.toArray(permissions);
            requestPermissions(permissions, PERMISSION_HOME);
        } else {
            UserSession.refreshSession();
        }
    }

    /**
     * Routes push and deep-link intents, and is also called from onNewIntent. A
     * "push_backstage_msg" bundle is copied into a map, converted through JSON into a
     * NoticeJumpBean and launched, and then the method returns. Otherwise pushAction 7 opens a
     * route, 6 opens a class by path, and 3 clicks button_state2. Any other value falls through to
     * matching activityName against activity class names, with className as the last fallback.
     */
    private void notifySkipActivity() {
        //push发送至后台方式时----------------
        Intent intent = getIntent();
        Bundle bundle = intent.getBundleExtra("push_backstage_msg");
        if (bundle != null) {
            Map<String, Object> map = new HashMap<>();
            Set<String> set = bundle.keySet();
            for (String key : set) {
                Object object = bundle.get(key);
                map.put(key, object);
            }
            NoticeJumpBean bean = FastJsonTools.toObject(FastJsonTools.toJsonString(map), NoticeJumpBean.class);
            if (bean != null) {

                try {
                    startActivityLogged(MainActivity.this,JumpIntentUtils.buildIntent(bean));
                } catch (ClassNotFoundException e) {
                    e.printStackTrace();
                }
            }
            return;
        }

        // push 发送到前台方式------------------
        int pushAction  = intent.getIntExtra("pushAction", -1);
        if (pushAction == 7) {
            RouteUtils.openRoute(this,intent.getStringExtra("routeUrl"), intent.getStringExtra("routeParams"));
            return;
        }else if (pushAction == 6){
            RouteUtils.openClass(this,intent.getStringExtra("classPath"));
            return;
        }else if (pushAction == 3){
            if (button_state2 != null){
                button_state2.performClick();
            }
            return;
        }
        String activityName = intent.getStringExtra("activityName");
        String feedbackUrl = intent.getStringExtra("feedbackUrl");
        if (StringUtils.isEmpty(activityName)) {
            return;
        }

        if (activityName.equals(DetailActivity.class.getSimpleName())) {
            // 跳转到介绍或阅读页面
            Intent jumpIntent = new Intent(this, DetailActivity.class);
            // The manga id defaults to -1 when the extra is missing.
            jumpIntent.putExtra("id", intent.getIntExtra("id", -1));
            startActivityLogged(MainActivity.this,jumpIntent);
        } else if (activityName.equals(NotificationActivity.class.getSimpleName())) {
            // 通知界面
            Intent jumpIntent = new Intent(this, NotificationActivity.class);
            startActivityLogged(MainActivity.this,jumpIntent);
        } else if (activityName.equals(MainActivity.class.getSimpleName())) {
            // 跳转到版本升级页面
            getUpgradeInfo();
        } else if (activityName.equals(AccountWebActivity.class.getSimpleName())) {
            AccountWebActivity.emailSupport(this, feedbackUrl);
        }else {
            // Any other name falls back to a className extra resolved through
            // RouteUtils.screenClass. Exceptions are swallowed, so a name that does not resolve
            // opens nothing.
            String className = intent.getStringExtra("className");
            if (!StringUtils.isEmpty(className)) {
                try {
                    Intent jumpIntent = new Intent(this, RouteUtils.screenClass(this, className));
                    startActivityLogged(MainActivity.this,jumpIntent);
                } catch (Exception e) {
                }
            }
        }
    }

    /**
     * 注册广播
     *
     */
    private void registerReceiver(){
        //监听网络是否连接
        netWorkBroadcast = new NetWorkBroadcast();
        // Listens for connectivity changes while this activity lives; onDestroy unregisters the
        // receiver through RouteUtils.
        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkBroadcast, filter);
    }

    /**
     * 替换Fragment
     */
    private void replaceFragment(Class<? extends Fragment> fragmentClass) {
        // FragmentSwitcher returns the fragment now shown, which becomes mCurrentFragment so the
        // next switch starts from it.
        mCurrentFragment = FragmentSwitcher.switchFragment(mFragmentManager,
                R.id.layout_content, mCurrentFragment, fragmentClass, null, false);
    }

    /**
     * Copies plugin settings from the pay config into the static GooglePluginConfig fields.
     * fromStore is always overwritten, while icon, package name and action pass their current
     * values as the fallback. Any Exception or Error is swallowed, which keeps whatever was set
     * before the failure.
     */
    private void resetGooglePlug(AccountGlobalConfigBean bean){
        try {
            if(bean == null || bean.getPayConfig() == null){
                return;
            }
            GooglePluginConfig.fromStore = bean.getPayConfig().getGooglePluginFromStore();

            GooglePluginConfig.icon = StringUtils.stringOrDefault(bean.getPayConfig().getGooglePluginIcon(), GooglePluginConfig.icon);
            GooglePluginConfig.packageName = StringUtils.stringOrDefault(bean.getPayConfig().getGooglePluginPackageName(), GooglePluginConfig.packageName);
            GooglePluginConfig.action = StringUtils.stringOrDefault(bean.getPayConfig().getGooglePluginAction(), GooglePluginConfig.action);
        } catch (Exception e){
        }catch (Error e){
        }
    }

    /**
     * Moves each legacy reading-history row into ReadHistoryDao under the current user id. The
     * page comes from the read-progress table, or is 0 when no progress is found. After all rows
     * are inserted the history is uploaded, and then the cursor is closed.
     */
    private void saveHistory(SQLiteDatabase db){
       String selectAllHistory = "Select * FROM " + MangaDbHelper.TABLE_READ_HISTORY;
       Cursor historyCursor = db.rawQuery(selectAllHistory, null);

        if(historyCursor==null){
            return;
        }
        // 解析Cursor
        while (historyCursor.moveToNext()) {
            // 解析数据
            String id = historyCursor.getString(historyCursor.getColumnIndex("id"));
            String name = historyCursor.getString(historyCursor.getColumnIndex("name"));
            String code = historyCursor.getString(historyCursor.getColumnIndex("code"));
            String author = historyCursor.getString(historyCursor.getColumnIndex("author"));
            String coverImg = historyCursor.getString(historyCursor.getColumnIndex("cover"));
            String chapterid = historyCursor.getString(historyCursor.getColumnIndex("chapterid"));
            long lastreaddate = historyCursor.getLong(historyCursor.getColumnIndex("lastreaddate"));

            // Each history row makes one read-progress query on the same open database.
            ReadProgress mangaReadProgress = getMangaReadProgress(db, chapterid);

            ReadhistoryInfoEntity infoEntity = new ReadhistoryInfoEntity();
            if(mangaReadProgress!=null){
                infoEntity.setSectionPage(mangaReadProgress.getPage());
                infoEntity.setSectionApppage(mangaReadProgress.getPage());
            }else{
                infoEntity.setSectionPage(0);
                infoEntity.setSectionApppage(0);
            }


            infoEntity.setMangaId(StringUtils.toInt(id));
            infoEntity.setMangaName(StringUtils.nullToEmpty(name));
            infoEntity.setSectionName(StringUtils.nullToEmpty(code));
            infoEntity.setSectionTitle(StringUtils.nullToEmpty(code));
            infoEntity.setSectionId(StringUtils.toInt(chapterid));
            infoEntity.setClippage(0);
            infoEntity.setLastUpdatetime(StringUtils.nullToEmpty(lastreaddate));
            ReadHistoryDao.insert(infoEntity, UserSession.getUserId(), false);

        }

        UpLoadCartoonUtils.uploadHistory();
        historyCursor.close();
    }

    /**
     * Switches to the tab named by the "STR_SELECT_HOME_TAB" extra: discover 0, favorites 1,
     * recent 2, download 3, account 4. Any other non-empty name selects 0. The
     * "INT_TAB_ACTION_TYPE" extra, or -1 when absent, is then passed to the current fragment if it
     * is a BaseFragment.
     */
    private void selectSpecifiedTab() {
        String extra = getIntent().getStringExtra("STR_SELECT_HOME_TAB");
        if (TextUtils.isEmpty(extra)) {
            return;
        }

        int tabIndex = 0;
        switch (extra) {
            case "discover":
                tabIndex = 0;
                break;
            case "favorites":
                tabIndex = 1;
                break;
            case "recent":
                tabIndex = 2;
                break;
            case "download":
                tabIndex = 3;
                break;
            case "account":
                tabIndex = 4;
                break;
        }
        mTabView.setCurrentTab(tabIndex);

        int action = getIntent().getIntExtra("INT_TAB_ACTION_TYPE", -1);
        if (mCurrentFragment != null && mCurrentFragment instanceof BaseFragment) {
            ((BaseFragment) mCurrentFragment).onActionReceived(action);
        }
    }

    private void setStatusBarColor() {
        StatusBarUtils.setDarkMode(this, false);
        StatusBarUtils.setTransparent(this);
        StatusBarUtils.setFitsSystemWindows(this, true);
    }

    /**
     * Marks the terms accepted and runs the same three startup steps that initData runs only when
     * consent already exists.
     */
    private void setUserPrivacy() {
        isUserPrivacy = true;
        getStartUpMessage();
        getUpgradeInfo();
        isHasReadPhone();
    }

    /**
     * 展示广告
     *
     * @return true 时不再尝试后续活动
     */
    private boolean showPromotionDialog(GetStartUpMessageBean.PopActivity popActivity,
                                        GetStartUpMessageBean.PopActivity cacheData) {
        // Decides whether to show one pop-up activity, checking in order: at least 3 days since it
        // was last shown, total shows below popLimit, and today's shows below popDayLimit. It
        // returns false when a rule blocks it, so setPromotion tries the next one. It returns true
        // after showing it, or for a null entry, and either ends the loop.
        if (popActivity == null) return true;
        // 历史弹窗时间
        String popTime = AppConfig2.getHomePromotionTip(popActivity.getActivityId());
        // Today's date string is both compared with the last show date and stored as the new one.
        String curTime = DateUtils.today();
        if (!StringUtils.isEmpty(popTime)) {
            // 与历史弹出时间，不足3天不展示
            if (DateUtils.daysBetween(popTime, curTime) < 3) {
                return false;
            }
        }
        // For example, a hadPopCount of 5 with a popLimit of 5 blocks the pop-up.
        if (cacheData != null) {
            // 总弹窗次数不可以超过 popLimit 次
            if (cacheData.get_hadPopCount() >= popActivity.getPopLimit()) {
                return false;
            }
        }
        // 单天弹窗次数不可以超过 popDayLimit 次
        if (cacheData != null && !StringUtils.isEmpty(cacheData.get_curData())) {
            // A stored day other than today resets the daily count to 0, so the count written
            // below starts again at 1.
            if (DateUtils.daysBetween(cacheData.get_curData(), curTime) == 0) {
                if (cacheData.get_curDataPopCount() >= popActivity.getPopDayLimit()) {
                    return false;
                }
            } else {
                cacheData.set_curDataPopCount(0);
            }
        }

        // 弹窗逻辑开始
        if (mPromotionDialog == null) {
            // One PromotionDialog instance is reused for every activity.
            mPromotionDialog = new PromotionDialog(this);
        }
        // 绑定弹窗广告
        mPromotionDialog.bindPopActivity(popActivity);
        mPromotionDialog.show();

        // 弹窗信息缓存
        if (cacheData != null) {
            // The counters are written onto the server's object, which is cached under its
            // activity id and read back as cacheData the next time.
            popActivity.set_hadPopCount(cacheData.get_hadPopCount() + 1);
            popActivity.set_curDataPopCount(cacheData.get_curDataPopCount() + 1);
        } else {
            popActivity.set_hadPopCount(1);
            popActivity.set_curDataPopCount(1);
        }
        popActivity.set_curData(curTime);
        AppConfig2.savePopActivity(popActivity, popActivity.getActivityId());

        return true;
    }

    /**
     * 数据迁移
     *
     */
    private void versionUpgrades() {
        // Opens the legacy database, migrates downloads first and reading history second, then
        // closes it. A null helper or database skips the migration, and initData still marks it as
        // done.
        MangaDbHelper dbHelper = MangaDbHelper.getInstance(this);

        if (dbHelper != null) {
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            if (db != null) {
                downloadHistory(db);
                saveHistory(db);

                db.close();

            }
        }
    }

    /**
     * The flag is inverted: true hides the bottom tab bar and false shows it.
     */
    public void isShowFavoriteBottomLayout(boolean isShow) {
        if (isShow) {
            ll_tab_bottom_layout.setVisibility(View.GONE);
        }else {
            ll_tab_bottom_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Press twice to exit. A press more than 1800 ms after the last hint shows the hint again and
     * records the time; a press within 1800 ms finishes and ends the process. For example, presses
     * at 10000 and 11000 ms exit, while presses at 10000 and 12000 ms show the hint twice.
     */
    @Override
    public void onBackPressed() {
        if (System.currentTimeMillis() - exitTime > 1800) {
            showToast(getString(R.string.one_more_click_to_exit));
            exitTime = System.currentTimeMillis();

        } else {
            finish();
            System.exit(0);
        }
    }

    /**
     * The order matters. initView sets the consent state and finds the views, intent routing may
     * click one of those views, and initData reads both.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSwipeBackEnable(false);
        // On recreation the fragment back stack is emptied, so no restored back-stack entries
        // remain.
        if (savedInstanceState != null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            fragmentManager.popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
        registerReceiver();
        initView();
        // 处理跳转
        notifySkipActivity();
        // 初始化数据
        initData();
    }

    /**
     * The receiver is unregistered before super.onDestroy runs.
     */
    @Override
    protected void onDestroy() {
       // 注销广播
        RouteUtils.unregisterReceiver(this, netWorkBroadcast);
        super.onDestroy();
    }

    /**
     * A back key-down is consumed here and handled by the press-twice rule in onBackPressed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getAction() == KeyEvent.ACTION_DOWN) {
            onBackPressed();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * setIntent must come first, because notifySkipActivity and selectSpecifiedTab both read
     * getIntent().
     */
    @Override
    protected void onNewIntent(Intent intent) {
        setIntent(intent);
        super.onNewIntent(intent);
        // 处理跳转
        notifySkipActivity();
        // 选择某个特定的 Tab
        selectSpecifiedTab();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Only the storage-write and phone-state answers are acted on; other permissions in the
        // result are ignored here.
        if (requestCode == PERMISSION_HOME) {
            if (grantResults.length > 0) {
                for (int i = 0; i < permissions.length; i++) {
                    String permission = permissions[i];
                    int grantResult = grantResults[i];
                    if (permission.equals(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {

                            // 初始化删除已完结的漫画
                            initFinishManga();

                        } else {

                            // A denied storage permission shows the toast at most once per
                            // install, and only when AuthUtils reports no authorization. The gate
                            // is a stored flag under the key "PackageManager.PERMISSION_GRANTED".
                            boolean isHasAuth = AppConfig2.getBoolean("PackageManager.PERMISSION_GRANTED", false);
                            if (isHasAuth == false){
                                if (!AuthUtils.isAuthorized()) {
                                    showToast("No Auth No Download");
                                }
                                AppConfig2.putBoolean("PackageManager.PERMISSION_GRANTED", true);
                            }
                        }
                    } else if (permission.equals(Manifest.permission.READ_PHONE_STATE)){
                        if (grantResult == PackageManager.PERMISSION_GRANTED) {
                            // A granted phone-state permission starts anonymous user registration.
                            getAnonyUser();
                        }
                    }
                }
            }
        }
    }

    /**
     * It neither calls super nor writes to outState, so this activity saves no state here.
     */
    @Override
    protected void onSaveInstanceState(@NonNull Bundle outState) {
    }

    /**
     * Each known tab id sets mCurrentTabIndex and swaps in its fragment; null and unknown ids do
     * nothing.
     */
    @Override
    public void onTabChange(String tabId) {
        if (tabId == null) return;
        // 首页
        if (tabId.equals("discover")) {
            mCurrentTabIndex = 0;
            replaceFragment(DiscoverFragment.class);

            // Discover also asks the fragment to refresh its home data, but only if the switch
            // produced a DiscoverFragment.
            if (mCurrentFragment == null || !(mCurrentFragment instanceof DiscoverFragment)) {
                return;
            }
            DiscoverFragment fragment = (DiscoverFragment) mCurrentFragment;
            fragment.setRefreshHomeData();
        }
        // 收藏
        else if (tabId.equals("favorites")) {
            mCurrentTabIndex = 1;
            replaceFragment(FavoritesFragment.class);
            // The favorites pop-up is built each time this tab is selected while notifications are
            // off, until the user answers it.
            boolean mIsOpenRemindAndClearToStatusSettings = NotificationPermissionUtils.isEnabled(this);
            if (!mIsOpenRemindAndClearToStatusSettings && AppConfig2.getBoolean("notify_favorites_permission", true)){
                createFavoritesNotifyPopupWindow();
            }
        }
        // 最近
        else if (tabId.equals("recent")) {
            mCurrentTabIndex = 2;
            replaceFragment(RecentFragment.class);
        }
        // 下载
        else if (tabId.equals("download")) {
            mCurrentTabIndex = 3;
            replaceFragment(DownloadFragment.class);
        }
        // 账户
        else if (tabId.equals("account")) {
            mCurrentTabIndex = 4;
            replaceFragment(AccountFragment.class);
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The main pop-up shows only below SDK 33, when notifications are off, and while neither
        // the in-memory nor the stored flag has been cleared. Because this runs on every focus
        // gain, the pop-up is built again if the user leaves without answering.
        if (hasFocus){
            boolean mIsOpenRemindAndClearToStatusSettings = NotificationPermissionUtils.isEnabled(this);
            if (Build.VERSION.SDK_INT<33 && !mIsOpenRemindAndClearToStatusSettings && showNotifyPopupWindow && AppConfig2.getBoolean("notify_main_permission", true)){
                createNotifyPopupWindow();
            }
        }
    }

    /**
     * 弹窗
     *
     * @param suspensionActivity 浮动活动，不考虑
     * @param popActivities      弹窗活动
     */
    public void setPromotion(GetStartUpMessageBean.SuspensionActivity suspensionActivity,
                             ArrayList<GetStartUpMessageBean.PopActivity> popActivities) {
        // 显示启动广告活动
        if (!StringUtils.isEmptyList(popActivities)) {
            // Tries pop-up activities in the server's order and stops after the first one shown,
            // skipping entries blocked by the limits. The floating activity is not used.
            for (GetStartUpMessageBean.PopActivity popActivity : popActivities) {
                // 显示并且更新数据
                boolean isRefresh = showPromotionDialog(popActivity, AppConfig2.getPopActivity(popActivity.getActivityId()));
                if (isRefresh) break;
            }
        }
    }

    /**
     * 显示用户隐私弹窗
     */
    public void showUserPrivacyDialog() {
        // Shown only before consent. The dialog cannot be cancelled, and disagree does not dismiss
        // it, so it stays until agree is tapped. Agree saves "web_user_privacy", which initView
        // reads on later launches, then runs setUserPrivacy and starts the analytics SDK. The
        // instance is reused and is not shown twice at once.
        if (!isUserPrivacy) {
            if (mDialog == null) {
                mDialog = new PrivacyDialog(this);
                mDialog.setCancelable(false);
                mDialog.setTitleLineVisible(false);
            }
            if (!mDialog.isShowing()) {
                mDialog.setSubTitle("Privacy tips for mangazone", getResources().getColor(R.color.color_front15), 20);
                mDialog.setInfoText(getResources().getColor(R.color.color_front2), 13);
                mDialog.setLeftButton("disagree", getResources().getColor(R.color.color_front49), 17, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UMConfigure.submitPolicyGrantResult(MainActivity.this.getApplicationContext(), false);
                        ToastUtils.show("Enter the comic world after approval~", Toast.LENGTH_SHORT);
                    }
                });
                mDialog.setRightButton("agree", getResources().getColor(R.color.color_front54), 17, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                        UMConfigure.submitPolicyGrantResult(MainActivity.this.getApplicationContext(), true);
                        AppConfig2.putBoolean("web_user_privacy", true);
                        setUserPrivacy();
                        MyApplication.getInstance().initUmeng();
                    }
                });

                mDialog.show();
            }
        }
    }

    /**
     * Writes a log line, then starts the activity; a null intent is skipped after the log line.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
