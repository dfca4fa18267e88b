/*
 * Models a batch of ad materials. Top-level fields hold the placement id, a count, a result code
 * string and info text, plus a list of MaterialBean entries. Each entry describes one creative
 * with its text, images, target links and lists of report URLs. Accessors store and return values
 * as given, and nothing checks batch_cnt against the size of batch_ma. MaterialBean is a
 * non-static inner class, so each instance needs an enclosing MangaPlatformAdBean.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;
import java.util.ArrayList;

public class MangaPlatformAdBean implements Serializable {
	private static final long serialVersionUID = -1215286212338746633L;
	/**
	 * rc and info_cn are kept as raw strings; no code here interprets them.
	 */
	private String adplace_id;
	/**
	 * batch_cnt is stored independently of batch_ma, so it can differ from batch_ma.size();
	 * iterate the list itself rather than trusting the count.
	 */
	private int batch_cnt;
	private String rc;
	private String info_cn;
	/**
	 * Null until set; getBatch_ma returns this same list, so callers that modify it change the
	 * bean.
	 */
	private ArrayList<MaterialBean> batch_ma;

	public String getAdplace_id() {
		return adplace_id;
	}

	public int getBatch_cnt() {
		return batch_cnt;
	}

	public ArrayList<MaterialBean> getBatch_ma() {
		return batch_ma;
	}

	public String getInfo_cn() {
		return info_cn;
	}

	public String getRc() {
		return rc;
	}

	public void setAdplace_id(String adplace_id) {
		this.adplace_id = adplace_id;
	}

	public void setBatch_cnt(int batch_cnt) {
		this.batch_cnt = batch_cnt;
	}

	public void setBatch_ma(ArrayList<MaterialBean> batch_ma) {
		this.batch_ma = batch_ma;
	}

	public void setInfo_cn(String info_cn) {
		this.info_cn = info_cn;
	}

	public void setRc(String rc) {
		this.rc = rc;
	}

	public class MaterialBean implements Serializable {
		/**
		 * The inner class has its own serialVersionUID, separate from the outer one, and each must
		 * stay fixed for its own serialized form to remain readable.
		 */
		private static final long serialVersionUID = 8253331025615053466L;
		/**
		 * Each material carries its own adplace_id, separate from the outer field of the same
		 * name; no code here copies or compares the two.
		 */
		private String adplace_id;
		private String ad_source_mark;
		private String adtype;
		private int adwords;
		private String click_text;
		private int client_report;
		private String landing_url;
		private String deeplink_url;
		private String package_name;
		/**
		 * is_support_deeplink is an int, not a boolean, and is stored unchecked alongside
		 * deeplink_url and package_name.
		 */
		private int is_support_deeplink;
		private String title;
		/**
		 * The field is named Html with a capital H, and getHtml and setHtml are its accessors;
		 * setHtml can assign it without this because the parameter name differs in case.
		 */
		private String Html;
		private String sub_title;
		/**
		 * All the String lists start null and are returned by reference, so an unset list reads as
		 * null rather than empty and callers must check before iterating.
		 */
		private ArrayList<String> image_urls;
		private ArrayList<String> click_url;
		private ArrayList<String> impr_url;
		private ArrayList<String> inst_open_url;
		private ArrayList<String> inst_downstart_url;// {开始下载上报用的URL}
		private ArrayList<String> inst_downsucc_url;// {下载成功上报用的URL}
		private ArrayList<String> inst_installstart_url;// {安装开始上报用的URL}
		private ArrayList<String> inst_installsucc_url;// {安装成功上报用的URL}
		private int w;
		private int h;
		/**
		 * isClicked is the only field with a preset value. It starts false and changes only
		 * through setClicked, so it records a click on this instance in memory.
		 */
		private boolean isClicked=false;
		
		
		public String getAd_source_mark() {
			return ad_source_mark;
		}

		public String getAdplace_id() {
			return adplace_id;
		}

		public String getAdtype() {
			return adtype;
		}

		public int getAdwords() {
			return adwords;
		}

		public String getClick_text() {
			return click_text;
		}

		public ArrayList<String> getClick_url() {
			return click_url;
		}

		public int getClient_report() {
			return client_report;
		}

		public String getDeeplink_url() {
			return deeplink_url;
		}

		public int getH() {
			return h;
		}

		public String getHtml() {
			return Html;
		}

		public ArrayList<String> getImage_urls() {
			return image_urls;
		}

		public ArrayList<String> getImpr_url() {
			return impr_url;
		}

		public ArrayList<String> getInst_downstart_url() {
			return inst_downstart_url;
		}

		public ArrayList<String> getInst_downsucc_url() {
			return inst_downsucc_url;
		}

		public ArrayList<String> getInst_installstart_url() {
			return inst_installstart_url;
		}

		public ArrayList<String> getInst_installsucc_url() {
			return inst_installsucc_url;
		}

		public ArrayList<String> getInst_open_url() {
			return inst_open_url;
		}

		public int getIs_support_deeplink() {
			return is_support_deeplink;
		}

		public String getLanding_url() {
			return landing_url;
		}

		public String getPackage_name() {
			return package_name;
		}

		public String getSub_title() {
			return sub_title;
		}

		public String getTitle() {
			return title;
		}

		public int getW() {
			return w;
		}

		public void setAd_source_mark(String ad_source_mark) {
			this.ad_source_mark = ad_source_mark;
		}

		public void setAdplace_id(String adplace_id) {
			this.adplace_id = adplace_id;
		}

		public void setAdtype(String adtype) {
			this.adtype = adtype;
		}

		public void setAdwords(int adwords) {
			this.adwords = adwords;
		}

		public void setClick_text(String click_text) {
			this.click_text = click_text;
		}

		public void setClick_url(ArrayList<String> click_url) {
			this.click_url = click_url;
		}

		public void setClient_report(int client_report) {
			this.client_report = client_report;
		}

		public void setDeeplink_url(String deeplink_url) {
			this.deeplink_url = deeplink_url;
		}

		public void setH(int h) {
			this.h = h;
		}

		public void setHtml(String html) {
			Html = html;
		}

		public void setImage_urls(ArrayList<String> image_urls) {
			this.image_urls = image_urls;
		}

		public void setImpr_url(ArrayList<String> impr_url) {
			this.impr_url = impr_url;
		}

		public void setInst_downstart_url(ArrayList<String> inst_downstart_url) {
			this.inst_downstart_url = inst_downstart_url;
		}

		public void setInst_downsucc_url(ArrayList<String> inst_downsucc_url) {
			this.inst_downsucc_url = inst_downsucc_url;
		}

		public void setInst_installstart_url(
				ArrayList<String> inst_installstart_url) {
			this.inst_installstart_url = inst_installstart_url;
		}

		public void setInst_installsucc_url(
				ArrayList<String> inst_installsucc_url) {
			this.inst_installsucc_url = inst_installsucc_url;
		}

		public void setInst_open_url(ArrayList<String> inst_open_url) {
			this.inst_open_url = inst_open_url;
		}

		public void setIs_support_deeplink(int is_support_deeplink) {
			this.is_support_deeplink = is_support_deeplink;
		}

		public void setLanding_url(String landing_url) {
			this.landing_url = landing_url;
		}

		public void setPackage_name(String package_name) {
			this.package_name = package_name;
		}

		public void setSub_title(String sub_title) {
			this.sub_title = sub_title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public void setW(int w) {
			this.w = w;
		}
		
		public boolean isClicked() {
			return isClicked;
		}

		public void setClicked(boolean isClicked) {
			this.isClicked = isClicked;
		}
		
		
	}
}
