/*
 * Holds, in one shared instance, the most recent configs, slots and per-slot supported asset
 * types. setData replaces all three together; the static getters read that instance. parse turns
 * ad data from a JSON string into plain maps and lists.
 */
package com.ap.android.trunk.sdk.ad.utils;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.core.utils.JsonMapper;

import org.json.JSONObject;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告配置数据：SDK 取到的配置（各项配置与广告位）及广告数据的解析
 */
@Keep
public class AdDataManager {
    private static final AdDataManager INSTANCE = new AdDataManager();
    /**
     * Used for any slot that has no entry in the last setData.
     */
    private static final List<Integer> DEFAULT_ASSET_TYPES = Arrays.asList(1, 3, 5);

    private List<Map<String, Object>> configs;
    private List<Map<String, Object>> slots;
    /**
     * Owned by the instance; setData copies the map's entries into it, not the given map itself.
     */
    private final Map<String, List<Integer>> assetTypes = new HashMap<>();

    public static AdDataManager getInstance() {
        return INSTANCE;
    }

    /**
     * 确保实例就绪；配置由 setData 放入
     */
    public static void init() {
        getInstance();
    }

    /**
     * 放入取到的配置；slotAssetTypes 为各广告位支持的素材类型
     */
    public synchronized void setData(List<Map<String, Object>> configs, List<Map<String, Object>> slots,
                                     Map<String, List<Integer>> slotAssetTypes) {
        this.configs = configs;
        this.slots = slots;
        // Cleared before refilling, so slots absent from the new data fall back to the defaults
        // instead of keeping old entries.
        assetTypes.clear();
        if (slotAssetTypes != null) {
            assetTypes.putAll(slotAssetTypes);
        }
    }

    public synchronized boolean isLoaded() {
        // Loaded means slots is non-null; calling setData with null slots marks the data as not
        // loaded again.
        return slots != null;
    }

    /**
     * These getters are not synchronized and return the stored lists themselves, which are null
     * before setData.
     */
    public static List<Map<String, Object>> getConfigs() {
        return INSTANCE.configs;
    }

    public static List<Map<String, Object>> getSlots() {
        return INSTANCE.slots;
    }

    public static List<Integer> getSupportedAssetTypes(String slotId) {
        List<Integer> types = INSTANCE.assetTypes.get(slotId);
        return types != null ? types : DEFAULT_ASSET_TYPES;
    }

    /**
     * 广告数据（JSON 对象字符串）解析为 map，嵌套的对象与数组转成 map 与 list；无法解析时为空 map
     */
    public static HashMap<String, Object> parse(String adData) {
        try {
            // Malformed JSON, text that isn't a JSON object, or a failure in JsonMapper throws
            // here and gives an empty map instead.
            return new HashMap<>(JsonMapper.toMap(new JSONObject(adData)));
        } catch (Exception e) {
            return new HashMap<>();
        }
    }
}
