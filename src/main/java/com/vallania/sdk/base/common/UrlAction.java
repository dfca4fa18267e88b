/*
 * Each constant decides by scheme or host whether it can take an address, and all open the same
 * way, with an ACTION_VIEW intent. defaultActions fixes the order a click tries them in, and
 * parseSequence builds other orders from names.
 */
package com.vallania.sdk.base.common;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.vallania.sdk.base.common.util.IntentUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * One way to open a clicked address. A click tries the actions of its sequence in order until one
 * supports the address and opens it.
 */
public enum UrlAction {
    /** market:// and store page addresses, in the app store. */
    OPEN_APP_MARKET {
        @Override
        public boolean supports(Uri uri) {
            // An https play.google.com address matches here and also in OPEN_NATIVE_BROWSER. The
            // store comes first in defaultActions and the browser after it.
            return "market".equals(uri.getScheme())
                    || "play.google.com".equals(uri.getHost()) || "market.android.com".equals(uri.getHost());
        }
    },
    /** Any other app's own scheme (deep link). */
    FOLLOW_DEEP_LINK {
        @Override
        public boolean supports(Uri uri) {
            String scheme = uri.getScheme();
            // Scheme checks are exact and case-sensitive. So market addresses also count as deep
            // links, and so does a scheme written HTTP.
            return !TextUtils.isEmpty(scheme) && !"http".equals(scheme) && !"https".equals(scheme)
                    && !"about".equals(scheme) && !"javascript".equals(scheme);
        }
    },
    /** http and https addresses, in the device's browser. */
    OPEN_NATIVE_BROWSER {
        @Override
        public boolean supports(Uri uri) {
            return "http".equals(uri.getScheme()) || "https".equals(uri.getScheme());
        }
    };

    public static final List<UrlAction> defaultActions =
            Collections.unmodifiableList(Arrays.asList(OPEN_APP_MARKET, FOLLOW_DEEP_LINK, OPEN_NATIVE_BROWSER));

    public abstract boolean supports(Uri uri);

    /** Opens the address; throws when no activity takes it. */
    public void open(Context context, Uri uri) throws Exception {
        // Every constant opens the same way; which app answers depends on what resolves the
        // intent.
        IntentUtils.startActivity(context, new Intent(Intent.ACTION_VIEW, uri), "Unable to open " + uri);
    }

    /** Action names separated by commas; unknown names are skipped. */
    public static List<UrlAction> parseSequence(String sequence) {
        List<UrlAction> actions = new ArrayList<>();
        if (TextUtils.isEmpty(sequence)) {
            return actions;
        }
        // Names must match constant names exactly after trimming: "OPEN_APP_MARKET, bogus" gives
        // [OPEN_APP_MARKET]. Duplicates are kept.
        for (String name : sequence.split(",")) {
            try {
                actions.add(valueOf(name.trim()));
            } catch (IllegalArgumentException ignored) {
            }
        }
        return actions;
    }
}
