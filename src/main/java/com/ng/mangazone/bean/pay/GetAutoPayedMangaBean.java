package com.ng.mangazone.bean.pay;

import java.io.Serializable;
import java.util.List;

/**
 * List of purchased manga with their auto-pay flag. The serialVersionUID is the same number used
 * in GetPayedMangaBean, but that does not make the two classes interchangeable, because the class
 * names differ.
 */
public class GetAutoPayedMangaBean implements Serializable {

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
     * Non-static inner class, so every instance holds a reference to an enclosing
     * GetAutoPayedMangaBean. Serializing one on its own also serializes that outer object, and a
     * deserializer must be able to build it with an outer instance.
     */
    public class Mangas implements Serializable {

        private static final long serialVersionUID = -1018470465865848369L;

        /**
         * 是否自动购买 1是 0不是
         */
        private int isAutoPay;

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

        /**
         * Order time is kept as an unparsed string. Sorting on it is only chronological if the
         * format sorts that way lexically.
         */
        private String mangaOrderTime;

        public int getIsAutoPay() {
            return isAutoPay;
        }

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

        public void setIsAutoPay(int isAutoPay) {
            this.isAutoPay = isAutoPay;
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
