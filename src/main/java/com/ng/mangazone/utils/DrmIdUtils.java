package com.ng.mangazone.utils;

import android.media.MediaDrm;
import android.media.UnsupportedSchemeException;
import android.os.Build;

import java.util.UUID;

public class DrmIdUtils {

    /**
     * Widevine's DRM system UUID, encoded as its two 64-bit halves.
     */
    private static final UUID WIDEVINE_SYSTEM_ID = new UUID(-1301668207276963122L, -6645017420763422227L);

    /**
     * Returns the device's unique ID bytes as signed decimals joined by commas, for example
     * "12,-3,45". An unsupported scheme gives an empty string.
     */
    public static String getDrmDeviceId() {
        String id = "";
        MediaDrm mediaDrm = null;
        try {
            mediaDrm = new MediaDrm(WIDEVINE_SYSTEM_ID);
            byte[] deviceUniqueId = mediaDrm.getPropertyByteArray(MediaDrm.PROPERTY_DEVICE_UNIQUE_ID);
            if (deviceUniqueId.length > 0) {
                int maxIndex = deviceUniqueId.length - 1;
                StringBuilder builder = new StringBuilder();
                for (int i = 0; i < deviceUniqueId.length; i++) {
                    builder.append(deviceUniqueId[i]);
                    if (i != maxIndex) {
                        builder.append(",");
                    }
                }
                id = builder.toString();
            }
        } catch (UnsupportedSchemeException e) {
            e.printStackTrace();
        } finally {
            // Both branches release the same way; release always runs so the DRM session is not
            // leaked.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                if (mediaDrm != null) {
                    mediaDrm.release();
                }
            } else {
                if (mediaDrm != null) {
                    mediaDrm.release();
                }
            }
        }
        return id;
    }

}
