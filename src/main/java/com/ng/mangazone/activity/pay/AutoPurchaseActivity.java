/*
 * Lists the comics that have automatic purchase switched on, LIMIT at a time, driven by the
 * refresh layout. Pull to refresh reloads from offset 0; loading more asks from the current list
 * size, sending the version the last page returned. The in-memory mangas list backs the adapter,
 * and showList redraws it and shows the empty view when there are no rows. Switching a comic off
 * waits for the server and only then removes its row locally, without reloading.
 */
package com.ng.mangazone.activity.pay;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.read.DetailActivity;
import com.ng.mangazone.base.BaseTitleActivity;
import com.ng.mangazone.bean.pay.GetAutoPayedMangaBean;
import com.ng.mangazone.bean.pay.ModifyMangaAutoPayedBean;
import com.ng.mangazone.databinding.ActivityAutoPurchaseBinding;
import com.ng.mangazone.databinding.ActivityPayAutoPurchaseItemBinding;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

import image.ImageLoader;

/**
 * The comics whose next paid chapters are bought by themselves when opened (user/getAutoPayedManga);
 * each row turns it off for its comic (user/modifyMangaAutoPayed with 0) and leaves the list.
 */
public class AutoPurchaseActivity extends BaseTitleActivity {

    private static final int LIMIT = 20;

    private ActivityAutoPurchaseBinding binding;
    private final List<GetAutoPayedMangaBean.Mangas> mangas = new ArrayList<>();
    /**
     * The version sent with the last non-empty page. It is sent back only when loading more and is
     * empty on a refresh.
     */
    private String version = "";

    private final RecyclerView.Adapter<RowHolder> adapter = new RecyclerView.Adapter<RowHolder>() {
        @NonNull
        @Override
        public RowHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new RowHolder(ActivityPayAutoPurchaseItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull RowHolder holder, int position) {
            GetAutoPayedMangaBean.Mangas manga = mangas.get(position);
            holder.row.tvMangaName.setText(StringUtils.nullToEmpty(manga.getMangaName()));
            holder.row.tvMangaDescription.setText(StringUtils.nullToEmpty(manga.getMangaDescription()));
            holder.row.tvCancelAutoPurchase.setText(R.string.pay_auto_purchase_off);
            // Comics flagged hidden (1) show a lock, and tapping their row does not open the
            // detail screen.
            holder.row.ivLock.setVisibility(manga.getMangaIsHide() == 1 ? View.VISIBLE : View.GONE);
            // Cleared first, so a recycled row does not keep the previous comic's cover while
            // loading or when this comic has no URL.
            holder.row.ivMangaCover.setImageBitmap(null);
            if (!StringUtils.isEmpty(manga.getMangaCoverimageUrl())) {
                ImageLoader.getInstance().load(AutoPurchaseActivity.this, manga.getMangaCoverimageUrl(), holder.row.ivMangaCover);
            }
            // The lambda captures the manga bound to this row, so the click acts on that comic.
            holder.row.tvCancelAutoPurchase.setOnClickListener(v -> switchOff(manga));
            holder.row.llRoot.setOnClickListener(v -> {
                if (manga.getMangaIsHide() != 1) {
                    startActivity(new Intent(AutoPurchaseActivity.this, DetailActivity.class).putExtra("id", manga.getMangaId()));
                }
            });
        }

        @Override
        public int getItemCount() {
            return mangas.size();
        }
    };

    static class RowHolder extends RecyclerView.ViewHolder {
        final ActivityPayAutoPurchaseItemBinding row;

        RowHolder(ActivityPayAutoPurchaseItemBinding row) {
            super(row.getRoot());
            this.row = row;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAutoPurchaseBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(getString(R.string.auto_purchase));
        showBackwardView(true);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // Loading more is not offered while the first page does not fill the screen.
        binding.refreshLayout.setEnableLoadMoreWhenContentNotFull(false);
        binding.refreshLayout.setOnRefreshListener(layout -> load(false));
        binding.refreshLayout.setOnLoadMoreListener(layout -> load(true));
        load(false);
    }

    private void load(boolean more) {
        // The offset is the number of rows already held. For example, after two full pages the
        // next request starts at 40 and sends the stored version.
        ApiRequests.getAutoPayedManga(more ? mangas.size() : 0, LIMIT, more ? version : "", new MHRCallbackListener<GetAutoPayedMangaBean>() {
            @Override
            public void onSuccess(GetAutoPayedMangaBean bean) {
                // A refresh replaces the list, but it is emptied only once the answer arrives, so
                // the old rows stay visible while waiting.
                if (!more) {
                    mangas.clear();
                    binding.refreshLayout.finishRefresh();
                }
                // An empty page on load-more ends paging. An empty refresh just leaves the list
                // empty with the no-data view shown.
                if (bean == null || bean.getMangas() == null || bean.getMangas().isEmpty()) {
                    if (more) {
                        binding.refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                } else {
                    mangas.addAll(bean.getMangas());
                    // The version is updated only from a non-empty page.
                    version = StringUtils.nullToEmpty(bean.getVersion());
                    if (more) {
                        binding.refreshLayout.finishLoadMore();
                    }
                }
                showList();
            }

            @Override
            public void onFailure(HttpException e) {
                // A failure keeps the rows already loaded; a failed load-more is finished as
                // unsuccessful.
                failed(more, e == null ? "" : e.getErrorMessage());
            }

            @Override
            public void onCustomException(String code, String message) {
                failed(more, message);
            }
        });
    }

    private void failed(boolean more, String message) {
        if (more) {
            binding.refreshLayout.finishLoadMore(false);
        } else {
            binding.refreshLayout.finishRefresh();
        }
        showList();
        showToast(StringUtils.nullToEmpty(message));
    }

    private void showList() {
        binding.llNoDataView.setVisibility(mangas.isEmpty() ? View.VISIBLE : View.GONE);
        adapter.notifyDataSetChanged();
    }

    private void switchOff(GetAutoPayedMangaBean.Mangas manga) {
        // The dialog covers the call, and every outcome hides it again.
        showLoadingDialog();
        ApiRequests.modifyMangaAutoPayed(manga.getMangaId(), 0, new MHRCallbackListener<ModifyMangaAutoPayedBean>() {
            @Override
            public void onSuccess(ModifyMangaAutoPayedBean bean) {
                hideLoadingDialog();
                // The captured item is removed. The next load-more offset is then one lower,
                // because the list is shorter.
                mangas.remove(manga);
                showList();
            }

            @Override
            public void onFailure(HttpException e) {
                hideLoadingDialog();
                showToast(e == null ? "" : StringUtils.nullToEmpty(e.getErrorMessage()));
            }

            @Override
            public void onCustomException(String code, String message) {
                hideLoadingDialog();
                showToast(StringUtils.nullToEmpty(message));
            }
        });
    }
}
