/*
 * Shows the user's favourite comics from the phone's cache and keeps them current with a server
 * sync. The cached list goes into `all`, and `show()` filters and sorts it into `shown`, which the
 * adapter draws. `show()` is called again after every change to filter, sort, selection or edit
 * mode. `selected` holds manga ids picked in edit mode; removal marks them in the local store,
 * uploads, then reloads the cache. The list ad is fetched once on view creation, and is then
 * paused, resumed and destroyed with the fragment's visibility and view.
 */
package com.ng.mangazone.fragment.favorites;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.MainActivity;
import com.ng.mangazone.activity.read.DetailActivity;
import com.ng.mangazone.ad.FavoriteAdLoader;
import com.ng.mangazone.base.BaseFragment;
import com.ng.mangazone.bean.ad.AdCommonBean;
import com.ng.mangazone.bean.read.GetCollectBean;
import com.ng.mangazone.databinding.DialogFavoriteDeleteMangaBinding;
import com.ng.mangazone.databinding.FragmentFavoritesBinding;
import com.ng.mangazone.databinding.FragmentFavoritesItemBinding;
import com.ng.mangazone.databinding.PopupWindowFragmentFavoritesLayoutBinding;
import com.ng.mangazone.databinding.PopupWindowFragmentFavoritesSortByLayoutBinding;
import com.ng.mangazone.entity.read.CollectInfoEntity;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.UpLoadCartoonUtils;
import com.ng.mangazone.widget.CustomPopupWindow;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.cachedb.CollectCache;
import app.store.AppConfig2;
import app.store.CollectDao;
import app.store.UserSession;
import image.ImageOptions;

/**
 * The favourites tab: the user's favourite comics kept on the phone, each with the chapter last
 * read, brought up to date with user/getCollect; a filter (completed, ongoing, read, unread,
 * updated), a sort (last update, last bookmarked, name), an edit mode to select and remove some
 * (the removal is uploaded), and a tap that opens the comic's detail. The list ad sits on top.
 */
public class FavoritesFragment extends BaseFragment {

    /**
     * Sort choices; their values are also indexes into the label array in sortName and are kept in
     * app config under SORT_KEY.
     */
    static final int SORT_LAST_UPDATE = 0, SORT_LAST_BOOKMARKED = 1, SORT_ALPHABETICAL = 2;
    /**
     * Filter choices; their values index the label array in filterName, so the order here must
     * match that array.
     */
    static final int FILTER_ALL = 0, FILTER_COMPLETED = 1, FILTER_ONGOING = 2, FILTER_READ = 3,
            FILTER_UNREAD = 4, FILTER_UPDATED = 5;
    private static final String SORT_KEY = "favorites_sort_type";

