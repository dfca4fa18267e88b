/*
 * Supplies the bitmaps, ad-mark views and layout params that ad screens use to draw their small
 * overlay icons. Each bitmap getter asks APResourceManager for a cached file path under its own
 * key, decodes that file if it exists, and otherwise decodes a drawable bundled in the app that
 * IdentifierGetter finds by name. The getAdMarkViewPoint overloads all end in the one that takes
 * params plus gravity, which copies the size into new FrameLayout params and sets gravity.
 * createMarkView combines both parts: it sizes an ImageView, makes the larger mark open a URL when
 * tapped, and fills it from the cache or the bundled drawable. The app channel decides which keys
 * and URL it uses.
 */
package com.ap.android.trunk.sdk.ad;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.Keep;

import com.ap.android.trunk.sdk.ad.utils.DensityUtils;
import com.ap.android.trunk.sdk.core.APCore;
import com.ap.android.trunk.sdk.core.utils.AppUtils;
import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.FileUtils;
import com.ap.android.trunk.sdk.core.utils.IdentifierGetter;
import com.ap.android.trunk.sdk.core.utils.resource.APResourceManager;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;

public class APAdUIHelper {
    /**
     * The cached file wins whenever it exists. If that file exists but cannot be decoded,
     * BitmapFactory gives null and this method returns null rather than trying the bundled
     * drawable.
     */
    public static Bitmap getLogoBitmap() {
        String img = APResourceManager.getInstance().getFilePath(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (FileUtils.exists(img)) {
            return BitmapFactory.decodeFile(img);
        } else {
            return BitmapFactory.decodeResource(APCore.getContext().getResources(), IdentifierGetter.getDrawableIdentifier(APCore.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Same cached-file-then-drawable lookup as getLogoBitmap, with its own cache key and drawable
     * name.
     */
    public static Bitmap getCloseIconBitmap() {
        String img = APResourceManager.getInstance().getFilePath(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (FileUtils.exists(img)) {
            return BitmapFactory.decodeFile(img);
        } else {
            return BitmapFactory.decodeResource(APCore.getContext().getResources(), IdentifierGetter.getDrawableIdentifier(APCore.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Same lookup pattern. createMarkView does not use it, so it has no channel switch.
     */
    public static Bitmap getAdMarkBitmap() {
        String img = APResourceManager.getInstance().getFilePath(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (FileUtils.exists(img)) {
            return BitmapFactory.decodeFile(img);
        } else {
            return BitmapFactory.decodeResource(APCore.getContext().getResources(), IdentifierGetter.getDrawableIdentifier(APCore.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Same lookup pattern, keyed for the download icon.
     */
    public static Bitmap getDownloadIconBitmap() {
        String img = APResourceManager.getInstance().getFilePath(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (FileUtils.exists(img)) {
            return BitmapFactory.decodeFile(img);
        } else {
            return BitmapFactory.decodeResource(APCore.getContext().getResources(), IdentifierGetter.getDrawableIdentifier(APCore.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Same lookup pattern, keyed for the ad icon.
     */
    public static Bitmap getAdIconBitmap() {
        String img = APResourceManager.getInstance().getFilePath(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (FileUtils.exists(img)) {
            return BitmapFactory.decodeFile(img);
        } else {
            return BitmapFactory.decodeResource(APCore.getContext().getResources(), IdentifierGetter.getDrawableIdentifier(APCore.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Same lookup pattern, keyed for the play icon.
     */
    public static Bitmap getPlayIconBitmap() {
        String img = APResourceManager.getInstance().getFilePath(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (FileUtils.exists(img)) {
            return BitmapFactory.decodeFile(img);
        } else {
            return BitmapFactory.decodeResource(APCore.getContext().getResources(), IdentifierGetter.getDrawableIdentifier(APCore.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Same lookup pattern. It is paired with getMuteIconBitmap as the two sound states.
     */
    public static Bitmap getVolumeIconBitmap() {
        String img = APResourceManager.getInstance().getFilePath(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (FileUtils.exists(img)) {
            return BitmapFactory.decodeFile(img);
        } else {
            return BitmapFactory.decodeResource(APCore.getContext().getResources(), IdentifierGetter.getDrawableIdentifier(APCore.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Same lookup pattern, keyed for the mute icon.
     */
    public static Bitmap getMuteIconBitmap() {
        String img = APResourceManager.getInstance().getFilePath(StringDecoder.decode(new byte[]{}, new byte[]{}));
        if (FileUtils.exists(img)) {
            return BitmapFactory.decodeFile(img);
        } else {
            return BitmapFactory.decodeResource(APCore.getContext().getResources(), IdentifierGetter.getDrawableIdentifier(APCore.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
    }

    /**
     * Keeps the caller's size and anchors the mark bottom-right: BOTTOM (0x50) | RIGHT (0x05)
     * gives 0x55.
     */
    @Keep
    public static ViewGroup.LayoutParams getAdMarkViewPoint(ViewGroup.LayoutParams lp) {
        return getAdMarkViewPoint(lp, Gravity.BOTTOM, Gravity.RIGHT);
    }

    /**
     * Uses the standard 35 x 14 dp mark size. With no gravity arguments, the returned params carry
     * no gravity at all.
     */
    @Keep
    public static ViewGroup.LayoutParams getAdMarkViewPoint(int... gravity) {
        ViewGroup.LayoutParams lp = new FrameLayout.LayoutParams(DensityUtils.dpToPx(APCore.getContext(), 35), DensityUtils.dpToPx(APCore.getContext(), 14));
        return getAdMarkViewPoint(lp, gravity);
    }


    @Keep
    public static ViewGroup.LayoutParams getAdMarkViewPoint(ViewGroup.LayoutParams lp, int... gravity) {
        // The result is a new object that takes its size from lp, so the caller's params are left
        // unchanged.
        FrameLayout.LayoutParams adMarkLayoutParams = new FrameLayout.LayoutParams(lp);
        // One value is used as given, and two values are ORed together. Zero values, or more than
        // two, leave gravity unset, so extra values are ignored rather than combined.
        if (gravity.length == 1) {
            adMarkLayoutParams.gravity = gravity[0];
        } else if (gravity.length == 2) {
            adMarkLayoutParams.gravity = gravity[0] | gravity[1];
        }
        return adMarkLayoutParams;
    }


    public static View createMarkView(String md5Code, boolean isBottomView) {
        ImageView adMakView = new ImageView(APCore.getContext());
        // Starts at the 35 x 14 dp size of a top mark. A bottom view swaps this for 18 x 7 dp.
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(DensityUtils.dpToPx(APCore.getContext(), 35), DensityUtils.dpToPx(APCore.getContext(), 14));
        // Read once and captured by the click listener, so one check serves both the tap URL and
        // the image choice.
        boolean defaultChannel = AppUtils.isDefaultChannel();
        if (isBottomView) {
            lp = new ViewGroup.LayoutParams(DensityUtils.dpToPx(APCore.getContext(), 18), DensityUtils.dpToPx(APCore.getContext(), 7));
        } else {
            // Only the larger, non-bottom mark is clickable. A bottom mark ignores taps.
            adMakView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The URL is chosen at tap time from the captured channel flag, and a
                    // non-default channel gets the alternate link.
                    String url = StringDecoder.decode(new byte[]{}, new byte[]{});
                    if (!defaultChannel) {
                        url = StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                    CoreUtils.openUrl(APCore.getContext(), url);
                }
            });
        }
        adMakView.setLayoutParams(lp);

        // A non-default channel replaces the caller's md5Code and the fallback drawable name, so
        // the argument only matters for the default channel.
        String defLocalName = StringDecoder.decode(new byte[]{}, new byte[]{});
        if (!defaultChannel) {
            md5Code = StringDecoder.decode(new byte[]{}, new byte[]{});
            defLocalName = StringDecoder.decode(new byte[]{}, new byte[]{});
        }

        String img = APResourceManager.getInstance().getFilePath(md5Code);
        if (FileUtils.exists(img)) {
            Bitmap adMarkBitmap = BitmapFactory.decodeFile(img);
            // FIT_XY stretches the cached image to the fixed mark size. It is set only on the file
            // path, so the bundled-drawable path keeps the default scale type.
            adMakView.setScaleType(ImageView.ScaleType.FIT_XY);
            // A file that exists but fails to decode still falls back to the drawable, unlike the
            // bitmap getters above.
            if (null != adMarkBitmap) {
                adMakView.setImageBitmap(adMarkBitmap);
            } else {
                // cached file could not be decoded, use the bundled drawable
                adMakView.setImageResource(IdentifierGetter.getDrawableIdentifier(APCore.getContext(), defLocalName));
            }
        } else {
            // not downloaded yet, use the bundled drawable
            adMakView.setImageResource(IdentifierGetter.getDrawableIdentifier(APCore.getContext(), defLocalName));
        }
        return adMakView;
    }

    /**
     * Passes the default cache key. createMarkView still overrides that key for non-default
     * channels.
     */
    public static View createDefaultMarkView(boolean isBottomView) {
        return createMarkView(StringDecoder.decode(new byte[]{}, new byte[]{}), isBottomView);
    }

    public static ViewGroup.LayoutParams createDefaultLayoutParams() {
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // layoutParams has a static type that matches the single-params overload, so Java picks it
        // over the varargs ones and the result is wrap-content, bottom-right.
        return getAdMarkViewPoint(layoutParams);
    }


}
