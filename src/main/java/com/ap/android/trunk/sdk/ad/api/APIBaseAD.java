package com.ap.android.trunk.sdk.ad.api;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.activity.APADViewActivity;
import com.ap.android.trunk.sdk.ad.service.DownloadService;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.downloader.BaseDownloadTask;
import com.ap.android.trunk.sdk.downloader.FileDownloadListener;
import com.ap.android.trunk.sdk.others.download.DownloadItem;
import com.ap.android.trunk.sdk.others.net.HttpDownloader;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

// One ad of the SDK's own API (adx / dsp): its data as the ad server sent it, its
// materials, the click (deeplink, APK download or landing page) and its tracking.
// Every address here (materials, landing page, trackers) comes from the ad data.
public class APIBaseAD {
    public static final String TAG = "APIBaseAD";
    // keys of one ad in the API response
    static final String KEY_ID = "id";
    static final String KEY_TITLE = "title";
    static final String KEY_DESCRIPTION = "description";
    static final String KEY_ICON_URL = "icon_url";
    static final String KEY_IMAGE_URL = "image_url";
    static final String KEY_VIDEO_URL = "video_url";
    static final String KEY_VIDEO_SIZE = "video_size";
    static final String KEY_ACTION_TEXT = "action_text";
    static final String KEY_DEVELOPER = "developer";
    static final String KEY_PRIVACY_URL = "privacy_url";
    static final String KEY_PERMISSION_URL = "permission_url";
    static final String KEY_APP_INFO = "app_info";
    static final String KEY_APP_NAME = "app_name";
    static final String KEY_APP_VERSION = "app_version";
    static final String KEY_DEEPLINK = "deeplink";
    static final String KEY_APK_URL = "apk_url";
    static final String KEY_LANDING_URL = "landing_url";
    static final String KEY_SELF_RENDER = "self_render";
    // event name -> array of tracking urls
    static final String KEY_TRACKERS = "trackers";
    private static final int[] VIDEO_QUARTILES = {25, 50, 75, 100};

    // the ads whose app download started, by id, so that the download or the install finds the ad it belongs to
    private static final Map<String, APIBaseAD> ads = new ConcurrentHashMap<>();
    static final ExecutorService worker = Executors.newFixedThreadPool(2);
    static final Handler mainHandler = new Handler(Looper.getMainLooper());

    public final String adId;
    public final String slotId;
    protected final JSONObject data;
    public AdCallback adCallback;
    public MaterialListener materialListener;
    public String appName;
    public String appVersion;
    public Bitmap iconBitmap;
    public Bitmap imageBitmap;
    public String videoFilePath;
    public String customData;
    private final Set<Integer> reportedQuartiles = new HashSet<>();

    public interface MaterialListener {
        void onVideoCacheFailed();
    }

    public APIBaseAD(String slotId, JSONObject data, AdCallback adCallback) {
        this.slotId = slotId;
        this.data = data;
        this.adCallback = adCallback;
        String id = data.optString(KEY_ID);
        this.adId = TextUtils.isEmpty(id) ? String.valueOf(System.nanoTime()) : id;
        this.appName = data.optString(KEY_APP_NAME);
        this.appVersion = data.optString(KEY_APP_VERSION);
        this.materialListener = new MaterialListener() {
            @Override
            public void onVideoCacheFailed() {
                onVideoCacheError(TAG + ": no cache dir");
            }
        };
    }

    public static APIBaseAD getAd(String adId) {
        return adId == null ? null : ads.get(adId);
    }

    // A download started by an ad carries the ad's id as its origin.
    public static APIBaseAD findByOrigin(String origin) {
        return getAd(origin);
    }

    public static File getVideoCacheDir(Context context) {
        File base = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File dir = new File(base, "ap_video");
        return dir.isDirectory() || dir.mkdirs() ? dir : null;
    }

    public String getTitle() {
        return data.optString(KEY_TITLE);
    }

    public String getDescription() {
        return data.optString(KEY_DESCRIPTION);
    }

    public String getIconUrl() {
        return data.optString(KEY_ICON_URL);
    }

    public String getImageUrl() {
        return data.optString(KEY_IMAGE_URL);
    }

    public String getVideoUrl() {
        return data.optString(KEY_VIDEO_URL);
    }

    // "WIDTHxHEIGHT"
    public String getVideoSize() {
        return data.optString(KEY_VIDEO_SIZE, "1280x720");
    }

