package com.applovin.mediation.adapter;

/** Part of the stand-in for the not-served AppLovin SDK (see com.applovin.sdk.AppLovinSdk): the error an adapter reports, with a code and a message. */
public class MaxAdapterError {

    public static final MaxAdapterError NO_FILL = new MaxAdapterError(204, "No Fill");
    public static final MaxAdapterError INTERNAL_ERROR = new MaxAdapterError(-5200, "Internal Error");
    public static final MaxAdapterError AD_NOT_READY = new MaxAdapterError(-5201, "Ad Not Ready");

    private final int code;
    private final String message;

    public MaxAdapterError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
