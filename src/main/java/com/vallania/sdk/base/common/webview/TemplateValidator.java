/*
 * Accepts a string only when every character is Base64, URL-safe Base64, padding or whitespace.
 */
package com.vallania.sdk.base.common.webview;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * A template is Base64 text of the ad's HTML.
 */
public final class TemplateValidator {
    private static final Pattern BASE64 = Pattern.compile("[A-Za-z0-9+/=_\\-\\s]+");

    public static boolean isValidTemplate(String template) {
        // Null or empty fails at once.
        return !TextUtils.isEmpty(template) && BASE64.matcher(template).matches();
    }
}
