/*
 * One shared DisplayImageOptions, built once at class load with memory and disk caching on and all
 * other options at the builder's defaults. defaultOptions hands that same object to every caller.
 */
package image;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

/**
 * The display options the app's images load with through Universal Image Loader (imported also
 * as app.display, k8 and options.ImageOptions, which point here): kept in memory and on disk.
 */
public class ImageOptions {

    private static final DisplayImageOptions DEFAULT = new DisplayImageOptions.Builder()
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .build();

    public static DisplayImageOptions defaultOptions() {
        return DEFAULT;
    }
}
