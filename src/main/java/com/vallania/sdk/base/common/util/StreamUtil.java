/*
 * Collects a stream's bytes in memory through an 8 KB buffer before decoding them in one step.
 */
package com.vallania.sdk.base.common.util;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stream helpers.
 */
public final class StreamUtil {
    /** Reads the stream to its end as UTF-8 and closes it. */
    public static String readString(InputStream inputStream) throws IOException {
        // The try-with-resources closes the caller's stream even when a read throws.
        try (InputStream in = inputStream) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            // Decoding once at the end keeps multi-byte characters that were split across buffer
            // reads intact.
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
