/*
 * Singleton that forwards the version and URL to its one AdFlowFileManager, which decides whether
 * the version changed.
 */
package com.vallania.sdk.flow.config;

/**
 * Entry point for a new ad flow config announced by the app settings: a changed version is
 * downloaded from the given URL, cached and loaded into AdFlowConfig.
 */
public final class AdFlowConfigManager {
    public static final AdFlowConfigManager instance = new AdFlowConfigManager();

    public final AdFlowFileManager fileManager = new AdFlowFileManager();

    private AdFlowConfigManager() {
    }

    /**
     * Delegates directly; no check is done here.
     */
    public final void update(String version, String downloadUrl) {
        fileManager.checkConfigUpdate(version, downloadUrl);
    }
}
