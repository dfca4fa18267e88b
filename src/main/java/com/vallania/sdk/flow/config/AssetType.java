/*
 * Turns the asset descriptors of an ad flow config into a flat list of AssetType entries, one per
 * concrete value. For each descriptor object, toAssetTypes reads type, completeOnProgress and
 * minProgress, then resolves the descriptor's "field" against the ad response with
 * AssetDownloadUtil.resolveAdPath. Array or list results are expanded into separate entries that
 * share the same descriptor JSON.
 */
package com.vallania.sdk.flow.config;

import android.text.TextUtils;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.util.AssetDownloadUtil;
import com.vallania.sdk.base.network.AdResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 资产类型数据类，用于描述广告资源的类型和相关信息
 */
public final class AssetType {
    
    // 资产类型值
    public final String type;
    
    // 资产值（可以是字符串或对象）
    public final Object value;
    
    // JSON配置对象
    public final JSONObject config;
    
    // 最小加载进度
    public final int minProgress;
    
    // 是否在进度达到时完成
    public final boolean completeOnProgress;
    
    /**
     * 构造函数
     * 
     * @param config JSON配置对象
     * @param type 资产类型值
     * @param value 资产值
     * @param minProgress 最小加载进度
     * @param completeOnProgress 是否在进度达到时完成
     */
    public AssetType(JSONObject config, String type, Object value, 
                     int minProgress, boolean completeOnProgress) {
        // Plain holder; config is the descriptor JSON object itself, so entries expanded from one
        // descriptor share that same object.
        this.config = config;
        this.type = type;
        this.value = value;
        this.minProgress = minProgress;
        this.completeOnProgress = completeOnProgress;
    }
    
    /**
     * 将JSON配置数组转换为AssetType对象列表
     * 
     * @param providerJSON 源数据
     * @param assets JSON配置
     * @return AssetType对象列表
     */
    public static ArrayList toAssetTypes(AdResponse providerJSON, JSONArray assets) {
        ArrayList<AssetType> list = new ArrayList<>();

        // assets must be non-null, because length() is called outside the try. A failure on a
        // single element is caught inside the try and logged, and the loop moves on to the next
        // element.
        for (int index = 0; index < assets.length(); index++) {

            try {
                Object obj = assets.get(index);

                // Elements that are not JSON objects are skipped without an entry or a log line.
                if (obj instanceof JSONObject){
                    JSONObject config = (JSONObject) obj;

                    String type = config.optString("type");
                    boolean completeOnProgress = config.optBoolean("completeOnProgress", false);
                    // minProgress defaults to 100. For "video" it ends in the range 10..100, e.g.
                    // 5 becomes 10 and 150 becomes 100. Every other type ends at 100 whatever the
                    // JSON says, e.g. "image" with 30 gives 100.
                    int minProgress = config.optInt("minProgress", 100);

                    // 确保 minProgress 在 0-100 范围内
                    minProgress = Math.max(0, Math.min(100, minProgress));

                    // 如果是视频类型，确保minProgress至少为10%，其他类型固定为100
                    minProgress = TextUtils.equals("video", type) ? Math.max(10, minProgress) : 100;
                    minProgress = Math.min(100, minProgress);

                    // The runtime type of the result picks the branch. A String, or any other
                    // single value including null, yields one entry. An Object[] or a List yields
                    // one entry per element.
                    Object value = AssetDownloadUtil.resolveAdPath(providerJSON,config.optString("field"));
                    if (value instanceof String) {
                        list.add(new AssetType(config, type, value, minProgress, completeOnProgress));
                    } else if (value instanceof Object[]) {
                        Object[] objects = (Object[]) value;
                        if (objects.length>0) {
                            for (int i = 0; i < objects.length; i++) {
                                list.add(new AssetType(config, type, objects[i], minProgress, completeOnProgress));
                            }
                        } else {
                            // An empty array still yields one entry whose value is an empty
                            // string, while an empty List in the next branch yields no entry at
                            // all.
                            list.add(new AssetType(config, type, "", minProgress, completeOnProgress));
                        }
                    } else if (value instanceof List) {
                        List<Object> arrayList = (List) value;
                        for (int i = 0; i < arrayList.size(); i++) {
                            list.add(new AssetType(config, type, arrayList.get(i), minProgress, completeOnProgress));
                        }
                    } else {
                        list.add(new AssetType(config, type, value, minProgress, completeOnProgress));
                    }
                }
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [AssetType]  toAssetTypes Failed: ", e));
            }
        }
        
        // Returned as a raw ArrayList of AssetType, in descriptor order, with expanded values kept
        // in the order resolveAdPath gave them.
        return list;
    }
}
