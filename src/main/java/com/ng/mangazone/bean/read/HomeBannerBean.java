/*
 * Describes one home-page banner slot. It carries display text, image and link, plus advertising
 * fields such as vendor, banner number, promotion material, route target, corner-mark settings and
 * display duration. The same set of fields is repeated in the nested Ads type. The banner also
 * holds an optional list of Ads, so one slot carries its own values alongside further entries
 * shaped like itself. All accessors are plain field reads and writes.
 */
package com.ng.mangazone.bean.read;

import com.ng.mangazone.bean.read.MangaPlatformAdBean.MaterialBean;

import java.io.Serializable;
import java.util.ArrayList;

public class HomeBannerBean implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized banners readable across compatible field
     * additions. Changing it breaks reading older streams.
     */
    private static final long serialVersionUID = 7517055183103719909L;
    /**
     * title, imgUrl, id and url start as empty strings, so a fresh instance returns "" for them.
     * vendorPid, vendorName, adSignUrl, moduleRouteURL and moduleRouteParams start as null. The
     * setters accept null, so a later set can still make any of them null.
     */
    private String title = "";
    private String imgUrl = "";
    private String id = "";
    private String url = "";
    
    private int isIntergrated;			//是否来自聚合sdk广告
    private int vendor;					//广告供应商
    private String vendorPid;				
    private int bannerid;				//广告编号
	/**
	 * MaterialBean is the type nested in MangaPlatformAdBean, brought in by the import. It is
	 * serialized along with the banner whenever it is non-null.
	 */
	private MaterialBean xfMaterial;	//推广信息详情
	private String vendorName;			//广告供应商名称
    private String adSignUrl;			//带角标的图片地址
    private String moduleRouteURL;		//主页模块路由URL
    private String moduleRouteParams;	//主页模块路由参数
    private int isShowAdSign;			//是否显示角标
	private int showDurationMillisecond;//展示时长，单位毫秒
  
    private int type;					//推广类型
    /**
     * Stays null until setAds is called, so code iterating getAds must handle null.
     */
    private ArrayList<Ads> ads;
    
    /**
     * Ads is an inner, non-static class, so each instance keeps a hidden reference to the
     * HomeBannerBean that created it. It can only be made through an existing banner, as
     * banner.new Ads(). Serializing an Ads also serializes that enclosing banner.
     */
    public class Ads implements Serializable{

		/**
		 * Ads carries its own fixed serialVersionUID, separate from the outer class's, so its
		 * serialized form is versioned on its own.
		 */
		private static final long serialVersionUID = -8594418560492083523L;
		
		private int isIntergrated;			//是否来自聚合sdk广告
		private int vendor;					//广告供应商
		private String vendorPid;				
		private int bannerid;				//广告编号
		private MaterialBean xfMaterial;	//推广信息详情
		private String vendorName;			//广告供应商名称
	    private String adSignUrl;			//带角标的图片地址
	    private String moduleRouteURL;		//主页模块路由URL
	    private String moduleRouteParams;	//主页模块路由参数
	    private int isShowAdSign;			//是否显示角标
		private int showDurationMillisecond;//展示时长，单位毫秒
		
	    /**
	     * Inside Ads the same four string fields also default to "", while the other string fields
	     * default to null.
	     */
	    private String title = "";
	    private String imgUrl = "";
	    private String id = "";
	    private String url = "";
	    
	    private int type;					//推广类型
		public int getIsIntergrated() {
			return isIntergrated;
		}
		public int getVendor() {
			return vendor;
		}
		public String getVendorPid() {
			return vendorPid;
		}
		public int getBannerid() {
			return bannerid;
		}
		public MaterialBean getXfMaterial() {
			return xfMaterial;
		}
		public String getVendorName() {
			return vendorName;
		}
		public String getAdSignUrl() {
			return adSignUrl;
		}
		public String getModuleRouteURL() {
			return moduleRouteURL;
		}
		public String getModuleRouteParams() {
			return moduleRouteParams;
		}
		public int getIsShowAdSign() {
			return isShowAdSign;
		}
		public int getShowDurationMillisecond() {
			return showDurationMillisecond;
		}
		public String getTitle() {
			return title;
		}
		public String getImgUrl() {
			return imgUrl;
		}
		public String getId() {
			return id;
		}
		public String getUrl() {
			return url;
		}
		public int getType() {
			return type;
		}
		public void setIsIntergrated(int isIntergrated) {
			this.isIntergrated = isIntergrated;
		}
		public void setVendor(int vendor) {
			this.vendor = vendor;
		}
		public void setVendorPid(String vendorPid) {
			this.vendorPid = vendorPid;
		}
		public void setBannerid(int bannerid) {
			this.bannerid = bannerid;
		}
		public void setXfMaterial(MaterialBean xfMaterial) {
			this.xfMaterial = xfMaterial;
		}
		public void setVendorName(String vendorName) {
			this.vendorName = vendorName;
		}
		public void setAdSignUrl(String adSignUrl) {
			this.adSignUrl = adSignUrl;
		}
		public void setModuleRouteURL(String moduleRouteURL) {
			this.moduleRouteURL = moduleRouteURL;
		}
		public void setModuleRouteParams(String moduleRouteParams) {
			this.moduleRouteParams = moduleRouteParams;
		}
		public void setIsShowAdSign(int isShowAdSign) {
			this.isShowAdSign = isShowAdSign;
		}
		public void setShowDurationMillisecond(int showDurationMillisecond) {
			this.showDurationMillisecond = showDurationMillisecond;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public void setImgUrl(String imgUrl) {
			this.imgUrl = imgUrl;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setUrl(String url) {
			this.url = url;
		}
		public void setType(int type) {
			this.type = type;
		}
    }

    public int getIsIntergrated() {
		return isIntergrated;
	}

	public int getVendor() {
		return vendor;
	}

	public String getVendorPid() {
		return vendorPid;
	}

	public int getBannerid() {
		return bannerid;
	}

	public MaterialBean getXfMaterial() {
		return xfMaterial;
	}

	public String getVendorName() {
		return vendorName;
	}

	public String getAdSignUrl() {
		return adSignUrl;
	}

	public String getModuleRouteURL() {
		return moduleRouteURL;
	}

	public String getModuleRouteParams() {
		return moduleRouteParams;
	}

	public int getIsShowAdSign() {
		return isShowAdSign;
	}

	public int getShowDurationMillisecond() {
		return showDurationMillisecond;
	}

	/**
	 * Returns the stored list itself, not a copy, so adding or removing entries through it changes
	 * this banner.
	 */
	public ArrayList<Ads> getAds() {
		return ads;
	}

	/**
	 * Stores the given reference without copying. Later changes to the caller's list show up in
	 * this banner, and passing null clears the list.
	 */
	public void setAds(ArrayList<Ads> ads) {
		this.ads = ads;
	}

	public void setIsIntergrated(int isIntergrated) {
		this.isIntergrated = isIntergrated;
	}

	public void setVendor(int vendor) {
		this.vendor = vendor;
	}

	public void setVendorPid(String vendorPid) {
		this.vendorPid = vendorPid;
	}

	public void setBannerid(int bannerid) {
		this.bannerid = bannerid;
	}

	public void setXfMaterial(MaterialBean xfMaterial) {
		this.xfMaterial = xfMaterial;
	}

	public void setVendorName(String vendorName) {
		this.vendorName = vendorName;
	}

	public void setAdSignUrl(String adSignUrl) {
		this.adSignUrl = adSignUrl;
	}

	public void setModuleRouteURL(String moduleRouteURL) {
		this.moduleRouteURL = moduleRouteURL;
	}

	public void setModuleRouteParams(String moduleRouteParams) {
		this.moduleRouteParams = moduleRouteParams;
	}

	public void setIsShowAdSign(int isShowAdSign) {
		this.isShowAdSign = isShowAdSign;
	}

	public void setShowDurationMillisecond(int showDurationMillisecond) {
		this.showDurationMillisecond = showDurationMillisecond;
	}

	public String getTitle() {
        return title;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }
    
    public int getType() {
		return type;
	}

	public void setTitle(String title) {
        this.title = title;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }
    
    public void setType(int type) {
		this.type = type;
	}
}