    private FragmentFavoritesBinding binding;
    /**
     * Every cached favourite for the current user, unfiltered; the count label and the filter
     * popup's numbers are taken from this.
     */
    private final List<CollectInfoEntity> all = new ArrayList<>();
    /**
     * The filtered and sorted view of `all` that the adapter binds by position; it is rebuilt on
     * every call to show().
     */
    private final List<CollectInfoEntity> shown = new ArrayList<>();
    /**
     * Manga ids, not positions, so a selection stays put when the list is re-sorted.
     */
    private final Set<Integer> selected = new HashSet<>();
    private final Adapter adapter = new Adapter();
    private final FavoriteAdLoader adLoader = new FavoriteAdLoader();
    private int sortType;
    private int filter = FILTER_ALL;
    private boolean editMode;
    private CustomPopupWindow popup;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentFavoritesBinding.inflate(inflater, container, false);
        // The last chosen sort is restored; with nothing stored it starts as last bookmarked.
        sortType = AppConfig2.getIntWithDefault(SORT_KEY, SORT_LAST_BOOKMARKED);
        binding.recyclerFavorites.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.recyclerFavorites.setAdapter(adapter);
        binding.ivFavoritesEdit.setOnClickListener(v -> setEditMode(!editMode));
        binding.ivFavoritesFilter.setOnClickListener(v -> showFilterPopup());
        binding.tvFavoritesFilterStatus.setOnClickListener(v -> showFilterPopup());
        binding.llSortBy.setOnClickListener(v -> showSortPopup());
        binding.tvSortByName.setOnClickListener(v -> showSortPopup());
        binding.tvFavoritesSelectAll.setOnClickListener(v -> selectAll());
        binding.tvFavoritesUnFavorites.setOnClickListener(v -> confirmDelete());
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The cache is shown at once, before the network sync returns, so the tab is never blank
        // while waiting.
        loadLocal();
        sync();
        loadAd();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Hiding the tab leaves edit mode, which also tells MainActivity to drop its favourites
        // bottom bar; showing it again reloads and syncs, so changes made elsewhere appear.
        if (hidden) {
            setEditMode(false);
            adLoader.pauseFavoriteAd();
        } else {
            loadLocal();
            sync();
            adLoader.resumeFavoriteAd();
        }
    }

    @Override
    public void onDestroyView() {
        adLoader.destroyFavoriteAd();
        super.onDestroyView();
    }

    /** The favourites kept on the phone for the current user. */
    private void loadLocal() {
        all.clear();
        // A null from the cache is treated as an empty list, which then shows the no-data view.
        ArrayList<CollectInfoEntity> list = CollectCache.getCollectList(UserSession.getUserId());
        if (list != null) {
            all.addAll(list);
        }
        show();
    }

    /** Takes the server's changes since the last sync, then shows the list again. */
    private void sync() {
        final int userId = UserSession.getUserId();
        // The sync version is kept per user, so switching accounts does not reuse another user's
        // position.
        final String versionKey = "collect_sync_version_" + userId;
        ApiRequests.getCollect(AppConfig2.getStringWithDefault(versionKey, ""), null, new MHRCallbackListener<GetCollectBean>() {
            @Override
            public void onAsyncPreSuccess(GetCollectBean bean) {
                if (bean != null) {
                    // Changes are written into the cache here, and the version the server returned
                    // is stored, so the next call sends it back instead of the empty string the
                    // first call uses.
                    CollectCache.applyCollectChanges(bean, userId);
                    AppConfig2.putString(versionKey, StringUtils.nullToEmpty(bean.getVersion()));
                }
            }

            @Override
            public void onSuccess(GetCollectBean bean) {
                // The list is only redrawn if the fragment is still attached and the same user is
                // signed in as when the request was made; otherwise the result stays in the cache
                // only.
                if (isAdded() && userId == UserSession.getUserId()) {
                    loadLocal();
                }
            }

            @Override
            public void onFailure(HttpException e) {
            }

            @Override
            public void onCustomException(String code, String msg) {
            }
        });
    }

    /**
     * Tests one favourite against a filter: completed and ongoing read the over flag (1 or 0),
     * read means a history chapter id above zero, updated means the newest flag is 1, and any
     * other value lets everything through.
     */
    private boolean passes(CollectInfoEntity e, int which) {
        switch (which) {
            case FILTER_COMPLETED:
                return e.getMangaIsOver() == 1;
            case FILTER_ONGOING:
                return e.getMangaIsOver() == 0;
            case FILTER_READ:
                return e.getReadHistorySectionId() > 0;
            case FILTER_UNREAD:
                return e.getReadHistorySectionId() <= 0;
            case FILTER_UPDATED:
                return e.getMangaIsNewest() == 1;
            default:
                return true;
        }
    }

    private int count(int which) {
        int n = 0;
        for (CollectInfoEntity e : all) {
            if (passes(e, which)) {
                n++;
            }
        }
        return n;
    }

    /** Filters and sorts the favourites into the list. */
    private void show() {
        if (binding == null) {
            return;
        }
        shown.clear();
        for (CollectInfoEntity e : all) {
            if (passes(e, filter)) {
                shown.add(e);
            }
        }
        // Last bookmarked applies no sort and keeps the cache's order. Last update parses the time
        // strings as longs and puts the larger value first: "1600" and "1700" give 1700, then
        // 1600.
        if (sortType == SORT_ALPHABETICAL) {
            Collections.sort(shown, Comparator.comparing(e -> StringUtils.nullToEmpty(e.getMangaName()).toLowerCase()));
        } else if (sortType == SORT_LAST_UPDATE) {
            Collections.sort(shown, (a, b) -> Long.compare(StringUtils.parseLong(b.getMangaLastUpdatetime()),
                    StringUtils.parseLong(a.getMangaLastUpdatetime())));
        }
        // Ids that the new filter hides are dropped from the selection, so a deletion can only
        // remove items the user can see.
        selected.retainAll(ids(shown));
        // The count is of all favourites, not just those the filter lets through.
        binding.tvFavoritesCount.setText(getString(R.string.str_favorites_count, all.size()));
        binding.tvFavoritesFilterStatus.setText(filterName(filter));
        binding.tvSortByName.setText(sortName(sortType));
        binding.llNoDataView.setVisibility(shown.isEmpty() ? View.VISIBLE : View.GONE);
        // The button reads deselect-all only when every shown item is picked: with 3 shown and 3
        // selected it offers deselect. An empty list always offers select-all.
        binding.tvFavoritesSelectAll.setText(!shown.isEmpty() && selected.size() == shown.size()
                ? R.string.de_select_all : R.string.select_all);
        binding.tvFavoritesUnFavorites.setEnabled(!selected.isEmpty());
        adapter.notifyDataSetChanged();
    }

    private static Set<Integer> ids(List<CollectInfoEntity> list) {
        Set<Integer> ids = new HashSet<>();
        for (CollectInfoEntity e : list) {
            ids.add(e.getMangaId());
        }
        return ids;
    }

    private String filterName(int which) {
        int[] names = {R.string.str_filter_all, R.string.completed, R.string.ongoing, R.string.str_filter_read,
                R.string.str_filter_unread, R.string.str_filter_updated};
        return getString(names[which]);
    }

    private String sortName(int which) {
        int[] names = {R.string.str_sort_last_update, R.string.str_sort_last_bookmarked, R.string.str_sort_alphabetical};
        return getString(names[which]);
    }

    /**
     * Entering or leaving edit mode both clear the selection; a call with the current state
     * returns early, so nothing is cleared or redrawn.
     */
    private void setEditMode(boolean on) {
        if (binding == null || editMode == on) {
            return;
        }
        editMode = on;
        selected.clear();
        binding.rlFragmentFavoritesBottom.setVisibility(on ? View.VISIBLE : View.GONE);
        if (getActivity() instanceof MainActivity) {
            ((MainActivity) getActivity()).isShowFavoriteBottomLayout(on);
        }
        show();
    }

    private void selectAll() {
        // Acts as a toggle: when everything shown is already picked it clears, otherwise it adds
        // every shown id.
        if (selected.size() == shown.size()) {
            selected.clear();
        } else {
            selected.addAll(ids(shown));
        }
        show();
    }

    private void confirmDelete() {
        if (selected.isEmpty()) {
            return;
        }
        // The title shows how many comics will be removed; both the left and cancel buttons only
        // close the dialog.
        final Dialog dialog = new Dialog(requireContext(), R.style.dialogStyle);
        DialogFavoriteDeleteMangaBinding b = DialogFavoriteDeleteMangaBinding.inflate(getLayoutInflater());
        b.tvTitle.setText(getString(R.string.str_favorites_delete_title, selected.size()));
        b.tvLeftBtn.setOnClickListener(v -> dialog.dismiss());
        b.tvCancelBtn.setOnClickListener(v -> dialog.dismiss());
        b.tvRightBtn.setOnClickListener(v -> {
            dialog.dismiss();
            deleteSelected();
        });
        dialog.setContentView(b.getRoot());
        dialog.show();
    }

    /** Marks the selected favourites removed on the phone and uploads the removal. */
    private void deleteSelected() {
        int userId = UserSession.getUserId();
        // This loop must run before setEditMode(false), which clears `selected`. The cache is then
        // reloaded so the removed items leave the list.
        for (int mangaId : selected) {
            CollectDao.removeCollect(userId, mangaId, false);
        }
        UpLoadCartoonUtils.uploadCollections();
        setEditMode(false);
        loadLocal();
    }

    private void dismissPopup() {
        if (popup != null) {
            popup.onDismiss();
            popup = null;
        }
    }

    private void showPopup(View content) {
        // Any open popup is closed first, so at most one filter or sort popup is ever held in
        // `popup`.
        dismissPopup();
        popup = new CustomPopupWindow.Builder(requireContext())
                .setContentView(content)
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .build()
                .showAtLocation(binding.getRoot(), Gravity.BOTTOM, 0, 0);
    }

    private void showSortPopup() {
        PopupWindowFragmentFavoritesSortByLayoutBinding b = PopupWindowFragmentFavoritesSortByLayoutBinding.inflate(getLayoutInflater());
        b.ivLastUpdateCheck.setSelected(sortType == SORT_LAST_UPDATE);
        b.ivLastBookmarked.setSelected(sortType == SORT_LAST_BOOKMARKED);
        b.ivAlphabetical.setSelected(sortType == SORT_ALPHABETICAL);
        b.rlSortLastUpdate.setOnClickListener(v -> sortBy(SORT_LAST_UPDATE));
        b.rlSortLastBookmarked.setOnClickListener(v -> sortBy(SORT_LAST_BOOKMARKED));
        b.rlSortAlphabetical.setOnClickListener(v -> sortBy(SORT_ALPHABETICAL));
        b.tvSortCancel.setOnClickListener(v -> dismissPopup());
        showPopup(b.getRoot());
    }

    private void sortBy(int type) {
        sortType = type;
        // The choice is saved, so the next onCreateView starts with the same sort.
        AppConfig2.putInt(SORT_KEY, type);
        dismissPopup();
        show();
    }

    private void showFilterPopup() {
        PopupWindowFragmentFavoritesLayoutBinding b = PopupWindowFragmentFavoritesLayoutBinding.inflate(getLayoutInflater());
        // Each number counts over `all`, so it shows how many items a filter would give before it
        // is picked.
        b.tvFilterAllNumber.setText(String.valueOf(count(FILTER_ALL)));
        b.tvFilterCompletedNumber.setText(String.valueOf(count(FILTER_COMPLETED)));
        b.tvFilterOngoingNumber.setText(String.valueOf(count(FILTER_ONGOING)));
        b.tvFilterReadNumber.setText(String.valueOf(count(FILTER_READ)));
        b.tvRlFilterUnreadNumber.setText(String.valueOf(count(FILTER_UNREAD)));
        b.tvFilterUpdatedNumber.setText(String.valueOf(count(FILTER_UPDATED)));
        b.rlFilterAll.setOnClickListener(v -> filterBy(FILTER_ALL));
        b.rlFilterCompleted.setOnClickListener(v -> filterBy(FILTER_COMPLETED));
        b.rlFilterOngoing.setOnClickListener(v -> filterBy(FILTER_ONGOING));
        b.rlFilterRead.setOnClickListener(v -> filterBy(FILTER_READ));
        b.rlFilterUnread.setOnClickListener(v -> filterBy(FILTER_UNREAD));
        b.rlFilterUpdated.setOnClickListener(v -> filterBy(FILTER_UPDATED));
        b.rlTakeUp.setOnClickListener(v -> dismissPopup());
        showPopup(b.getRoot());
    }

    private void filterBy(int which) {
        filter = which;
        dismissPopup();
        show();
    }

    /** The favourites list ad, when the list ad strategy turns it on. */
    private void loadAd() {
        ApiRequests.getAdsList(new MHRCallbackListener<com.ng.mangazone.bean.read.AdstrategyBean>() {
            @Override
            public void onSuccess(com.ng.mangazone.bean.read.AdstrategyBean data) {
                // The ad is shown only when the list ad strategy sets the favourites flag to 1 and
                // gives a non-empty ad list; binding is checked because the reply can arrive after
                // the view is gone.
                if (binding == null || data == null || data.getListAd() == null
                        || data.getListAd().getAdFavoriteSection() != 1 || data.getListAd().getAds() == null) {
                    return;
                }
                List<AdCommonBean> ads = data.getListAd().getAds().getAdFavoriteSection();
                if (StringUtils.isEmptyList(ads)) {
                    return;
                }
                // A copy of the ad list is passed, so the loader does not share the bean's own
                // list.
                adLoader.loadFavoriteAd(getActivity(), new ArrayList<>(ads), binding.flAdContainer, false,
                        new com.ng.mangazone.ad.AdLoadBase.AdLoadListener() {
                            @Override
                            public void onAdLoaded(AdCommonBean adCommonBean) {
                            }

                            @Override
                            public void onAdFailed() {
                                // A failed ad hides its container, so no empty space is left above
                                // the list.
                                if (binding != null) {
                                    binding.flAdContainer.setVisibility(View.GONE);
                                }
                            }
                        });
            }

            @Override
            public void onFailure(HttpException e) {
            }

            @Override
            public void onCustomException(String code, String msg) {
            }
        });
    }

    private void onItemClick(CollectInfoEntity e) {
        if (editMode) {
            // In edit mode a tap toggles the id: if remove finds nothing to remove, the id was not
            // selected, so it is added.
            if (!selected.remove(e.getMangaId())) {
                selected.add(e.getMangaId());
            }
            show();
            return;
        }
        Intent intent = new Intent(getContext(), DetailActivity.class);
        intent.putExtra("id", e.getMangaId());
        MainActivity.startActivityLogged(requireContext(), intent);
    }

    private class Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public int getItemCount() {
            return shown.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FragmentFavoritesItemBinding b = FragmentFavoritesItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            // The item binding is kept in the row's tag, so onBindViewHolder can reuse it without
            // looking up views again.
            b.getRoot().setTag(b);
            return new RecyclerView.ViewHolder(b.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FragmentFavoritesItemBinding b = (FragmentFavoritesItemBinding) holder.itemView.getTag();
            CollectInfoEntity e = shown.get(position);
            if (StringUtils.isEmpty(e.getMangaCoverimageUrl())) {
                b.ivRecentPic.setImageResource(R.mipmap.ic_default_cover);
            } else {
                ImageLoader.getInstance().displayImage(e.getMangaCoverimageUrl(), b.ivRecentPic, ImageOptions.defaultOptions());
            }
            b.tvRecentName.setText(StringUtils.nullToEmpty(e.getMangaName()));
            // A blank read-history chapter shows the unread text; otherwise the chapter name is
            // put into the read-to text.
            b.tvRecentReadTime.setText(StringUtils.isEmpty(e.getReadHistorySection())
                    ? getString(R.string.str_favorites_unread)
                    : getString(R.string.str_favorites_read_to, e.getReadHistorySection()));
            b.ivRecentSelect.setVisibility(editMode ? View.VISIBLE : View.GONE);
            b.ivRecentSelect.setSelected(selected.contains(e.getMangaId()));
            // The highlight background shows only in edit mode and only for picked rows; outside
            // edit mode, rows that are still selected show nothing.
            b.ivRecentBackground.setVisibility(editMode && selected.contains(e.getMangaId()) ? View.VISIBLE : View.GONE);
            b.getRoot().setOnClickListener(v -> onItemClick(e));
        }
    }
}
