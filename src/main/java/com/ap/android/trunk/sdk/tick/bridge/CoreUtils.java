package com.ap.android.trunk.sdk.tick.bridge;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.AndroidXHelper;
import com.ap.android.trunk.sdk.core.utils.AppLifecycleTracker;
import com.ap.android.trunk.sdk.core.utils.DynamicConfigLoader;
import com.ap.android.trunk.sdk.core.utils.LimitConfigHelper;
import com.ap.android.trunk.sdk.core.utils.pool.APThreadPool;
import com.ap.android.trunk.sdk.others.ad.ClassLoaderProvider;
import com.ap.android.trunk.sdk.others.ad.PluginInstaller;
import com.ap.android.trunk.sdk.others.codec.StringDecoder;
import com.ap.android.trunk.sdk.others.config.DynamicConfig;
import com.ap.android.trunk.sdk.tick.bridge.noidentical.BridgeAPIListener;
import com.ap.android.trunk.sdk.tick.bridge.noidentical.BridgeVolleyListener;
import com.ap.android.trunk.sdk.tick.bridge.proxy.ProxyActivity;
import com.ap.android.trunk.sdk.tick.bridge.proxy.SeparateProxyService;

import dalvik.system.PathClassLoader;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@Keep
public class CoreUtils {

    public static void downloadFile(Context context, String url, final SmallFileLoadListener listener) {
        com.ap.android.trunk.sdk.core.utils.CoreUtils.downloadFile(context, url,
                new com.ap.android.trunk.sdk.core.utils.SmallFileLoadListener() {
                    @Override
                    public void failed(String message) {
                        listener.failed(message);
                    }

                    @Override
                    public void success(File file) {
                        listener.success(file);
                    }
                });
    }

    public static Object getTopProxy() {
        return ProxyActivity.getTopProxy();
    }

    public static boolean bindSeparateService(Context context, ServiceConnection connCallback) {

        try {
            android.content.Intent intent = new Intent(context, SeparateProxyService.class);
            context.bindService(intent, connCallback,
                    android.content.Context.BIND_AUTO_CREATE);
            return true;
        } catch (Throwable e) {

        }
        return false;
    }

    public static boolean isInstanceOfProxyActivity(Activity activity) {
        return activity instanceof ProxyActivity;
    }

