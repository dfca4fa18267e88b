package com.ap.android.trunk.sdk.core;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.core.utils.config.APConfigManager;

import org.json.JSONObject;

/**
 * 功能模块基类：构造时先做模块自己的准备，然后等配置拉取成功后拿到本模块的那一段配置。
 */
@Keep
public abstract class APFuncModule {

    public APFuncModule() {
        stuffInConstructor();
        APConfigManager.getInstance().registerModule(this);
    }

    public abstract void stuffInConstructor();

    /**
     * 本模块配置在总配置中的 key
     */
    public abstract String getModuleConfigKey();

    public abstract void stuffAfterConfigFetched(JSONObject configObj);
}
