package com.ap.android.trunk.sdk.tick.bridge;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.core.utils.JsonMapper;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class JsonUtils {
    public static Map<String, Object> jsonToMap(JSONObject jsonObject) throws JSONException {
        return JsonMapper.toMap(jsonObject);
    }
}
