/*
 * Holds a version string and a list of manga subcategories. Each Subcategory carries a name, id,
 * image address, hide-in-search flag, category type, skip type with its MoreSkipParamBean
 * parameters, and a local show flag. All members are plain accessors, plus a toString on each
 * subcategory.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;
import java.util.ArrayList;

public class SubcategoryBean implements Serializable {
    private static final long serialVersionUID = -8652307861795210756L;
    /**
     * Kept as text with no comparison or parsing in this class; null when absent.
     */
    private String version;
    private ArrayList<Subcategory> mangaSubcategory;

    public ArrayList<Subcategory> getMangaSubcategory() {
        return mangaSubcategory;
    }

    public String getVersion() {
        return version;
    }

    public void setMangaSubcategory(ArrayList<Subcategory> mangaSubcategory) {
        this.mangaSubcategory = mangaSubcategory;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * A non-static inner class, so it is created through an enclosing SubcategoryBean (bean.new
     * Subcategory()) and keeps a reference to it.
     */
    public class Subcategory implements Serializable {
        private static final long serialVersionUID = -795946578301866269L;
        private String subcategoryName;
        private int subcategoryId;
        private String subcategoryImgUrl;
        private int isHideInSearch;
        private int categoryType;
        private int skipType;
        private MoreSkipParamBean skipParam;
        /**
         * Starts false for every new instance; since the field is not transient, Java
         * serialization stores its current value along with the data fields.
         */
        private boolean isShow = false;  //是否点击显示详细内容


        public int getCategoryType() {
            return categoryType;
        }

        public int getIsHideInSearch() {
            return isHideInSearch;
        }

        public MoreSkipParamBean getSkipParam() {
            return skipParam;
        }

        public int getSkipType() {
            return skipType;
        }

        public int getSubcategoryId() {
            return subcategoryId;
        }

        public String getSubcategoryImgUrl() {
            return subcategoryImgUrl;
        }

        public String getSubcategoryName() {
            return subcategoryName;
        }

        /**
         * Under JavaBeans naming this getter reads a property called show, while setIsShow writes
         * one called isShow, so introspection-based tools treat them as two separate properties.
         */
        public boolean isShow() {
            return isShow;
        }

        public void setCategoryType(int categoryType) {
            this.categoryType = categoryType;
        }

        public void setIsHideInSearch(int isHideInSearch) {
            this.isHideInSearch = isHideInSearch;
        }

        public void setIsShow(boolean isShow) {
            this.isShow = isShow;
        }

        public void setSkipParam(MoreSkipParamBean skipParam) {
            this.skipParam = skipParam;
        }

        public void setSkipType(int skipType) {
            this.skipType = skipType;
        }

        public void setSubcategoryId(int subcategoryId) {
            this.subcategoryId = subcategoryId;
        }

        public void setSubcategoryImgUrl(String subcategoryImgUrl) {
            this.subcategoryImgUrl = subcategoryImgUrl;
        }

        public void setSubcategoryName(String subcategoryName) {
            this.subcategoryName = subcategoryName;
        }

        /**
         * isShow is left out of the text. When skipParam is null, concatenation writes the word
         * null; otherwise it calls MoreSkipParamBean's toString.
         */
        @Override
        public String toString() {
            return "Subcategory{" +
                    "subcategoryName='" + subcategoryName + '\'' +
                    ", subcategoryId=" + subcategoryId +
                    ", subcategoryImgUrl='" + subcategoryImgUrl + '\'' +
                    ", isHideInSearch=" + isHideInSearch +
                    ", categoryType=" + categoryType +
                    ", skipType=" + skipType +
                    ", skipParam=" + skipParam +
                    '}';
        }
    }
}
