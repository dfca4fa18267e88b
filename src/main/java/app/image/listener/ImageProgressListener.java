package app.image.listener;

import android.view.View;

/**
 * Reports load progress as current and total.
 */
public interface ImageProgressListener {
    /**
     * Gives the current and total for one image load.
     */
    void onProgressUpdate(String imageUri, View view, int current, int total);
}
