/*
 * One shared flag; it is volatile so that enabling it on one thread shows at once on the others.
 */
package com.vallania.sdk.base.common;

/**
 * A feature the app settings can switch on; once on, it stays on for the process.
 */
public final class OptionalFeature {
    public static final OptionalFeature instance = new OptionalFeature();

    public volatile boolean enabled;

    public void enable() {
        enabled = true;
    }
}
