/*
 * Loads the home data once the view exists, and again on pull-to-refresh or when the tab is
 * chosen. The last good reply is kept in home and rendered through one vertical RecyclerView whose
 * rows are rebuilt from home every time they are counted or bound. The outer adapter maps list
 * positions to an optional banner row and to the sections that carry the payload their type needs;
 * each row then gets a fresh horizontal adapter for its cards, topics or banners. A loading flag
 * lets only one request run at a time, and the request's onOver both clears it and ends the
 * refresh spinner.
 */
package com.ng.mangazone.fragment.discover;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.MainActivity;
import com.ng.mangazone.activity.discover.MangaSectionListActivity;
import com.ng.mangazone.activity.discover.RankSectionListActivity;
import com.ng.mangazone.activity.read.DetailActivity;
import com.ng.mangazone.base.BaseFragment;
import com.ng.mangazone.bean.discover.ForUBean;
import com.ng.mangazone.bean.discover.ForUBeanMangaSection;
import com.ng.mangazone.bean.discover.ForUBeanRankSection;
import com.ng.mangazone.bean.discover.ForUBeanTopicSection;
import com.ng.mangazone.databinding.FragmentDiscoverForURankSectionBinding;
import com.ng.mangazone.databinding.FragmentDiscoverForURankSectionItemBinding;
import com.ng.mangazone.databinding.FragmentDiscoverForUTopicSectionBinding;
import com.ng.mangazone.databinding.FragmentDiscoverForUTopicSectionItemBinding;
import com.ng.mangazone.databinding.LayoutSliderCardBinding;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.ToastUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import image.ImageOptions;

/**
 * The discover tab: the home of public/getHome, its banners, then its sections in order: manga
 * and rank sections (a title, a row of comics and a "more"), and topic sections (picture cards,
 * each a list of comics). A comic opens its detail; a manga section's "more" and a topic open the
 * section's list, a rank section's "more" the rank list.
 */
public class DiscoverFragment extends BaseFragment {

