/*
 * Holds one campaign record parsed from a JSON string by create, with plain getters and setters
 * for each field. Scalar fields use org.json opt defaults. The two tracking lists are built by
 * getList.
 */
package com.mibera.sdk.bean;

import com.mibera.sdk.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class Campaign {
    
    public String cid;
    public String crid;
    public String title;
    public String descn;
    public String goal;
    public String appId;
    public String name;
    public String icon;
    /**
     * optDouble gives NaN when "price" is missing or not numeric.
     */
    public double price;
    /**
     * -1 when "ot" is missing, as are stime and ftime below.
     */
    public int ot;
    public String link;
    /**
     * Click tracking addresses; null, not empty, when the array is absent or has no items.
     */
    public List<String> clktks;    // 点击监测
    public List<String> imptks;    // 展示监测
    public String oid;
    public int stime;
    public int ftime;

    /**
     * Returns null and logs the exception if the text is not a JSON object, including null input.
     */
    public static Campaign create(String json) {
        try {
            JSONObject obj = new JSONObject(json);
            Campaign p = new Campaign();
            p.cid = obj.optString("cid");
            p.crid = obj.optString("crid");
            p.title = obj.optString("title");
            p.descn = obj.optString("descn");
            p.goal = obj.optString("goal");
            p.appId = obj.optString("appId");
            p.name = obj.optString("name");
            p.icon = obj.optString("icon");
            p.price = obj.optDouble("price");
            p.ot = obj.optInt("ot",-1);
            p.link = obj.optString("link");
            p.clktks = getList(obj.optJSONArray("clktks"));
            p.imptks = getList(obj.optJSONArray("imptks"));
            p.oid = obj.optString("oid");
            p.stime = obj.optInt("stime",-1);
            p.ftime = obj.optInt("ftime",-1);
            return p;
        } catch (Exception e) {
            LogUtils.logException("parse OfferWall Campaign from json ", e);
        }
        return null;
    }

    /**
     * Returns null for a null or empty array, so callers must check for null. Each element goes
     * through optString, so [1,"a"] becomes ["1","a"].
     */
    public static List<String> getList(JSONArray arr) {
        if (arr == null || arr.length() == 0)
            return null;
        int len = arr.length();
        List<String> list = new ArrayList<>(len);
        for (int i = 0; i < len; i++) {
            list.add(arr.optString(i));
        }
        return list;
    }

    public String getAppId() {
        return appId;
    }

    public String getCid() {
        return cid;
    }

    /**
     * Raw List type; the stored list holds Strings when built by create.
     */
    public List getClktks() {
        return clktks;
    }

    public String getCrid() {
        return crid;
    }

    public String getDescn() {
        return descn;
    }

    public int getFtime() {
        return ftime;
    }

    public String getGoal() {
        return goal;
    }

    public String getIcon() {
        return icon;
    }

    public List getImptks() {
        return imptks;
    }

    public String getLink() {
        return link;
    }

    public String getName() {
        return name;
    }

    public String getOid() {
        return oid;
    }

    public int getOt() {
        return ot;
    }

    public double getPrice() {
        return price;
    }

    public int getStime() {
        return stime;
    }

    public String getTitle() {
        return title;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setCid(String cid) {
        this.cid = cid;
    }

    /**
     * Takes a raw List, so a list with non-String elements is accepted without a check.
     */
    public void setClktks(List clktks) {
        this.clktks = clktks;
    }

    public void setCrid(String crid) {
        this.crid = crid;
    }

    public void setDescn(String descn) {
        this.descn = descn;
    }

    public void setFtime(int ftime) {
        this.ftime = ftime;
    }

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImptks(List imptks) {
        this.imptks = imptks;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    public void setOt(int ot) {
        this.ot = ot;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public void setStime(int stime) {
        this.stime = stime;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
