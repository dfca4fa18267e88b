/*
 * Wraps a reply in two fields: the success body kept as unparsed text, and an error object with an
 * int code, a sub-code string and a message. A caller tests errorResponse for null, then parses
 * response into the bean it expects.
 */
package com.ng.mangazone.bean.system;

import java.io.Serializable;

/**
 * The server's envelope: {"response": ...} on success, {"errorResponse": {...}} on failure. The
 * response is kept as its JSON text and parsed into the caller's bean afterwards.
 */
public class MHRResult implements Serializable {

    /**
     * Keeping the body as text lets one envelope class serve every endpoint, with each caller
     * choosing the target type when it parses.
     */
    private String response;
    private ErrorResponse errorResponse;

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public ErrorResponse getErrorResponse() {
        return errorResponse;
    }

    public void setErrorResponse(ErrorResponse errorResponse) {
        this.errorResponse = errorResponse;
    }

    /**
     * code is an int but subCode is a string, so sub-codes must be compared with equals, not ==.
     * Both are null or 0 when the error object omits them.
     */
    public static class ErrorResponse implements Serializable {
        private int code;
        private String subCode;
        private String message;

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getSubCode() {
            return subCode;
        }

        public void setSubCode(String subCode) {
            this.subCode = subCode;
        }

        public String getMessage() {
            return message;
        }

        public void setMessage(String message) {
            this.message = message;
        }
    }
}
