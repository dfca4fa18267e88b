/*
 * Normalizes a reason code sent by the server to one of the known constants.
 */
package com.vallania.sdk.base.common.campaign;

/**
 * The error codes of the ad server's reply: 1 no fill, 2 invalid request, 3 blacklisted device,
 * 8 an error whose message is for the developer. Any other code is unknown (0).
 */
public final class CampaignErrorCodes {
    public static final int UNKNOWN = 0;
    public static final int NO_FILL = 1;
    public static final int INVALID_REQUEST = 2;
    public static final int BLACK_DEVICE = 3;
    public static final int SERVER_MESSAGE = 8;

    /**
     * Known codes pass through unchanged: from(3) returns 3 while from(5) returns 0, so callers
     * can switch over these constants alone.
     */
    public static int from(int reason) {
        switch (reason) {
            case NO_FILL:
            case INVALID_REQUEST:
            case BLACK_DEVICE:
            case SERVER_MESSAGE:
                return reason;
            default:
                return UNKNOWN;
        }
    }
}
