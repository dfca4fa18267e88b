/*
 * Walks the content resolver's persisted URI permissions, which are the grants the user made
 * through the document picker. It returns the first grant that fits: any writable one, or a
 * writable tree that is not on the primary volume.
 */
package com.ng.mangazone.utils;

import android.content.Context;
import android.content.UriPermission;
import android.net.Uri;
import android.provider.DocumentsContract;

/**
 * The document trees (storage access framework) that the user granted for downloads.
 */
public class StorageUtils {

    /** The first granted tree the app can write to, or null. */
    public static Uri getDocumentTreeUri(Context context) {
        // List order decides when several grants exist, and the result may be on the primary
        // volume or on a card.
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            if (permission.isWritePermission()) {
                return permission.getUri();
            }
        }
        return null;
    }

    /** The granted tree on a removable card (any volume but the primary one), or null. */
    public static Uri getSdCardUri(Context context) {
        for (UriPermission permission : context.getContentResolver().getPersistedUriPermissions()) {
            Uri uri = permission.getUri();
            // isTreeUri is checked first because getTreeDocumentId throws on a URI that is not a
            // tree; a tree on the primary volume has a document id starting with "primary:".
            if (permission.isWritePermission() && DocumentsContract.isTreeUri(uri)
                    && !DocumentsContract.getTreeDocumentId(uri).startsWith("primary:")) {
                return uri;
            }
        }
        return null;
    }
}
