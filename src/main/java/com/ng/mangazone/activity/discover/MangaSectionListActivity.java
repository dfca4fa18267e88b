/*
 * Shows one discover section's manga as a three-column grid that loads pages of 18, adds more on
 * pull-up, and can be re-sorted from a popup. The section id and title come from the launching
 * intent. getSectionMangaList does every fetch, either restarting from offset zero on the first
 * load or a sort change, or continuing from the current list size. A sequence counter shared by
 * those fetches lets a reply from a superseded request be ignored. Tapping an item opens the
 * detail screen for that manga's id.
 */
package com.ng.mangazone.activity.discover;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.click.ThrottledClickListener;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.read.DetailActivity;
import com.ng.mangazone.adapter.discover.ForUMangaListAdapter;
import com.ng.mangazone.base.BaseTitleActivity;
import com.ng.mangazone.bean.discover.MangaSectionListBean;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.NavigationBarUtils;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.widget.CustomPopupWindow;
import com.ng.mangazone.widget.GridSpacingItemDecoration;
import com.safedk.android.utils.Logger;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class MangaSectionListActivity extends BaseTitleActivity implements ForUMangaListAdapter.OnItemClickListener {

    private TextView text_title;
    private RecyclerView recycler_manga_list;
    private ForUMangaListAdapter mangaDetailsAdapter;
    /**
     * Backing list shared with the adapter by reference; fetches append to it and clear it, then
     * tell the adapter.
     */
    private List<MangaSectionListBean.Manga> list;
    /**
     * Section id from the intent extra "id", 0 when absent; it is sent with every fetch.
     */
    private int mangaId;
    private TextView tv_manga_list_count;
    private TextView tv_manga_list_sort;
    private RelativeLayout rl_manga_list_root;
    private RefreshLayout refreshLayout;
    /**
     * Offset of the next page; it is recomputed at each fetch rather than advanced here.
     */
    private int start = 0;
    private int limit = 18;
    /**
     * Sort order sent to the server: 0 goes with the "Default" option, 1 with "Rank" and 2 with
     * "Name", as set by popupWindowSelected and read to tick the popup's check mark.
     */
    private int sorttype = 0;
    private boolean isFirst = true;
    /**
     * Bumped by each fetch; a reply is applied only if the number it captured still equals this
     * value.
     */
    private int requestSeq = 0;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discover_manga_section_list);
        showBackwardView(true);
        // initView must run first, since initData configures the views it looks up.
        initView();
        initData();
    }

    private void initView() {
        text_title = findViewById(R.id.text_title);
        tv_manga_list_count = findViewById(R.id.tv_manga_list_count);
        rl_manga_list_root = findViewById(R.id.rl_manga_list_root);
        // The activity itself is the click listener; onClick routes this row's id to the sort
        // popup.
        findViewById(R.id.ll_manga_list_sort).setOnClickListener(this);
        tv_manga_list_sort = findViewById(R.id.tv_manga_list_sort);
        recycler_manga_list = findViewById(R.id.recycler_manga_list);
        refreshLayout = findViewById(R.id.refreshLayout);
    }

    private void initData() {

        // Only pull-up paging is used: pull-down refresh is off, and load-more will not trigger
        // while the grid does not fill the screen.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setDisableContentWhenLoading(true);
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getSectionMangaList(true);
            }
        });


        if (getIntent() != null) {
            Intent intent = getIntent();
            String title = intent.getStringExtra("title");
            mangaId = intent.getIntExtra("id", 0);
            text_title.setText(title);
        }
        list = new ArrayList<>();
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recycler_manga_list.setLayoutManager(gridLayoutManager);
        // Keeps a second spacing decoration from stacking, which would double the gaps, if this
        // setup ever runs again on the same RecyclerView.
        if (recycler_manga_list.getItemDecorationCount() < 1) {
            recycler_manga_list.addItemDecoration(new GridSpacingItemDecoration(gridLayoutManager.getSpanCount(), (int) getResources().getDimension(R.dimen.space_15), true));
        }

        mangaDetailsAdapter = new ForUMangaListAdapter(this, list);
        recycler_manga_list.setAdapter(mangaDetailsAdapter);
        mangaDetailsAdapter.setOnItemClickListener(this);
        // First page, from offset zero.
        getSectionMangaList(false);
    }

    /**
     * Fetches one page of up to limit items. Load-more sets start to the current list size, so
     * after two pages of 18 start is 36. Otherwise start goes back to 0 and the grid is emptied at
     * once, so results under the previous sort are not shown while the new page loads.
     */
    private void getSectionMangaList(final boolean isLoadMore) {
        if (isLoadMore)
            start = list.size();
        else {
            start = 0;
            list.clear();
            mangaDetailsAdapter.notifyDataSetChanged();
        }

        // Captured per request. Tapping Rank and then Name quickly gives seq 1 and 2, so when
        // reply 1 arrives requestSeq is already 2 and that reply is discarded.
        final int seq = ++requestSeq;
        ApiRequests.getMangaSectionList(mangaId, start, limit, sorttype, new MHRCallbackListener<MangaSectionListBean>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
            }

            @Override
            public void onFailure(HttpException error) {
                hideLoadingDialog();
                // Only a load-more has an open footer to close; false marks that load as failed.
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
            public void onSuccess(MangaSectionListBean mangaSectionListBean, boolean b) {
                // A stale reply still closes the load-more footer so it does not keep spinning,
                // but its data is dropped.
                if (seq != requestSeq) {
                    if (isLoadMore)
                        refreshLayout.finishLoadMore();
                    return;
                }
                isFirst = false;
                hideLoadingDialog();
                if (isLoadMore) {
                    // An empty or missing page ends paging: the footer shows the no-more-data
                    // state, then the flag is cleared again so a later pull-up can still send a
                    // request.
                    if (mangaSectionListBean == null || mangaSectionListBean.getMangas().size() <= 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.setNoMoreData(false);
                        return;
                    } else {
                        refreshLayout.finishLoadMore();
                    }
                }
                // With no body, the current list is kept and the adapter is only refreshed.
                if (mangaSectionListBean == null) {
                    mangaDetailsAdapter.notifyAdapter(list);
                    return;
                }
                list.addAll(mangaSectionListBean.getMangas());
                // The label shows the server's total rather than the list size, and it is hidden
                // when nothing has loaded.
                if (list.size() > 0) {
                    tv_manga_list_count.setVisibility(View.VISIBLE);
                    tv_manga_list_count.setText(StringUtils.nullToEmpty(mangaSectionListBean.getTotal()) + " Manga");
                } else {
                    tv_manga_list_count.setVisibility(View.GONE);
                }
                mangaDetailsAdapter.notifyAdapter(list);
            }
        });


    }

    @Override
    public void onItemClick(MangaSectionListBean.Manga mangaSectionList) {
        if (mangaSectionList == null) {
            return;
        }
        // The detail screen receives only the manga id, under "id".
        Intent intent = new Intent(MangaSectionListActivity.this, DetailActivity.class);
        intent.putExtra("id", mangaSectionList.getMangaId());
        startActivityLogged(this, intent);
    }

    /**
     * Writes a debug log line, then starts the intent from the given context; a null intent does
     * nothing.
     */
    public static void startActivityLogged(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        // The base class sees every click first; only the sort row is handled here.
        super.onClick(v);
        switch (v.getId()) {
            case R.id.ll_manga_list_sort:
                createSortPopupWindow();
                break;
        }
    }

    /**
     * Kept so the option listeners can dismiss the popup they belong to; it is replaced each time
     * the popup is built.
     */
    private CustomPopupWindow sortCustomPopupWindow;

    /**
     * Builds a new full-screen sort popup on every tap and ticks the check mark for the current
     * sorttype. It is shown at the bottom of the root layout, raised by the navigation bar height.
     */
    private void createSortPopupWindow() {
        View view = LayoutInflater.from(this).inflate(R.layout.popup_window_discover_last_layout, null);
        view.findViewById(R.id.rl_sort_last_update).setOnClickListener(new SortOptionClickListener());
        view.findViewById(R.id.rl_sort_rank).setOnClickListener(new SortOptionClickListener());
        view.findViewById(R.id.rl_sort_name).setOnClickListener(new SortOptionClickListener());
        view.findViewById(R.id.tv_sort_cancel).setOnClickListener(new SortOptionClickListener());
        // Tapping the backdrop outside the options dismisses the popup, the same as cancel.
        view.findViewById(R.id.rl_sort_popup_root).setOnClickListener(new SortOptionClickListener());

        ImageView iv_rank_check = view.findViewById(R.id.iv_rank_check);
        ImageView iv_last_update_check = view.findViewById(R.id.iv_last_update_check);
        ImageView iv_name_check = view.findViewById(R.id.iv_name_check);
        // A value outside 0 to 2 leaves all three marks in their layout default state.
        if (sorttype == 0) {
            iv_last_update_check.setVisibility(View.VISIBLE);
        } else if (sorttype == 1) {
            iv_rank_check.setVisibility(View.VISIBLE);
        } else if (sorttype == 2) {
            iv_name_check.setVisibility(View.VISIBLE);
        }
        sortCustomPopupWindow = new CustomPopupWindow.Builder(this)
                .setContentView(view)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .build()
                .showAtLocation(rl_manga_list_root, Gravity.BOTTOM, 0, NavigationBarUtils.getNavigationBarHeight(this));
    }

    /**
     * ThrottledClickListener delivers clicks through onSafeClick; each option row gets its own
     * instance.
     */
    private class SortOptionClickListener extends ThrottledClickListener {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.rl_sort_last_update:
                    // Clears the no-more-data state so paging works again under the new order.
                    refreshLayout.setNoMoreData(false);
                    popupWindowSelected("Default", 0);
                    break;
                case R.id.rl_sort_rank:
                    refreshLayout.setNoMoreData(false);
                    popupWindowSelected("Rank", 1);
                    break;
                case R.id.rl_sort_name:
                    refreshLayout.setNoMoreData(false);
                    popupWindowSelected("Name", 2);
                    break;
                case R.id.tv_sort_cancel:
                    sortCustomPopupWindow.onDismiss();
                    break;
                case R.id.rl_sort_popup_root:
                    sortCustomPopupWindow.onDismiss();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Closes the popup, updates the sort label, stores the order and reloads from offset zero. The
     * new fetch's sequence number supersedes any reply still pending.
     */
    private void popupWindowSelected(String text, int orderType) {
        sortCustomPopupWindow.onDismiss();
        tv_manga_list_sort.setText(text);
        sorttype = orderType;
        getSectionMangaList(false);
    }
}
