/*
 * Scans a bitmap row by row and marks a row as plain when its sampled pixels stay within TOLERANCE
 * of the row's first pixel. Each run of non-plain rows becomes one full-width rectangle. Only the
 * first maxHeight rows are read, and one row array is reused for every step.
 */
package com.ng.mangazone.utils;

import android.graphics.Bitmap;
import android.graphics.Color;

import java.util.ArrayList;

/**
 * Finds where a long reader image can be cut: runs of rows of one plain colour (the gutters
 * between panels) split it into parts.
 */
public class BitmapSliceUtils {

    /**
     * The largest difference per channel (0 to 255) from the row's first pixel that still counts
     * as the same colour.
     */
    private static final int TOLERANCE = 12;

    /**
     * The parts of the image's first maxHeight rows, top to bottom, each as int[]{x, y, width,
     * height}; empty when no gutter splits them.
     */
    public static ArrayList<int[]> findSliceLocations(Bitmap bitmap, int maxHeight) {
        ArrayList<int[]> parts = new ArrayList<>();
        int width = bitmap.getWidth();
        int height = Math.min(maxHeight, bitmap.getHeight());
        int[] row = new int[width];
        int start = -1;
        boolean gutterSeen = false;
        for (int y = 0; y < height; y++) {
            bitmap.getPixels(row, 0, width, 0, y, width, 1);
            boolean plain = isPlain(row);
            // A content row opens a part unless one is already open.
            if (!plain && start < 0) {
                start = y;
            } else if (plain && start >= 0) {
                // The plain row closes the part and is not part of it: content on rows 3 to 9
                // followed by a plain row 10 gives {0, 3, w, 7}.
                parts.add(new int[]{0, start, width, y - start});
                start = -1;
            }
            gutterSeen |= plain;
        }
        if (start >= 0) {
            // Content that runs to the last scanned row closes its part at height.
            parts.add(new int[]{0, start, width, height - start});
        }
        // A scan with no plain row at all gives no parts, not one part covering the whole image.
        if (!gutterSeen) {
            parts.clear();
        }
        return parts;
    }

    private static boolean isPlain(int[] row) {
        int first = row[0];
        // Checks every fourth pixel from index 1 against the first one; a row one pixel wide is
        // always plain.
        for (int i = 1; i < row.length; i += 4) {
            int c = row[i];
            if (Math.abs(Color.red(c) - Color.red(first)) > TOLERANCE
                    || Math.abs(Color.green(c) - Color.green(first)) > TOLERANCE
                    || Math.abs(Color.blue(c) - Color.blue(first)) > TOLERANCE) {
                return false;
            }
        }
        return true;
    }
}
