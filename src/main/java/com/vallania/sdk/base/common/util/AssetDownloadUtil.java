/*
 * Finds which assets an ad must have downloaded, resolves placeholder values against a flow
 * context or an ad response, and checks the files through FileCache. checkAssetResources looks up
 * asset-type config in AdFlowConfig. It tries the loadAd scene's asset_download sub-scene first,
 * then a standalone asset_download scene. When neither yields config, it falls back to checking
 * only the media file. resolveValue builds on resolvePath, and resolveAdPath repeats the same
 * dotted-path walk over maps, JSON objects and reflected fields.
 */
package com.vallania.sdk.base.common.util;

import android.text.TextUtils;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.download.FileCache;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.config.AdFlowConfig;
import com.vallania.sdk.flow.config.AssetType;
import com.vallania.sdk.flow.context.ComponentContext;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 素材下载 Util
 */
public abstract class AssetDownloadUtil {


    /**
     * Inside an assetTypes object the adType key is tried first, then default, while a plain
     * assetTypes array is used as it is. Every other case, including a null config, missing keys
     * or a parse error, yields a new empty array rather than null.
     */
    public static JSONArray getAssetTypeConfig(String adType, JSONObject jsonObject) {
        if (jsonObject == null) {
            return new JSONArray();
        }

        try {
            // 尝试从广告类型特定配置中获取资源要求
            if (jsonObject.has("assetTypes")) {
                Object assetTypesObj = jsonObject.get("assetTypes");

                // 如果是Map格式，尝试获取广告类型特定配置
                if (assetTypesObj instanceof JSONObject) {
                    JSONObject assetTypesMap = (JSONObject) assetTypesObj;

                    // 首先尝试获取广告类型特定配置
                    if (assetTypesMap.has(adType)) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [AssetDownloadComponent] 找到广告类型特定资源配置: " + adType);
                        return assetTypesMap.getJSONArray(adType);
                    }

                    // 如果没有特定配置，尝试获取默认配置
                    if (assetTypesMap.has("default")) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [AssetDownloadComponent] 使用默认资源配置");
                        return assetTypesMap.getJSONArray("default");
                    }
                }

                // 兼容旧格式，直接返回数组
                if (assetTypesObj instanceof JSONArray) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [AssetDownloadComponent] 使用默认数组格式资源配置");
                    return (JSONArray) assetTypesObj;
                }
            }

            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [AssetDownloadComponent] 未找到资源配置，返回空数组");
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "    >> [AssetDownloadComponent] 获取资源配置异常", e);
        }

        return new JSONArray();
    }

    /**
     * 解析配置值
     */
    public static Object resolveValue(Object val, ComponentContext context) {
        // Numbers pass through, and a string like ${a.b} is resolved as path a.b. Other strings
        // are parsed as an int, so the string 15 gives Integer 15, while 1.5 or abc fall through
        // to null. A JSON object with a ref key resolves that path, and anything else yields null.
        if (val instanceof Number) return val;
        if (val instanceof String) {
            String s = (String) val;
            if (s.startsWith("${") && s.endsWith("}")) {
                return resolvePath(s.substring(2, s.length() - 1), context);
            }
            try {
                return Integer.parseInt(s);
            } catch (NumberFormatException ignored) {
            }
        }
        if (val instanceof JSONObject) {
            JSONObject json = (JSONObject) val;
            if (json.has("ref")) {
                return resolvePath(json.optString("ref"), context);
            }
        }
        return null;
    }

    /**
     * 解析路径
     */
    public static Object resolvePath(String path, ComponentContext context) {
        // The first segment is a context key. Each later segment is read from a Map by key, from a
        // JSONObject with opt, or otherwise from a field declared on the object's own runtime
        // class via reflection, which does not see inherited fields. Any null step or failed
        // lookup returns null. For a.b.c, a comes from the context and then b and c are read in
        // turn.
        String[] parts = path.split("\\.");
        Object current = context.get(parts[0]);

        for (int i = 1; i < parts.length; i++) {
            if (current == null) return null;
            String key = parts[i];
            
            if (current instanceof Map) {
                current = ((Map<?, ?>) current).get(key);
            } else if (current instanceof JSONObject) {
                try {
                    current = ((JSONObject) current).opt(key);
                } catch (Exception e) {
                    return null;
                }
            } else {
                // 尝试反射获取字段值
                try {
                    Field field = current.getClass().getDeclaredField(key);
                    field.setAccessible(true);
                    current = field.get(current);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return current;
    }

    /**
     * 解析 AdResponse 路径
     */
    public static Object resolveAdPath(AdResponse adResponse, String text) {
        // Text without the ${...} wrapping is returned unchanged. Inside the wrapping the first
        // segment is never looked up, because the walk starts from adResponse itself. So ${x.y}
        // reads field or key y on the ad response, and ${x} returns the ad response.
        if (!text.startsWith("${") || !text.endsWith("}")) {
            return text;
        }

        String path = text.substring(2, text.length() - 1);
        String[] parts = path.split("\\.");
        Object o = adResponse;
        for (int i = 1; i < parts.length; i++) {
            if (o == null) return null;
            String k = parts[i];
            if (o instanceof Map) o = ((Map<?, ?>) o).get(k);
            else if (o instanceof JSONObject) {
                try {
                    o = ((JSONObject) o).opt(k);
                } catch (Exception e) {
                    return null;
                }
            } else {
                try {
                    Field f = o.getClass().getDeclaredField(k);
                    f.setAccessible(true);
                    o = f.get(o);
                } catch (Exception e) {
                    return null;
                }
            }
        }
        return o;
    }

    /**
     * 检查资源是否下载完成（从配置文件动态读取配置）
     *
     * @param adResponse    广告响应
     * @param fromCacheData 是否从缓存数据加载本次数据
     * @return true 表示所有必需的资源都已下载完成，false 表示还有资源未下载
     */
    public static boolean checkAssetResources(AdResponse adResponse, boolean fromCacheData) {
        if (adResponse == null) {
            return false;
        }

        JSONArray assetTypes = null;
        String adType = adResponse.getAdType();
        
        // 首先尝试从loadAd subScene中读取
        try {
            // Config is searched in order: first the asset_download entry in the loadAd scene's
            // subScenes, then the asset_download scene's own assetTypes array. optJSONArray gives
            // null when the key is missing or not an array, which also leads to the default check.
            AdFlowConfig adFlowConfig = AdFlowConfig.getInstance();
            JSONObject loadAdConfig = adFlowConfig.getSceneConfig("loadAd");
            
            if (loadAdConfig != null) {
                JSONArray subScenes = loadAdConfig.optJSONArray("subScenes");
                if (subScenes != null) {
                    for (int i = 0; i < subScenes.length(); i++) {
                        JSONObject subScene = subScenes.getJSONObject(i);
                        if ("asset_download".equals(subScene.optString("sceneId"))) {
                            // getAssetTypeConfig never returns null; an empty array is treated as
                            // not found so the fallbacks still apply.
                            assetTypes = getAssetTypeConfig(adType, subScene);
                            if (assetTypes.length() == 0) {
                                assetTypes = null;
                            }
                            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, " >>  Found assetTypes from loadAd subScene: " + (assetTypes != null ? assetTypes.length() : 0) + " types");
                            break;
                        }
                    }
                }
            }
            
            // 如果从loadAd subScene没有找到，尝试从asset_download scene读取
            if (assetTypes == null) {
                JSONObject assetDownloadConfig = adFlowConfig.getSceneConfig("asset_download");
                if (assetDownloadConfig != null) {
                    assetTypes = assetDownloadConfig.optJSONArray("assetTypes");
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, " >> Found assetTypes from asset_download scene: " + (assetTypes != null ? assetTypes.length() : 0) + " types");
                } else {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, " >> [IsReadyApiProvider] No asset_download scene found in config");
                    assetTypes = null;
                }
            }
            
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "Failed to read asset_download config", e);
            assetTypes = null;
        }

        // 如果配置读取失败或为空，使用默认的检查逻辑
        if (assetTypes == null) {
            // Without usable config, only the media file is checked.
            return checkDefaultResources(adResponse, fromCacheData);
        }

        // 使用配置化的资源检查
        try {
            ArrayList<AssetType> assetTypesList = AssetType.toAssetTypes(adResponse, assetTypes);
            for (int i = 0; i < assetTypesList.size(); i++) {
                AssetType assetType = assetTypesList.get(i);
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "  >>> start check assetConfig =" + assetType.config);

                // Asset types not marked completeOnProgress are skipped entirely, so they never
                // block readiness.
                if (!assetType.completeOnProgress) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "assetConfig is not completeOnProgress, continue");
                    continue;
                }

                // minProgress is the completion threshold handed to FileCache for this asset.
                int completeProgress = assetType.minProgress;
                String fieldValue = null;

                Object value = assetType.value;
                boolean isValid = false;
                try {
                    if (value != null && value instanceof String) {
                        fieldValue = (String) value;
                        isValid = !TextUtils.isEmpty(fieldValue);
                    }
                } catch (Exception e) {
                    isValid = false;
                }

                // A required asset whose resolved value is not a non-empty string fails the whole
                // check at once.
                if (!isValid) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "field is not valid, return false");
                    return false;
                }

                boolean resourceReady;
                // fromCacheData picks which FileCache check runs: checkCache for data loaded from
                // cache, checkFile otherwise.
                if (fromCacheData) {
                    // 从缓存中检查
                    resourceReady = FileCache.checkCache(completeProgress, fieldValue);
                } else {
                    // 从file中检查
                    resourceReady = FileCache.checkFile(completeProgress, fieldValue);
                }

                if (!resourceReady) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "Required resource verify failed, url = " + fieldValue);
                    return false;
                } else {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "Required resource verify success, url = " + fieldValue);
                }
            }
            // Reached only when every completeOnProgress asset has passed. Any exception while
            // building or checking the list yields false below.
            return true;
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("check resource exception = ", e));
        }

        return false;
    }

    /**
     * 默认的资源检查
     *
     * @param adResponse    广告响应
     * @param fromCacheData 是否从缓存数据检查
     * @return true 表示资源准备就绪，false 表示还有资源未下载
     */
    private static boolean checkDefaultResources(AdResponse adResponse, boolean fromCacheData) {
        try {
            // Only the media file is checked, against a threshold of 100. An ad with no media file
            // URL counts as ready, while an exception counts as not ready.
            boolean isVideoReady = true;
            String videoUrl = adResponse.getMediaFile();

            if (!TextUtils.isEmpty(videoUrl)) {
                int completeProgress = 100;
                if (fromCacheData) {
                    // 从缓存数据检查
                    isVideoReady = FileCache.checkCache(completeProgress, videoUrl);
                } else {
                    // 从文件系统检查
                    isVideoReady = FileCache.checkFile(completeProgress, videoUrl);
                }
            }

            return isVideoReady;
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "checkDefaultResources failed", e);
        }
        return false;
    }
}
