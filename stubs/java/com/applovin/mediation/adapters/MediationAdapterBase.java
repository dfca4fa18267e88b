package com.applovin.mediation.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.applovin.mediation.adapter.MaxAdapter;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.StandInAd;

import java.io.InputStream;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/** Part of the stand-in for the not-served AppLovin SDK (see com.applovin.sdk.AppLovinSdk): the base of the adapters the SDK builds from their class names. */
public abstract class MediationAdapterBase implements MaxAdapter {

    private static final ExecutorService CACHING_EXECUTOR = Executors.newCachedThreadPool();

    /** Built by the SDK, which hands itself in. */
    public MediationAdapterBase(AppLovinSdk sdk) {
    }

    /** The application context the SDK was started with. */
    protected Context getApplicationContext() {
        return StandInAd.context();
    }

    /** Runs the adapter's background work (image downloads). */
    protected ExecutorService getCachingExecutorService() {
        return CACHING_EXECUTOR;
    }

    /** Downloads the image at the address on the executor; the future gives null for no image. */
    protected Future<Drawable> createDrawableFuture(final String url, final Resources resources) {
        return CACHING_EXECUTOR.submit(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                return bitmap == null ? null : new BitmapDrawable(resources, bitmap);
            }
        });
    }
}