    public static void startProxyActivity(Context context, Object classToProxy, Intent intent) {
        try {
            ProxyActivity.start(context, classToProxy, intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void execute(Runnable runnable) {
        APThreadPool.getInstance().exec(runnable);
    }

    public static void install(File dexFile, final InstallListener installListener) {
        try {
            Thread thread = new Thread(new Runnable() {
                @Override
                public void run() {
                    PathClassLoader pca = ClassLoaderProvider.create(APCore.getContext(), PathClassLoader.class.getSimpleName());
                    com.ap.android.trunk.sdk.others.ad.PluginInstaller.install(pca, dexFile, APCore.getContext().getCacheDir(), new
                            PluginInstaller.InstallCallback() {
                                @Override
                                public void onInstalled() {
                                    if (installListener != null) {
                                        installListener.onInstalled(dexFile);
                                    }
                                }

                                @Override
                                public void onFailed(Throwable t) {
                                    if (installListener != null) {
                                        installListener.onFailed(null, t);
                                    }
                                }
                            });
                }
            });
            thread.setUncaughtExceptionHandler(new Thread.UncaughtExceptionHandler() {
                @Override
                public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
                    if (installListener != null) {
                        installListener.onFailed(null, e);
                    }
                }
            });
            thread.start();
        } catch (Throwable t) {
            if (installListener != null) {
                installListener.onFailed(null, t);
            }
        }
    }

    public static int[] getScreenSize(Context context) {
        return com.ap.android.trunk.sdk.core.utils.CoreUtils.getDisplaySize(context);
    }

    public static int getRandom(int min, int max) {
        return getRandom(max - min) + min;
    }

    public static int getRandom(int upper) {
        return com.ap.android.trunk.sdk.core.utils.CoreUtils.getRandom(upper);
    }

    public static String getMac(Context context) {
        return com.ap.android.trunk.sdk.core.utils.CoreUtils.getMac(context);
    }

    public static String getGAID() {
        return com.ap.android.trunk.sdk.core.utils.CoreUtils.getConfigValue();
    }

    public static String getNetName(Context context) {
        return com.ap.android.trunk.sdk.core.utils.CoreUtils.getNetName(context);
    }

    public static void requestLimitConfig(String limitConfigId, final LimitConfigListener listener, String... groups) {
        com.ap.android.trunk.sdk.core.utils.CoreUtils.requestLimitConfig(limitConfigId, new LimitConfigHelper.DoneCallback() {
            @Override
            public void done() {
                listener.done();
            }
        }, groups);
    }

    public static boolean isThisNetworkAvailableToDoThisEvent(String netName, String groupName, String eventInfo, String adId) {
        return com.ap.android.trunk.sdk.core.utils.CoreUtils.isThisNetworkAvailableToDoThisEvent(netName, groupName, eventInfo, adId);
    }

    public static boolean isAppRunningInBackground() {
        return AppLifecycleTracker.isAppRunningInBackground();
    }

    public static Activity getCurrentResumedActivity() {
        return AppLifecycleTracker.getCurrentlyResumedActivity();
    }

    public static void requestAPI(String url, Map<String, Object> paramsMap, final VolleyListener listener) {
        com.ap.android.trunk.sdk.core.utils.CoreUtils.requestAPI(url, paramsMap, new BridgeAPIListener(listener));
    }

    public static void loadModule(final String model, final String url, final int version, final String savePath,
            final String fileName, final ModuleLoadListener listener) {
        DynamicConfigLoader.load(new DynamicConfig() {
            @Override
            public String getUrl() {
                return url;
            }

            @Override
            public int getVersion() {
                return version;
            }

            @Override
            public String getSavePath() {
                return savePath;
            }

            @Override
            public String getFileName() {
                return fileName;
            }

            @Override
            public String getModuleName() {
                return model;
            }
        }, new DynamicConfigLoader.ConfigLoadCallback() {
            @Override
            public void onLoaded() {
                listener.done();
            }

            @Override
            public void onLoadFailed(String msg) {
                listener.done();
            }
        });
    }

    public static void volleyGetUrl(Context context, String url, final VolleyListener listener) {
        com.ap.android.trunk.sdk.others.net.VolleyHelper.get(url, null, new BridgeVolleyListener(listener));
    }

    public static void downloadFile(String url, String savePath, final String fileName, final FileLoadListener listener) {
        com.ap.android.trunk.sdk.core.utils.CoreUtils.downloadFile(url, savePath, fileName, new com.ap.android.trunk
                .sdk.core.utils.FileLoadListener() {
            @Override
            public void onFailed() {
                listener.onFailed();
            }

            @Override
            public void onFinished() {
                listener.onFinished();
            }

            @Override
            public void onProgress(int finished, int total, int percentage) {
                listener.onProgress(finished, total, percentage);
            }

            @Override
            public void onResumed() {
                listener.onResumed();
            }

            @Override
            public void onStsrt() {
                listener.onStsrt();
            }
        });
    }

    private static String getAPPID_v4(String publisherId) {
        String result;
        try {
            String[] array = publisherId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = array[0];
        } catch (Exception e) {
            result = publisherId;
        }
        return result;
    }

    private static String getChannel_v4(String publisherId) {
        String result;
        try {
            String[] array = publisherId.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            result = array[1];
        } catch (Exception e) {
            result = publisherId;
        }
        return result;
    }

    public static void requestAPI_v4(final Context context, final String api_base, boolean launchConfig, Map<String,
            Object> api_params, final String pubId, VolleyListener listener) {
        if (api_params == null) {
            api_params = new HashMap<>();
        }
        api_params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getAPPID_v4(pubId));
        api_params.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getChannel_v4(pubId));
        com.ap.android.trunk.sdk.core.utils.CoreUtils.requestAPI(api_base, api_params, new
                BridgeAPIListener(listener));
    }

    public static String md5(String des) {
        if (des == null) {
            return null;
        }
        MessageDigest instance = null;
        try {
            try {
                instance = MessageDigest.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{}));
                instance.reset();
                instance.update(des.getBytes(StringDecoder.decode(new byte[]{}, new byte[]{})));
            } catch (NoSuchAlgorithmException e) {
                e.printStackTrace();
            } catch (UnsupportedEncodingException e2) {
                e2.printStackTrace();
            }
            byte[] md = instance.digest();
            StringBuffer hexValue = new StringBuffer();
            for (int i = 0; i < md.length; i++) {
                int val = md[i] & 0xFF;
                if (Integer.toHexString(val).length() == 1) {
                    hexValue.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    hexValue.append(Integer.toHexString(val));
                } else {
                    hexValue.append(Integer.toHexString(val));
                }
            }
            return hexValue.toString().toUpperCase(Locale.US);
        } catch (Throwable e3) {
            return null;
        }
    }

    public static boolean isAndroidX() {
        return AndroidXHelper.check();
    }

    public static String getAndroidID(Context context) {
        return com.ap.android.trunk.sdk.core.utils.CoreUtils.getAndroidID(context);
    }

    public static String getUrlByAPIKey(Context context, String apiKey) {
        return com.ap.android.trunk.sdk.core.utils.CoreUtils.getUrlByAPIKey(apiKey);
    }

    public static String getIMEI(Context context) {
        return com.ap.android.trunk.sdk.core.utils.CoreUtils.getIMEI(context);
    }

    public static Map<String, Object> buildMap(String[] sArr, Object[] objArr) {
        return com.ap.android.trunk.sdk.core.utils.CoreUtils.buildMap(sArr, objArr);
    }
}