    /** Section types of ForUBean.Sections. */
    static final int TYPE_MANGA = 1, TYPE_RANK = 2, TYPE_TOPIC = 3;
    /**
     * The banner row's view type. It differs from the section types 1 to 3, which getItemViewType
     * returns for the other rows, so the two kinds never share a value.
     */
    private static final int ROW_BANNERS = 0;

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Made once with the fragment and kept across reloads. It reads home afresh whenever it counts
     * or binds, so a new reply only needs a notify.
     */
    private final SectionAdapter adapter = new SectionAdapter();
    /**
     * Replaced whole on each non-null success and never cleared on failure, so the page keeps
     * showing the last good reply.
     */
    private ForUBean home;
    /**
     * Blocks a second request while one is running; it is reset only in onOver.
     */
    private boolean loading;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_discover, container, false);
        refreshLayout = root.findViewById(R.id.refreshLayout);
        recyclerView = root.findViewById(R.id.recycler_discover);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Turns off load-more when the content does not fill the screen; the page sets only a
        // refresh listener.
        refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        // A pull while a request is running returns at once from getHome; the running request's
        // onOver still ends the spinner.
        refreshLayout.setOnRefreshListener(layout -> getHome());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The first load starts here, after the views exist, so onOver finds refreshLayout already
        // set.
        getHome();
    }

    /** Called each time the tab is chosen: loads the home again once the page is up. */
    public void setRefreshHomeData() {
        // recyclerView is null before onCreateView, so a tab choice before the page is built does
        // nothing; the first load then comes from onViewCreated.
        if (recyclerView != null) {
            // Scrolls to the top first, so the reloaded page is seen from its first row.
            recyclerView.scrollToPosition(0);
            getHome();
        }
    }

    private void getHome() {
        if (loading) {
            return;
        }
        loading = true;
        ApiRequests.getHome(0, "", new MHRCallbackListener<ForUBean>() {
            @Override
            public void onSuccess(ForUBean bean) {
                // A null reply keeps the old home. isAdded skips the update when the reply arrives
                // after the fragment has left its activity.
                if (bean != null && isAdded()) {
                    home = bean;
                    // Needed because counts and view types are recomputed from home. Without it,
                    // the RecyclerView would keep its old item count and could bind positions that
                    // no longer exist.
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFailure(HttpException e) {
                // A null exception shows no toast; a null message shows an empty one.
                if (isAdded() && e != null) {
                    ToastUtils.show(StringUtils.nullToEmpty(e.getErrorMessage()));
                }
            }

            @Override
            public void onCustomException(String code, String msg) {
                if (isAdded()) {
                    ToastUtils.show(StringUtils.nullToEmpty(msg));
                }
            }

            @Override
            public void onOver() {
                // The only place loading is cleared, so a request that never reaches onOver would
                // block every later getHome.
                loading = false;
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    private boolean hasBanners() {
        // False while nothing is loaded or the banner list is empty. That drops the banner row and
        // moves the first section to position 0.
        return home != null && !StringUtils.isEmptyList(home.getBanners());
    }

    private List<ForUBean.Sections> sections() {
        // Builds a new list on each call. It is called from getItemCount, getItemViewType and
        // onBindViewHolder, so every count and bind walks all sections again.
        List<ForUBean.Sections> shown = new ArrayList<>();
        if (home != null && home.getSections() != null) {
            for (ForUBean.Sections s : home.getSections()) {
                // Keeps a section only when its type is one of the three and the payload for that
                // type is present, so binding never gets a null payload. Because && binds tighter
                // than ||, each type is paired with its own payload. Example: a manga section with
                // its payload, a rank section without one, and a topic with its payload give two
                // rows, or three with banners.
                if (s != null && (s.getType() == TYPE_MANGA && s.getMangaSection() != null
                        || s.getType() == TYPE_RANK && s.getRankSection() != null
                        || s.getType() == TYPE_TOPIC && s.getTopicSection() != null)) {
                    shown.add(s);
                }
            }
        }
        return shown;
    }

    private void openDetail(int mangaId) {
        Intent intent = new Intent(getContext(), DetailActivity.class);
        // The detail screen gets the comic's id under the key id; banners pass their own id the
        // same way.
        intent.putExtra("id", mangaId);
        MainActivity.startActivityLogged(requireContext(), intent);
    }

    private void openSectionList(int sectionId, String title) {
        Intent intent = new Intent(getContext(), MangaSectionListActivity.class);
        intent.putExtra("id", sectionId);
        intent.putExtra("title", title);
        MainActivity.startActivityLogged(requireContext(), intent);
    }

    private void openRankList(String title) {
        Intent intent = new Intent(getContext(), RankSectionListActivity.class);
        intent.putExtra("title", title);
        MainActivity.startActivityLogged(requireContext(), intent);
    }

    private static void loadImage(String url, ImageView view) {
        if (StringUtils.isEmpty(url)) {
            // Setting the default cover when there is no URL also replaces whatever image a
            // recycled view still showed.
            view.setImageResource(R.mipmap.ic_default_cover);
        } else {
            ImageLoader.getInstance().displayImage(url, view, ImageOptions.defaultOptions());
        }
    }

    /** One comic of a row: cover, name, author, and its place in a rank section. */
    static class Card {
        int mangaId;
        String name;
        String author;
        String cover;
        int rank;
    }

    private static RecyclerView.ViewHolder holder(View view) {
        // An empty anonymous subclass, because RecyclerView.ViewHolder is abstract; the binding is
        // kept in the view's tag, not in the holder.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    /** The page: a banner row first when there are banners, then one row a section. */
    private class SectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            // Example: banners plus four shown sections give 5 rows; without banners, 4.
            return (hasBanners() ? 1 : 0) + sections().size();
        }

        @Override
        public int getItemViewType(int position) {
            if (hasBanners()) {
                if (position == 0) {
                    return ROW_BANNERS;
                }
                // Shifts past the banner row, so with banners position 1 maps to section 0.
                position--;
            }
            return sections().get(position).getType();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // Only topics get their own layout. The banner row and both manga and rank sections
            // use the rank section layout, which the banner bind reuses for its horizontal list.
            if (viewType == TYPE_TOPIC) {
                FragmentDiscoverForUTopicSectionBinding b = FragmentDiscoverForUTopicSectionBinding.inflate(inflater, parent, false);
                b.recyclerTopicSection.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
                // The binding goes into the root's tag so onBindViewHolder can cast it back; the
                // cast there must match the layout chosen here for the same view type.
                b.getRoot().setTag(b);
                return holder(b.getRoot());
            }
            FragmentDiscoverForURankSectionBinding b = FragmentDiscoverForURankSectionBinding.inflate(inflater, parent, false);
            b.recyclerRankSection.setLayoutManager(new LinearLayoutManager(parent.getContext(), RecyclerView.HORIZONTAL, false));
            b.getRoot().setTag(b);
            return holder(b.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Asks getItemViewType again instead of reading the holder, so the banner test uses
            // the current home.
            if (getItemViewType(position) == ROW_BANNERS) {
                bindBanners((FragmentDiscoverForURankSectionBinding) holder.itemView.getTag());
                return;
            }
            // The same one-row shift as getItemViewType when banners are present.
            ForUBean.Sections section = sections().get(hasBanners() ? position - 1 : position);
            if (section.getType() == TYPE_TOPIC) {
                bindTopic((FragmentDiscoverForUTopicSectionBinding) holder.itemView.getTag(), section.getTopicSection());
            } else if (section.getType() == TYPE_RANK) {
                bindRank((FragmentDiscoverForURankSectionBinding) holder.itemView.getTag(), section.getRankSection());
            } else {
                bindManga((FragmentDiscoverForURankSectionBinding) holder.itemView.getTag(), section.getId(), section.getMangaSection());
            }
        }
    }

    /**
     * Sets text, visibility and click on every bind because rows are recycled. A null listener
     * clears one left from an earlier bind.
     */
    private void bindHeader(FragmentDiscoverForURankSectionBinding b, String icon, String title, String moreTitle,
                            boolean showMore, View.OnClickListener onMore) {
        b.tvRankSectionTitle.setText(StringUtils.nullToEmpty(title));
        // The icon is hidden when empty and loaded only when present, so no image request is made
        // for an empty URL.
        b.ivRankSectionTitle.setVisibility(StringUtils.isEmpty(icon) ? View.GONE : View.VISIBLE);
        if (!StringUtils.isEmpty(icon)) {
            loadImage(icon, b.ivRankSectionTitle);
        }
        b.tvRankSectionMore.setText(StringUtils.stringOrDefault(moreTitle, getString(R.string.str_more)));
        b.tvRankSectionMore.setVisibility(showMore ? View.VISIBLE : View.GONE);
        b.rlRankSectionMore.setVisibility(showMore ? View.VISIBLE : View.GONE);
        // Both the text and its container take the same listener, so either opens the list.
        b.tvRankSectionMore.setOnClickListener(onMore);
        b.rlRankSectionMore.setOnClickListener(onMore);
    }

    private void bindBanners(FragmentDiscoverForURankSectionBinding b) {
        // Clears the header with no icon, title or more link, then hides the title; the manga and
        // rank binds show it again.
        bindHeader(b, null, null, null, false, null);
        b.tvRankSectionTitle.setVisibility(View.GONE);
        // hasBanners was true for this row, so the banner list is non-empty here. A new adapter is
        // set on every bind.
        b.recyclerRankSection.setAdapter(new BannerAdapter(home.getBanners()));
    }

    private void bindManga(FragmentDiscoverForURankSectionBinding b, int sectionId, ForUBeanMangaSection section) {
        b.tvRankSectionTitle.setVisibility(View.VISIBLE);
        bindHeader(b, section.getIcon(), section.getTitle(), section.getMoreTitle(), section.getShowMore() == 1,
                v -> openSectionList(sectionId, section.getTitle()));
        List<Card> cards = new ArrayList<>();
        // A null item list gives an empty row rather than an error.
        if (section.getItems() != null) {
            for (ForUBeanMangaSection.Items item : section.getItems()) {
                Card card = new Card();
                card.mangaId = item.getMangaId();
                card.name = item.getMangaName();
                card.author = item.getMangaAuthor();
                card.cover = item.getMangaCoverimageUrl();
                cards.add(card);
            }
        }
        b.recyclerRankSection.setAdapter(new CardAdapter(cards));
    }

    private void bindRank(FragmentDiscoverForURankSectionBinding b, ForUBeanRankSection section) {
        b.tvRankSectionTitle.setVisibility(View.VISIBLE);
        bindHeader(b, section.getIcon(), section.getTitle(), section.getMoreTitle(), section.getShowMore() == 1,
                v -> openRankList(section.getTitle()));
        List<Card> cards = new ArrayList<>();
        if (section.getItems() != null) {
            for (ForUBeanRankSection.Items item : section.getItems()) {
                Card card = new Card();
                card.mangaId = item.getMangaId();
                card.name = item.getMangaName();
                card.author = item.getMangaAuthor();
                card.cover = item.getMangaCoverimageUrl();
                // Only rank sections fill rank, which turns on the ranking label.
                card.rank = item.getRank();
                cards.add(card);
            }
        }
        b.recyclerRankSection.setAdapter(new CardAdapter(cards));
    }

    private void bindTopic(FragmentDiscoverForUTopicSectionBinding b, ForUBeanTopicSection section) {
        // A null topic list becomes an empty one, so TopicAdapter can call size without a check.
        b.recyclerTopicSection.setAdapter(new TopicAdapter(section.getItems() == null
                ? new ArrayList<>() : section.getItems()));
    }

    private class CardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<Card> cards;

        CardAdapter(List<Card> cards) {
            this.cards = cards;
        }

        @Override
        public int getItemCount() {
            return cards.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FragmentDiscoverForURankSectionItemBinding b = FragmentDiscoverForURankSectionItemBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            b.getRoot().setTag(b);
            return holder(b.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FragmentDiscoverForURankSectionItemBinding b = (FragmentDiscoverForURankSectionItemBinding) holder.itemView.getTag();
            Card card = cards.get(position);
            loadImage(card.cover, b.ivRankSectionPic);
            b.tvRankSectionName.setText(StringUtils.nullToEmpty(card.name));
            b.tvTvRankSectionAuthor.setText(StringUtils.nullToEmpty(card.author));
            // A rank of 0 or less hides the label; its text is still set on every bind.
            b.tvRankSectionRankings.setVisibility(card.rank > 0 ? View.VISIBLE : View.GONE);
            b.tvRankSectionRankings.setText(String.valueOf(card.rank));
            // Reset on each bind, so a recycled card opens the comic it now shows.
            b.getRoot().setOnClickListener(v -> openDetail(card.mangaId));
        }
    }

    private class TopicAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ForUBeanTopicSection.Items> items;

        TopicAdapter(List<ForUBeanTopicSection.Items> items) {
            this.items = items;
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FragmentDiscoverForUTopicSectionItemBinding b = FragmentDiscoverForUTopicSectionItemBinding
                    .inflate(LayoutInflater.from(parent.getContext()), parent, false);
            b.getRoot().setTag(b);
            return holder(b.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            FragmentDiscoverForUTopicSectionItemBinding b = (FragmentDiscoverForUTopicSectionItemBinding) holder.itemView.getTag();
            ForUBeanTopicSection.Items item = items.get(position);
            loadImage(item.getImageUrl(), b.ivTopicPic);
            b.ivTopicPic.setContentDescription(StringUtils.nullToEmpty(item.getTitle()));
            // A topic opens the same section list as a manga section's more link, using the
            // topic's id and title.
            b.getRoot().setOnClickListener(v -> openSectionList(item.getId(), item.getTitle()));
        }
    }

    /** The banner cards: a comic's picture that opens its detail. */
    private class BannerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private final List<ForUBean.Banners> banners;

        BannerAdapter(List<ForUBean.Banners> banners) {
            // Holds home's banner list itself; after a reload, the old adapter keeps the old list
            // until the banner row is bound again.
            this.banners = banners;
        }

        @Override
        public int getItemCount() {
            return banners.size();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            LayoutSliderCardBinding b = LayoutSliderCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            b.getRoot().setTag(b);
            return holder(b.getRoot());
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            LayoutSliderCardBinding b = (LayoutSliderCardBinding) holder.itemView.getTag();
            ForUBean.Banners banner = banners.get(position);
            loadImage(banner.getImgUrl(), b.image);
            b.image.setContentDescription(StringUtils.nullToEmpty(banner.getTitle()));
            // The banner's id is used as the comic id for the detail screen.
            b.getRoot().setOnClickListener(v -> openDetail(banner.getId()));
        }
    }
}
