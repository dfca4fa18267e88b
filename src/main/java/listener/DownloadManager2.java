/*
 * Success and failure arrive through separate methods, and onCompleted carries nothing, so an
 * implementer keeps any state it needs there itself.
 */
package listener;

import android.graphics.Bitmap;

/**
 * The result of cutting a reader image (ImageUrlUtils.loadSliceImage): the cut bitmap or the
 * failure, then completion.
 */
public interface DownloadManager2 {
    void onSuccess(Bitmap bitmap);

    void onFailure(Throwable e);

    void onCompleted();
}
