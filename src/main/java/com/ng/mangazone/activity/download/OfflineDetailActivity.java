/*
 * Shows and controls the downloads of one comic. onResume registers the watcher with
 * DownloadNotifier and reloads the chapter list from the store, and onPause unregisters it, so
 * queue events reach this screen only while it is in front. Events for other comics are dropped.
 * The rest are posted to the UI thread, where each one patches its matching chapter in place. The
 * adapter's data is the one state every control reads: the start/pause-all label, the edit flag on
 * each chapter and the chapter count all come from it, while the used size is measured again from
 * the download folders.
 */
package com.ng.mangazone.activity.download;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.base.BaseActivity;
import com.ng.mangazone.bean.read.MangaDownloadBean;
import com.ng.mangazone.bean.read.OfflineDetailBean;
import com.ng.mangazone.databinding.ActivityDownloadDetailBinding;
import com.ng.mangazone.utils.DiskSpaceUtil;
import com.ng.mangazone.utils.FileUtils2;
import com.ng.mangazone.utils.LocalizedText;
import com.ng.mangazone.utils.StringUtils;

import app.download2.DownloadNotifier;
import app.download2.DownloadQueue;
import app.download2.DownloadWatcher;
import app.offline.OfflineDetailAdapter;
import app.reader.DownloadPaths;
import app.store.ChapterNavigator;
import app.store.ReadHistoryDao;
import app.store.UserSession;

import java.util.ArrayList;
import java.util.List;

/**
 * The downloaded chapters of one comic (extras "id" and "mangaName"): their state and pages done,
 * start or pause one or all, delete chapters in edit mode, read one offline, or choose more.
 */
public class OfflineDetailActivity extends BaseActivity implements OfflineDetailAdapter.OfflineActionListener {

    private ActivityDownloadDetailBinding binding;
    private OfflineDetailAdapter adapter;
    private int mangaId;
    /**
     * True while chapters show their delete mark. loadChapters copies it onto freshly read
     * chapters, so a reload during edit mode keeps the marks.
     */
    private boolean editMode;

