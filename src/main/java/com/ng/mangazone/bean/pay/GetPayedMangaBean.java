package com.ng.mangazone.bean.pay;

import java.io.Serializable;
import java.util.List;

/**
 * Same structure as GetAutoPayedMangaBean without the isAutoPay flag. Both share one
 * serialVersionUID number.
 */
public class GetPayedMangaBean implements Serializable {

	private static final long serialVersionUID = -5591785919799436179L;
	private int limit;
	private List<Mangas> mangas;
	private String version;

	public int getLimit() {
		return limit;
	}

	public List<Mangas> getMangas() {
		return mangas;
	}

	public String getVersion() {
		return version;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public void setMangas(List<Mangas> mangas) {
		this.mangas = mangas;
	}

	public void setVersion(String version) {
		this.version = version;
	}

	/**
	 * Non-static inner class, so serializing a Mangas also serializes the outer GetPayedMangaBean.
	 */
	public class Mangas implements Serializable {

		private static final long serialVersionUID = -1018470465865848369L;

		/**
		 * 封面图
		 */
		private String mangaCoverimageUrl;

		/**
		 * 漫画描述
		 */
		private String mangaDescription;

		private int mangaId;

		/**
		 * 漫画是否隐藏：1:隐藏，0：可见
		 */
		private int mangaIsHide;
		/**
		 * 漫画名字
		 */
		private String mangaName;

		private String mangaOrderTime;

		public String getMangaCoverimageUrl() {
			return mangaCoverimageUrl;
		}

		public String getMangaDescription() {
			return mangaDescription;
		}

		public int getMangaId() {
			return mangaId;
		}

		public int getMangaIsHide() {
			return mangaIsHide;
		}

		public String getMangaName() {
			return mangaName;
		}

		public String getMangaOrderTime() {
			return mangaOrderTime;
		}

		public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
			this.mangaCoverimageUrl = mangaCoverimageUrl;
		}

		public void setMangaDescription(String mangaDescription) {
			this.mangaDescription = mangaDescription;
		}

		public void setMangaId(int mangaId) {
			this.mangaId = mangaId;
		}

		public void setMangaIsHide(int mangaIsHide) {
			this.mangaIsHide = mangaIsHide;
		}

		public void setMangaName(String mangaName) {
			this.mangaName = mangaName;
		}

		public void setMangaOrderTime(String mangaOrderTime) {
			this.mangaOrderTime = mangaOrderTime;
		}

	}

}
