/*
 * Turns ad request, show, click, download and install events into attribute maps and hands them to
 * Analytics.logEvent through sendEvent. Most senders first check the enabled flag, then fill the
 * same five keys: adId, adPosition, adDesc, a null-safe vendorName from formatVendor, and the date
 * from DateUtils.today. The detail, comment and reading-screen senders use a fixed adPosition
 * string, and the comment variants append the caller's frequency. The download and install senders
 * take the position from the caller. Two helpers, joinAdPlaceIds and buildAdMaps, turn ad lists
 * into a comma-joined id string and into request parameter maps.
 */
package com.ng.mangazone.utils;

import android.content.Context;

import com.ng.mangazone.entity.read.AdEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import analytics.Analytics;
import analytics.ConfigManager;

/**
 * 广告事件上报
 */
public class AdReporter {
    /**
     * Read once, when the class is initialized, so later changes in ConfigManager do not affect
     * which events this class sends.
     */
    private static final boolean enabled = ConfigManager.getInstance().isAnalyticsEnabled();


    public static void reportAdEvent(Context context, String adType, int adPlace, String adUnitId,
                                     String adKey, String advertiserId) {
    }

    /**
     * Every event in this class passes through here, so this is the one place to change where
     * events go; the context argument is not passed on to Analytics.
     */
    private static void sendEvent(Context context, String eventName, Map<String, Object> attributes) {
        Analytics.logEvent(eventName, attributes);
    }

    /**
     * Returns an empty string for a null or empty list; otherwise it joins each map's adplace_id
     * value in list order, e.g. ids 12 and 7 give "12,7".
     */
    public static String joinAdPlaceIds(ArrayList<HashMap<String, Object>> adPlaces) {
        if (adPlaces == null || adPlaces.size() == 0) {
            return "";
        }
        String result = "";
        for (int i = 0; i < adPlaces.size(); i++) {
            // The separator goes before every element except the first, so the result never starts
            // or ends with a comma.
            if (i != 0) {
                result += ",";
            }
            result += StringUtils.nullToEmpty(adPlaces.get(i).get("adplace_id"));
        }
        return result;
    }

    /**
     * Click on the manga detail screen; the position is always the fixed string mangaDetail.
     */
    public static void clickAd(Context context, String advertiserId, String key, String extra) {
        if (!enabled) return;
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("adId", advertiserId);
        attributes.put("adPosition", "mangaDetail");
        attributes.put("adDesc", key);
        attributes.put("vendorName", formatVendor(extra));
        attributes.put("date", currentDate());
        sendEvent(context, "clickAd", attributes);
    }

    /**
     * The position carries the slot number, e.g. frequency 3 is reported as mangaDetailComments-3,
     * so clicks in different comment slots stay apart.
     */
    public static void clickAdInComments(Context context, String advertiserId, int frequency, String key, String extra) {
        if (!enabled) return;
        Map attributes = new HashMap();
        attributes.put("adId", advertiserId);
        attributes.put("adPosition", "mangaDetailComments-" + frequency);
        attributes.put("adDesc", key);
        attributes.put("vendorName", formatVendor(extra));
        attributes.put("date", currentDate());
        sendEvent(context, "clickAd", attributes);
    }

    /**
     * Same shape as the comments variant with the hot-comments prefix, e.g. frequency 2 gives
     * mangaDetailHotComments-2.
     */
    public static void clickAdInHotComments(Context context, String advertiserId, int frequency, String key, String extra) {
        if (!enabled) return;
        Map attributes = new HashMap();
        attributes.put("adId", advertiserId);
        attributes.put("adPosition", "mangaDetailHotComments-" + frequency);
        attributes.put("adDesc", key);
        attributes.put("vendorName", formatVendor(extra));
        attributes.put("date", currentDate());
        sendEvent(context, "clickAd", attributes);
    }


    /**
     * Click on an ad shown on the last reading page; the position is readingLastPage.
     */
    public static void clickAdLastPage(Context context, String advertiserId, String key, String extra) {
        if (!enabled) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("adId", advertiserId);
        attributes.put("adPosition", "readingLastPage");
        attributes.put("adDesc", key);
        attributes.put("vendorName", formatVendor(extra));
        attributes.put("date", currentDate());
        sendEvent(context, "clickAd", attributes);
    }

    /**
     * Click on the recommendation ad while reading; the position is readingRecommend.
     */
    public static void clickAdRecommend(Context context, String advertiserId, String key, String extra) {
        if (!enabled) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("adId", advertiserId);
        attributes.put("adPosition", "readingRecommend");
        attributes.put("adDesc", key);
        attributes.put("vendorName", formatVendor(extra));
        attributes.put("date", currentDate());
        sendEvent(context, "clickAd", attributes);
    }


