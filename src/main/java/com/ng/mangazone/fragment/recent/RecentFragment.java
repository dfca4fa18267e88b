/*
 * Shows the reading history in a ListView of mixed rows that show builds: an optional ad row (type
 * 2), day header rows (type -1) and history entries (types 0 and 1). loadLocal fills the history
 * list from local storage. sync stores the server's history and then reloads from that storage.
 * Every change to the filter, the ads or edit mode rebuilds the rows through show. In edit mode
 * the adapter, select-all and delete share selection flags kept on the entries themselves, and
 * those flags are cleared whenever the mode is switched.
 */
package com.ng.mangazone.fragment.recent;

import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.MainActivity;
import com.ng.mangazone.activity.read.ReadActivity;
import com.ng.mangazone.base.BaseFragment;
import com.ng.mangazone.bean.ad.AdCommonBean;
import com.ng.mangazone.bean.read.GetReadhistoryBean;
import com.ng.mangazone.databinding.PopupWindowFragmentRecentLayoutBinding;
import com.ng.mangazone.entity.read.ChangedReadhistoryEntity;
import com.ng.mangazone.entity.read.ReadhistoryInfoEntity;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.DateUtils;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.UpLoadCartoonUtils;
import com.ng.mangazone.widget.CustomPopupWindow;

import java.util.ArrayList;
import java.util.List;

import app.cachedb.ReadhistoryDao2;
import app.store.UserSession;
import cachedb.BookDownloadDao;
import history.ReadHistoryAdapter;

/**
 * The recent tab: the comics read, newest first under pinned day headers ("Today", "Yesterday",
 * ...), from the history kept on the phone merged with user/getReadhistory; a filter (all,
 * completed, ongoing), an edit mode to select and delete entries (the removal is uploaded), the
 * recent list ad on top, and a tap that goes on reading where the user left off.
 */
public class RecentFragment extends BaseFragment {

    /**
     * Also used as indexes into the counts array and the filter label array, so they must stay 0,
     * 1 and 2.
     */
    static final int FILTER_ALL = 0, FILTER_COMPLETED = 1, FILTER_ONGOING = 2;

