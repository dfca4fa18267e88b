/*
 * Two process-wide flags held in static fields. Both start false and reset when the process
 * restarts.
 */
package config;

/**
 * Whether the reader's ads are ready to be placed: the chapter-end ad and the inter-page ads. The
 * ad loaders set them once an ad is at hand; the reader clears them when it rebuilds its list.
 */
public class AdConfigState {
    public static boolean chapterAdReady = false;
    public static boolean interPageAdReady = false;
}
