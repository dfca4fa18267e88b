/*
 * Shows a comic's chapters for download selection and turns the selection into queued downloads.
 * loadChapters runs on every resume and rebuilds the per-type lists from the server response,
 * merged with the local download state. showChapters copies the current type, reversed if asked,
 * into ChapterAdapter, and JumpAdapter reads those same items for its cell count. The selected set
 * holds section ids across type switches, so chosen() collects from every type. confirm prices
 * only the unpaid chapters, and queue runs once nothing is left to pay.
 */
package com.ng.mangazone.activity.download;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.LinearLayout;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.activity.pay.CoinsShopActivity;
import com.ng.mangazone.base.BaseActivity;
import com.ng.mangazone.bean.pay.GetMoreDownChapterNeedCostBean;
import com.ng.mangazone.bean.read.GetSectionsBean;
import com.ng.mangazone.bean.read.MangaSectionBean;
import com.ng.mangazone.databinding.ActivityDownloadBinding;
import com.ng.mangazone.databinding.ActivityDownloadJumpSectionItemBinding;
import com.ng.mangazone.databinding.LvDownloadSectionItemBinding;
import com.ng.mangazone.entity.read.GetSectionsEntity;
import com.ng.mangazone.entity.read.MangaSectionEntity;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.LocalizedText;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.ToastUtils;
import com.ng.mangazone.widget.DownloadPurchaseDialog;

import app.download2.DownloadNotifier;
import app.store.ChapterNavigator;
import params.RequestParams;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Choosing the chapters of a comic (extras "id", "mangaName", "mangaPic") to download: the list
 * by chapter type, with what is downloaded already; select, select all, jump by fifties, reverse;
 * chapters still to be bought go through DownloadPurchaseDialog, then the choice is queued.
 */
public class DownloadActivity extends BaseActivity {

    /** DownloadPurchaseDialog's answer. */
    public interface PayFlowListener {
        void onPayCancel();

        void onRechargeRequired();

        /** type: how reading coupons are used for the purchase (0 none, 2 coupons). */
        void onCouponPurchase(int type);
    }

    /**
     * Each cell of the jump grid covers this many chapters, which is also the scroll distance from
     * one cell to the next.
     */
    private static final int JUMP_STEP = 50;

