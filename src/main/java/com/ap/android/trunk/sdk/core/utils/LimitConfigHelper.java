/*
 * Only gives LimitConfigListener a second name, with no added methods.
 */
package com.ap.android.trunk.sdk.core.utils;

/**
 * 限制配置拉取完成的回调（插件桥接层用的名字）。
 */
public class LimitConfigHelper {

    public interface DoneCallback extends NetworkLimitUtils.LimitConfigListener {
    }
}
