package com.ng.mangazone.bean.discover;

/** A page of the ranking list: the same shape as a category's page, the manga and the total. */
public class RankSectionListBean extends MangaSectionListBean {
}