    /**
     * @param context
     * @param orientation 0-横屏，1-竖屏
     */
    public static void reportOrientation(Context context, int orientation) {

        if (!enabled) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();

        if (orientation == 0) {
            attributes.put("orientation", "horizontal");
        } else if (orientation == 1) {
            attributes.put("orientation", "vertical");
        } else {
            return;
        }

    }

    /**
     * Unlike the click senders, the adPosition string is passed through from the caller unchanged;
     * the event name is downloadAd.
     */
    public static void downloadAd(Context context, String advertiserId, String adPosition, String key, String extra) {
        if (!enabled) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("adId", advertiserId);
        attributes.put("adPosition", adPosition);
        attributes.put("adDesc", key);
        attributes.put("vendorName", formatVendor(extra));
        attributes.put("date", currentDate());
        sendEvent(context, "downloadAd", attributes);
    }

    /**
     * Same attributes as downloadAd, sent under the downloadAdFinish event name.
     */
    public static void downloadAdFinish(Context context, String advertiserId, String adPosition, String key, String extra) {
        if (!enabled) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("adId", advertiserId);
        attributes.put("adPosition", adPosition);
        attributes.put("adDesc", key);
        attributes.put("vendorName", formatVendor(extra));
        attributes.put("date", currentDate());
        sendEvent(context, "downloadAdFinish", attributes);
    }

    /**
     * Same attributes as the download senders, sent under the installAd event name.
     */
    public static void installAd(Context context, String advertiserId, String adPosition, String key, String extra) {
        if (!enabled) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("adId", advertiserId);
        attributes.put("adPosition", adPosition);
        attributes.put("adDesc", key);
        attributes.put("vendorName", formatVendor(extra));
        attributes.put("date", currentDate());
        sendEvent(context, "installAd", attributes);
    }

    /**
     * Same attributes as installAd, sent under the installAdFinish event name.
     */
    public static void installAdFinish(Context context, String advertiserId, String adPosition, String key, String extra) {
        if (!enabled) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("adId", advertiserId);
        attributes.put("adPosition", adPosition);
        attributes.put("adDesc", key);
        attributes.put("vendorName", formatVendor(extra));
        attributes.put("date", currentDate());
        sendEvent(context, "installAdFinish", attributes);
    }

    /**
     * Returns null, not an empty list, when the input is empty, so callers have to check for null
     * before iterating.
     */
    public static ArrayList<HashMap<String, Object>> buildAdMaps(ArrayList<AdEntity.Ad.Ads> ads) {
        if (StringUtils.isEmptyList(ads)) {
            return null;
        }
        ArrayList<HashMap<String, Object>> adMaps = new ArrayList<>();
        for (AdEntity.Ad.Ads ad : ads) {
            // stop at the first ad that is not integrated
            if (ad.getIsIntergrated() != 1) {
                break;
            }
            // If createAdPlaceParams returns null, that ad is skipped and the loop goes on. Only a
            // non-integrated ad ends the loop, e.g. flags 1,1,0,1 give at most two maps and the
            // fourth ad is never looked at.
            HashMap map = AdRequestUtils.createAdPlaceParams(ad.getVendor(), ad.getVendorPid(), ad.getWidth(), ad.getHeight());
            if (map != null) {
                adMaps.add(map);
            }
        }
        return adMaps;
    }

    /**
     * format current date time
     */
    private static String currentDate() {
        // Each event takes a fresh value at send time, so events built in the same call share the
        // day string from DateUtils.today.
        return DateUtils.today();
    }


    /**
     * Passes the vendor through StringUtils.nullToEmpty so every vendorName value is a string.
     */
    private static String formatVendor(String vendor) {
        return StringUtils.nullToEmpty(vendor);
    }

    /**
     * This sender has no enabled check and sends the installing event each time it is called; the
     * value is stored as an int, not a string.
     */
    public static void reportInstalling(Context context, int pluginFromStore) {
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("googlePluginFromStore", pluginFromStore);
        sendEvent(context, "installing", attributes);
    }

    /**
     * Request counterpart of clickAd, with the same fixed mangaDetail position and the requestAd
     * event name.
     */
    public static void requestAd(Context context, String advertiserId, String key, String extra) {
        if (!enabled) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("adId", advertiserId);
        attributes.put("adPosition", "mangaDetail");
        attributes.put("adDesc", key);
        attributes.put("vendorName", formatVendor(extra));
        attributes.put("date", currentDate());
        sendEvent(context, "requestAd", attributes);
    }

