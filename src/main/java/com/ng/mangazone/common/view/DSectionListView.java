/*
 * Shows a comic's full chapter list from the ReaderState it holds; refresh redraws everything from
 * that state and the choices made on screen. Each refresh first completes the detail from saved
 * data, then picks a tab that has chapters. It converts that group into entries, applies the
 * order, and finds a position to mark and scroll to. The adapter is rebuilt only when the detail
 * object itself changes. Otherwise only its data is replaced. Tapping a chapter goes through
 * MangaSectionClickController's dialog, which opens the reader or, when dismissed, triggers
 * another refresh.
 */
package com.ng.mangazone.common.view;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseActivity;
import com.ng.mangazone.base.BaseMarker;
import com.ng.mangazone.bean.read.GetDetailBean;
import com.ng.mangazone.bean.read.GetSectionsBean;
import com.ng.mangazone.bean.read.MangaSectionBean;
import com.ng.mangazone.databinding.DviewSectionListBinding;
import com.ng.mangazone.entity.read.GetDetailEntity;
import com.ng.mangazone.entity.read.MangaSectionEntity;
import com.ng.mangazone.manga.MangaSectionClickController;
import com.ng.mangazone.utils.StringUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;

import app.reader.ReaderState;
import app.section.SectionListAdapter;
import app.store.AppConfig2;

/**
 * A comic's whole chapter list (the chapter list screen): tabs for its chapters, volumes and
 * extras, ascending or descending order, the chapter read last marked, and a tap that opens the
 * chapter as the detail panel does. Its state is an app.reader.ReaderState: the comic's id as
 * pageIndex, its detail, whether it is new as autoScroll, the chapter read last as sectionIndex,
 * that reading history, and the order asked for as pageCount (1 ascending).
 */
public class DSectionListView extends RelativeLayout {

    /**
     * Indexes into the groups array and the tab views built in refresh; the three arrays must stay
     * in this order.
     */
    private static final int WORDS = 0, ROLLS = 1, EPISODES = 2;

    private final DviewSectionListBinding binding;
    /**
     * Starts empty. Until setDescriptor gives it a detail entity, refresh draws nothing.
     */
    private ReaderState descriptor = new ReaderState();
    private SectionListAdapter adapter;
    /**
     * The detail the current adapter was made for. It is compared by reference to decide whether a
     * new adapter is needed.
     */
    private GetDetailEntity adapterDetail;
    /**
     * A value of -1 means no tab is chosen yet; refresh then picks the first group with chapters.
     */
    private int tab = -1;
    /**
     * Null means the user has not toggled the order yet, so isDescending takes its default from
     * the state.
     */
    private Boolean descending;
    private boolean showReadHistory;

    public DSectionListView(Context context) {
        super(context);
        // Inflates into this view and attaches the result, so the binding's root is a child of
        // this layout.
        binding = DviewSectionListBinding.inflate(LayoutInflater.from(context), this, true);
        binding.tvTitle.setText(R.string.detail_chapters);
        // Back closes the hosting screen only when the context is an Activity; otherwise it does
        // nothing.
        binding.tvBack.setOnClickListener(v -> {
            if (context instanceof Activity) {
                ((Activity) context).finish();
            }
        });
        binding.ivOrder.setOnClickListener(v -> {
            // Flips the order. isDescending runs first so the very first toggle starts from the
            // state's default, not from null.
            descending = !isDescending();
            refresh();
        });
        binding.tvTabWord.setOnClickListener(v -> selectTab(WORDS));
        binding.tvTabRoll.setOnClickListener(v -> selectTab(ROLLS));
        binding.tvTabEpisode.setOnClickListener(v -> selectTab(EPISODES));
        // The single-chapter tab and the jump grid are not used on this screen, so they stay
        // hidden.
        binding.tvTabSingle.setVisibility(GONE);
        binding.tvJump.setVisibility(GONE);
        binding.girdviewJump.setVisibility(GONE);
        binding.ivShade.setVisibility(GONE);
    }

    public ReaderState getDescriptor() {
        return descriptor;
    }

