/*
 * Lazily creates one shared module registered under the "tick" config key. tickData starts as an
 * empty JSON object and is replaced by the fetched section when the config arrives. Because the
 * field is volatile, other threads see the replacement without locking.
 */
package com.ap.android.trunk.sdk.tick.bridge.obf;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.core.APFuncModule;

import org.json.JSONObject;

/**
 * 插件（tick）的配置：SDK 配置里 tick 一节，拉取前为空对象。
 */
@Keep
public class TickConfig extends APFuncModule {
    private static TickConfig instance;

    // 不在声明处赋初值：父类构造时（配置已拉取的话）就会写入它
    public volatile JSONObject tickData;

    public static synchronized TickConfig getInstance() {
        if (instance == null) {
            instance = new TickConfig();
        }
        return instance;
    }

    @Override
    public void stuffInConstructor() {
        tickData = new JSONObject();
    }

    @Override
    public String getModuleConfigKey() {
        return "tick";
    }

    @Override
    public void stuffAfterConfigFetched(JSONObject configObj) {
        tickData = configObj;
    }
}
