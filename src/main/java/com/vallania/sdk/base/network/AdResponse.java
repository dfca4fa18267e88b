/*
 * Builds an ad from the server's JSON in fromJson, keeps that JSON, and writes it back with the
 * mutable load fields in toJsonString, so an ad stored as a string and passed to fromJson again
 * keeps its creation time, status, session, polling and header-bidding flag. Everything else is
 * read once and exposed through getters; only status, load session id, polling and is_hb have
 * setters.
 */
package com.vallania.sdk.base.network;

import com.vallania.sdk.base.network.bean.VideoResponse;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * One ad as the server sends it. Field names follow the flow config's paths (mMediaFile ...);
 * the load state (session, polling, header bidding, status, creation time) is kept with it so a
 * stored ad comes back whole.
 */
public final class AdResponse {
    /**
     * The JSON the ad was parsed from, held by reference; toJsonString copies it rather than
     * changing it.
     */
    private JSONObject mJson;
    private String mId;
    private String mAdType;
    private String mRequestId;
    private String mAdUnitId;
    private String mAdGroupId;
    private String mCrid;
    private String mDsp;
    private double mPrice;
    /**
     * Seconds, compared in isExpire against mCreateTime in milliseconds.
     */
    private long mExpire;
    private long mCreateTime;
    private int mStatus;
    private String mMediaFile;
    private String mTemplateUrl;
    private boolean mMraid;
    private int mVideoDuration;
    private int mCountdown;
    private int mRewardTime;
    /**
     * MraidAdView reads this for the requested orientation.
     */
    private int mOrt;
    private int mImpStandard;
    private int mExtendType;
    private String mBundle;
    private String mPlayTemplateId;
    private String mEndCardTemplateId;
    private String mClickNativeSequence;
    private String mClickWebViewSequence;
    private String mDefaultUrl;
    private String mFinalUrl;
    private String mLandingPageUrl;
    /**
     * Start empty and stay non-null, so getImpurls and getOmv never return null.
     */
    private List<String> mImpurl = new ArrayList<>();
    private List<Object> mOmv = new ArrayList<>();
    private JSONObject mJsonBody;
    private VideoResponse mVideoResponse;
    private String mLoadSessionId;
    private int mPolling;
    private int mIsHB;

    /**
     * json must not be null. Missing strings come back as empty text from optString and missing
     * numbers as the defaults given, so only mLoadSessionId, mJsonBody and mVideoResponse can be
     * null.
     */
    public static AdResponse fromJson(JSONObject json) {
        AdResponse ad = new AdResponse();
        ad.mJson = json;
        ad.mId = json.optString("id");
        ad.mAdType = json.optString("ad_type");
        ad.mRequestId = json.optString("request_id");
        ad.mAdUnitId = json.optString("ad_unit_id");
        ad.mAdGroupId = json.optString("ad_group_id");
        ad.mCrid = json.optString("crid");
        ad.mDsp = json.optString("dsp");
        ad.mPrice = json.optDouble("price", 0);
        ad.mExpire = json.optLong("expire", 0);
        // A fresh ad gets the arrival time; a stored ad keeps the create_time written by
        // toJsonString, so its expiry is measured from when it first arrived.
        ad.mCreateTime = json.optLong("create_time", System.currentTimeMillis());
        ad.mStatus = json.optInt("status", 0);
        ad.mMediaFile = json.optString("media_file");
        ad.mTemplateUrl = json.optString("template_url");
        ad.mMraid = json.optBoolean("mraid", false);
        ad.mVideoDuration = json.optInt("video_duration", 0);
        ad.mCountdown = json.optInt("countdown", 0);
        ad.mRewardTime = json.optInt("reward_time", 0);
        ad.mOrt = json.optInt("ort", 0);
        ad.mImpStandard = json.optInt("imp_standard", 1);
        ad.mExtendType = json.optInt("extend_type", 0);
        ad.mBundle = json.optString("bundle");
        ad.mPlayTemplateId = json.optString("play_template_id");
        ad.mEndCardTemplateId = json.optString("end_card_template_id");
        ad.mClickNativeSequence = json.optString("click_native_sequence");
        ad.mClickWebViewSequence = json.optString("click_webview_sequence");
        ad.mDefaultUrl = json.optString("default_url");
        ad.mFinalUrl = json.optString("final_url");
        ad.mLandingPageUrl = json.optString("landing_page_url");
        JSONArray impurls = json.optJSONArray("impurls");
        // The null check sits in the loop condition, so a missing array leaves the list empty.
        for (int i = 0; impurls != null && i < impurls.length(); i++) {
            ad.mImpurl.add(impurls.optString(i));
        }
        JSONArray omv = json.optJSONArray("omv");
        for (int i = 0; omv != null && i < omv.length(); i++) {
            // omv entries are kept as raw JSON values, not converted.
            ad.mOmv.add(omv.opt(i));
        }
        ad.mJsonBody = json.optJSONObject("json_body");
        JSONObject video = json.optJSONObject("video");
        if (video != null) {
            ad.mVideoResponse = VideoResponse.fromJson(video);
        }
        // A null fallback keeps an absent session id null rather than empty text.
        ad.mLoadSessionId = json.optString("load_session_id", null);
        ad.mPolling = json.optInt("polling", 0);
        ad.mIsHB = json.optInt("is_hb", 0);
        return ad;
    }