    /**
     * Filters by mangaId before posting anything, then hops to the UI thread before touching the
     * adapter.
     */
    private final DownloadWatcher watcher = new DownloadWatcher() {
        @Override
        public void onStateChanged(final DownloadQueue.QueueItem item) {
            if (item.mangaId != mangaId) {
                return;
            }
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    onSectionChanged(item);
                }
            });
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDownloadDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Without the extra, mangaId is -1 and every lookup below runs with that value.
        mangaId = getIntent().getIntExtra("id", -1);
        binding.rlTitle.tvTitle.setText(StringUtils.nullToEmpty(getIntent().getStringExtra("mangaName")));
        binding.rlTitle.ivLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.rlTitle.tvRight.setText(LocalizedText.localize("Edit"));
        binding.rlTitle.tvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setEditMode(!editMode);
            }
        });
        binding.tvAllState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggleAll();
            }
        });
        binding.tvDownloadMore.setText(LocalizedText.localize("Download more"));
        binding.tvDownloadMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(OfflineDetailActivity.this, DownloadActivity.class);
                intent.putExtra("id", mangaId);
                // The name is passed on unchanged and may be null; only the title here maps null
                // to empty.
                intent.putExtra("mangaName", getIntent().getStringExtra("mangaName"));
                startActivity(intent);
            }
        });
        adapter = new OfflineDetailAdapter(this, binding.gvDownloadDetail);
        adapter.setActionListener(this);
        binding.gvDownloadDetail.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Adding the watcher here and removing it in onPause pair up. loadChapters then catches up
        // on whatever changed while the screen was away, since no events arrived meanwhile.
        DownloadNotifier.getInstance(MyApplication.getInstance()).addWatcher(watcher);
        loadChapters();
    }

    @Override
    protected void onPause() {
        super.onPause();
        DownloadNotifier.getInstance(MyApplication.getInstance()).removeWatcher(watcher);
    }

    /** Reads the chapters from the downloads table, with the reading position and the sizes. */
    private void loadChapters() {
        ArrayList<OfflineDetailBean> chapters = ChapterNavigator.getOfflineDetails(mangaId);
        // Chapters read from the store carry no edit flag, so the current mode is copied onto each
        // one.
        for (OfflineDetailBean chapter : chapters) {
            chapter.setSelectDelect(editMode);
        }
        adapter.setData(chapters);
        adapter.setReadHistory(ReadHistoryDao.findReadhistory(UserSession.getUserId(), mangaId));
        MangaDownloadBean manga = ChapterNavigator.getMangaDetail(mangaId);
        // The fallback cover is set only when the comic's record exists in the store.
        if (manga != null) {
            adapter.setFallbackCover(manga.getMangaPic());
        }
        showStates();
        showSizes();
    }

    /** The all-chapters button offers a pause while any chapter waits or downloads, else a start. */
    private void showStates() {
        binding.tvAllState.setText(LocalizedText.localize(isAnyActive() ? "Pause all" : "Start all"));
        binding.tvAllState.setVisibility(editMode ? View.GONE : View.VISIBLE);
    }

    private boolean isAnyActive() {
        for (OfflineDetailBean chapter : adapter.getData()) {
            // States 4 and 5 are the only ones the all-chapters button tests; a single chapter in
            // either is enough to make it a pause.
            if (chapter.getOfflineState() == 4 || chapter.getOfflineState() == 5) {
                return true;
            }
        }
        return false;
    }

    private void showSizes() {
        double used = 0;
        for (String dir : ChapterNavigator.getChapterPaths(mangaId)) {
            try {
                used += FileUtils2.getSizeInUnit(DownloadPaths.getCartoonDir(dir, mangaId), 3);
            } catch (Exception e) {
                // an unreadable folder counts as empty
            }
        }
        // The count is the adapter's rows, not the number of chapter paths summed above.
        binding.tvDownloadSize.setText(adapter.getCount() + " " + LocalizedText.localize("chapters"));
        binding.tvUsedSize.setText(LocalizedText.localize("Used") + " " + FileUtils2.formatOneDecimal(used) + "M");
        // Free bytes are divided by 1024 twice. For example, 1,572,864 bytes give 1.5 and show as
        // 1.5M.
        binding.tvAvailableSize.setText(LocalizedText.localize("Available") + " "
                + FileUtils2.formatOneDecimal(DiskSpaceUtil.getAvailableBytes() / 1024d / 1024d) + "M");
    }

    private void toggleAll() {
        DownloadNotifier notifier = DownloadNotifier.getInstance(MyApplication.getInstance());
        // Uses the same test as the label, so the button does what it reads. The rows change only
        // when the notifier reports success; otherwise the list is left as it was.
        if (isAnyActive()) {
            // Pausing calls deleteDownload for the whole comic; unfinished chapters then show
            // state 3.
            if (notifier.deleteDownload(mangaId)) {
                setStates(3);
            }
        } else if (notifier.downloadManga(mangaId)) {
            // Starting queues the whole comic, and every unfinished chapter shows state 5.
            setStates(5);
        }
    }

    /** Shows the new state on every chapter not completed. */
    private void setStates(int state) {
        for (OfflineDetailBean chapter : adapter.getData()) {
            // Chapters in state 6 keep it. For example, states [6, 4, 3] set to 3 become [6, 3,
            // 3].
            if (chapter.getOfflineState() != 6) {
                chapter.setOfflineState(state);
            }
        }
        adapter.notifyDataSetChanged();
        showStates();
    }

    /** In edit mode a tap on a chapter deletes it. */
    private void setEditMode(boolean edit) {
        editMode = edit;
        binding.rlTitle.tvRight.setText(LocalizedText.localize(edit ? "Done" : "Edit"));
        for (OfflineDetailBean chapter : adapter.getData()) {
            chapter.setSelectDelect(edit);
        }
        adapter.notifyDataSetChanged();
        // showStates also hides the all-chapters button while editing.
        showStates();
        // Sizes are recomputed only on leaving edit mode, after any deletions made in it.
        if (!edit) {
            showSizes();
        }
    }

    private void onSectionChanged(DownloadQueue.QueueItem item) {
        List<OfflineDetailBean> chapters = adapter.getData();
        for (int i = 0; i < chapters.size(); i++) {
            OfflineDetailBean chapter = chapters.get(i);
            // Matches by section id and stops at the first hit. An event for a section not in the
            // list changes no row but still refreshes the label.
            if (chapter.getSectionId() == item.sectionId) {
                // Queue state 8 is shown as 3, the same state pause-all gives; every other queue
                // state is shown as it is.
                chapter.setOfflineState(item.state == 8 ? 3 : item.state);
                // A total of 0 or less leaves the stored page counts alone, so an event without
                // progress does not reset them to zero.
                if (item.total > 0) {
                    chapter.setOfflineCount(item.total);
                    chapter.setOfflineCurCount(item.progress);
                }
                adapter.refreshItem(i, chapter);
                break;
            }
        }
        showStates();
        // Sizes are measured again only when a chapter reaches state 6.
        if (item.state == 6) {
            showSizes();
        }
    }

    @Override
    public void onStartRequested(int position, OfflineDetailBean bean) {
        // Queues only this section. The row turns to 5 only when the notifier accepts the request.
        if (DownloadNotifier.getInstance(MyApplication.getInstance()).downloadSections(mangaId, bean.getSectionId())) {
            bean.setOfflineState(5);
            adapter.refreshItem(position, bean);
            showStates();
        }
    }

    @Override
    public void onPauseRequested() {
        // Re-reads the row states so the all-chapters label follows a single pause.
        showStates();
    }

    @Override
    public void onListEmpty() {
        // Called by the adapter once its list has no chapter left; the screen closes instead of
        // showing an empty list.
        finish();
    }
}
