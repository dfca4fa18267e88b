/*
 * Plain state shared between the manager and the part threads. Only status is volatile, because
 * cancel writes it on one thread while parts poll it on theirs. cancel matches the id by prefix,
 * and the part threads read url, headers and status.
 */
package com.brinotor.download.entities;

import android.net.Uri;

import java.util.Map;

/**
 * One file to download: where from (url, headers), where to (path, or a document tree uri with
 * its sdcard folder and name) and its state. Status: 0 connecting, 1 paused, 2 cancelled,
 * 3 queued, 4 completed, 5 to resume, 6 failed.
 */
public class DownloadEntity {
    private String id;
    private String url;
    private Map<String, String> headers;
    private boolean json;
    private String path;
    private String userId;
    private String sdcardDown;
    private int mangaId;
    private int sectionId;
    private Uri uri;
    private String name;
    /**
     * Holds -1 until first set, a value outside the listed states.
     */
    private volatile int status = -1;
    private long size;
    private long current;

    public String getId() { return id; }

    public void setId(String id) { this.id = id; }

    public String getUrl() { return url; }

    public void setUrl(String url) { this.url = url; }

    public Map<String, String> getHeaders() { return headers; }

    /**
     * The raw map is assigned without a copy or type check. Later changes to it reach requests
     * made afterwards, and its entries must be strings.
     */
    @SuppressWarnings("unchecked")
    public void setHeaders(Map headers) { this.headers = headers; }

    public boolean isJson() { return json; }

    public void setJson(boolean json) { this.json = json; }

    public String getPath() { return path; }

    public void setPath(String path) { this.path = path; }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getSdcardDown() { return sdcardDown; }

    public void setSdcardDown(String sdcardDown) { this.sdcardDown = sdcardDown; }

    public int getMangaId() { return mangaId; }

    public void setMangaId(int mangaId) { this.mangaId = mangaId; }

    public int getSectionId() { return sectionId; }

    public void setSectionId(int sectionId) { this.sectionId = sectionId; }

    public Uri getUri() { return uri; }

    public void setUri(Uri uri) { this.uri = uri; }

    public String getName() { return name; }

    public void setName(String name) { this.name = name; }

    public int getStatus() { return status; }

    public void setStatus(int status) { this.status = status; }

    public long getSize() { return size; }

    public void setSize(long size) { this.size = size; }

    public long getCurrent() { return current; }

    public void setCurrent(long current) { this.current = current; }
}
