/*
 * Describes a component failure as an integer code, a user-facing message and an internal message.
 * The constants group codes by stage: 101xx for init, 201xx for load, 301xx for show and 400xx for
 * component inner errors, and getDefaultMessage maps each code to its default text. The factory
 * methods choose how the message is filled: create and createCustomInternalMsg take the default
 * text, createCustomMsg replaces it, and createFormatMsg appends formatted detail. All fields are
 * final, so an instance does not change after construction.
 */
package com.vallania.sdk.flow.model;

public class ComponentError {
    // init component error codes
    public static final int INIT_FAILED_INVALID_CONFIGURATION = 10100;
    public static final int INIT_FAILED_INTERNAL_ERROR = 10101;

    // Load component error codes
    public static final int LOAD_FAILED_EMPTY_UNIT_ID = 20100;
    public static final int LOAD_FAILED_SDK_NOT_INITIALIZED = 20101;
    public static final int LOAD_FAILED_IS_LOADING = 20102;
    public static final int LOAD_FAILED_BID_TOKEN_EMPTY = 20103;
    public static final int LOAD_FAILED_TIME_OUT = 20104;
    public static final int LOAD_FAILED_NO_FILL = 20105;
    public static final int LOAD_FAILED_INTERNAL_ERROR = 20106;
    public static final int LOAD_FAILED_PLACEMENT_NOT_FOUND = 20107;
    public static final int LOAD_FAILED_NETWORK_ERROR = 20108;
    public static final int LOAD_FAILED_FREQUENT_REQUEST_EXCEPTION = 20109;
    public static final int LOAD_FAILED_BLACK_DEVICE = 20110;
    public static final int LOAD_FAILED_COMPONENT_TIME_OUT = 20111;

    // Show component error codes
    public static final int SHOW_FAILED_AD_IS_SHOWING = 30100;
    public static final int SHOW_FAILED_AD_NOT_READY = 30101;
    public static final int SHOW_FAILED_INTERNAL_ERROR = 30102;
    /**
     * No constant uses 30103; the show codes go from 30102 straight to 30104.
     */
    public static final int SHOW_FAILED_NETWORK_UNREACHABLE = 30104;
    public static final int SHOW_FAILED_MISSING_ACTIVITY = 30105;
    public static final int SHOW_FAILED_AD_INVALID = 30106;
    public static final int SHOW_FAILED_RENDER_FAIL = 30107;
    public static final int SHOW_FAILED_SDK_NOT_INITIALIZED = 30108;
    public static final int SHOW_FAILED_DISPLAY_FAILED = 30109;

    // component inner error code
    public static final int CODE_WEBVIEW_RECEIVED_ERROR = 40000;
    public static final int CODE_RENDER_PROCESS_GONE = 40001;
    public static final int CODE_LOAD_WEBVIEW_TIMEOUT = 40002;
    public static final int CODE_WEBVIEW_RENDER_FAIL = 40003;
    public static final int CODE_WEBVIEW_UNLOAD = 40004;

    private final int errorCode;
    private final String message;
    private final String internalMessage;

    /**
     * Uses the default text for the code and an empty internal message, the same result as
     * create(errorCode).
     */
    public ComponentError(int errorCode) {
        this.errorCode = errorCode;
        this.message = getDefaultMessage(errorCode);
        this.internalMessage = "";
    }

    public static ComponentError create(int errorCode) {
        String defaultMessage = getDefaultMessage(errorCode);
        // Goes through the two-argument constructor, which leaves internalMessage empty.
        return new ComponentError(errorCode, defaultMessage);
    }

    public static ComponentError createCustomInternalMsg(int errorCode, String internalMsg) {
        String defaultMessage = getDefaultMessage(errorCode);
        // Only this factory sets internalMessage; the executor uses it to carry the component
        // class name and exception text while message keeps the default.
        return new ComponentError(errorCode, defaultMessage, internalMsg);
    }

    public static ComponentError createCustomMsg(int errorCode, String customMessage) {
        // The custom text replaces the default one entirely; a null customMessage is stored as is.
        return new ComponentError(errorCode, customMessage);
    }

