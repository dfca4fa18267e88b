/*
 * Shows a ranked manga list as a three-column grid that loads pages of 18 and adds more on
 * pull-up. getRankList does every fetch, from offset zero on the first load or from the current
 * list size when paging. Its callback closes the load-more footer, appends the results and updates
 * the total label. The title comes from the launching intent, and tapping an item opens the detail
 * screen for that manga's id.
 */
package com.ng.mangazone.activity.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.read.DetailActivity;
import com.ng.mangazone.adapter.discover.ForURankListAdapter;
import com.ng.mangazone.base.BaseTitleActivity;
import com.ng.mangazone.bean.discover.RankSectionListBean;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.widget.GridSpacingItemDecoration;
import com.safedk.android.utils.Logger;

import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.ArrayList;
import java.util.List;

import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

public class RankSectionListActivity extends BaseTitleActivity implements ForURankListAdapter.OnItemClickListener {

    private TextView text_title;
    private RecyclerView recycler_rank_list;
    private ForURankListAdapter rankDetailsAdapter;
    /**
     * Shared with the adapter by reference; it is cleared on a fresh load and appended to on each
     * page.
     */
    private List<RankSectionListBean.Manga> list;
    private TextView tv_rank_list_count;
    private RefreshLayout refreshLayout;
    private int start = 0;
    private int limit = 18;
    /**
     * Sort order sent with every request; it stays 0, since nothing in this class changes it.
     */
    private int sortType = 0;
    private boolean isFirst = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_rank_section_list);
        showBackwardView(true);
        initView();
        initData();
    }

    private void initView() {
        text_title = findViewById(R.id.text_title);
        tv_rank_list_count = findViewById(R.id.tv_rank_list_count);
        recycler_rank_list = findViewById(R.id.recycler_rank_list);
        refreshLayout = findViewById(R.id.refreshLayout);
    }

    private void initData() {

        refreshLayout.setDisableContentWhenLoading(true);
        // Paging is by pull-up only: pull-down refresh is off, and load-more waits until the grid
        // overflows the screen.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getRankList(true);
            }
        });


        if (getIntent() != null) {
            String title = getIntent().getStringExtra("title");
            text_title.setText(title);
        }
        list = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        // Keeps a duplicate spacing decoration from being added if setup runs again on the same
        // RecyclerView. The span count of 3 is read from the manager before the manager is
        // attached.
        if (recycler_rank_list.getItemDecorationCount() < 1) {
            recycler_rank_list.addItemDecoration(new GridSpacingItemDecoration(gridLayoutManager.getSpanCount(), (int) getResources().getDimension(R.dimen.space_15), true));
        }
        recycler_rank_list.setLayoutManager(gridLayoutManager);
        rankDetailsAdapter = new ForURankListAdapter(this, list);
        recycler_rank_list.setAdapter(rankDetailsAdapter);
        rankDetailsAdapter.setOnItemClickListener(this);
        getRankList(false);
    }

    /**
     * Requests one page of up to limit items. Paging uses the current size as the offset, so after
     * one page of 18 start is 18. A fresh load resets the offset to 0 and empties the list, and
     * the adapter is told when the reply arrives.
     */
    private void getRankList(final boolean isLoadMore) {
        if (isLoadMore) {
            start = list.size();
        } else {
            start = 0;
            list.clear();
        }
        ApiRequests.getRankSectionList(start, limit, sortType, new MHRCallbackListener<RankSectionListBean>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public void onFailure(HttpException error) {
                hideLoadingDialog();
                // The footer is closed as failed only for load-more, the one case where it was
                // opened.
                if (isLoadMore)
                    refreshLayout.finishLoadMore(false);
                if (error != null) {
                    showToast(StringUtils.nullToEmpty(error.getErrorMessage()));
                }
            }

            @Override
            public void onCustomException(String code, String msg) {
                hideLoadingDialog();
                if (isLoadMore)
                    refreshLayout.finishLoadMore(false);
                showToast(StringUtils.nullToEmpty(msg));
            }

            @Override
            public void onSuccess(RankSectionListBean rankSectionListBean,boolean isCache) {
                isFirst = false;
                hideLoadingDialog();
                if (isLoadMore) {
                    // An empty or missing page ends paging, then the no-more-data flag is reset so
                    // a later pull-up can request again.
                    if (rankSectionListBean == null || rankSectionListBean.getMangas().size() <= 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.setNoMoreData(false);
                        return;
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                // With no body, the current list is kept and the adapter is refreshed.
                if (rankSectionListBean == null) {
                    rankDetailsAdapter.notifyAdapter(list);
                    return;
                }
                list.addAll(rankSectionListBean.getMangas());
                // The label shows the server's total rather than the loaded count, and it is
                // hidden while the list is empty.
                if (list.size() > 0) {
                    tv_rank_list_count.setVisibility(View.VISIBLE);
                    tv_rank_list_count.setText(StringUtils.nullToEmpty(rankSectionListBean.getTotal()) + " Manga");
                } else {
                    tv_rank_list_count.setVisibility(View.GONE);
                }
                rankDetailsAdapter.notifyAdapter(list);

            }

        });
    }

    @Override
    public void onItemClick(RankSectionListBean.Manga rankSectionBean) {
        if (rankSectionBean == null) {
            return;
        }
        // The detail screen receives only the manga id, under "id".
        Intent intent = new Intent(RankSectionListActivity.this, DetailActivity.class);
        intent.putExtra("id", rankSectionBean.getMangaId());
        startActivityLogged(this, intent);
    }

    /**
     * Writes a debug log line, then starts the intent from the given context; a null intent is
     * ignored.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