    private ListView listView;
    private TextView emptyView;
    private TextView filterView;
    private View bottomBar;
    private TextView selectAllView;
    /**
     * Its data is rebuilt on every show and mixes the made-up ad and header rows with the real
     * entries.
     */
    private final ReadHistoryAdapter adapter = new ReadHistoryAdapter();
    /**
     * Every entry loaded for the current user, unfiltered and without headers; show builds the
     * visible rows from it.
     */
    private final List<ChangedReadhistoryEntity> history = new ArrayList<>();
    private List<AdCommonBean> ads;
    private int filter = FILTER_ALL;
    private CustomPopupWindow popup;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_recent, container, false);
        listView = root.findViewById(R.id.lv_recent);
        emptyView = root.findViewById(R.id.tv_recent_empty);
        filterView = root.findViewById(R.id.tv_recent_filter);
        bottomBar = root.findViewById(R.id.rl_recent_bottom);
        selectAllView = root.findViewById(R.id.tv_recent_select_all);
        listView.setAdapter(adapter);
        // Both the row click and the adapter's own click listener lead to onItemClick, which
        // ignores header and ad rows.
        listView.setOnItemClickListener((parent, view, position, id) -> onItemClick(adapter.getItem(position)));
        adapter.setItemClickListener(v -> onItemClick((ChangedReadhistoryEntity) v.getTag()));
        root.findViewById(R.id.iv_recent_edit).setOnClickListener(v -> setEditMode(!adapter.isEditMode()));
        filterView.setOnClickListener(v -> showFilterPopup());
        selectAllView.setOnClickListener(v -> selectAll());
        root.findViewById(R.id.tv_recent_delete).setOnClickListener(v -> deleteSelected());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadLocal();
        sync();
        loadAd();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Leaving the tab ends edit mode, which also hides the bottom bar and MainActivity's
        // bottom layout. Coming back reloads the local history and syncs again.
        if (hidden) {
            setEditMode(false);
        } else {
            loadLocal();
            sync();
        }
    }

    @Override
    public void onDestroyView() {
        // Ads held by the adapter are released along with the view, before the base class tears
        // the view down.
        adapter.releaseAds();
        super.onDestroyView();
    }

    private void loadLocal() {
        // Cleared first so a reload never doubles entries; a null list from storage leaves the
        // history empty.
        history.clear();
        ArrayList<ChangedReadhistoryEntity> list = ReadhistoryDao2.getChangedReadhistoryList(UserSession.getUserId());
        if (list != null) {
            history.addAll(list);
        }
        show();
    }

    /** Takes the history the server holds (the newer side of each entry wins), then shows it. */
    private void sync() {
        // Taken before the request, so an answer that arrives after the user changed is not shown
        // to the new user.
        final int userId = UserSession.getUserId();
        ApiRequests.getReadHistory("", null, new MHRCallbackListener<GetReadhistoryBean>() {
            @Override
            public void onAsyncPreSuccess(GetReadhistoryBean bean) {
                // Storage is updated from the answer in this hook, so loadLocal in onSuccess reads
                // the merged history.
                BookDownloadDao.applyServerSync(bean, userId);
            }

            @Override
            public void onSuccess(GetReadhistoryBean bean) {
                if (isAdded() && userId == UserSession.getUserId()) {
                    loadLocal();
                }
            }

            // Failures are ignored, and the local history already shown stays as it is.
            @Override
            public void onFailure(HttpException e) {
            }

            @Override
            public void onCustomException(String code, String msg) {
            }
        });
    }

    private boolean passes(ChangedReadhistoryEntity e) {
        // Completion comes from the comic record for type 0 and from the book record otherwise. An
        // entry with neither record counts as 0, which the filter treats as ongoing.
        int over = e.getReadhistoryType() == 0 && e.getMangaReadhistory() != null ? e.getMangaReadhistory().getMangaIsOver()
                : e.getBookReadhistory() != null ? e.getBookReadhistory().getBookIsOver() : 0;
        // Completed keeps over == 1, and ongoing keeps every other value. With filter 1 and over 1
        // both sides are true, so the entry passes; with filter 2 and over 1 the sides differ, so
        // it is dropped.
        return filter == FILTER_ALL || (filter == FILTER_COMPLETED) == (over == 1);
    }

    private static String syncTime(ChangedReadhistoryEntity e) {
        // The comic time is used when a comic record exists; with no record at all, the empty
        // string goes to the date formatting.
        if (e.getMangaReadhistory() != null) {
            return e.getMangaReadhistory().getLastUpdatetime();
        }
        return e.getBookReadhistory() != null ? e.getBookReadhistory().getLastUpdateTimestamp() : "";
    }

    /** The rows: the ad first, then a day header before each day's entries. */
    private void show() {
        // Guards calls made before onCreateView has found the views.
        if (listView == null) {
            return;
        }
        List<ChangedReadhistoryEntity> rows = new ArrayList<>();
        // The ad row is left out in edit mode, so only entries appear while selecting.
        if (!StringUtils.isEmptyList(ads) && !adapter.isEditMode()) {
            ChangedReadhistoryEntity ad = new ChangedReadhistoryEntity();
            ad.setReadhistoryType(2);
            ad.setAdList(ads);
            rows.add(ad);
        }
        String day = null;
        int entries = 0;
        for (ChangedReadhistoryEntity e : history) {
            if (!passes(e)) {
                continue;
            }
            String label = DateUtils.formatDayLabel(DateUtils.formatDate(syncTime(e)));
            // A header is added each time the day label changes, so the history has to come
            // ordered by time; if a day showed up again later, it would get a second header.
            if (!StringUtils.isEqual(label, day)) {
                day = label;
                ChangedReadhistoryEntity header = new ChangedReadhistoryEntity();
                header.setReadhistoryType(-1);
                header.setTitleView(label);
                rows.add(header);
            }
            rows.add(e);
            entries++;
        }
        adapter.setData(rows);
        // Counts only entries that passed the filter, so headers and the ad row never hide the
        // empty message.
        emptyView.setVisibility(entries == 0 ? View.VISIBLE : View.GONE);
        int[] names = {R.string.str_filter_all, R.string.completed, R.string.ongoing};
        filterView.setText(names[filter]);
        updateSelectAll();
    }

    private List<ChangedReadhistoryEntity> entries() {
        List<ChangedReadhistoryEntity> list = new ArrayList<>();
        for (ChangedReadhistoryEntity e : adapter.getData()) {
            // Only real entries; day headers (-1) and the ad row (2) never take part in selection.
            if (e.getReadhistoryType() == 0 || e.getReadhistoryType() == 1) {
                list.add(e);
            }
        }
        return list;
    }

    private void updateSelectAll() {
        boolean all = true;
        for (ChangedReadhistoryEntity e : entries()) {
            all &= e.isSelect();
        }
        // An empty list shows "select all", because all stays true when there is nothing to check.
        selectAllView.setText(all && !entries().isEmpty() ? R.string.de_select_all : R.string.select_all);
    }

    private void setEditMode(boolean on) {
        // Does nothing when the mode does not change, so repeated calls with the same value keep
        // the selections.
        if (listView == null || adapter.isEditMode() == on) {
            return;
        }
        adapter.setEditMode(on);
        // Selection resets on every switch, across the whole history and not just the filtered
        // rows.
        for (ChangedReadhistoryEntity e : history) {
            e.setSelect(false);
        }
        bottomBar.setVisibility(on ? View.VISIBLE : View.GONE);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).isShowFavoriteBottomLayout(on);
        }
        show();
    }

    private void selectAll() {
        boolean all = true;
        // When every visible entry is selected, all of them are cleared; otherwise all of them are
        // selected.
        for (ChangedReadhistoryEntity e : entries()) {
            all &= e.isSelect();
        }
        for (ChangedReadhistoryEntity e : entries()) {
            e.setSelect(!all);
        }
        adapter.notifyDataSetChanged();
        updateSelectAll();
    }

    /** Hides the selected entries on the phone and uploads their removal. */
    private void deleteSelected() {
        ArrayList<Integer> comics = new ArrayList<>();
        ArrayList<Integer> books = new ArrayList<>();
        for (ChangedReadhistoryEntity e : entries()) {
            if (!e.isSelect()) {
                continue;
            }
            // A type 0 entry with a comic record goes to comics, anything else with a book record
            // goes to books, and an entry with neither is skipped.
            if (e.getReadhistoryType() == 0 && e.getMangaReadhistory() != null) {
                comics.add(e.getMangaReadhistory().getMangaId());
            } else if (e.getBookReadhistory() != null) {
                books.add(e.getBookReadhistory().getBookId());
            }
        }
        // With nothing selected, storage is left untouched and edit mode stays on.
        if (comics.isEmpty() && books.isEmpty()) {
            return;
        }
        int userId = UserSession.getUserId();
        long now = System.currentTimeMillis();
        // Both stores get the same current time, then the upload runs, edit mode ends and the list
        // reloads from storage.
        BookDownloadDao.markSynced(userId, comics, now);
        ReadhistoryDao2.markBooksAdded(userId, books, now);
        UpLoadCartoonUtils.uploadHistory();
        setEditMode(false);
        loadLocal();
    }

    private void onItemClick(ChangedReadhistoryEntity e) {
        // Headers, the ad row and null entries do nothing.
        if (e == null || (e.getReadhistoryType() != 0 && e.getReadhistoryType() != 1)) {
            return;
        }
        if (adapter.isEditMode()) {
            e.setSelect(!e.isSelect());
            adapter.notifyDataSetChanged();
            updateSelectAll();
            return;
        }
        ReadhistoryInfoEntity manga = e.getMangaReadhistory();
        // Only comic entries open the reader; outside edit mode, an entry without a comic record
        // does nothing.
        if (manga == null) {
            return;
        }
        Intent intent = new Intent(getContext(), ReadActivity.class);
        intent.putExtra("id", manga.getMangaId());
        intent.putExtra("mangaName", manga.getMangaName());
        intent.putExtra("sectionId", manga.getSectionId());
        intent.putExtra("appReadPage", manga.getSectionApppage());
        intent.putExtra("remoteReadPage", manga.getSectionPage());
        MainActivity.startActivityLogged(requireContext(), intent);
    }

    private void dismissPopup() {
        if (popup != null) {
            popup.onDismiss();
            popup = null;
        }
    }

    private void showFilterPopup() {
        PopupWindowFragmentRecentLayoutBinding b = PopupWindowFragmentRecentLayoutBinding.inflate(getLayoutInflater());
        // Counts each filter by running passes with filter set to 0, 1 and 2 in turn and restoring
        // it after each entry. The current filter is therefore unchanged when the popup opens.
        int[] counts = new int[3];
        for (ChangedReadhistoryEntity e : history) {
            int keep = filter;
            for (int f = 0; f < 3; f++) {
                filter = f;
                counts[f] += passes(e) ? 1 : 0;
            }
            filter = keep;
        }
        b.tvFilterAllNumber.setText(String.valueOf(counts[FILTER_ALL]));
        b.tvFilterCompletedNumber.setText(String.valueOf(counts[FILTER_COMPLETED]));
        b.tvFilterOngoingNumber.setText(String.valueOf(counts[FILTER_ONGOING]));
        b.rlFilterAll.setOnClickListener(v -> filterBy(FILTER_ALL));
        b.rlFilterCompleted.setOnClickListener(v -> filterBy(FILTER_COMPLETED));
        b.rlFilterOngoing.setOnClickListener(v -> filterBy(FILTER_ONGOING));
        b.rlTakeUp.setOnClickListener(v -> dismissPopup());
        popup = new CustomPopupWindow.Builder(requireContext())
                .setContentView(b.getRoot())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .build()
                .showAtLocation(listView, Gravity.BOTTOM, 0, 0);
    }

    private void filterBy(int which) {
        filter = which;
        dismissPopup();
        show();
    }

    /** The recent list ad, when the list ad strategy turns it on. */
    private void loadAd() {
        ApiRequests.getAdsList(new MHRCallbackListener<com.ng.mangazone.bean.read.AdstrategyBean>() {
            @Override
            public void onSuccess(com.ng.mangazone.bean.read.AdstrategyBean data) {
                // Any missing level of the strategy, or a recent section flag other than 1, leaves
                // the ads as they were.
                if (data == null || data.getListAd() == null || data.getListAd().getAdRecentSection() != 1
                        || data.getListAd().getAds() == null) {
                    return;
                }
                ads = data.getListAd().getAds().getAdRecentSection();
                // Flags the adapter to refresh its ad views, then rebuilds the rows so the ad row
                // appears on top.
                adapter.setNeedsAdRefresh(true);
                show();
            }

            @Override
            public void onFailure(HttpException e) {
            }

            @Override
            public void onCustomException(String code, String msg) {
            }
        });
    }
}
