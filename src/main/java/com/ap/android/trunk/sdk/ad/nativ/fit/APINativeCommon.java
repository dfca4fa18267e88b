/*
 * Adapts an ad served through APIADLoader to the native ad base class. loadAd copies size, format
 * and placement from integrationConfig into the loader and sends one request, with an AdCallback
 * that receives the result. The callback checks the ad's content against materialLoadStyle and
 * reports ready in one of three ways: at once, after the image material loads, or after both the
 * image and a cached video are ready. The flags loaded, materialReady and videoReady are shared
 * between callbacks to track that progress. Once an ad is attached, the getters read from it, and
 * registerViewForInteraction wires up clicks and a one-time exposure report.
 */
package com.ap.android.trunk.sdk.ad.nativ.fit;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ap.android.trunk.sdk.ad.APADIntegrationHandler;
import com.ap.android.trunk.sdk.ad.APAdType;
import com.ap.android.trunk.sdk.ad.api.AdCallback;
import com.ap.android.trunk.sdk.ad.api.APIAD;
import com.ap.android.trunk.sdk.ad.api.APIADLoader;
import com.ap.android.trunk.sdk.ad.api.APIADVideoController;
import com.ap.android.trunk.sdk.ad.api.APIBaseAD;
import com.ap.android.trunk.sdk.ad.nativ.APNativeVideoController;
import com.ap.android.trunk.sdk.ad.utils.AdDataManager;
import com.ap.android.trunk.sdk.ad.utils.ViewExposureMonitor;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.EventParamsUtils;
import com.ap.android.trunk.sdk.core.utils.JsonUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;
import com.ap.android.trunk.sdk.downloader.FileDownloader;
import com.ap.android.trunk.sdk.others.click.ClickMistakeGuard;
import com.ap.android.trunk.sdk.others.net.HttpDownloader;
import com.ap.android.trunk.sdk.others.net.NetworkRequest;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class APINativeCommon extends APINativeBase {
    /**
     * 当前原生广告的类型
     *
     * @return 原生广告类型
     */
    protected abstract APIADLoader.APIType getAdType();
    private static final String PRESET_TEXT = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String PRESET_LABEL = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Created on first call to getVideoController and reused after that.
     */
    private APIADVideoController videoController;
    private final APIADLoader adLoader;
    /**
     * One-way latch, so at most one material failure is reported for the life of the instance.
     */
    private boolean loaded = false;
    /**
     * Set when the main material succeeds and cleared when it fails. Paired with videoReady so
     * that IMAGE_AND_VIDEO reports ready only once both are done, and checked so alternate
     * material reports only when the main material has not succeeded.
     */
    private boolean materialReady = false;
    /**
     * Set by onVideoReady and cleared by onVideoFailed. It lets onMaterialReady know whether the
     * video arrived first.
     */
    private boolean videoReady = false;
    /**
     * Shared by every exposure monitor this instance adds, so binding and the exposure event
     * happen once, on the first shown callback.
     */
    boolean exposed = false;
    protected String logTag;
    /**
     * Copied into the loader on each loadAd. An empty value is sent as "".
     */
    public String placementId;
    /**
     * While null, loadAd does nothing.
     */
    public APADIntegrationHandler.AdNetworkInfo integrationConfig;
    private LoadCallback callback;


    public APINativeCommon(APAdType adType, String adBoxId, String appKey, String apiSlotId, APNativeFitListener fitListener) {
        super(adType, adBoxId, appKey, fitListener);
        // getAdType is abstract and is called here during construction, before subclass fields are
        // set, so subclass implementations must not depend on instance state.
        this.logTag = StringDecoder.decode(new byte[]{}, new byte[]{}) + getAdType();
        // The loader is final, so its type is fixed for this instance.
        this.adLoader = new APIADLoader(APCore.getContext(), apiSlotId, appKey, getAdType());
    }

    /**
     * 获取广告标题
     */
    @Override
    protected final String getAdTitle() {
        // Each text getter returns "" when no ad is attached, and each bitmap getter returns null.
        return getAdObject() == null ? "" : ((APIAD) getAdObject()).getAdTitle();
    }

    /**
     * Must be called after an ad is attached, since the ad object is cast and used without a null
     * check. With a null list, only the container is registered, for example registerView(V, V);
     * if both arguments are null, nothing is registered. Each clickable view is registered against
     * the container, or against itself when there is no container.
     */
    @Override
    protected final void registerViewForInteraction(ViewGroup nativeAdView, List<View> clickableViews) {
        if (clickableViews == null) {
            clickableViews = new ArrayList<>();
            if (nativeAdView != null) {
                clickableViews.add(nativeAdView);
            }
        }
        for (View clickableView : clickableViews) {
            ((APIAD) getAdObject()).registerView(nativeAdView != null ? nativeAdView : clickableView, clickableView);
        }
        if (nativeAdView != null) {
            ViewExposureMonitor exposureCheckAdView = new ViewExposureMonitor(APCore.getContext(), nativeAdView,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The monitor becomes a child of the ad view so it tracks that view's attachment and
            // visibility.
            nativeAdView.addView(exposureCheckAdView);
            exposureCheckAdView.setViewShowStateChangeListener(new ViewExposureMonitor.ViewShowStateListener() {
                @Override
                public void onViewAttached() {

                }

                @Override
                public void onViewShown(View view) {
                    if (!APINativeCommon.this.exposed) {
                        APINativeCommon.this.exposed = true;
                        LogUtils.i(APINativeCommon.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        prepareChildViews(nativeAdView);
                        // Binding waits for the first exposure, so custom data set before the ad
                        // is shown is included.
                        bindAd();
                        APINativeCommon.this.eventListener.onAdExposed(APINativeCommon.this);
                    }
                }

                @Override
                public void onViewDetached() {

                }

                @Override
                public void onVisibilityChanged(boolean z) {

                }
            });
            exposureCheckAdView.setShouldCheckExposureState(true);
        }
    }

    /**
     * 绑定广告
     */
    @Override
    protected final void bindAd() {
        // Custom data is copied only when some is present, so the ad keeps its earlier value
        // otherwise.
        if (hasCustomData()) {
            ((APIAD) getAdObject()).customData = customData;
        }
        ((APIAD) getAdObject()).bindAd();
    }

    /**
     * 获取广告类型名称
     */
    @Override
    protected final String getAdTypeName() {
        return getAdType().toString();
    }

    /**
     * 获取图标
     */
    @Override
    protected final Bitmap getIconBitmap() {
        return ((APIAD) getAdObject() != null) ? ((APIAD) getAdObject()).iconBitmap : null;
    }

    /**
     * 获取下载类按钮文字
     */
    @Override
    protected final String getButtonText() {
        return getAdObject() == null ? "" : ((APIAD) getAdObject()).getButtonText();
    }

    /**
     * 获取广告大图
     */
    @Override
    protected final Bitmap getImageBitmap() {
        return ((APIAD) getAdObject() != null) ? ((APIAD) getAdObject()).imageBitmap : null;
    }

    /**
     * 获取标题文字
     */
    @Override
    protected final String getTitle() {
        return getAdObject() == null ? "" : ((APIAD) getAdObject()).getTitle();
    }

    /**
     * 获取广告文字描述
     */
    @Override
    protected final String getDescription() {
        return getAdObject() == null ? "" : ((APIAD) getAdObject()).getDescription();
    }

    /**
     * 获取广告图url
     */
    @Override
    protected final String getImageUrl() {
        return getAdObject() == null ? "" : ((APIAD) getAdObject()).getImageUrl();
    }

    /**
     * 是否支持视频
     */
    @Override
    protected final boolean supportsVideo() {
        // Every instance claims video support. Whether this ad actually has video is answered by
        // hasVideo.
        return true;
    }

    public final APIAD getAd() {
        return (APIAD) getAdObject();
    }

    /**
     * 获取视频广告 视频控制
     */
    @Override
    protected final APNativeVideoController getVideoController() {
        // The controller captures the ad attached at its first call and keeps it, so calling this
        // before an ad is attached fixes a null ad into it.
        if (videoController == null) {
            videoController = new APIADVideoController(this, (APIAD) getAdObject(), slotId, APCore.getContext(), videoOptions);
        }
        return videoController;
    }

    /**
     * 是否有包含视频控制
     */
    @Override
    protected final boolean hasVideo() {
        return (APIAD) getAdObject() != null ? ((APIAD) getAdObject()).isVideoAd() : false;
    }

    /**
     * 视频类广告是否可跳过
     */
    @Override
    public final boolean isSkippable() {
        APIAD ad = (APIAD) getAdObject();
        return false;
    }

    /**
     * 是否可点击
     */
    @Override
    public final boolean isClickable() {
        // Both this and isSelfRendering return false when no ad is attached.
        return ((APIAD) getAdObject() != null) ? ((APIAD) getAdObject()).clickEnabled() : false;
    }

    /**
     * 判断是否自渲染
     */
    @Override
    public final boolean isSelfRendering() {
        return (APIAD) getAdObject() != null ? ((APIAD) getAdObject()).isSelfRender() : false;
    }

    /**
     * 设置广告位ID
     *
     * @param placementId
     */
    private void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    /**
     * 设置回调 内部回调
     *
     * @param callback
     */
    private void setCallback(LoadCallback callback) {
        this.callback = callback;
    }

    /**
     * 广告数据返回
     *
     * @param adObject
     */
    @Override
    public final void onAdReady(Object adObject) {
        // For ALTERNATE ads flagged for mistaken-click handling, the slot and box are registered
        // before the base class is told. The cast assumes an APIAD.
        if (getAdType() == APIADLoader.APIType.ALTERNATE && ((APIAD) adObject).mistakeClickEnabled) {
            ClickMistakeGuard.register(slotId, boxId);
        }
        super.onAdReady(adObject);
    }

    /**
     * 设置广告配置信息
     *
     * @param integrationConfig
     */
    private void setIntegrationConfig(APADIntegrationHandler.AdNetworkInfo integrationConfig) {
        this.integrationConfig = integrationConfig;
    }

    /**
     * 加载广告
     */
    @Override
    protected final void loadAd() {
        /* 没配置不让加载 */
        if (integrationConfig == null) {
            // Returns without calling any callback, so the caller sees neither success nor
            // failure.
            return;
        }

        // The config is copied on every load, so changes take effect on the next request.
        adLoader.adWidth = integrationConfig.adWidth;
        adLoader.adHeight = integrationConfig.adHeight;
        adLoader.adFormat = integrationConfig.adFormat;
        adLoader.placementId = placementId;

        // Other ad types keep the loader's existing flag, which is still sent in the request as 1
        // or 0.
        if (getAdType() == APIADLoader.APIType.ALTERNATE) {
            adLoader.requestFlag = integrationConfig.requestFlag;
        }
        final AdCallback adCallback = new AdCallback() {

            // Goes through the loaded latch, so repeated image or video errors produce a single
            // onMaterialFailed.
            private void notifyMaterialFailed() {
                if (!APINativeCommon.this.loaded) {
                    APINativeCommon.this.loaded = true;
                    APINativeCommon.this.onMaterialFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public final void onRequestFailed() {
                APINativeCommon.this.onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            @Override
            public final void onAdLoaded(APIBaseAD apiBaseAD) {
                // When the configured format matches this one decoded format name and the ad is
                // neither video nor self-rendered, the ad is rejected before any material is
                // handled.
                if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(APINativeCommon.this.integrationConfig.adFormat)
                        && !apiBaseAD.isVideoAd() && !apiBaseAD.isSelfRender()) {
                    APINativeCommon.this.onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    return;
                }
                // Self-rendered ads are reported ready at once, whatever materialLoadStyle is, and
                // no material is loaded.
                if (apiBaseAD.isSelfRender()) {
                    APINativeCommon.this.attachAd(apiBaseAD);
                    APINativeCommon.this.onAdParsed(apiBaseAD);
                    APINativeCommon.this.onAdReady(apiBaseAD);
                    return;
                }
                if (apiBaseAD.isVideoAd()) {
                    // A video ad overrides the configured style, so it must pass the
                    // image-and-video branch below, which needs a title and a video URL.
                    APINativeCommon.this.setMaterialLoadStyle(MaterialLoadStyle.IMAGE_AND_VIDEO);
                }
                if (APINativeCommon.this.materialLoadStyle == MaterialLoadStyle.NONE && CoreUtils.isNotEmpty(apiBaseAD.getTitle())) {
                    // NONE reports ready here, which is why onMaterialReady does nothing for NONE.
                    APINativeCommon.this.attachAd(apiBaseAD);
                    APINativeCommon.this.onAdParsed(apiBaseAD);
                    APINativeCommon.this.onAdReady(apiBaseAD);
                } else if (APINativeCommon.this.materialLoadStyle == MaterialLoadStyle.IMAGE && CoreUtils.isNotEmpty(apiBaseAD.getTitle())) {
                    // IMAGE attaches the ad now and reports ready later, from onMaterialReady,
                    // after the primary material loads.
                    APINativeCommon.this.attachAd(apiBaseAD);
                    APINativeCommon.this.onAdParsed(apiBaseAD);
                    APINativeBase.getAppContext();
                    apiBaseAD.loadMaterial(true);

                } else if (APINativeCommon.this.materialLoadStyle == MaterialLoadStyle.IMAGE_OR_VIDEO && (CoreUtils.isNotEmpty(apiBaseAD.getTitle()) || CoreUtils.isNotEmpty(apiBaseAD.getButtonText())
                        && CoreUtils.isNotEmpty(apiBaseAD.getImageUrl())
                        && CoreUtils.isNotEmpty(apiBaseAD.getDescription()))) {

                    // Because && binds tighter than ||, this branch needs a title, or else button
                    // text, image URL and description together. For example, with an empty title
                    // but all three others set, it loads the alternate material (false); with a
                    // title, it loads the primary material (true).
                    APINativeCommon.this.attachAd(apiBaseAD);
                    APINativeCommon.this.onAdParsed(apiBaseAD);
                    if (CoreUtils.isNotEmpty(apiBaseAD.getTitle())) {
                        APINativeBase.getAppContext();
                        apiBaseAD.loadMaterial(true);
                    } else if (CoreUtils.isNotEmpty(apiBaseAD.getButtonText())) {
                        APINativeBase.getAppContext();
                        apiBaseAD.loadMaterial(false);
                    }
                } else if (APINativeCommon.this.materialLoadStyle == MaterialLoadStyle.IMAGE_AND_VIDEO && (
                        CoreUtils.isNotEmpty(apiBaseAD.getTitle()) &&
                                CoreUtils.isNotEmpty(apiBaseAD.getVideoUrl())
                )) {
                    // Requires both a title and a video URL. The video download and the material
                    // load start side by side.
                    APINativeCommon.this.attachAd(apiBaseAD);
                    APINativeCommon.this.onAdParsed(apiBaseAD);
                    Context context = APINativeBase.getAppContext();
                    String videoUrl = apiBaseAD.getVideoUrl();
                    String tag = APIBaseAD.TAG;
                    Log.i(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + videoUrl);

                    File cacheDir = APIBaseAD.getVideoCacheDir(context);

                    // Without a cache directory the video cannot be stored, so the ad's material
                    // listener, if present, gets onVideoCacheFailed, and the image load below
                    // still runs.
                    if (cacheDir == null) {
                        if (CoreUtils.isNotEmpty(apiBaseAD.materialListener)) {
                            apiBaseAD.materialListener.onVideoCacheFailed();
                        }
                    } else {
                        // The config picks the downloader. FileDownloader needs setup with a
                        // context before getImpl, and it saves into the cache directory used as
                        // the target folder.
                        boolean useFileDownloader = APConfigManager.getInstance().getAdConfig().useFileDownloader();
                        LogUtils.d(tag, StringDecoder.decode(new byte[]{}, new byte[]{}) + useFileDownloader);
                        if (!useFileDownloader) {
                            HttpDownloader.download(videoUrl, new APIBaseAD.APIADHttpDownloadListener(apiBaseAD, context));
                        } else {
                            String path = cacheDir.getAbsolutePath();
                            FileDownloader.setup(context);
                            FileDownloader.getImpl().create(videoUrl).setPath(path, true).setListener(new APIBaseAD.APIADFileDownLoaderListener(apiBaseAD, context)).start();
                        }
                    }

                    APINativeBase.getAppContext();
                    // The primary material loads together with the video. Ready fires only after
                    // both onMaterialReady and onVideoReady have arrived, in either order.
                    apiBaseAD.loadMaterial(true);
                    if (CoreUtils.isNotEmpty(apiBaseAD.getButtonText())) {
                        APINativeBase.getAppContext();
                        apiBaseAD.loadMaterial(false);
                    }
                } else {
                    // Any other style, or a style whose required fields are empty, fails the load.
                    APINativeCommon.this.onLoadFailed(StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public final void onMaterialError() {
                notifyMaterialFailed();
            }

            @Override
            public final void onVideoFailed() {
                // Clearing the flag keeps a later onMaterialReady from reporting ready without a
                // video.
                APINativeCommon.this.videoReady = false;
                notifyMaterialFailed();
            }

            @Override
            public final void onAdDismissed() {
                APINativeCommon.this.onAdDismissed();
            }

            @Override
            public final void onAdClicked() {
                APINativeCommon.this.onAdClicked();
            }

            @Override
            public final void onVideoStarted() {

            }

            @Override
            public final void onVideoPaused() {

            }

            @Override
            public final void onVideoClicked() {
                // A click on the video counts as an ad click.
                APINativeCommon.this.onAdClicked();
            }

            @Override
            public final void onVideoCompleted() {

            }

            @Override
            public final void onMaterialReady(APIBaseAD apiBaseAD) {

                // For IMAGE_AND_VIDEO, if the video is not ready yet, onVideoReady reports ready
                // once it arrives, because it sees this flag set.
                APINativeCommon.this.materialReady = true;
                switch (APINativeCommon.this.materialLoadStyle) {
                    case NONE:
                        break;
                    case IMAGE:
                        APINativeCommon.this.onAdReady(apiBaseAD);
                        break;
                    case IMAGE_AND_VIDEO:
                        if (APINativeCommon.this.videoReady) {
                            APINativeCommon.this.onAdReady(apiBaseAD);
                        }
                        break;
                    case IMAGE_OR_VIDEO:
                        APINativeCommon.this.onAdReady(apiBaseAD);
                        break;
                    default:
                        break;
                }
            }

            @Override
            public final void onAlternateMaterialReady(APIBaseAD apiBaseAD) {
                // Used only for IMAGE_OR_VIDEO, and only while the main material has not
                // succeeded.
                if (APINativeCommon.this.materialLoadStyle == MaterialLoadStyle.IMAGE_OR_VIDEO && !APINativeCommon.this.materialReady) {
                    APINativeCommon.this.onAdReady(apiBaseAD);
                }
            }

            @Override
            public final void onMaterialLoadFailed(APIBaseAD apiBaseAD) {
                // IMAGE_OR_VIDEO falls back to the alternate material, for example after a failed
                // primary load for a titled ad. Every other style reports failure through the
                // latch.
                APINativeCommon.this.materialReady = false;
                if (APINativeCommon.this.materialLoadStyle == MaterialLoadStyle.IMAGE_OR_VIDEO) {
                    APINativeBase.getAppContext();
                    apiBaseAD.loadMaterial(false);
                } else {
                    notifyMaterialFailed();
                }

            }

            @Override
            public final void onVideoReady(APIBaseAD apiBaseAD) {

                // Mirrors the check in onMaterialReady. Whichever of image or video finishes
                // second is the one that reports ready.
                APINativeCommon.this.videoReady = true;
                if (APINativeCommon.this.materialLoadStyle == MaterialLoadStyle.IMAGE_AND_VIDEO && APINativeCommon.this.materialReady) {
                    APINativeCommon.this.onAdReady(apiBaseAD);
                }
            }

            // This callback and those after it pass bidding, monitoring, request and navigation
            // events on unchanged, either to this class or to eventListener.
            @Override
            public final void onAmpClose(String adBoxId, String ampUUID) {
                APINativeCommon.this.onAmpClose(adBoxId, ampUUID);
            }

            @Override
            public final void onAmpFill(String adBoxId, String ampUUID) {
                APINativeCommon.this.onAmpFill(adBoxId, ampUUID);
            }

            @Override
            public final void onAmpBidWin(String adBoxId, String ampPlacementId, double ampShowRate) {
                LogUtils.d(APINativeCommon.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                APINativeCommon.this.onAmpBidWin(adBoxId, ampPlacementId, ampShowRate);
            }

            @Override
            public final void onAmpShow(String adBoxId, String ampUUID) {
                LogUtils.d(APINativeCommon.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                APINativeCommon.this.onAmpShow(adBoxId, ampUUID);
            }

            @Override
            public final void onAmpClick(String adBoxId, String ampUUID) {
                APINativeCommon.this.onAmpClick(adBoxId, ampUUID);
            }

            @Override
            public final void onAmpBid(String adBoxId, String ampPlacementId, double ampShowRate) {
                APINativeCommon.this.onAmpBid(adBoxId, ampPlacementId, ampShowRate);
            }

            @Override
            public final void onAmpRequest(String adBoxId, String ampUUID) {
                APINativeCommon.this.onAmpRequest(adBoxId, ampUUID);
            }

            @Override
            public final void onAdRequest(String adBoxId) {
                APINativeCommon.this.onAdRequest(adBoxId);
            }

            @Override
            public final void onAmpMonitorRequest(String adBoxId, List<String> ampMonitorLogs) {
                APINativeCommon.this.onAmpMonitorRequest(adBoxId, ampMonitorLogs);
            }

            @Override
            public final void onAmpMonitorResponse(String ampUUID, List<String> ampMonitorLogs) {
                APINativeCommon.this.onAmpMonitorResponse(ampUUID, ampMonitorLogs);
            }

            @Override
            public final void onLandingPageOpened(String adBoxId) {
                APINativeCommon.this.eventListener.onLandingPageOpened(adBoxId);
            }

            @Override
            public final void onDeeplinkOpened(String adBoxId) {
                APINativeCommon.this.eventListener.onDeeplinkOpened(adBoxId);
            }

            @Override
            public final void onDownloadStarted(String adBoxId) {
                APINativeCommon.this.eventListener.onDownloadStarted(adBoxId);
            }

        };
        // The request is sent only when the box id, app id and format are all non-empty. Otherwise
        // failure is reported at once, on the calling thread.
        if (!CoreUtils.isEmpty(boxId) && !CoreUtils.isEmpty(adLoader.appId) && !CoreUtils.isEmpty(adLoader.adFormat)) {
            List list;
            try {
                AdDataManager.getInstance();
                // If looking up the slot's supported asset types throws for any reason, the fixed
                // list 1, 3, 5 is used.
                list = AdDataManager.getSupportedAssetTypes(slotId);
            } catch (Exception e) {
                list = Arrays.asList(new Integer[]{1, 3, 5});
            }
            // The array holds one object with the asset array built from type 5, the format and
            // the supported types. If any put throws, the object is never added and an empty array
            // is sent.
            JSONArray array = new JSONArray();
            try {
                JSONObject object = new JSONObject();
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        adLoader.toAssetArray(new Integer[]{Integer.valueOf(5)}));
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adLoader.adFormat);
                object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), JsonUtils.toJsonArray(list));
                array.put(object);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // The values are positional: app id, placement id or "", box id, current time in
            // milliseconds, the asset array, a constant, and requestFlag as 1 or 0.
            Map<String, Object> map = EventParamsUtils.toMap(new String[]{},
                    new Object[]{adLoader.appId, CoreUtils.isNotEmpty(adLoader.placementId) ? adLoader.placementId : "", boxId,
                            System.currentTimeMillis(), array,
                            StringDecoder.decode(new byte[]{}, new byte[]{}),
                            adLoader.requestFlag ? 1 : 0});
            // The endpoint depends on whether the loader is ALTERNATE. LoadRequestListener turns
            // the response into calls on adCallback.
            NetworkRequest.send(adLoader.apiType == APIADLoader.APIType.ALTERNATE
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}), map, new APIADLoader.LoadRequestListener(adLoader, adCallback));
            return;
        }
        adCallback.onRequestFailed();
    }

    /**
     * 创建一个view, 用于自渲染的容器。
     *
     * @param parent 业务传入的容器, 当前广告的主容器
     * @return 返回一个容器,
     */
    @Override
    protected final View createView(ViewGroup parent, int widthInPixels, int heightInPixels) {
        // Builds the video view from the controller when video should be shown, and the image view
        // otherwise. The result is then registered against the parent so clicks on it reach the
        // ad.
        View customView;
        if (shouldShowVideo()) {
            customView = ((APIADVideoController) obtainVideoController()).createVideoView(widthInPixels, heightInPixels);
        } else {
            customView = createImageView(parent, widthInPixels, heightInPixels);
        }
        ((APIAD) getAdObject()).registerView(parent, customView);
        return customView;
    }

    // 读取倒数第二个子视图，结果未使用
    private static void prepareChildViews(final ViewGroup parent) {
        final int childCount = parent.getChildCount();
        if (childCount >= 2) {
            parent.getChildAt(childCount - 2);
        }
    }

    /**
     * Makes the same exposure hookup as registerViewForInteraction and shares the exposed latch,
     * so whichever monitor reports shown first triggers the binding and the event.
     */
    private void addExposureView(final ViewGroup nativeAdView) {
        ViewExposureMonitor exposureCheckAdView = new ViewExposureMonitor(APCore.getContext(), nativeAdView,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        nativeAdView.addView(exposureCheckAdView);
        exposureCheckAdView.setViewShowStateChangeListener(new ViewExposureMonitor.ViewShowStateListener() {
            @Override
            public void onViewAttached() {

            }

            @Override
            public void onViewShown(View view) {
                if (!APINativeCommon.this.exposed) {
                    APINativeCommon.this.exposed = true;
                    LogUtils.i(APINativeCommon.this.logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    prepareChildViews(nativeAdView);
                    bindAd();
                    APINativeCommon.this.eventListener.onAdExposed(APINativeCommon.this);
                }
            }

            @Override
            public void onViewDetached() {

            }

            @Override
            public void onVisibilityChanged(boolean z) {

            }
        });
        exposureCheckAdView.setShouldCheckExposureState(true);
    }

    /**
     * 内部回调接口
     */
    public interface LoadCallback {

        /**
         * Takes no arguments, so it signals only that loading finished.
         */
        void onLoaded();
    }

}