    /** The ad as received, with its load state, for storing. */
    public String toJsonString() {
        try {
            // Reparsing the text gives a separate copy, so the load fields are written without
            // changing mJson.
            JSONObject json = new JSONObject(mJson.toString());
            json.put("create_time", mCreateTime);
            json.put("status", mStatus);
            json.put("load_session_id", mLoadSessionId);
            json.put("polling", mPolling);
            json.put("is_hb", mIsHB);
            return json.toString();
        } catch (JSONException e) {
            // On a JSON error the ad is returned as received, without its load state.
            return mJson.toString();
        }
    }

    /** True once expire seconds have passed since the ad arrived; 0 never expires. */
    public boolean isExpire() {
        // Example: mCreateTime 1,000,000 ms and mExpire 30 s expire once the clock passes
        // 1,030,000 ms.
        return mExpire > 0 && System.currentTimeMillis() > mCreateTime + mExpire * 1000L;
    }

    public boolean isRewardAdType() {
        // Exact, case-sensitive match on the ad_type text.
        return "reward".equals(mAdType);
    }

    public String getId() { return mId; }
    public String getAdType() { return mAdType; }
    public String getRequestId() { return mRequestId; }
    public String getAdUnitId() { return mAdUnitId; }
    public String getAdGroupId() { return mAdGroupId; }
    public String getCrid() { return mCrid; }
    public String getDsp() { return mDsp; }
    public double getPrice() { return mPrice; }
    public long getExpire() { return mExpire; }
    public long getCreateTime() { return mCreateTime; }
    public int getStatus() { return mStatus; }
    public void setStatus(int status) { mStatus = status; }
    public String getMediaFile() { return mMediaFile; }
    public String getTemplateUrl() { return mTemplateUrl; }
    public boolean isMraid() { return mMraid; }
    public int getVideoDuration() { return mVideoDuration; }
    public int getCountdown() { return mCountdown; }
    public int getRewardTime() { return mRewardTime; }
    public int getOrt() { return mOrt; }
    public int getImpStandard() { return mImpStandard; }
    public int getExtendType() { return mExtendType; }
    public String getBundle() { return mBundle; }
    public String getPlayTemplateId() { return mPlayTemplateId; }
    public String getEndCardTemplateId() { return mEndCardTemplateId; }
    public String getClickNativeSequence() { return mClickNativeSequence; }
    public String getClickWebViewSequence() { return mClickWebViewSequence; }
    public String getDefaultUrl() { return mDefaultUrl; }
    public String getFinalUrl() { return mFinalUrl; }
    public String getLandingPageUrl() { return mLandingPageUrl; }
    /**
     * Returns the list itself, so changes made by a caller change this ad.
     */
    public List<String> getImpurls() { return mImpurl; }
    public List<Object> getOmv() { return mOmv; }
    public JSONObject getJsonBody() { return mJsonBody; }
    public VideoResponse getVideoResponse() { return mVideoResponse; }
    public String getLoadSessionId() { return mLoadSessionId; }
    public void setLoadSessionId(String loadSessionId) { mLoadSessionId = loadSessionId; }
    public int getPolling() { return mPolling; }
    public void setPolling(int polling) { mPolling = polling; }
    /**
     * Only the value 1 counts; 0, 2 or any other value gives false.
     */
    public boolean isHB() { return mIsHB == 1; }
    public void setIsHB(int isHB) { mIsHB = isHB; }

    @Override
    public String toString() {
        // Shows only id, type and media file.
        return "AdResponse{id=" + mId + ", adType=" + mAdType + ", mediaFile=" + mMediaFile + '}';
    }
}
