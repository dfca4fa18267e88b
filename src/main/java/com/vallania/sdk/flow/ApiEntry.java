/*
 * Immutable pair of an API name and a flag telling whether the API is async.
 */
package com.vallania.sdk.flow;

/**
 * One API of an "IntermediateState" entry.
 */
public final class ApiEntry {
    public final String api;
    public final boolean async;

    public ApiEntry(String api, boolean async) {
        this.api = api;
        this.async = async;
    }
}