    public String getActionText() {
        return data.optString(KEY_ACTION_TEXT);
    }

    public String getButtonText() {
        return getActionText();
    }

    public String getDeveloperName() {
        return data.optString(KEY_DEVELOPER);
    }

    public String getPrivacyUrl() {
        return data.optString(KEY_PRIVACY_URL);
    }

    public String getPermissionUrl() {
        return data.optString(KEY_PERMISSION_URL);
    }

    public String getAppInfo() {
        return data.optString(KEY_APP_INFO);
    }

    public boolean isVideoAd() {
        return !TextUtils.isEmpty(getVideoUrl());
    }

    public boolean isSelfRender() {
        return data.optBoolean(KEY_SELF_RENDER);
    }

    public boolean clickEnabled() {
        return !TextUtils.isEmpty(data.optString(KEY_DEEPLINK)) || !TextUtils.isEmpty(data.optString(KEY_APK_URL))
                || !TextUtils.isEmpty(data.optString(KEY_LANDING_URL));
    }

    // Fetches the big image (mainImage) or the icon, the alternate material.
    public void loadMaterial(final boolean mainImage) {
        final String url = mainImage ? getImageUrl() : getIconUrl();
        worker.execute(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    if (!TextUtils.isEmpty(url)) {
                        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                        try (InputStream in = connection.getInputStream()) {
                            bitmap = BitmapFactory.decodeStream(in);
                        } finally {
                            connection.disconnect();
                        }
                    }
                } catch (Exception e) {
                    LogUtils.w(TAG, e.toString());
                }
                final Bitmap loaded = bitmap;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (adCallback == null) {
                            return;
                        }
                        if (mainImage) {
                            imageBitmap = loaded;
                            if (loaded != null) {
                                adCallback.onMaterialReady(APIBaseAD.this);
                            } else {
                                adCallback.onMaterialLoadFailed(APIBaseAD.this);
                            }
                        } else {
                            iconBitmap = loaded;
                            if (loaded != null) {
                                adCallback.onAlternateMaterialReady(APIBaseAD.this);
                            } else {
                                adCallback.onMaterialError();
                            }
                        }
                    }
                });
            }
        });
    }

    void onVideoCached(final File file) {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                videoFilePath = file.getAbsolutePath();
                if (adCallback != null) {
                    adCallback.onVideoReady(APIBaseAD.this);
                }
            }
        });
    }

    void onVideoCacheError(final String error) {
        LogUtils.w(TAG, error);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (adCallback != null) {
                    adCallback.onVideoFailed();
                }
            }
        });
    }

    // A click on the view (or anything in it) is a click on the ad.
    public void registerView(View container, View clickableView) {
        clickableView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                performClick(v.getContext(), false);
            }
        });
    }

    public void bindViews(ViewGroup container, ViewGroup clickView) {
        registerView(container, clickView);
    }

    // Opens what the ad points at: its app (deeplink), its APK (download) or its landing page.
    public void performClick(Context context, boolean fromVideo) {
        track("click");
        if (adCallback != null) {
            if (fromVideo) {
                adCallback.onVideoClicked();
            } else {
                adCallback.onAdClicked();
            }
        }
        String deeplink = data.optString(KEY_DEEPLINK);
        if (!TextUtils.isEmpty(deeplink)) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(deeplink)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                CoreUtils.startActivity(context, intent);
                if (adCallback != null) {
                    adCallback.onDeeplinkOpened(slotId);
                }
                return;
            }
        }
        String apkUrl = data.optString(KEY_APK_URL);
        if (!TextUtils.isEmpty(apkUrl)) {
            ads.put(adId, this);
            DownloadService.startDownload(context, data.toString(), apkUrl, slotId, adId);
            if (adCallback != null) {
                adCallback.onDownloadStarted(slotId);
            }
            return;
        }
        String landingUrl = data.optString(KEY_LANDING_URL);
        if (!TextUtils.isEmpty(landingUrl)) {
            APADViewActivity.launch(context, landingUrl, getTitle(), data.toString(), "", "", new AdCallback() {
            });
            if (adCallback != null) {
                adCallback.onLandingPageOpened(slotId);
            }
        }
    }

    public void reportVideoStart() {
        track("video_start");
    }

    public void reportVideoPause() {
        track("video_pause");
    }

    public void reportVideoResume() {
        track("video_resume");
    }

    // Reports each quartile of the video once.
    public void reportVideoProgress(int total, int remaining) {
        int played = total <= 0 ? 0 : (total - remaining) * 100 / total;
        for (int quartile : VIDEO_QUARTILES) {
            if (played >= quartile && reportedQuartiles.add(quartile)) {
                track("video_" + quartile);
            }
        }
    }

    public void reportVideoComplete() {
        track("video_complete");
    }

    public void reportSkip() {
        track("skip");
    }

    public void notifyVideoClosed() {
        track("close");
        if (adCallback != null) {
            adCallback.onAdDismissed();
        }
    }

    public void onApkDownloaded(DownloadItem item) {
        LogUtils.i(TAG, "apk downloaded: " + item);
        track("download_complete");
    }

    public void onApkRedownloaded(DownloadItem item) {
        LogUtils.i(TAG, "apk downloaded again: " + item);
        track("download_complete");
    }

    public void onApkDownloadFailed(String apkPath, String url) {
        LogUtils.w(TAG, "apk download failed: " + url);
        track("download_failed");
    }

    public void onApkDownloadPaused(String apkPath, String url, int progress) {
        LogUtils.i(TAG, "apk download paused at " + progress + ": " + url);
    }

    public void onApkDownloadResumed(String apkPath, String url, float progress) {
        LogUtils.i(TAG, "apk download resumed at " + progress + ": " + url);
    }

    public void onApkInstallStarted(String packageName, String origin, String url) {
        LogUtils.i(TAG, "apk install started: " + packageName);
        track("install_start");
    }

    public void onApkInstalled(String source, String origin, String packageName, String extra) {
        LogUtils.i(TAG, "apk installed: " + packageName);
        track("install_complete");
        ads.remove(adId);
    }

    // Calls the ad's tracking urls of this event; "__CUSTOM_DATA__" in them stands for the host's custom data.
    void track(String event) {
        JSONObject trackers = data.optJSONObject(KEY_TRACKERS);
        final JSONArray urls = trackers == null ? null : trackers.optJSONArray(event);
        if (urls == null) {
            return;
        }
        for (int i = 0; i < urls.length(); i++) {
            String url = urls.optString(i);
            if (TextUtils.isEmpty(url)) {
                continue;
            }
            try {
                final String target = url.replace("__CUSTOM_DATA__", customData == null ? "" : URLEncoder.encode(customData, "UTF-8"));
                worker.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HttpURLConnection connection = (HttpURLConnection) new URL(target).openConnection();
                            connection.getResponseCode();
                            connection.disconnect();
                        } catch (Exception e) {
                            LogUtils.w(TAG, e.toString());
                        }
                    }
                });
            } catch (Exception e) {
                LogUtils.w(TAG, e.toString());
            }
        }
    }

    // Moves a video fetched by HttpDownloader into the video cache.
    public static class APIADHttpDownloadListener implements HttpDownloader.Listener {
        private final APIBaseAD ad;
        private final Context context;

        public APIADHttpDownloadListener(APIBaseAD ad, Context context) {
            this.ad = ad;
            this.context = context;
        }

        @Override
        public void onComplete(File file) {
            File dir = getVideoCacheDir(context);
            File cached = dir == null ? file : new File(dir, file.getName());
            ad.onVideoCached(file.renameTo(cached) ? cached : file);
        }

        @Override
        public void onError(String message) {
            ad.onVideoCacheError(message);
        }
    }

    // Takes a video that FileDownloader put in the video cache.
    public static class APIADFileDownLoaderListener extends FileDownloadListener {
        private final APIBaseAD ad;

        public APIADFileDownLoaderListener(APIBaseAD ad, Context context) {
            this.ad = ad;
        }

        @Override
        public void pending(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        public void progress(BaseDownloadTask task, int soFarBytes, int totalBytes) {
        }

        @Override
        public void completed(BaseDownloadTask task) {
            ad.onVideoCached(new File(task.getTargetFilePath()));
        }

        @Override
        public void paused(BaseDownloadTask task, int soFarBytes, int totalBytes) {
            ad.onVideoCacheError(TAG + ": video download paused");
        }

        @Override
        public void error(BaseDownloadTask task, Throwable e) {
            ad.onVideoCacheError(String.valueOf(e));
        }

        @Override
        public void warn(BaseDownloadTask task) {
        }
    }
}
