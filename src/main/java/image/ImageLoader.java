/*
 * Singleton wrapper around the Universal Image Loader instance that MyApplication holds. Every
 * call looks that loader up again, so MyApplication must be initialized before any image is
 * loaded. Calls without options use ImageOptions.defaultOptions(). displayImage instead passes the
 * caller's options and adapts the app's ImageLoadListener to UIL's ImageLoadingListener.
 */
package image;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import com.ng.mangazone.activity.MyApplication;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

import app.image.listener.ImageLoadListener;

/**
 * The app's image loading (imported also as app.imageloader.ImageLoader, which points here):
 * images go through the application's Universal Image Loader with ImageOptions.
 */
public class ImageLoader {
    /**
     * Created eagerly when the class loads; it holds no state.
     */
    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    /**
     * Fetched on every call, so it always uses the application's current loader.
     */
    private static com.nostra13.universalimageloader.core.ImageLoader loader() {
        return MyApplication.getInstance().imageLoader;
    }

    /** Shows the image at url in view. */
    public void load(Context context, String url, ImageView view) {
        loader().displayImage(url, view, ImageOptions.defaultOptions());
    }

    public void displayImage(String url, ImageView view, DisplayImageOptions options, final ImageLoadListener listener) {
        // A null listener is passed on as null rather than wrapped, so UIL runs with no callbacks.
        // Otherwise each of the four UIL events is forwarded with the same uri, view and fail
        // reason or bitmap.
        loader().displayImage(url, view, options, listener == null ? null : new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View v) {
                listener.onLoadingStarted(imageUri, v);
            }

            @Override
            public void onLoadingFailed(String imageUri, View v, FailReason failReason) {
                listener.onLoadingFailed(imageUri, v, failReason);
            }

            @Override
            public void onLoadingComplete(String imageUri, View v, Bitmap loadedImage) {
                listener.onLoadingComplete(imageUri, v, loadedImage);
            }

            @Override
            public void onLoadingCancelled(String imageUri, View v) {
                listener.onLoadingCancelled(imageUri, v);
            }
        });
    }

    /** Shows the fallback image when the first one would not do. */
    public void displayFallback(String url, ImageView view) {
        loader().displayImage(url, view, ImageOptions.defaultOptions());
    }
}
