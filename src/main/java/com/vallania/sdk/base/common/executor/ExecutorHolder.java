/*
 * Single shared main-thread executor; its handler also takes delayed tasks such as the banner
 * timeout.
 */
package com.vallania.sdk.base.common.executor;

/**
 * Holds the main-thread executor.
 */
public abstract class ExecutorHolder {
    public static final MainHandlerExecutor mainExecutor = new MainHandlerExecutor();
}
