/*
 * Process-wide singleton that keeps two providers in volatile fields, so a value set on one thread
 * is seen on the others.
 */
package com.vallania.sdk.flow.api;

/**
 * Holds the providers that are shared SDK-wide but not looked up by name.
 */
public final class ApiProviderManager {
    private static final ApiProviderManager instance = new ApiProviderManager();

    public volatile LoggingApiProvider loggingApiProvider;
    public volatile DatabaseApiProvider databaseProvider;

    private ApiProviderManager() {
    }

    public static ApiProviderManager getInstance() {
        return instance;
    }
}