    private ActivityDownloadBinding binding;
    private GridView chapterGrid;
    /**
     * Both adapters are created once. showChapters swaps ChapterAdapter's items, and JumpAdapter
     * derives everything from them.
     */
    private final ChapterAdapter chapterAdapter = new ChapterAdapter();
    private final JumpAdapter jumpAdapter = new JumpAdapter();
    /**
     * -1 when the intent has no id. It is still used as is in every request.
     */
    private int mangaId;
    /** The chapter lists by type (words, rolls, episodes), the non-empty ones only. */
    private final List<ArrayList<MangaSectionEntity>> types = new ArrayList<>();
    private final List<String> typeNames = new ArrayList<>();
    /**
     * An index into both types and typeNames. addType always adds to the two lists in pairs, so
     * the same index fits both.
     */
    private int typeIndex;
    /**
     * Applied by current() to a copy. The lists in types stay in server order.
     */
    private boolean reversed;
    /**
     * Holds section ids, not positions, so a choice survives reversing, type switches and the
     * reload on resume.
     */
    private final Set<Integer> selected = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownloadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mangaId = getIntent().getIntExtra("id", -1);
        // The chapter grid is built here in code, with two columns, and added to llContent to fill
        // it.
        chapterGrid = new GridView(this);
        chapterGrid.setNumColumns(2);
        chapterGrid.setAdapter(chapterAdapter);
        chapterGrid.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                toggle(chapterAdapter.getItem(position));
            }
        });
        binding.llContent.setOrientation(LinearLayout.VERTICAL);
        binding.llContent.addView(chapterGrid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        binding.gvJump.setNumColumns(4);
        binding.gvJump.setAdapter(jumpAdapter);
        binding.gvJump.setVisibility(View.GONE);
        binding.gvJump.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                binding.gvJump.setVisibility(View.GONE);
                // Cell n scrolls to item n*50 of the list as shown, so in reversed order it counts
                // from the end. For example, cell 2 goes to position 100, the 101st row.
                chapterGrid.setSelection(position * JUMP_STEP);
            }
        });
        binding.tvJump.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                binding.gvJump.setVisibility(binding.gvJump.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
            }
        });
        binding.tvChapterType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!types.isEmpty()) {
                    // Cycles through the non-empty types, so with three types index 2 wraps to 0.
                    // The tap does nothing before the first load.
                    typeIndex = (typeIndex + 1) % types.size();
                    showChapters();
                }
            }
        });
        binding.ivReverseSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                reversed = !reversed;
                binding.ivReverseSort.setSelected(reversed);
                showChapters();
            }
        });
        binding.dtvSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The button's selected state is set by showSelection and means every selectable
                // chapter shown is chosen. A tap then deselects them; otherwise it selects them.
                selectAll(!binding.dtvSelect.isSelected());
            }
        });
        binding.dtvConfirmDownload.setText(LocalizedText.localize("Download"));
        binding.dtvConfirmDownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirm();
            }
        });
        binding.ivShade.setVisibility(View.GONE);
        // Runs before any load, while chapterAdapter.items is an empty list, so the count reads 0
        // and Download is disabled.
        showSelection();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume so each chapter's download state is current. The selected set is
        // not cleared by a reload.
        loadChapters();
    }

    /** The chapter lists from the server, each chapter with its state in the downloads table. */
    private void loadChapters() {
        ApiRequests.getSections(mangaId, new MHRCallbackListener<GetSectionsBean>() {
            @Override
            public void onSuccess(GetSectionsBean bean) {
                // A null entity leaves the lists and screen as they were.
                GetSectionsEntity entity = ChapterNavigator.getSectionsEntity(mangaId, bean);
                if (entity == null) {
                    return;
                }
                types.clear();
                typeNames.clear();
                addType(entity.getMangaWords(), "Chapters");
                addType(entity.getMangaRolls(), "Volumes");
                addType(entity.getMangaEpisode(), "Extras");
                // Clamps the type index when fewer types come back. For example, index 2 with only
                // two types becomes 1. With no types it becomes 0, and current() returns an empty
                // list.
                typeIndex = Math.min(typeIndex, Math.max(types.size() - 1, 0));
                showChapters();
            }

            @Override
            public void onFailure(HttpException e) {
                ToastUtils.show(LocalizedText.localize("No Internet"));
            }

            @Override
            public void onCustomException(String code, String message) {
                ToastUtils.show(StringUtils.nullToEmpty(message));
            }
        });
    }

    private void addType(ArrayList<MangaSectionBean> sections, String name) {
        if (sections == null || sections.isEmpty()) {
            return;
        }
        ArrayList<MangaSectionEntity> entities = new ArrayList<>();
        for (MangaSectionBean section : sections) {
            // The cast requires getSectionsEntity to have filled these lists with
            // MangaSectionEntity objects. Any other MangaSectionBean would throw
            // ClassCastException here.
            entities.add((MangaSectionEntity) section);
        }
        types.add(entities);
        typeNames.add(name);
    }

    private ArrayList<MangaSectionEntity> current() {
        // Returns a new list on each call, so reversing never reorders the lists held in types.
        // The entries are the same objects.
        ArrayList<MangaSectionEntity> list = types.isEmpty() ? new ArrayList<MangaSectionEntity>()
                : new ArrayList<>(types.get(typeIndex));
        if (reversed) {
            Collections.reverse(list);
        }
        return list;
    }

    private void showChapters() {
        binding.tvChapterType.setText(types.isEmpty() ? "" : LocalizedText.localize(typeNames.get(typeIndex)));
        chapterAdapter.items = current();
        chapterAdapter.notifyDataSetChanged();
        jumpAdapter.notifyDataSetChanged();
        showSelection();
    }

    /** A chapter can be chosen unless it is downloaded or queued already, or not to be downloaded. */
    private static boolean selectable(MangaSectionEntity section) {
        // Requires offline state 0 and no download ban. A chapter failing either gets a disabled
        // row with no checkbox.
        return section.getOfflineState() == 0 && section.getIsNoAllowDownload() == 0;
    }

    /** Still to be bought: a paid chapter the user has no access to. */
    private static boolean unpaid(MangaSectionEntity section) {
        return section.getIsMustPay() == 1 && section.getAuthority() == 0;
    }

    private void toggle(MangaSectionEntity section) {
        if (section == null || !selectable(section)) {
            return;
        }
        // remove returns false when the id was absent, so a single call toggles: an absent id is
        // added and a present one is removed.
        if (!selected.remove(section.getSectionId())) {
            selected.add(section.getSectionId());
        }
        chapterAdapter.notifyDataSetChanged();
        showSelection();
    }

    private void selectAll(boolean select) {
        // Acts only on the type shown. Selections in the other types are kept.
        for (MangaSectionEntity section : current()) {
            if (!selectable(section)) {
                continue;
            }
            if (select) {
                selected.add(section.getSectionId());
            } else {
                selected.remove(section.getSectionId());
            }
        }
        chapterAdapter.notifyDataSetChanged();
        showSelection();
    }

    private void showSelection() {
        binding.tvSelectCount.setText(selected.size() + " " + LocalizedText.localize("selected"));
        // An empty list shows "Select all". A non-empty list with no selectable chapter counts as
        // all selected, because no selectable chapter is left out.
        boolean all = !chapterAdapter.items.isEmpty();
        for (MangaSectionEntity section : chapterAdapter.items) {
            if (selectable(section) && !selected.contains(section.getSectionId())) {
                all = false;
            }
        }
        binding.dtvSelect.setSelected(all);
        binding.dtvSelect.setText(LocalizedText.localize(all ? "Deselect all" : "Select all"));
        // The Download button follows the whole selection across all types, not only the list
        // shown.
        binding.dtvConfirmDownload.setEnabled(!selected.isEmpty());
    }

    /**
     * Walks the types in server order, so the result does not depend on reversing or on the type
     * shown.
     */
    private List<MangaSectionEntity> chosen() {
        List<MangaSectionEntity> list = new ArrayList<>();
        for (List<MangaSectionEntity> type : types) {
            for (MangaSectionEntity section : type) {
                if (selected.contains(section.getSectionId())) {
                    list.add(section);
                }
            }
        }
        return list;
    }

    /** Chapters still to be bought are priced first; the others are queued at once. */
    private void confirm() {
        final List<MangaSectionEntity> chosen = chosen();
        if (chosen.isEmpty()) {
            return;
        }
        // Only unpaid chapters are sent for pricing. Free or owned chapters are queued together
        // with them by the same queue call.
        final ArrayList<Integer> unpaidIds = new ArrayList<>();
        for (MangaSectionEntity section : chosen) {
            if (unpaid(section)) {
                unpaidIds.add(section.getSectionId());
            }
        }
        if (unpaidIds.isEmpty()) {
            queue(chosen);
            return;
        }
        RequestParams rp = new RequestParams();
        rp.putBody("mangaId", mangaId + "");
        rp.putBodyIntegerArray("chapterIds", unpaidIds.toArray(new Integer[0]));
        ApiRequests.getMoreDownChapterNeedCost(rp, new MHRCallbackListener<GetMoreDownChapterNeedCostBean>() {
            @Override
            public void onSuccess(GetMoreDownChapterNeedCostBean cost) {
                // A missing cost, a missing account or a count of zero is taken as nothing to pay,
                // and everything chosen is queued without a dialog.
                if (cost == null || cost.getDownpaychapter() == null || cost.getUserAccountInfo() == null
                        || cost.getDownpaychapter().getChapterCount() == 0) {
                    queue(chosen);
                    return;
                }
                showPurchase(chosen, unpaidIds, cost);
            }

            @Override
            public void onFailure(HttpException e) {
                ToastUtils.show(LocalizedText.localize("No Internet"));
            }

            @Override
            public void onCustomException(String code, String message) {
                ToastUtils.show(StringUtils.nullToEmpty(message));
            }
        });
    }

    private void showPurchase(final List<MangaSectionEntity> chosen, final ArrayList<Integer> unpaidIds,
                              GetMoreDownChapterNeedCostBean cost) {
        GetMoreDownChapterNeedCostBean.UserAccountInfo account = cost.getUserAccountInfo();
        // A recharge is needed when the two coin balances together fall short of the price. For
        // example, 30 + 10 against 50 gives true.
        boolean needRecharge = account.getRemainingMangaCoin() + account.getRemainingGiftCoin()
                < cost.getDownpaychapter().getMangaCoin();
        DownloadPurchaseDialog dialog = new DownloadPurchaseDialog(this);
        dialog.setListener(new PayFlowListener() {
            @Override
            public void onPayCancel() {
                ToastUtils.show(LocalizedText.localize("Chapters need to purchase"));
            }

            @Override
            public void onRechargeRequired() {
                startActivity(new Intent(DownloadActivity.this, CoinsShopActivity.class));
            }

            @Override
            public void onCouponPurchase(int type) {
                purchase(chosen, unpaidIds, type);
            }
        });
        dialog.show();
        // bindCostInfo runs after show and is given the count of all chosen chapters, not only the
        // unpaid ones.
        dialog.bindCostInfo(chosen.size(), needRecharge, cost);
    }

    private void purchase(final List<MangaSectionEntity> chosen, ArrayList<Integer> unpaidIds, int type) {
        // Queues only after the purchase succeeds. On failure nothing is queued and the selection
        // stays.
        ApiRequests.purchaseChapters(mangaId, unpaidIds.toArray(new Integer[0]), type, new MHRCallbackListener<Object>() {
            @Override
            public void onSuccess(Object result) {
                queue(chosen);
            }

            @Override
            public void onFailure(HttpException e) {
                ToastUtils.show(LocalizedText.localize("No Internet"));
            }

            @Override
            public void onCustomException(String code, String message) {
                ToastUtils.show(StringUtils.nullToEmpty(message));
            }
        });
    }

    /** Writes the chapters to the downloads table as waiting and hands them to the download service. */
    private void queue(List<MangaSectionEntity> chosen) {
        int[] ids = new int[chosen.size()];
        for (int i = 0; i < ids.length; i++) {
            // Sets state 5 on the same entity objects that types holds, so showChapters at the end
            // redraws them without a checkbox.
            chosen.get(i).setOfflineState(5);
            ids[i] = chosen.get(i).getSectionId();
        }
        ChapterNavigator.saveSections(mangaId, StringUtils.nullToEmpty(getIntent().getStringExtra("mangaName")),
                StringUtils.nullToEmpty(getIntent().getStringExtra("mangaPic")), new ArrayList<>(chosen));
        // The toast shows only when downloadSections returns true. The table is written and the
        // selection cleared either way.
        if (DownloadNotifier.getInstance(MyApplication.getInstance()).downloadSections(mangaId, ids)) {
            ToastUtils.show(LocalizedText.localize("Added to downloads"));
        }
        selected.clear();
        showChapters();
    }

    /** The rows of the chapter list. */
    private class ChapterAdapter extends BaseAdapter {
        List<MangaSectionEntity> items = new ArrayList<>();

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public MangaSectionEntity getItem(int position) {
            return position >= 0 && position < items.size() ? items.get(position) : null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // The binding is stored as the root view's tag, so a recycled convertView gives its
            // binding back instead of being inflated again.
            LvDownloadSectionItemBinding row = convertView == null
                    ? LvDownloadSectionItemBinding.inflate(getLayoutInflater(), parent, false)
                    : (LvDownloadSectionItemBinding) convertView.getTag();
            row.getRoot().setTag(row);
            MangaSectionEntity section = items.get(position);
            String title = StringUtils.nullToEmpty(section.getSectionName());
            // For example, name "Ch.3" and title "Start" show "Ch.3 Start". An empty title leaves
            // the name alone.
            if (!StringUtils.isEmpty(section.getSectionTitle())) {
                title += " " + section.getSectionTitle();
            }
            row.tvContent.setText(title);
            row.ivSelectItem.setSelected(selected.contains(section.getSectionId()));
            row.ivSelectItem.setVisibility(selectable(section) ? View.VISIBLE : View.GONE);
            // downloaded or queued chapters show their state instead of a checkbox
            row.ivDownState.setVisibility(section.getOfflineState() == 0 ? View.GONE : View.VISIBLE);
            // The icon is selected only for state 6. Any other non-zero state shows it unselected.
            row.ivDownState.setSelected(section.getOfflineState() == 6);
            row.ivDownLock.setVisibility(unpaid(section) ? View.VISIBLE : View.GONE);
            row.ivPayCoin.setVisibility(unpaid(section) ? View.VISIBLE : View.GONE);
            row.rlPromotionRoot.setVisibility(View.GONE);
            // The disabled state matches toggle's own check, which also ignores unselectable
            // chapters.
            row.getRoot().setEnabled(selectable(section));
            return row.getRoot();
        }
    }

    /** The jump grid: one cell per fifty chapters of the list shown. */
    private class JumpAdapter extends BaseAdapter {
        @Override
        public int getCount() {
            // Ceiling division: 120 chapters give (120 + 49) / 50 = 3 cells, and 0 chapters give
            // none.
            return (chapterAdapter.items.size() + JUMP_STEP - 1) / JUMP_STEP;
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ActivityDownloadJumpSectionItemBinding cell = convertView == null
                    ? ActivityDownloadJumpSectionItemBinding.inflate(getLayoutInflater(), parent, false)
                    : (ActivityDownloadJumpSectionItemBinding) convertView.getTag();
            cell.getRoot().setTag(cell);
            int first = position * JUMP_STEP + 1;
            // The last cell is clipped to the list size, so with 120 chapters cell 2 reads
            // "101-120".
            cell.tvPos.setText(first + "-" + Math.min(first + JUMP_STEP - 1, chapterAdapter.items.size()));
            return cell.getRoot();
        }
    }
}
