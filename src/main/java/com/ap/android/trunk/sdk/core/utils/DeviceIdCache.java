package com.ap.android.trunk.sdk.core.utils;

/**
 * 进程内缓存的设备 id。
 */
final class DeviceIdCache {
    static volatile String deviceId;
}
