/*
 * Holds the thread pool settings: a dynamic flag, two multipliers, and the thread counts and task
 * queue capacities for the core, IO and tracker pools. toJson and fromJson round-trip every field
 * through flat JSON using the field names as keys. Missing keys fall back to fixed numbers in
 * fromJson.
 */
package com.vallania.sdk.base.common.setting.model.config;

import android.text.TextUtils;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;

import org.json.JSONObject;

public final class ThreadPoolConfig {

    public boolean dynamic = true;
    /**
     * When parsed JSON lacks the coreMultiplier key, fromJson gives 1, not this initialiser's 3.
     * Only a null or empty input string keeps 3.
     */
    public int coreMultiplier = 3;
    public int ioMultiplier = 1;

    /**
     * 核心线程数
     */
    public int coreSize = 24;
    /**
     * IO线程数
     */
    public int ioSize = 8;
    /**
     * 统计线程数，即运行统计打点的线程
     */
    public int trackerSize = 8;
    /**
     * 核心任务队列大小
     */
    public int coreCapacity = 256;
    /**
     * 统计任务队列大小
     */
    public int trackerCapacity = 128;
    /**
     * IO任务队列大小
     */
    public int ioCapacity = 512;

    public ThreadPoolConfig() {
    }


    /**
     * 将md转为Json
     *
     * @return Json
     */
    public static String toJson(ThreadPoolConfig model) {
        JSONObject json = new JSONObject();
        try {
            json.put("dynamic", model.dynamic);
            json.put("coreMultiplier", model.coreMultiplier);
            json.put("ioMultiplier", model.ioMultiplier);
            json.put("coreSize", model.coreSize);
            json.put("ioSize", model.ioSize);
            json.put("trackerSize", model.trackerSize);
            json.put("coreCapacity", model.coreCapacity);
            json.put("trackerCapacity", model.trackerCapacity);
            json.put("ioCapacity", model.ioCapacity);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [ThreadPoolConfig] toJsonString Failed: ", e));
        }
        return json.toString();
    }


    /**
     * 将Json转为Model
     *
     * @return model
     */
    public static ThreadPoolConfig fromJson(String jsonObj) {
        ThreadPoolConfig model = new ThreadPoolConfig();
        // A null or empty input returns every field initialiser unchanged, including
        // coreMultiplier 3.
        if (TextUtils.isEmpty(jsonObj)) {
            return model;
        }
        try {
            // optInt and optBoolean do not throw, so only a malformed string reaches the catch,
            // and then all defaults remain. A non-numeric value such as "coreSize":"big" falls
            // back to 24.
            JSONObject json = new JSONObject(jsonObj);
            model.dynamic = json.optBoolean("dynamic", true);
            model.coreMultiplier = json.optInt("coreMultiplier", 1);
            model.ioMultiplier = json.optInt("ioMultiplier", 1);
            model.coreSize = json.optInt("coreSize", 24);
            model.ioSize = json.optInt("ioSize", 8);
            model.trackerSize = json.optInt("trackerSize", 8);
            model.coreCapacity = json.optInt("coreCapacity", 256);
            model.trackerCapacity = json.optInt("trackerCapacity", 128);
            model.ioCapacity = json.optInt("ioCapacity", 512);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("toModel, e = ", e));
        }
        return model;
    }

}
