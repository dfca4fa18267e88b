/*
 * Reuses the section grid's binding and click handling, supplying only the rank grid's cell layout
 * and the ids of its cover, name and newest-chapter views.
 */
package com.ng.mangazone.adapter.discover;

import android.content.Context;

import com.ng.mangazone.R;
import com.ng.mangazone.bean.discover.RankSectionListBean;

import java.util.List;

/**
 * The cells of the rank grid (RankSectionListActivity): cover, name and newest chapter of each comic, in the
 * rank grid's own cell; a tap hands the comic to the listener.
 */
public class ForURankListAdapter extends ForUMangaListAdapter {

    public ForURankListAdapter(Context context, List<RankSectionListBean.Manga> list) {
        super(context, list, R.layout.activity_discover_rank_section_list_item, R.id.iv_rank_list_pic,
                R.id.tv_rank_list_name, R.id.tv_rank_list_newest_content);
    }
}
