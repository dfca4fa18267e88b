/*
 * Holds an int limit, a version string and three lists of nested records: categories, mangas and
 * tags. Every member is a field with a getter and setter and no logic, so whatever fills the bean,
 * by setters or by reflection, decides every value. Category and Tag are static nested classes,
 * each with a selection flag a screen can toggle. Manga is an inner class, so each Manga instance
 * is tied to an enclosing AllGetCategoryBean.
 */
package com.ng.mangazone.bean.discover;

import java.io.Serializable;
import java.util.List;

public class AllGetCategoryBean implements Serializable {

    /**
     * Fixed explicitly, so adding compatible fields does not change the stream identity Java would
     * otherwise compute from the class shape.
     */
    private static final long serialVersionUID = 6847552181010777023L;

    private int limit;
    private String version;
    /**
     * The list fields start as null and stay null until set. The getters return the stored
     * reference itself, so a caller that adds to or sorts a returned list changes this bean.
     */
    private List<Category> categorys;
    private List<Manga> mangas;
    private List<Tag> tags;

    public List<Category> getCategorys() {
        return categorys;
    }

    public void setCategorys(List<Category> categorys) {
        this.categorys = categorys;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public List<Manga> getMangas() {
        return mangas;
    }

    public void setMangas(List<Manga> mangas) {
        this.mangas = mangas;
    }

    public List<Tag> getTags() {
        return tags;
    }

    public void setTags(List<Tag> tags) {
        this.tags = tags;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * Non-static and without a serialVersionUID, so an instance can only be created against an
     * enclosing AllGetCategoryBean, and serializing it also writes that enclosing bean. Java
     * computes its stream identity from the class shape, so adding or renaming a member changes
     * it.
     */
    public class Manga implements Serializable {

        private String mangaAuthor;
        private String mangaContent;
        private String mangaCoverimageUrl;
        private int mangaHots;
        private int mangaId;
        /**
         * mangaHots, mangaIsOver and sectionIsNewest are plain ints that default to 0; this class
         * applies no range or meaning to them and passes through whatever value was set.
         */
        private int mangaIsOver;
        private String mangaName;
        private String mangaNewestContent;
        private String mangaNewestTime;
        private int mangaNewsectionId;
        private String mangaTags;
        private int sectionIsNewest;

        public String getMangaAuthor() {
            return mangaAuthor;
        }

        public void setMangaAuthor(String mangaAuthor) {
            this.mangaAuthor = mangaAuthor;
        }

        public String getMangaContent() {
            return mangaContent;
        }

        public void setMangaContent(String mangaContent) {
            this.mangaContent = mangaContent;
        }

        public String getMangaCoverimageUrl() {
            return mangaCoverimageUrl;
        }

        public void setMangaCoverimageUrl(String mangaCoverimageUrl) {
            this.mangaCoverimageUrl = mangaCoverimageUrl;
        }

        public int getMangaHots() {
            return mangaHots;
        }

        public void setMangaHots(int mangaHots) {
            this.mangaHots = mangaHots;
        }

        public int getMangaId() {
            return mangaId;
        }

        public void setMangaId(int mangaId) {
            this.mangaId = mangaId;
        }

        public int getMangaIsOver() {
            return mangaIsOver;
        }

        public void setMangaIsOver(int mangaIsOver) {
            this.mangaIsOver = mangaIsOver;
        }

        public String getMangaName() {
            return mangaName;
        }

        public void setMangaName(String mangaName) {
            this.mangaName = mangaName;
        }

        public String getMangaNewestContent() {
            return mangaNewestContent;
        }

        public void setMangaNewestContent(String mangaNewestContent) {
            this.mangaNewestContent = mangaNewestContent;
        }

        public String getMangaNewestTime() {
            return mangaNewestTime;
        }

        public void setMangaNewestTime(String mangaNewestTime) {
            this.mangaNewestTime = mangaNewestTime;
        }

        public int getMangaNewsectionId() {
            return mangaNewsectionId;
        }

        public void setMangaNewsectionId(int mangaNewsectionId) {
            this.mangaNewsectionId = mangaNewsectionId;
        }

        public String getMangaTags() {
            return mangaTags;
        }

        public void setMangaTags(String mangaTags) {
            this.mangaTags = mangaTags;
        }

        public int getSectionIsNewest() {
            return sectionIsNewest;
        }

        public void setSectionIsNewest(int sectionIsNewest) {
            this.sectionIsNewest = sectionIsNewest;
        }
    }


    /**
     * Static, so it can be built on its own with no enclosing bean. The selection flag is not
     * transient, so it is written along with the id and name when serialized.
     */
    public static class Category implements Serializable {

        private static final long serialVersionUID = -2088761115492907936L;
        private int categoryId;
        private String categoryName;
        /**
         * The explicit false matches the field default; every new Category starts unselected until
         * setSelected is called.
         */
        private boolean isSelected = false;

        public int getCategoryId() {
            return categoryId;
        }

        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public boolean isSelected() {
            return isSelected;
        }

        /**
         * With isSelected() and setSelected(), bean introspection exposes this field as the
         * property selected, not isSelected.
         */
        public void setSelected(boolean selected) {
            isSelected = selected;
        }
    }


    public static class Tag implements Serializable {

        private static final long serialVersionUID = 413136987992301245L;
        /**
         * The field names start with a capital letter while the accessors are getTagId and
         * getTagName, so bean-property mapping sees tagId and tagName and field-based mapping sees
         * TagId and TagName.
         */
        private int TagId;
        private String TagName;
        /**
         * Same selection pattern as Category: starts false and changes only through setSelected.
         */
        private boolean selected = false;

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
        
        public int getTagId() {
            return TagId;
        }

        public void setTagId(int TagId) {
            this.TagId = TagId;
        }

        public String getTagName() {
            return TagName;
        }

        public void setTagName(String TagName) {
            this.TagName = TagName;
        }
    }
}
