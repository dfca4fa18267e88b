/*
 * Turns a Fresco image data source into a single bitmap callback. Once the data source reports
 * finished, the result reference is unwrapped to its underlying Bitmap when it holds a
 * CloseableBitmap, passed to the subclass hook, and then closed. Subclasses should use the bitmap
 * only inside onBitmapReady, because the reference backing it is closed as soon as the hook
 * returns.
 */
package datasource;

import android.graphics.Bitmap;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;

//** 位图结果回调适配器
public abstract class BitmapSubscriber extends BaseDataSubscriber<CloseableReference<CloseableImage>> {
    @Override
    protected void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
        // Intermediate results are skipped, so only the final result reaches onBitmapReady.
        if (!dataSource.isFinished()) {
            return;
        }

        CloseableReference<CloseableImage> ref = dataSource.getResult();
        Bitmap bitmap = null;
        if (ref != null && ref.get() instanceof CloseableBitmap) {
            bitmap = ((CloseableBitmap) ref.get()).getUnderlyingBitmap();
        }

        // ref reaches closeSafely in finally even if onBitmapReady throws; bitmap stays null unless
        // the result is a CloseableBitmap.
        try {
            onBitmapReady(bitmap);
        } finally {
            CloseableReference.closeSafely(ref);
        }
    }

    //**供调用方实现
    protected abstract void onBitmapReady(Bitmap bitmap);
}
