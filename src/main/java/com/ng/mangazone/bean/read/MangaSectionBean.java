/*
 * Carries one manga chapter's listing data as a plain Serializable holder. Each field has a getter
 * and setter that store and return the value unchanged, with no validation and no field derived
 * from another. Numeric flags such as mangaIsVip, authority and isNoAllowDownload are kept as raw
 * ints, and their meaning is applied wherever they are read.
 */
package com.ng.mangazone.bean.read;

import com.ng.mangazone.entity.read.ReadhistoryInfoEntity;

import java.io.Serializable;

/**
 * 章节数据
 */
public class MangaSectionBean implements Serializable {
    /**
     * Java serialization version id; changing it makes instances written with the old value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 4437810153237400614L;

    private int mangaIsVip;//是否VIP专享漫画（0免费，1vip，2vip专享，大于2表示vip免费时间 ）
    private int hasUnlockDate;//购买漫画的过期时间
    /**
     * Held as raw text, like releaseTime; nothing in this class parses or compares these dates.
     */
    private String beFreeSince;//漫画的的上架时间
    private int authority;//0是未锁，1是解锁
    private String sectionName;
    private String sectionShortName;
    private String sectionSubName;
    private String sectionTitle;
    private String releaseTime;
    private int sectionId;
    private String sectionUrl;
    private String sectionOfflineUrl;
    private int sectionSort;
    private int sectionType;
    private int sectionIsNewest;
    private int sectionSign;
    /**
     * New instances start as unread (1) rather than the int default 0, so a bean that never
     * receives a read state still counts as unread. Deserialization restores whatever value was
     * written.
     */
    private int isRead = 1;//漫画状态,1 未读,2 已读
    private int isNoAllowDownload;// 0表示可以离线, 1表示不能离线
    private String imageUrl;//漫画的imageUrl
    private int isMustPay;
    /**
     * Serializing this bean with a non-null history works only if ReadhistoryInfoEntity is itself
     * Serializable; otherwise writeObject throws NotSerializableException.
     */
    private ReadhistoryInfoEntity readHistoryEntity;  //阅读历史记录数据

    public int getAuthority() {
        return authority;
    }

    public String getBeFreeSince() {
        return beFreeSince;
    }

    public int getHasUnlockDate() {
        return hasUnlockDate;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public int getIsMustPay() {
        return isMustPay;
    }

    public int getIsNoAllowDownload() {
        return isNoAllowDownload;
    }

    public int getIsRead() {
        return isRead;
    }

    public int getMangaIsVip() {
        return mangaIsVip;
    }

    public ReadhistoryInfoEntity getReadHistoryEntity() {
        return readHistoryEntity;
    }

    public String getReleaseTime() {
        return releaseTime;
    }

    public int getSectionId() {
        return sectionId;
    }

    public int getSectionIsNewest() {
        return sectionIsNewest;
    }

    public String getSectionName() {
        return sectionName;
    }

    public String getSectionOfflineUrl() {
        return sectionOfflineUrl;
    }

    public String getSectionShortName() {
        return sectionShortName;
    }

    public int getSectionSign() {
        return sectionSign;
    }

    public int getSectionSort() {
        return sectionSort;
    }

    public String getSectionSubName() {
        return sectionSubName;
    }

    public String getSectionTitle() {
        return sectionTitle;
    }

    public int getSectionType() {
        return sectionType;
    }

    public String getSectionUrl() {
        return sectionUrl;
    }

    /**
     * Stores the lock state unchecked; values other than 0 and 1 are accepted as given.
     */
    public void setAuthority(int authority) {
        this.authority = authority;
    }

    public void setBeFreeSince(String beFreeSince) {
        this.beFreeSince = beFreeSince;
    }

    public void setHasUnlockDate(int hasUnlockDate) {
        this.hasUnlockDate = hasUnlockDate;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setIsMustPay(int isMustPay) {
        this.isMustPay = isMustPay;
    }

    public void setIsNoAllowDownload(int isNoAllowDownload) {
        this.isNoAllowDownload = isNoAllowDownload;
    }

    /**
     * Accepts any int; only 1 and 2 have meanings listed on the field.
     */
    public void setIsRead(int isRead) {
        this.isRead = isRead;
    }

    /**
     * No range check: any int, including a negative one, is stored, and what values above 2 mean
     * is decided by the code that reads them.
     */
    public void setMangaIsVip(int mangaIsVip) {
        this.mangaIsVip = mangaIsVip;
    }

    public void setReadHistoryEntity(ReadhistoryInfoEntity readHistoryEntity) {
        this.readHistoryEntity = readHistoryEntity;
    }

    public void setReleaseTime(String releaseTime) {
        this.releaseTime = releaseTime;
    }

    public void setSectionId(int sectionId) {
        this.sectionId = sectionId;
    }

    public void setSectionIsNewest(int sectionIsNewest) {
        this.sectionIsNewest = sectionIsNewest;
    }

    public void setSectionName(String sectionName) {
        this.sectionName = sectionName;
    }

    public void setSectionOfflineUrl(String sectionOfflineUrl) {
        this.sectionOfflineUrl = sectionOfflineUrl;
    }

    public void setSectionShortName(String sectionShortName) {
        this.sectionShortName = sectionShortName;
    }

    public void setSectionSign(int sectionSign) {
        this.sectionSign = sectionSign;
    }

    public void setSectionSort(int sectionSort) {
        this.sectionSort = sectionSort;
    }

    public void setSectionSubName(String sectionSubName) {
        this.sectionSubName = sectionSubName;
    }

    public void setSectionTitle(String sectionTitle) {
        this.sectionTitle = sectionTitle;
    }

    public void setSectionType(int sectionType) {
        this.sectionType = sectionType;
    }

    public void setSectionUrl(String sectionUrl) {
        this.sectionUrl = sectionUrl;
    }

    @Override
    public String toString() {
        // Example: sectionId 12 with sectionName "Ch 1" gives MangaSectionBean{sectionId=12,
        // sectionName='Ch 1'}. A null name prints as 'null', and every other field is left out.
        return "MangaSectionBean{" + "sectionId=" + sectionId + ", sectionName='" + sectionName + '\'' + '}';
    }
}
