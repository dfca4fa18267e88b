/*
 * Carries one reading-history row. It holds the user and manga ids, the manga's name, cover and
 * author, the chapter and page last read, and several int flags and long timestamps. State enters
 * through the single all-fields constructor and can then be changed field by field through
 * setters. The class does not implement Serializable, so Java serialization of any object graph
 * that holds one throws NotSerializableException.
 */
package com.ng.mangazone.bean.read;

public class HistoryTableBean {
    /**
     * Boxed Long rather than long, so the id can be null. Unboxing a null result of get_id into a
     * long throws NullPointerException.
     */
    private Long _id;
    private int userid;
    private int mangaid;
    private String manganame;
    private String mangacover;
    private String sectionname;
    private String sectiontitle;
    private String readsection;
    private int readsectionid;
    private String readsectiontitle;
    private int readsectionpage;
    private int readsectionapppage;
    private int isnewest;
    private int isserialize;
    /**
     * Held as long, unlike most numeric fields here, so values above the int limit of
     * 2,147,483,647 fit without overflow.
     */
    private long mangaLastUpdateTime;
    private int chapterType;
    private String mangaHideReason;
    /**
     * Also a long, for the same range reason as mangaLastUpdateTime.
     */
    private long synctime;
    /**
     * The snake_case name is mirrored by getClip_page and setClip_page, so renaming the field
     * means renaming both accessors to keep them matched.
     */
    private int clip_page;
    private int isadd;
    private int iscache;
    private int isshowmoment;
    private int isover;
    private String mangaAuthor;
    
    
    /**
     * Takes all 24 values by position. Many neighbours share a type, so swapping readsectionpage
     * and readsectionapppage, or isnewest and isserialize, still compiles and silently stores each
     * value in the other field. Because this is the only constructor, Java supplies no no-arg one,
     * and every creator must pass all 24 values in this exact order.
     */
    public HistoryTableBean(Long _id, int userid, int mangaid,
			String manganame, String mangacover, String sectionname,
			String sectiontitle, String readsection, int readsectionid,
			String readsectiontitle, int readsectionpage,
			int readsectionapppage, int isnewest, int isserialize,
			long mangaLastUpdateTime, int chapterType, String mangaHideReason,
			long synctime, int clip_page, int isadd, int iscache,
			int isshowmoment, int isover, String mangaAuthor) {
		super();
		this._id = _id;
		this.userid = userid;
		this.mangaid = mangaid;
		this.manganame = manganame;
		this.mangacover = mangacover;
		this.sectionname = sectionname;
		this.sectiontitle = sectiontitle;
		this.readsection = readsection;
		this.readsectionid = readsectionid;
		this.readsectiontitle = readsectiontitle;
		this.readsectionpage = readsectionpage;
		this.readsectionapppage = readsectionapppage;
		this.isnewest = isnewest;
		this.isserialize = isserialize;
		this.mangaLastUpdateTime = mangaLastUpdateTime;
		this.chapterType = chapterType;
		this.mangaHideReason = mangaHideReason;
		this.synctime = synctime;
		this.clip_page = clip_page;
		this.isadd = isadd;
		this.iscache = iscache;
		this.isshowmoment = isshowmoment;
		this.isover = isover;
		this.mangaAuthor = mangaAuthor;
	}
	/**
	 * Returns the boxed id, which may be null if null was passed to the constructor or to set_id.
	 */
	public Long get_id() {
        return _id;
    }
    
    public int getChapterType() {
		return chapterType;
	}

	public int getClip_page() {
		return clip_page;
	}

	public int getIsadd() {
		return isadd;
	}

	public int getIscache() {
		return iscache;
	}

	
	public int getIsnewest() {
		return isnewest;
	}

	public int getIsover() {
		return isover;
	}

	public int getIsserialize() {
		return isserialize;
	}

	public int getIsshowmoment() {
		return isshowmoment;
	}

	public String getMangaAuthor() {
		return mangaAuthor;
	}

	public String getMangaHideReason() {
		return mangaHideReason;
	}

	public long getMangaLastUpdateTime() {
		return mangaLastUpdateTime;
	}

	public String getMangacover() {
		return mangacover;
	}

	public int getMangaid() {
		return mangaid;
	}

	public String getManganame() {
		return manganame;
	}

	public String getReadsection() {
		return readsection;
	}

	public int getReadsectionapppage() {
		return readsectionapppage;
	}

	public int getReadsectionid() {
		return readsectionid;
	}

	public int getReadsectionpage() {
		return readsectionpage;
	}

	public String getReadsectiontitle() {
		return readsectiontitle;
	}

	public String getSectionname() {
		return sectionname;
	}

	public String getSectiontitle() {
		return sectiontitle;
	}

	
	public long getSynctime() {
		return synctime;
	}

	public int getUserid() {
		return userid;
	}

	/**
	 * Accepts null, which clears the id.
	 */
	public void set_id(Long _id) {
		this._id = _id;
	}

	public void setChapterType(int chapterType) {
		this.chapterType = chapterType;
	}

	public void setClip_page(int clip_page) {
		this.clip_page = clip_page;
	}

	public void setIsadd(int isadd) {
		this.isadd = isadd;
	}

	public void setIscache(int iscache) {
		this.iscache = iscache;
	}

	public void setIsnewest(int isnewest) {
		this.isnewest = isnewest;
	}

	public void setIsover(int isover) {
		this.isover = isover;
	}

	public void setIsserialize(int isserialize) {
		this.isserialize = isserialize;
	}

	public void setIsshowmoment(int isshowmoment) {
		this.isshowmoment = isshowmoment;
	}

	public void setMangaAuthor(String mangaAuthor) {
		this.mangaAuthor = mangaAuthor;
	}

	public void setMangaHideReason(String mangaHideReason) {
		this.mangaHideReason = mangaHideReason;
	}

	public void setMangaLastUpdateTime(long mangaLastUpdateTime) {
		this.mangaLastUpdateTime = mangaLastUpdateTime;
	}

	public void setMangacover(String mangacover) {
		this.mangacover = mangacover;
	}

	public void setMangaid(int mangaid) {
		this.mangaid = mangaid;
	}

	public void setManganame(String manganame) {
		this.manganame = manganame;
	}

	public void setReadsection(String readsection) {
		this.readsection = readsection;
	}

	public void setReadsectionapppage(int readsectionapppage) {
		this.readsectionapppage = readsectionapppage;
	}

	public void setReadsectionid(int readsectionid) {
		this.readsectionid = readsectionid;
	}

	public void setReadsectionpage(int readsectionpage) {
		this.readsectionpage = readsectionpage;
	}

	public void setReadsectiontitle(String readsectiontitle) {
		this.readsectiontitle = readsectiontitle;
	}

	public void setSectionname(String sectionname) {
		this.sectionname = sectionname;
	}

	public void setSectiontitle(String sectiontitle) {
		this.sectiontitle = sectiontitle;
	}

	public void setSynctime(long synctime) {
		this.synctime = synctime;
	}

	public void setUserid(int userid) {
		this.userid = userid;
	}
}