    public static ComponentError createFormatMsg(int errorCode, String format, Object... args) {
        String defaultMessage = getDefaultMessage(errorCode);
        // String.format throws IllegalFormatException when format and args do not match. For
        // example createFormatMsg(LOAD_FAILED_TIME_OUT, "%d ms", 5000) gives the message "load
        // failed time out - 5000 ms".
        String messages = String.format(format, args);
        return new ComponentError(errorCode, defaultMessage + " - " + messages);
    }

    public static String getDefaultMessage(int errorCode) {
        // Codes that are not listed, including any value outside the constants, fall to the
        // default branch; for example 30103 yields "Unknown error".
        switch (errorCode) {
            case INIT_FAILED_INVALID_CONFIGURATION:
                // The default text for the invalid-configuration code speaks only of an empty app
                // key.
                return "app key is empty";
            case INIT_FAILED_INTERNAL_ERROR:
                return "init unknown error occurred";

            case LOAD_FAILED_EMPTY_UNIT_ID:
                return "load failed unitId is empty";
            case LOAD_FAILED_SDK_NOT_INITIALIZED:
                return "load failed SDK not initialized";
            case LOAD_FAILED_IS_LOADING:
                return "load failed Ad is already loading";
            case LOAD_FAILED_BID_TOKEN_EMPTY:
                return "load failed bid token is empty";
            case LOAD_FAILED_TIME_OUT:
                return "load failed time out";
            case LOAD_FAILED_NO_FILL:
                return "load failed no ad fill";
            case LOAD_FAILED_INTERNAL_ERROR:
                return "load failed unknown error occurred";
            case LOAD_FAILED_PLACEMENT_NOT_FOUND:
                return "load failed placement not found or inactive";
            case LOAD_FAILED_NETWORK_ERROR:
                return "load failed network error";
            case LOAD_FAILED_FREQUENT_REQUEST_EXCEPTION:
                return "load failed: current frequent request exceptions";
            case LOAD_FAILED_BLACK_DEVICE:
                return "load failed: black device";
            case LOAD_FAILED_COMPONENT_TIME_OUT:
                return "load failed: component time out";

            case SHOW_FAILED_AD_IS_SHOWING:
                return "show failed current ad is showing";
            case SHOW_FAILED_RENDER_FAIL:
                return "show failed render fail";
            case SHOW_FAILED_AD_NOT_READY:
                return "show failed ad not ready";
            case SHOW_FAILED_INTERNAL_ERROR:
                return "show failed unknown error occurred";
            case SHOW_FAILED_NETWORK_UNREACHABLE:
                return "show failed network unreachable";
            case SHOW_FAILED_MISSING_ACTIVITY:
                return "show failed activity not found or already destroyed";
            case SHOW_FAILED_AD_INVALID:
                return "show failed ad invalid";
            case SHOW_FAILED_SDK_NOT_INITIALIZED:
                return "show failed sdk not initialized";
            case SHOW_FAILED_DISPLAY_FAILED:
                return "show failed display failed";

            // The component inner codes also use show-failed wording, so their messages read like
            // show errors.
            case CODE_WEBVIEW_RECEIVED_ERROR:
                return "show failed received error";
            case CODE_RENDER_PROCESS_GONE:
                return "show failed render process gone error";
            case CODE_LOAD_WEBVIEW_TIMEOUT:
                return "show failed load webview timeout error";
            case CODE_WEBVIEW_RENDER_FAIL:
                return "show failed webview render error";
            case CODE_WEBVIEW_UNLOAD:
                return "show failed webview unload error";
            default:
                return "Unknown error";
        }
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getInternalMessage() {
        // Empty unless the instance was built by createCustomInternalMsg.
        return internalMessage;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // internalMessage is printed without quotes, unlike message.
        return "ComponentError{" +
                "errorCode=" + errorCode +
                ", message='" + message + '\'' +
                ", internalMessage=" + internalMessage +
                '}';
    }

    /**
     * Public counterpart of create for callers that supply their own message; like the
     * one-argument constructor, it leaves internalMessage empty.
     */
    public ComponentError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
        this.internalMessage = "";
    }

    /**
     * Private, so an internal message can only be set through createCustomInternalMsg.
     */
    private ComponentError(int errorCode, String message, String internalMessage) {
        this.errorCode = errorCode;
        this.message = message;
        this.internalMessage = internalMessage;
    }
}
