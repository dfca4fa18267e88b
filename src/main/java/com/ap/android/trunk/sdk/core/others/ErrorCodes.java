/*
 * Defines the SDK's numeric status codes and maps most of them to message text decoded once, when
 * the class is first initialized. The static block fills a private HashMap keyed by code, and
 * getErrorMsg reads it. Callers pass one of the public constants and get back either its message
 * or an empty string. The map is written only during class initialization.
 */
package com.ap.android.trunk.sdk.core.others;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.others.strings.StringDecoder;

import java.util.HashMap;
import java.util.Map;

@Keep
public class ErrorCodes {

    /**
     * Codes in the 51xxx range use the AP_AD_STATUS_CODE prefix; 51004 and 51010 have no constant.
     */
    public static final int AP_AD_STATUS_CODE_NO_FILL = 51002;

    public static final int AP_AD_STATUS_CODE_DUPLICATE_REQUEST = 51003;

    public static final int AP_AD_STATUS_CODE_MISSING_SLOT_CONFIG = 51005;

    public static final int AP_AD_STATUS_CODE_AD_NOT_LOADED = 51006;

    public static final int AP_AD_STATUS_CODE_DUPLICATE_PRESENT = 51007;

    public static final int AP_AD_STATUS_CODE_SLOT_NOT_AVAILABLE = 51008;

    public static final int AP_AD_STATUS_CODE_SCREEN_ORIENTATION_INCOMPATIBLE = 51009;

    public static final int AP_AD_STATUS_CODE_SPLASH_CONTAINER_ILLEGAL = 51011;

    public static final int AP_AD_STATUS_CODE_MATERIAL_DATA_ERROR = 51012;

    public static final int AP_AD_STATUS_CODE_THREAD_ERROR = 51013;

    public static final int AP_AD_STATUS_CODE_ASSEMBLE_VIEW_ERROR = 51014;

    public static final int AP_AD_STATUS_CODE_TOO_FREQUENT = 51015;

    public static final int AP_AD_STATUS_CODE_EXPOSURE_FAILURE = 51016;

    /**
     * The two 56xxx codes use different naming prefixes, but both have map entries.
     */
    public static final int AD_ERROR_NATIVE_VIDEO_TYPE_MISMATCH_CODE = 56001;

    public static final int AP_AD_STATUS_CODE_NO_AVALIABLE_AD_PLATFORM = 56002;

    /**
     * The block from 59991 to 59999 is contiguous, and each code in it has a message entry.
     */
    public static final int APSDK_STATUS_CODE_SDK_NOT_INITIALIZED = 59991;

    public static final int APSDK_STATUS_CODE_SDK_NOT_SUCCESSFULLY_INIT_YET = 59992;

    public static final int APSDK_STATUS_CODE_CONFIG_UNAVAILABLE = 59993;

    public static final int APSDK_STATUS_CODE_INVALID_REQUEST_PATH = 59994;

    public static final int APSDK_STATUS_CODE_NETWORK_UNAVAILABLE = 59995;

    public static final int APSDK_STATUS_CODE_NETWORK_TIMEOUT = 59996;

    public static final int APSDK_STATUS_CODE_INTERNAL_ERROR = 59997;

    public static final int APSDK_STATUS_CODE_SERVER_ERROR = 59998;

    public static final int APSDK_STATUS_CODE_UNKNOWN = 59999;

    /**
     * These 598xx codes are declared out of numeric order; 59806 and 59807 have no map entry, so
     * getErrorMsg returns an empty string for them.
     */
    public static final int APSDK_STATUS_CODE_INIT_PARAMS_ERROR = 59804;

    public static final int APSDK_STATUS_CODE_APP_ID_ERROR = 59803;

    public static final int APSDK_STATUS_CODE_SDK_BLOCKED_FOR_THIS_DEVICE = 59805;

    public static final int APSDK_STATUS_CODE_SDK_INIT_ON_SEPERATE_PROCESS_NOT_ALLOWED = 59806;

    public static final int APSDK_STATUS_CODE_CFG_NOT_FETCHED = 59807;

    /**
     * Int keys are autoboxed to Integer, so lookups by a plain int code match.
     */
    private static final Map<Integer, String> errorMap = new HashMap<>();

    static {
        // Keys are int literals rather than the constants above, so changing a constant's value
        // also needs the matching put changed, or lookups for it fall back to an empty string.
        errorMap.put(51002, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(51003, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(51005, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(51006, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(51007, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(51008, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(51009, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Entries are not added in numeric order; HashMap lookups do not depend on insertion
        // order.
        errorMap.put(56001, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(51011, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(51012, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(51013, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(56002, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(51014, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(59991, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(59992, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(59993, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(59994, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(59995, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(59996, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(59997, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(59998, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(59999, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(59804, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(59803, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(59805, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // A repeated put for the same code would silently replace the earlier message.
        errorMap.put(51015, StringDecoder.decode(new byte[]{}, new byte[]{}));
        errorMap.put(51016, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Example: getErrorMsg(51002) returns the text stored under 51002, while getErrorMsg(12345)
     * finds no entry and returns an empty string.
     */
    public static String getErrorMsg(int code) {
        String msg = errorMap.get(code);
        // A null here means the code has no entry; returning the empty string instead means
        // callers never receive null.
        if (msg != null) {
            return msg;
        } else {
            return "";
        }
    }
}
