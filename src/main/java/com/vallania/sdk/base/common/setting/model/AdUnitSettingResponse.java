/*
 * Models per-ad-unit settings for video close, skip result, the navigation button and the reward.
 * fromJson and toJsonString use the same keys, so a round trip keeps every value. Missing keys
 * fall back to the same defaults as the field initializers. Empty or malformed input yields null.
 */
package com.vallania.sdk.base.common.setting.model;

import android.text.TextUtils;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;

import org.json.JSONObject;

public final class AdUnitSettingResponse {

    // 广告单元ID
    public String unitId = "";
    // 视频退出是否需要二次确认
    public int closeConfirm = 1;
    // 跳过后的奖励结果
    public int videoSkipResult = 1;
    // 是否显示跳转按钮
    public int navButtonEnable = 1;
    // 跳转按钮显示时机
    public int navButtonDelay = 3;
    // 结束卡关闭跳过时间
    public int lastCloseDelay = 5;
    // 视频播放异常规则
    public int videoErrorRule = 0;
    // 奖励ID
    public String rewardId = "345621";
    // 奖励名称
    public String rewardName = "Reward";
    // 奖励数量
    public int rewardAmount = 0;
    //上次更新时间
    public long lastUpdateTime = 0l;


    /**
     * Each opt call falls back to the default in the field declaration. That fallback also applies
     * when a value cannot be converted to the requested type, so a parsed object and a fresh
     * instance agree on absent fields.
     */
    public static AdUnitSettingResponse fromJson(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        } else {
            try {
                JSONObject jsonObj = new JSONObject(data);
                AdUnitSettingResponse model = new AdUnitSettingResponse();

                model.unitId = jsonObj.optString("unit_id", "");
                model.closeConfirm = jsonObj.optInt("close_confirm", 1);
                model.videoSkipResult = jsonObj.optInt("video_skip_result", 1);
                model.navButtonEnable = jsonObj.optInt("nav_button_enable", 1);
                model.navButtonDelay = jsonObj.optInt("nav_button_delay", 3);
                model.lastCloseDelay = jsonObj.optInt("last_close_delay", 5);
                model.videoErrorRule = jsonObj.optInt("video_error_rule", 0);
                model.rewardId = jsonObj.optString("reward_id", "345621");
                model.rewardName = jsonObj.optString("reward_name", "Reward");
                model.rewardAmount = jsonObj.optInt("reward_amount", 0);
                // This key is camelCase unlike the others; toJsonString writes the same spelling,
                // so both must change together.
                model.lastUpdateTime = jsonObj.optLong("lastUpdateTime", 0l);

                return model;
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("AdUnitSettingResponse, e = ", e));
                return null;
            }
        }
    }

    public String toString() {
        return "AdUnitSettingResponse{" +
                "unitId=" + unitId +
                ", closeConfirm=" + closeConfirm +
                ", videoLSkipResult=" + videoSkipResult +
                ", navButtonEnable=" + navButtonEnable +
                ", navButtonDelay=" + navButtonDelay +
                ", lastCloseDelay=" + lastCloseDelay +
                ", videoErrorRule=" + videoErrorRule +
                ", rewardId='" + rewardId + '\'' +
                ", rewardName='" + rewardName + '\'' +
                ", rewardAmount=" + rewardAmount +
                ", lastUpdateTime=" + lastUpdateTime +
                '}';
    }

    /**
     * A null model throws inside the try, and the catch logs it and returns "{}".
     */
    public static String toJsonString(AdUnitSettingResponse model) {
        JSONObject result = new JSONObject();
        try {
            // Null strings are left out, so parsing the result back restores their defaults rather
            // than null.
            if (model.unitId != null) {
                result.put("unit_id", model.unitId);
            }
            result.put("close_confirm", model.closeConfirm);
            result.put("video_skip_result", model.videoSkipResult);
            result.put("nav_button_enable", model.navButtonEnable);
            result.put("nav_button_delay", model.navButtonDelay);
            result.put("last_close_delay", model.lastCloseDelay);
            result.put("video_error_rule", model.videoErrorRule);
            if (model.rewardId != null) {
                result.put("reward_id", model.rewardId);
            }
            if (model.rewardName != null) {
                result.put("reward_name", model.rewardName);
            }
            result.put("reward_amount", model.rewardAmount);
            // Written with the same camelCase key that fromJson reads.
            result.put("lastUpdateTime", model.lastUpdateTime);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [AdUnitSetting] toJsonString Failed: ", e));
        }
        return result.toString();
    }

}
