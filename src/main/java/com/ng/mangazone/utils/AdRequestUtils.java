/*
 * Builds the loose maps that make up an ad request body. Each builder returns a fresh HashMap with
 * fixed field names, and callers combine the maps into one request. Entries from
 * createAdPlaceParams go into a list that buildAdPlace never leaves null. The other builders
 * describe the app, device, network and location at the moment they are called.
 */
package com.ng.mangazone.utils;

import android.os.Build;
import android.text.TextUtils;

import com.ng.mangazone.activity.MyApplication;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

/**
 * The parts of a request to the ad server: the ad places asked for, the app (media), the device,
 * the network and the location.
 */
public class AdRequestUtils {

    /** One ad place: the vendor's placement and its size; null when the placement has no id. */
    public static HashMap<String, Object> createAdPlaceParams(int vendor, String vendorPid, int width, int height) {
        if (TextUtils.isEmpty(vendorPid)) {
            // An empty or null placement id gives null rather than a place with no tagid.
            return null;
        }
        HashMap<String, Object> place = new HashMap<>();
        place.put("vendor", vendor);
        place.put("tagid", vendorPid);
        place.put("width", width);
        place.put("height", height);
        return place;
    }

    public static ArrayList<HashMap<String, Object>> buildAdPlace(ArrayList<HashMap<String, Object>> places) {
        // A null list becomes a new empty one, so callers never get null back.
        return places == null ? new ArrayList<HashMap<String, Object>>() : places;
    }

    public static HashMap<String, Object> buildMedia() {
        HashMap<String, Object> media = new HashMap<>();
        media.put("appId", MyApplication.getInstance().getPackageName());
        // The app version comes from the constant here, while buildDevice takes it as a parameter.
        media.put("appVersion", MyApplication.APP_VERSION);
        return media;
    }

    public static HashMap<String, Object> buildDevice(String appVersion) {
        HashMap<String, Object> device = new HashMap<>();
        device.put("os", "android");
        device.put("osVersion", Build.VERSION.RELEASE);
        device.put("model", Build.MODEL);
        device.put("brand", Build.BRAND);
        device.put("language", Locale.getDefault().getLanguage());
        // The screen size is what MyApplication reports, read again on each call.
        device.put("screenWidth", MyApplication.getScreenWidth());
        device.put("screenHeight", MyApplication.getScreenHeight());
        device.put("appVersion", appVersion);
        return device;
    }

    public static HashMap<String, Object> buildNetwork() {
        HashMap<String, Object> network = new HashMap<>();
        network.put("connected", RouteUtils.isConnected());
        // Any connection that isn't Wi-Fi reports "mobile", even when connected is false.
        network.put("type", RouteUtils.isWifi() ? "wifi" : "mobile");
        return network;
    }

    public static HashMap<String, Object> buildGeo(String lat, String lon) {
        HashMap<String, Object> geo = new HashMap<>();
        // lat and lon go in as the strings given, null included, and nothing checks their format.
        geo.put("lat", lat);
        geo.put("lon", lon);
        return geo;
    }
}
