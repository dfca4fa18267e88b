/*
 * A serializable holder of four string fields with plain getters and setters and no checks; each
 * field stays null until its setter runs, and Serializable lets an instance be written out and
 * read back with all four fields.
 */
package com.ng.mangazone.save.oldmangazone;

import java.io.Serializable;

/**
 * The source a chapter was read from in the app's earlier database: its name and code, the image
 * domain and the web link.
 */
public class MangaSource implements Serializable {
    /**
     * Any of the four fields may be null, since no setter checks its argument.
     */
    private String name;
    private String code;
    private String imageDomain;
    private String webLink;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getImageDomain() {
        return imageDomain;
    }

    public void setImageDomain(String imageDomain) {
        this.imageDomain = imageDomain;
    }

    public String getWebLink() {
        return webLink;
    }

    public void setWebLink(String webLink) {
        this.webLink = webLink;
    }
}
