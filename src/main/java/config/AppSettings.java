/*
 * Static getters and setters over AppConfig2 booleans, one preference key per switch, so a value a
 * setter writes is what the matching getter returns later. Each getter gives its own default for a
 * key never written: tap to turn and section info default on, the others off.
 */
package config;

import app.store.AppConfig2;

/**
 * The user's switches, kept in the app's preferences: the reader's (tap to turn, status bar,
 * time and battery line, volume keys, night mode) and the settings list's others.
 */
public class AppSettings {

    /**
     * These strings are the stored preference names. Changing one loses the value users already
     * saved under it.
     */
    private static final String PAGE_TOUCH = "settings_page_touch";
    private static final String STATUS_BAR = "settings_show_status_bar";
    private static final String SECTION_INFO = "settings_show_section";
    private static final String STEEP_MODE = "settings_steep_mode";
    private static final String CHAPTER_ALERT = "settings_chapter_alert";
    private static final String VOLUME_PAGE = "settings_volume_page";
    private static final String FILTER_EPISODE = "settings_filter_episode";
    private static final String UPDATE_ALERT = "settings_update_alert";
    private static final String WIFI_DOWNLOAD = "settings_wifi_download";
    private static final String NIGHT_MODE = "settings_night_mode";

    /** Whether a tap on a page opens the reader's menu (on unless turned off). */
    public static boolean isPageTouchEnabled() {
        return AppConfig2.getBoolean(PAGE_TOUCH, true);
    }

    /**
     * Reads STATUS_BAR, off until setShowStartBar(true) is called.
     */
    public static boolean isShowStartBar() {
        return AppConfig2.getBoolean(STATUS_BAR, false);
    }

    public static void setShowStartBar(boolean show) {
        AppConfig2.putBoolean(STATUS_BAR, show);
    }

    /**
     * On until explicitly turned off.
     */
    public static boolean isShowSection() {
        return AppConfig2.getBoolean(SECTION_INFO, true);
    }

    public static void setShowSection(boolean show) {
        AppConfig2.putBoolean(SECTION_INFO, show);
    }

    /**
     * Writes STEEP_MODE; no getter for it appears in this class.
     */
    public static void setSteepMode(boolean steep) {
        AppConfig2.putBoolean(STEEP_MODE, steep);
    }

    public static void setChapterAlert(boolean alert) {
        AppConfig2.putBoolean(CHAPTER_ALERT, alert);
    }

    /**
     * Off until set, so the volume keys keep their normal role by default.
     */
    public static boolean isVolumePage() {
        return AppConfig2.getBoolean(VOLUME_PAGE, false);
    }

    public static void setVolumePage(boolean volumePage) {
        AppConfig2.putBoolean(VOLUME_PAGE, volumePage);
    }

    public static void setFilterEpisode(boolean filter) {
        AppConfig2.putBoolean(FILTER_EPISODE, filter);
    }

    public static void setUpdateAlert(boolean alert) {
        AppConfig2.putBoolean(UPDATE_ALERT, alert);
    }

    /**
     * Stores the wifiOnly flag under WIFI_DOWNLOAD.
     */
    public static void setDownload(boolean wifiOnly) {
        AppConfig2.putBoolean(WIFI_DOWNLOAD, wifiOnly);
    }

    /**
     * Off until set, so a fresh install starts in day mode.
     */
    public static boolean isShowNightMode() {
        return AppConfig2.getBoolean(NIGHT_MODE, false);
    }

    public static void setShowNightMode(boolean night) {
        AppConfig2.putBoolean(NIGHT_MODE, night);
    }
}
