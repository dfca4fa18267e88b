package com.ng.mangazone.bean.notification;

import java.io.Serializable;

/**
 * Jump target attached to a notice. It declares no serialVersionUID, so any field change alters
 * the computed one and breaks reading of older serialized copies.
 */
public class NoticeJumpBean implements Serializable{
    public int getAction() {
        return action;
    }

    public String getActivity() {
        return activity;
    }

    public String getDescription() {
        return description;
    }

    public int getMangaId() {
        return mangaId;
    }


    public int getOsi() {
        return osi;
    }

    public String getRouteParams() {
        return routeParams;
    }

    public String getRouteUrl() {
        return routeUrl;
    }

    public String getUrl() {
        return url;
    }

    private int action;

    private String activity;
    private String description;
    /**
     * Defaults to -1 instead of 0, so callers can tell that no manga id was supplied. Keep that
     * sentinel in mind when checking this value.
     */
    private int mangaId = -1;
    private int osi;
    private String routeParams;
    private String routeUrl;
    private String url;

    public void setAction(int action) {
        this.action = action;
    }

    public void setActivity(String activity) {
        this.activity = activity;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setMangaId(int mangaId) {
        this.mangaId = mangaId;
    }

    public void setOsi(int osi) {
        this.osi = osi;
    }

    public void setRouteParams(String routeParams) {
        this.routeParams = routeParams;
    }

    public void setRouteUrl(String routeUrl) {
        this.routeUrl = routeUrl;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
