package com.ap.android.trunk.sdk.others.download;

import java.util.List;

// One downloaded APK waiting for its install, a row of DownloadDatabase.
public class DownloadItem {
    public String filePath;
    public String packageName;
    public String notificationId;
    public String extraInfo;
    // source is the placement the download came from, origin the id of its ad;
    // the install receiver reads them as placementId and adId
    public String source;
    public String origin;
    public String placementId;
    public String adId;
    public String downloadUrl;
    public String adData;
    public List<String> runningUrls;

    @Override
    public String toString() {
        return "DownloadItem{filePath=" + filePath + ", packageName=" + packageName + ", notificationId=" + notificationId
                + ", source=" + source + ", origin=" + origin + ", downloadUrl=" + downloadUrl + '}';
    }
}
