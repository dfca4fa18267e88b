/*
 * Loads an image file handed back by an API call into an ImageView, and falls back to a default
 * drawable resource. onResult checks that the result is an existing File, decodes it downsampled
 * toward 720x1280, and passes the bitmap to showBitmap, which posts it to the activity's UI
 * thread. A missing file, a failed decode or any exception goes to showDefaultImage instead. Both
 * display methods re-read the weak references and do nothing once the activity or view is gone,
 * destroyed or finishing.
 */
package com.vallania.sdk.flow.callback;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.api.ApiResultCallback;

import java.io.File;
import java.lang.ref.WeakReference;

public final class IconLoadCallback implements ApiResultCallback {

    // 弱引用持有 Activity 和 View，防止内存泄漏
    public final WeakReference<Activity> activityRef;
    public final WeakReference<ImageView> viewRef;
    /**
     * The boxed Integer is also held strongly by defaultImageHolder, so this reference stays set
     * for the lifetime of the callback.
     */
    public final WeakReference<Integer> defaultImageRef;
    private final Integer defaultImageHolder;

    public IconLoadCallback(Activity activity, ImageView imageView, int defaultImageId) {
        this.activityRef = new WeakReference<>(activity);
        this.viewRef = new WeakReference<>(imageView);
        this.defaultImageHolder = defaultImageId;
        this.defaultImageRef = new WeakReference<>(this.defaultImageHolder);
    }

    @Override
    public final void onResult(Object result) {
        // Any unexpected exception in the checks or scaling lands in the outer catch, which shows
        // the default image and logs the error.
        try {
            // 1. 检查结果类型和文件是否存在
            if (!(result instanceof File) || !((File) result).exists()) {
                showDefaultImage();
                return;
            }

            File imageFile = (File) result;
            Bitmap bitmap = null;

            // 2. 解码位图
            try {
                // First decode with inJustDecodeBounds=true to check dimensions
                final BitmapFactory.Options options = new BitmapFactory.Options();
                options.inJustDecodeBounds = true;
                // The same options object is reused for the real decode, so the bitmap comes out
                // as RGB_565, at two bytes per pixel.
                options.inPreferredConfig = Bitmap.Config.RGB_565;
                BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);

                options.inJustDecodeBounds = false;
                int imageWidth = options.outWidth;
                int imageHeight = options.outHeight;

                float scaled = 1.f;
                float targetWidth = 720;
                float targetHeight = 1280;
                // Only the longer side is checked against 720x1280. Example: 2000x1000 gives
                // scaled 2000/720 = 2.77, truncated to inSampleSize 2. A square image is checked
                // against the width.
                if (imageWidth >= imageHeight && imageWidth > targetWidth) {
                    int screenWidth = (int) targetWidth;
                    scaled = imageWidth / (float)screenWidth;
                }
                else if (imageHeight > imageWidth && imageHeight > targetHeight) {
                    int screenHeight = (int) targetHeight;
                    scaled = imageHeight / (float)screenHeight;
                }

                // 如果图片尺寸小于目标尺寸，不缩放
                int sampleSize = scaled > 1 ? (int)scaled : 1;
                options.inSampleSize = Math.max(sampleSize,1);
                bitmap = BitmapFactory.decodeFile(imageFile.getAbsolutePath(), options);
            } catch (Exception e) {
                // 解码失败，返回 null 触发默认图片
            }
            // bitmap is still null when the decode threw or returned null; showBitmap then logs
            // the path and shows the default image.
            showBitmap(bitmap, imageFile);
        } catch (Exception e) {
            showDefaultImage();
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    LogFormatter.format("    >> Failed to load icon_url: ", e));
        }
    }

    /**
     * Shows a decoded bitmap, or the default image when bitmap is null. It may be called from any
     * thread, because drawing happens in a task posted through runOnUiThread.
     */
    public final void showBitmap(final Bitmap bitmap, final File imageFile) {
        try {
            final Activity activity = activityRef.get();
            final ImageView imageView = viewRef.get();

            // The liveness check runs on the calling thread. The lambda captures the strong
            // locals, so the view stays reachable until the UI task runs.
            if (activity == null || imageView == null || activity.isDestroyed() || activity.isFinishing()) {
                return;
            }

            if (bitmap != null) {
                // 在UI线程中显示图片
                activity.runOnUiThread(() -> {
                    // The view is made visible before the image is set, so an ImageView hidden
                    // earlier appears once an image arrives.
                    imageView.setVisibility(View.VISIBLE);
                    imageView.setImageBitmap(bitmap);
                });
            } else {
                // A null file only skips the log line; the default image is still shown.
                if (imageFile != null) {
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                            "    >> Failed to decode image: " + imageFile.getPath());
                }
                // 解码失败，显示默认图片
                showDefaultImage();
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    LogFormatter.format("    >> resolveBitMap Failed: ", e));
        }
    }

    /**
     * Shows the drawable resource passed to the constructor. It returns silently when the activity
     * or view has been collected or is closing.
     */
    public final void showDefaultImage() {
        try {
            final Activity activity = activityRef.get();
            final ImageView imageView = viewRef.get();

            if (activity == null || imageView == null || activity.isDestroyed() || activity.isFinishing()) {
                return;
            }

            // 在UI线程中显示默认图片
            activity.runOnUiThread(() -> {
                imageView.setVisibility(View.VISIBLE);
                // The lookup happens inside the UI task; the Integer is unboxed for
                // setImageResource.
                Integer defaultImageId = defaultImageRef.get();
                if (defaultImageId != null) {
                    imageView.setImageResource(defaultImageId);
                }
            });
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    LogFormatter.format("    >> showDefaultImage Failed: ", e));
        }
    }
}
