/*
 * Parses a JSON object whose reward_setting field holds a nested object, and hands that field to
 * RewardSettingResponse.fromJson. Empty input or malformed JSON yields null.
 */
package com.vallania.sdk.base.common.setting.model;

import android.text.TextUtils;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;

import org.json.JSONObject;

public final class AdTypeSettingResponse {
    public RewardSettingResponse rewardSetting = new RewardSettingResponse();

    public static AdTypeSettingResponse fromJson(String data) {
        if (TextUtils.isEmpty(data)) {
            return null;
        } else {
            try {
                JSONObject jsonObj = new JSONObject(data);
                AdTypeSettingResponse model = new AdTypeSettingResponse();

                // When the key is missing, optString gives an empty string, so the nested parse
                // returns null. rewardSetting then becomes null rather than the default instance.
                model.rewardSetting = RewardSettingResponse.fromJson(jsonObj.optString("reward_setting"));

                return model;
            } catch (Exception e) {
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("toAdResponse, e = ", e));
                return null;
            }
        }
    }

    public String toString() {
        return "AdTypeSettingResponse{rewardSetting=" + rewardSetting + '}';
    }
}
