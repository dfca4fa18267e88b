/*
 * Pairs a detail entity with its bean form so both can be passed along together. The two are
 * stored separately, and this class does not keep them in step.
 */
package com.ng.mangazone.common.view;

import com.ng.mangazone.base.BaseMarker;
import com.ng.mangazone.bean.read.GetDetailBean;
import com.ng.mangazone.entity.read.GetDetailEntity;

public class DetailState implements BaseMarker {
    private GetDetailEntity detailEntity;
    private GetDetailBean detailBean;

    public GetDetailBean getDetailBean() {
        return this.detailBean;
    }

    public GetDetailEntity getDetailEntity() {
        return this.detailEntity;
    }

    public void setDetailBean(GetDetailBean bean) {
        this.detailBean = bean;
    }

    public void setDetailEntity(GetDetailEntity entity) {
        this.detailEntity = entity;
    }
}
