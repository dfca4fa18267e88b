/*
 * Carries the feedback-page setting: a readiness flag and the H5 page address, stored and returned
 * unchanged.
 */
package com.ng.mangazone.bean.read;

import java.io.Serializable;

/**
 * 意见反馈配置类
 */
public class OpinionConfigBean implements Serializable {
    private static final long serialVersionUID = 4656483150781841302L;

    /**
     * An unset flag reads as 0, the value that selects the old page; h5PageUrl may then be null.
     */
    private int isH5PageReady;//H5意见反馈页是否已就绪，1：就绪，值为1时直接跳转H5反馈页 值为0时跳转旧的页面
    private String h5PageUrl;//H5意见反馈页地址

    public String getH5PageUrl() {
        return h5PageUrl;
    }

    public int getIsH5PageReady() {
        return isH5PageReady;
    }

    public void setH5PageUrl(String h5PageUrl) {
        this.h5PageUrl = h5PageUrl;
    }

    public void setIsH5PageReady(int isH5PageReady) {
        this.isH5PageReady = isH5PageReady;
    }
}
