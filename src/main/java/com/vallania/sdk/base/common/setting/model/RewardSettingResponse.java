/*
 * Models reward settings: two refresh intervals in seconds and the texts for the exit confirmation
 * dialog, the countdown and the navigation button. fromJson reads the snake_case keys written by
 * toJsonString, falling back to the field defaults. Empty or malformed input yields null.
 */
package com.vallania.sdk.base.common.setting.model;

import android.text.TextUtils;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;

import org.json.JSONObject;

public final class RewardSettingResponse {
    // 奖励更新时间 s
    public int rewardSetTime = 10800;
    // 广告单元更新时间 s
    public int unitSetTime = 3600;
    // 退出确认弹窗标题
    public String confirmTitle = "Exit before reward?";
    // 退出确认弹窗文案
    public String confirmDescription = "Watch a few more seconds to earn your reward";
    // 退出确认弹窗付费按钮文案
    public String confirmRv = "Keep Watching";
    // 倒计时文案
    public String countdownText = "Skip in";
    // 跳转按钮文案
    public String navButtonText = "install";
    //上次更新时间
    public long lastUpdateTime = 0l;

    public static RewardSettingResponse fromJson(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        } else {
            try {
                JSONObject jsonObj = new JSONObject(data);
                RewardSettingResponse model = new RewardSettingResponse();

                // The defaults are 10800 s (3 hours) for rewards and 3600 s (1 hour) for units.
                // optInt also falls back when the value cannot be converted to a number.
                model.rewardSetTime = jsonObj.optInt("reward_set_time", 10800);
                model.unitSetTime = jsonObj.optInt("unit_set_time", 3600);
                model.confirmTitle = jsonObj.optString("confirm_title", "Exit before reward?");
                model.confirmDescription = jsonObj.optString("confirm_description", "Watch a few more seconds to earn your reward");
                model.confirmRv = jsonObj.optString("confirm_rv", "Keep Watching");
                model.countdownText = jsonObj.optString("countdown_text", "Skip in");
                model.navButtonText = jsonObj.optString("nav_button_text", "install");
                // This key is camelCase unlike the others; toJsonString writes the same spelling.
                model.lastUpdateTime = jsonObj.optLong("lastUpdateTime", 0l);

                return model;
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("toAdResponse, e = ", e));
                return null;
            }
        }
    }

    public String toString() {
        return "RewardSettingResponse{" +
                "rewardSetTime=" + rewardSetTime +
                ", unitSetTime=" + unitSetTime +
                ", confirmTitle='" + confirmTitle + '\'' +
                ", confirmDescription='" + confirmDescription + '\'' +
                ", confirmRv='" + confirmRv + '\'' +
                ", countdownText='" + countdownText + '\'' +
                ", navButtonText='" + navButtonText + '\'' +
                ", lastUpdateTime=" + lastUpdateTime +
                '}';
    }

    public static String toJsonString(RewardSettingResponse model) {
        JSONObject result = new JSONObject();
        // A null model gives "{}". Since that string is not empty, fromJson parses it back into an
        // instance with every default.
        if (model == null) {
            return result.toString();
        } else {
            try {
                result.put("reward_set_time", model.rewardSetTime);
                result.put("unit_set_time", model.unitSetTime);
                // Null texts are left out, so a later fromJson fills them with their defaults
                // instead of null.
                if (model.confirmTitle != null) {
                    result.put("confirm_title", model.confirmTitle);
                }
                if (model.confirmDescription != null) {
                    result.put("confirm_description", model.confirmDescription);
                }
                if (model.confirmRv != null) {
                    result.put("confirm_rv", model.confirmRv);
                }
                if (model.countdownText != null) {
                    result.put("countdown_text", model.countdownText);
                }

                if (model.navButtonText != null) {
                    result.put("nav_button_text", model.navButtonText);
                }
                result.put("lastUpdateTime", model.lastUpdateTime);
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [RewardSetting] toJsonString Failed: ", e));
            }
            return result.toString();
        }
    }
}
