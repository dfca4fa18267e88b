/*
 * Parses the URL once and builds a fresh map of two headers from it. A URL without a host gives
 * null, not an empty map, so callers check for null.
 */
package com.ng.mangazone.utils;

import android.net.Uri;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Headers that depend on the request's URL: the page it comes from (the URL's origin) and the
 * language the app shows. A URL without a host gets none.
 */
public class HeaderUtils {

    public static Map<String, String> getHeaders(String url) {
        Uri uri = Uri.parse(url);
        if (uri.getHost() == null) {
            return null;
        }
        Map<String, String> headers = new HashMap<>();
        headers.put("Referer", uri.getScheme() + "://" + uri.getAuthority() + "/");
        // toLanguageTag gives the BCP 47 form, such as en-US.
        headers.put("Accept-Language", Locale.getDefault().toLanguageTag());
        return headers;
    }
}