    /**
     * Request counterpart of clickAdInComments; the position is built from the same prefix plus
     * frequency.
     */
    public static void requestAdInComments(Context context, String advertiserId, int frequency, String key, String extra) {
        if (!enabled) return;
        Map attributes = new HashMap();
        attributes.put("adId", advertiserId);
        attributes.put("adPosition", "mangaDetailComments-" + frequency);
        attributes.put("adDesc", key);
        attributes.put("vendorName", formatVendor(extra));
        attributes.put("date", currentDate());
        sendEvent(context, "requestAd", attributes);
    }

    /**
     * Request counterpart of clickAdInHotComments, e.g. frequency 1 gives
     * mangaDetailHotComments-1.
     */
    public static void requestAdInHotComments(Context context, String advertiserId, int frequency, String key, String extra) {
        if (!enabled) return;
        Map attributes = new HashMap();
        attributes.put("adId", advertiserId);
        attributes.put("adPosition", "mangaDetailHotComments-" + frequency);
        attributes.put("adDesc", key);
        attributes.put("vendorName", formatVendor(extra));
        attributes.put("date", currentDate());
        sendEvent(context, "requestAd", attributes);
    }


    /**
     * Request counterpart for the last reading page, under the readingLastPage position.
     */
    public static void requestAdLastPage(Context context, String advertiserId, String key, String extra) {
        if (!enabled) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("adId", advertiserId);
        attributes.put("adPosition", "readingLastPage");
        attributes.put("adDesc", key);
        attributes.put("vendorName", formatVendor(extra));
        attributes.put("date", currentDate());
        sendEvent(context, "requestAd", attributes);
    }

    /**
     * Request counterpart for the reading recommendation slot, under the readingRecommend
     * position.
     */
    public static void requestAdRecommend(Context context, String advertiserId, String key, String extra) {
        if (!enabled) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("adId", advertiserId);
        attributes.put("adPosition", "readingRecommend");
        attributes.put("adDesc", key);
        attributes.put("vendorName", formatVendor(extra));
        attributes.put("date", currentDate());
        sendEvent(context, "requestAd", attributes);
    }

    /**
     * Impression on the manga detail screen, sent as showAd with the mangaDetail position.
     */
    public static void showAd(Context context, String advertiserId, String key, String extra) {
        if (!enabled) return;
        Map attributes = new HashMap();
        attributes.put("adId", advertiserId);
        attributes.put("adPosition", "mangaDetail");
        attributes.put("adDesc", key);
        attributes.put("vendorName", formatVendor(extra));
        attributes.put("date", currentDate());
        sendEvent(context, "showAd", attributes);
    }

    /**
     * Impression in a comment slot; the frequency suffix matches the one the request and click
     * senders use for the same slot.
     */
    public static void showAdInComments(Context context, String advertiserId, int frequency, String key, String extra) {
        if (!enabled) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("adId", advertiserId);
        attributes.put("adPosition", "mangaDetailComments-" + frequency);
        attributes.put("adDesc", key);
        attributes.put("vendorName", formatVendor(extra));
        attributes.put("date", currentDate());
        sendEvent(context, "showAd", attributes);
    }

    /**
     * Impression in a hot-comment slot, with the same prefix plus frequency as the other
     * hot-comment senders.
     */
    public static void showAdInHotComments(Context context, String advertiserId, int frequency, String key, String extra) {
        if (!enabled) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("adId", advertiserId);
        attributes.put("adPosition", "mangaDetailHotComments-" + frequency);
        attributes.put("adDesc", key);
        attributes.put("vendorName", formatVendor(extra));
        attributes.put("date", currentDate());
        sendEvent(context, "showAd", attributes);
    }

    /**
     * Impression on the last reading page under readingLastPage.
     */
    public static void showAdLastPage(Context context, String advertiserId, String key, String extra) {
        if (!enabled) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("adId", advertiserId);
        attributes.put("adPosition", "readingLastPage");
        attributes.put("adDesc", key);
        attributes.put("vendorName", formatVendor(extra));
        attributes.put("date", currentDate());
        sendEvent(context, "showAd", attributes);
    }

    /**
     * Impression for the reading recommendation slot under readingRecommend.
     */
    public static void showAdRecommend(Context context, String advertiserId, String key, String extra) {
        if (!enabled) {
            return;
        }
        Map<String, Object> attributes = new HashMap<>();
        attributes.put("adId", advertiserId);
        attributes.put("adPosition", "readingRecommend");
        attributes.put("adDesc", key);
        attributes.put("vendorName", formatVendor(extra));
        attributes.put("date", currentDate());
        sendEvent(context, "showAd", attributes);
    }
}