    public void setDescriptor(BaseMarker descriptor) {
        // The cast throws ClassCastException for any BaseMarker that is not a ReaderState, so
        // callers must pass one.
        this.descriptor = (ReaderState) descriptor;
    }

    /** With a history, the chapter read last is shown in the header and scrolled to. */
    public void showReadHistory(boolean show) {
        showReadHistory = show;
        refresh();
    }

    private boolean isDescending() {
        // The default comes from the state once and is then kept. A page count of 1 gives
        // ascending order, and any other value, including 0, gives descending.
        if (descending == null) {
            descending = descriptor.getPageCount() != 1;
        }
        return descending;
    }

    private void selectTab(int tab) {
        this.tab = tab;
        refresh();
    }

    /** Draws the list again from the state: the group shown, the order and the read mark. */
    public void refresh() {
        GetDetailEntity detail = descriptor.getDetailEntity();
        // The detail arrives with the state. Before that there is nothing to list, so the method
        // returns without touching the views.
        if (detail == null) {
            return;
        }
        // This must run before the groups are read, since it can fill in name, section type, image
        // flag and paid lists that the steps below use.
        completeDetail(detail);
        ArrayList<? extends MangaSectionBean>[] groups = new ArrayList[]{detail.getMangaWords(), detail.getMangaRolls(), detail.getMangaEpisode()};
        TextView[] tabs = {binding.tvTabWord, binding.tvTabRoll, binding.tvTabEpisode};
        int shown = 0;
        for (int i = 0; i < groups.length; i++) {
            boolean has = !StringUtils.isEmptyList(groups[i]);
            tabs[i].setVisibility(has ? VISIBLE : GONE);
            shown += has ? 1 : 0;
            // The current tab is kept while its group has chapters; otherwise the first non-empty
            // group takes over. For example, with words empty, rolls 3 and episodes 5 from tab -1:
            // i=0 is skipped, i=1 sets tab=1, and i=2 keeps 1. If every group is empty, tab stays
            // where it was.
            if (has && (tab < 0 || StringUtils.isEmptyList(groups[tab]))) {
                tab = i;
            }
        }
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == tab);
        }
        // The tab row appears only when it offers a real choice, that is, two or more non-empty
        // groups.
        binding.rlTabLayout.setVisibility(shown > 1 ? VISIBLE : GONE);
        // A negative tab passes null, for the case where no group was ever found. The read index
        // and history let the controller mark each entry.
        ArrayList<MangaSectionEntity> sections = MangaSectionClickController.toEntities(tab < 0 ? null : groups[tab],
                descriptor.getSectionIndex(), descriptor.getReadhistory());
        if (isDescending()) {
            // The reversal happens after conversion, so every position below, including the scroll
            // target, refers to the list as displayed.
            Collections.reverse(sections);
        }
        binding.ivOrder.setImageResource(isDescending() ? R.drawable.detail_order_desc : R.drawable.detail_order_asc);
        binding.ivOrder.setContentDescription(getContext().getString(isDescending() ? R.string.detail_order_desc : R.string.detail_order_asc));

        // Reusing the adapter across refreshes keeps the list from being reset. A different detail
        // object can change the section type or image mode, so it gets a new adapter.
        if (adapter == null || adapterDetail != detail) {
            // View type 2 shows chapter images and 0 does not; only the detail's flag value 1
            // selects images.
            int viewType = detail.getIsShowSectionImageUrl() == 1 ? 2 : 0;
            adapter = new SectionListAdapter(descriptor.getMangaId(), detail.getMangaSectionType(), viewType, detail);
            adapter.setListener(this::onSectionClick);
            adapterDetail = detail;
            binding.listview.setAdapter(adapter);
        }
        adapter.setData(sections);

        int readPosition = -1;
        for (int i = 0; i < sections.size(); i++) {
            // Keeps the last displayed entry whose getIsRead() returns 0. Because of the reversal
            // above, which entry that is can change with the order when several match.
            if (sections.get(i).getIsRead() == 0) {
                readPosition = i;
            }
        }
        // The "read to" header and the scroll happen only when history was asked for and an entry
        // matched. Otherwise the header shows the comic's newest update time.
        if (showReadHistory && readPosition > -1) {
            binding.tvUpdateTime.setText(getContext().getString(R.string.detail_read_to,
                    StringUtils.nullToEmpty(sections.get(readPosition).getSectionName())));
            binding.listview.setSelection(readPosition);
        } else {
            binding.tvUpdateTime.setText(StringUtils.nullToEmpty(detail.getMangaNewestTime()));
        }
    }

    /**
     * The chapter screen starts with the comic's id alone: its name, 18+ and pay facts come from
     * the detail the detail screen saved, and its paid chapters from the sections reply.
     */
    private void completeDetail(GetDetailEntity detail) {
        // A non-empty name is taken to mean the detail is already complete, so the saved copy is
        // read only when the name is missing.
        if (StringUtils.isEmpty(detail.getMangaName())) {
            // The key is the fixed prefix plus the comic id. A missing entry or one of another
            // type leaves the detail unchanged.
            Serializable saved = AppConfig2.getSerializable("detailactivity_mangadetail" + descriptor.getMangaId());
            if (saved instanceof GetDetailBean) {
                GetDetailBean bean = (GetDetailBean) saved;
                detail.setMangaName(bean.getMangaName());
                detail.setMangaCoverimageUrl(bean.getMangaCoverimageUrl());
                detail.setMangaNewestTime(bean.getMangaNewestTime());
                detail.setMangaIsOver(bean.getMangaIsOver());
                detail.setMangaSectionType(bean.getMangaSectionType());
                detail.setMangaIsVulgar(bean.getMangaIsVulgar());
                detail.setMangaVulgarTitle(bean.getMangaVulgarTitle());
                detail.setMangaVulgarImage(bean.getMangaVulgarImage());
                detail.setMangaVulgarDescription(bean.getMangaVulgarDescription());
                detail.setAppDiversion(bean.getAppDiversion());
                detail.setIsFrameApp(bean.getIsFrameApp());
                detail.setFrameAppUrl(bean.getFrameAppUrl());
                detail.setIsMustPay(bean.getIsMustPay());
                detail.setIsShowSectionImageUrl(bean.getIsShowSectionImageUrl());
                detail.setPromotionList(bean.getPromotionList());
                // Saved paid lists fill in only when none are present, so fresher data already on
                // the detail is not overwritten.
                if (detail.getPayedList() == null) {
                    detail.setPayedList(bean.getPayedList());
                    detail.setPayMangaSections(bean.getPayMangaSections());
                }
            }
        }
        GetSectionsBean sections = detail.getSectionsBean();
        // Runs after the saved copy, so the sections reply's paid lists always win over both the
        // saved and the existing ones. A reply with no paid list changes nothing.
        if (sections != null && sections.getPayedList() != null) {
            detail.setPayedList(sections.getPayedList());
            detail.setPayMangaSections(sections.getPayMangaSections());
        }
    }

    private void onSectionClick(MangaSectionEntity section) {
        // The section dialog needs a BaseActivity; in any other host, chapter taps are ignored.
        if (!(getContext() instanceof BaseActivity)) {
            return;
        }
        // The detail is captured at tap time, so the reader opens with the detail that was current
        // when the chapter was chosen.
        final GetDetailEntity detail = descriptor.getDetailEntity();
        MangaSectionClickController.showSectionDialog((BaseActivity) getContext(),
                String.valueOf(descriptor.getMangaId()), StringUtils.nullToEmpty(detail.getMangaName()), section,
                new MangaSectionClickController.SectionClickListener() {
                    @Override
                    public void onSectionSelected(MangaSectionEntity mangaSection) {
                        // The controller's shared flag is cleared before leaving, in both
                        // callbacks, so the next tap anywhere can show its dialog again.
                        MangaSectionClickController.dialogShowing = false;
                        MangaSectionClickController.openReader(getContext(), detail, mangaSection);
                    }

                    @Override
                    public void onDismiss() {
                        MangaSectionClickController.dialogShowing = false;
                        // Redraws from the state once the dialog closes without opening a chapter,
                        // so the list reflects the state as it is after the dialog.
                        refresh();
                    }
                }, getContext().getString(R.string.str_pay_go_login_toast1));
    }
}
