/*
 * Aggregates the SDK settings: the timeout, thread pool, cache and click sub-configs, a list of
 * hosts whose redirects are not followed, a tracker expiry, an OM JS string and an ANR detection
 * time. toJson stores each sub-config as a JSON string produced by that class's own toJson, and it
 * builds the tracker entry inline. fromJson reads every sub-config key with optString and hands
 * the text to the matching fromJson. Any key that is missing or unreadable therefore leaves that
 * part at its defaults.
 */
package com.vallania.sdk.base.common.setting.model.config;

import android.text.TextUtils;

import java.util.Arrays;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.util.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public final class SettingConfig {

    // 默认不跟随重定向的 host
    public final static List DEFAULT_NOT_REDIRECT_HOSTS = Arrays.asList(
            "play.google.com",
            "market.android.com"
    );

    public SettingConfig() {
    }


    //API超时配置
    public ApiTimeoutConfig timeouts = new ApiTimeoutConfig();
    //线程池配置
    public ThreadPoolConfig threadPool = new ThreadPoolConfig();
    //缓存策略
    public CacheStrategyConfig cacheStrategy = new CacheStrategyConfig();
    //不跟随重定向的host
    public List notRedirectHosts = DEFAULT_NOT_REDIRECT_HOSTS;
    //点击接口配置
    public ClickApiConfig clickApiConfig = new ClickApiConfig();
    //track策略
    public TrackerStrategyConfig trackerStrategy = new TrackerStrategyConfig();
    //OM JS
    public String omJs = "";
    //ANR检测时间
    public int anrTimeout = 5000;

    /**
     * 将model转为JSon
     *
     * @return JsonString
     */
    public static String toJson(SettingConfig model) {
        JSONObject json = new JSONObject();
        // A null model is serialised as a default SettingConfig rather than as an empty object.
        if (model == null) {
            model = new SettingConfig();
        }
        try {
            // Sub-configs are stored as strings, not nested objects, which is why fromJson reads
            // them back with optString before re-parsing.
            String timeoutsJsonStr = ApiTimeoutConfig.toJson(model.timeouts);
            if (timeoutsJsonStr != null) {
                json.put("timeouts", timeoutsJsonStr);
            }
            String threadPoolJsonStr = ThreadPoolConfig.toJson(model.threadPool);
            if (threadPoolJsonStr != null) {
                json.put("threadPool", threadPoolJsonStr);
            }
            String cacheStrategyJsonStr = CacheStrategyConfig.toJson(model.cacheStrategy);
            if (cacheStrategyJsonStr != null) {
                json.put("cacheStrategy", cacheStrategyJsonStr);
            }
            // 不需要跟随重定向的域名
            List noFollowHosts = model.notRedirectHosts;

            JSONArray notRedirectHosts;
            // A null host list leaves the "notRedirectHost" key out, and fromJson then restores
            // DEFAULT_NOT_REDIRECT_HOSTS.
            if (noFollowHosts == null) {
                notRedirectHosts = null;
            } else {
                notRedirectHosts = new JSONArray();
                // An exception while copying is swallowed, and the hosts copied before it are
                // still written.
                try {
                    int e = noFollowHosts.size();
                    for (int i = 0; i < e; ++i) {
                        notRedirectHosts.put(noFollowHosts.get(i));
                    }
                } catch (Exception e) {
                }
            }
            if (notRedirectHosts != null) {
                json.put("notRedirectHost", notRedirectHosts);
            }
            String clickApiConfig = ClickApiConfig.toJson(model.clickApiConfig);
            if (clickApiConfig != null) {
                json.put("clickApiConfig", clickApiConfig);
            }
            TrackerStrategyConfig trackerStrategyConfig = model.trackerStrategy;
            // Only expireTime is serialised for the tracker strategy, and fromJson reads back only
            // that one key.
            JSONObject trackerStrategyJson = new JSONObject();
            try {
                trackerStrategyJson.put("expireTime", trackerStrategyConfig.expireTime);
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [TrackerStrategyConfig] toJsonString Failed: ", e));
            }
            String trackerStrategy = trackerStrategyJson.toString();
            if (trackerStrategy != null) {
                json.put("trackerStrategy", trackerStrategy);
            }
            // anrTimeout is always written. omJs is left out only when it is null.
            json.put("anrTimeout", model.anrTimeout);
            String jsAllow = model.omJs;
            if (jsAllow != null) {
                json.put("omJs", jsAllow);
            }
        } catch (Exception e) {
            // A failing put stops the remaining keys, but the string still holds everything put
            // before it.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [TrackerStrategyConfig] toJsonString Failed: ", e));
        }
        return json.toString();
    }


    /**
     * 将 JsonString 转为 Model
     *
     * @param jsonString
     * @return model
     */
    public static SettingConfig fromJson(String jsonString) {
        SettingConfig model = new SettingConfig();
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                JSONObject json = new JSONObject(jsonString);
                // optString returns "" for a missing key, and each sub-config fromJson treats ""
                // as "use defaults". If a key holds a nested object instead of a string, optString
                // returns its text, which still parses.
                model.timeouts = ApiTimeoutConfig.fromJson(json.optString("timeouts"));
                model.threadPool = ThreadPoolConfig.fromJson(json.optString("threadPool"));
                model.cacheStrategy = CacheStrategyConfig.fromJson(json.optString("cacheStrategy"));
                // The key is singular here and in toJson. Only a JSON array replaces the defaults,
                // and any other value type keeps DEFAULT_NOT_REDIRECT_HOSTS.
                JSONArray jsonArray = json.optJSONArray("notRedirectHost");
                List notFollowHosts = DEFAULT_NOT_REDIRECT_HOSTS;
                ArrayList allHosts = new ArrayList();
                if (jsonArray != null) {
                    try {
                        int i;
                        for (i = 0; i < jsonArray.length(); ++i) {
                            try {
                                // Entries that unwrap to null, or whose reading throws, are
                                // skipped one at a time, so one bad entry does not drop the
                                // others.
                                Object e1 = JsonUtils.unwrapValue(jsonArray.get(i));
                                if (e1 != null) {
                                    allHosts.add(e1);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // An array with no usable entries, such as [], falls back to copies of the two
                    // default hosts. The copies go into a new ArrayList, so the result can be
                    // changed, unlike the shared default.
                    if (allHosts.isEmpty()) {
                        allHosts.addAll(notFollowHosts);
                    }
                    notFollowHosts = allHosts;
                }
                model.notRedirectHosts = notFollowHosts;
                // 点击接口配置
                model.clickApiConfig = ClickApiConfig.fromJson((json.optString("clickApiConfig")));
                String trackerStrategy = json.optString("trackerStrategy");

                TrackerStrategyConfig trackerStrategyConfig = new TrackerStrategyConfig();
                // expireTime falls back to 60 when the key is missing. If the tracker string is
                // malformed, the new TrackerStrategyConfig is kept as constructed.
                if (!TextUtils.isEmpty(trackerStrategy)) {
                    try {
                        JSONObject e = new JSONObject(trackerStrategy);
                        trackerStrategyConfig.expireTime = e.optInt("expireTime", 60);
                    } catch (Exception e) {
                        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("toModel, e = ", e));
                    }
                }
                model.trackerStrategy = trackerStrategyConfig;
                // These fallbacks repeat the field initialisers, so a missing key matches a fresh
                // instance.
                model.anrTimeout = json.optInt("anrTimeout",5000);
                model.omJs = json.optString("omJs","");
            } catch (Exception e) {
                // A malformed top-level string lands here and returns an all-default model.
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("toModel, e = ", e));
            }
        }
        return model;
    }


}
