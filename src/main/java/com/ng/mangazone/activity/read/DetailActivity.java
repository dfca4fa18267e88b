/*
 * Shows one comic, taken from the int extra "id" (default -1), by loading its detail first and its
 * chapters second, and binding both to the header and to a DIntroView that shares the ReaderState.
 * When the detail request fails, showSavedDetail falls back to the copy serialized under
 * "detailactivity_mangadetail" plus the id. loadSections shows the cached chapters first, then the
 * network reply, and merges the paid list and the chapter groups into the detail. applyHistory
 * runs after every change to the detail and on each resume. It re-marks the three chapter groups
 * with the chapter read last and sets the read button's text. The detail field stays null until a
 * detail has been shown, and every path that needs it checks for that.
 */
package com.ng.mangazone.activity.read;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.brinotor.http.exception.HttpException;
import com.brinotor.http.util.FastJsonTools;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.download.DownloadActivity;
import com.ng.mangazone.base.BaseActivity;
import com.ng.mangazone.bean.read.CollectInfoBean;
import com.ng.mangazone.bean.read.GetDetailBean;
import com.ng.mangazone.bean.read.GetSectionsBean;
import com.ng.mangazone.bean.read.MangaSectionBean;
import com.ng.mangazone.common.view.DIntroView;
import com.ng.mangazone.common.view.MangaShieldDialog;
import com.ng.mangazone.databinding.ActivityDetailNewBinding;
import com.ng.mangazone.entity.read.GetDetailEntity;
import com.ng.mangazone.entity.read.GetSectionsEntity;
import com.ng.mangazone.entity.read.MangaSectionEntity;
import com.ng.mangazone.entity.read.ReadhistoryInfoEntity;
import com.ng.mangazone.manga.MangaSectionClickController;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.TimeUtils;
import com.ng.mangazone.utils.UpLoadCartoonUtils;

import java.io.Serializable;
import java.util.ArrayList;

import app.reader.ReaderState;
import app.store.AppConfig2;
import app.store.ChapterNavigator;
import app.store.CollectDao;
import app.store.PayedListStore;
import app.store.ReadHistoryDao;
import app.store.SectionCache;
import app.store.UserSession;

/**
 * A comic's detail: cover, name, the intro panel (DIntroView: intro, rating, status, promotion and
 * the first chapters), favourite, start or continue reading, share and download. Extra "id" is the
 * comic. The detail (manga/getDetail) is saved for the chapter list and the reader; the chapters
 * (manga/getSections) go through the section cache, so they show offline too.
 */
public class DetailActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Inflated in onCreate; every view is reached through it.
     */
    private ActivityDetailNewBinding binding;
    private DIntroView introView;
    /**
     * Shared with introView through setDescriptor; it carries the comic id, the id of the chapter
     * read last, the history entry and the detail entity.
     */
    private final ReaderState state = new ReaderState();
    /**
     * Stays -1 when the intent has no "id", and is still used as it is for requests and storage
     * keys.
     */
    private int mangaId = -1;
    /**
     * Null until showDetail converts a bean; a shielded comic never sets it.
     */
    private GetDetailEntity detail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDetailNewBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mangaId = getIntent().getIntExtra("id", -1);
        // The state's page index is set to the comic id.
        state.setPageIndex(mangaId);

        introView = new DIntroView(this);
        introView.setDescriptor(state);
        introView.setCommentLayout(binding.llComment);
        binding.llListRoot.addView(introView);

        binding.ivBack.setOnClickListener(this);
        binding.ivShare.setOnClickListener(this);
        binding.ivDownload.setOnClickListener(this);
        binding.rlCollect.setOnClickListener(this);
        binding.rlRead.setOnClickListener(this);
        binding.viewRequestError.llRefresh.setOnClickListener(this);
        binding.viewRequestError.ivNodataBack.setOnClickListener(this);
        // Stays hidden until showSavedDetail finds neither a shown detail nor a saved one.
        binding.viewRequestError.getRoot().setVisibility(View.GONE);
        // These ad, buy and video views stay hidden; nothing in this class makes them visible
        // again.
        binding.rlAdRoot.setVisibility(View.GONE);
        binding.flAdRoot.setVisibility(View.GONE);
        binding.ivAdTag.setVisibility(View.GONE);
        binding.ivBuyBook.setVisibility(View.GONE);
        binding.viewVideo.setVisibility(View.GONE);
        // The favourite state comes from the local store, so it shows before the detail has
        // loaded.
        showCollectState();
        loadDetail();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from the reader or the chapter list: the chapter read last and the favourite may
        // have changed.
        if (detail != null) {
            applyHistory();
            introView.refreshContent();
        }
        showCollectState();
    }

    private void loadDetail() {
        binding.viewRequestError.getRoot().setVisibility(View.GONE);
        ApiRequests.getMangaDetail(mangaId, new MHRCallbackListener<GetDetailBean>() {
            @Override
            public void onSuccess(GetDetailBean bean, boolean isNetWork) {
                // The reply can arrive after the screen has started closing; then it is ignored.
                if (bean == null || isFinishing()) {
                    return;
                }
                // Saved under the same key that showSavedDetail reads, so a later failed request
                // can still show this comic.
                AppConfig2.saveSerializable(bean, "detailactivity_mangadetail" + mangaId);
                showDetail(bean);
                loadSections();
            }

            @Override
            public void onFailure(HttpException e) {
                // A null exception gives a null message, and then no toast is shown.
                showSavedDetail(e == null ? null : e.getErrorMessage());
            }

            @Override
            public void onCustomException(String code, String msg) {
                showSavedDetail(msg);
            }
        });
    }

    /** Without the network the detail saved last time is shown; without that, the error and a retry. */
    private void showSavedDetail(String message) {
        if (isFinishing()) {
            return;
        }
        Serializable saved = AppConfig2.getSerializable("detailactivity_mangadetail" + mangaId);
        // The saved copy is used only while nothing is on screen; if a detail is already shown,
        // only the message is toasted.
        if (detail == null && saved instanceof GetDetailBean) {
            showDetail((GetDetailBean) saved);
            loadSections();
            return;
        }
        if (detail == null) {
            binding.viewRequestError.getRoot().setVisibility(View.VISIBLE);
            binding.viewRequestError.tvErrorRefresh.setText(R.string.detail_load_failed);
        }
        if (!StringUtils.isEmpty(message)) {
            showToast(message);
        }
    }

    private void showDetail(GetDetailBean bean) {
        // A shielded comic (section type 2 or 3) is not shown: its dialog tells why, then the screen closes.
        if (bean.getMangaSectionType() == 2 || bean.getMangaSectionType() == 3) {
            MangaShieldDialog shieldDialog = new MangaShieldDialog(this);
            shieldDialog.setMangaId(String.valueOf(mangaId));
            // Dismissing the dialog closes the screen, so detail stays null and no chapters are
            // loaded.
            shieldDialog.setOnDismissListener(dialog -> finish());
            shieldDialog.show();
            return;
        }
        // A round trip through JSON turns the bean into the entity type, carrying over the fields
        // whose JSON names match.
        detail = FastJsonTools.toObject(FastJsonTools.toJsonString(bean), GetDetailEntity.class);
        detail.setMangaId(mangaId);
        state.setDetailEntity(detail);
        binding.tvTitle.setText(StringUtils.nullToEmpty(detail.getMangaName()));
        binding.ivBlurBackground.setImageURI(Uri.parse(StringUtils.nullToEmpty(detail.getMangaCoverimageUrl())));
        // The detail's paid list is applied first; loadSections may apply a newer one afterwards.
        if (detail.getPayedList() != null) {
            MangaSectionClickController.applyPayedList(detail.getPayedList(), mangaId);
        }
        // Runs after detail is set, because applyHistory reads the chapter groups from it.
        applyHistory();
        introView.refreshContent();
    }

    private void loadSections() {
        ApiRequests.getSections(mangaId, new MHRCallbackListener<GetSectionsBean>() {
            @Override
            public GetSectionsBean onAsyncPreRequest() {
                // The cached chapters are shown at once; the reply replaces them.
                return SectionCache.getSections(mangaId);
            }

            @Override
            public void onAsyncPreOriginal(String jsonData) {
                // The raw reply is stored for onAsyncPreRequest to return next time, together with
                // the time it was stored.
                SectionCache.saveSectionsJson(mangaId, jsonData);
                AppConfig2.saveSectionLastUpdateTime(mangaId, System.currentTimeMillis());
            }

            @Override
            public void onSuccess(GetSectionsBean bean, boolean isNetWork) {
                // Chapters are merged only into a detail that is already shown; a reply that comes
                // without one is dropped.
                if (bean == null || detail == null || isFinishing()) {
                    return;
                }
                // The server's paid list is kept; the cached chapters use the one kept last time.
                if (isNetWork && bean.getPayedList() != null) {
                    MangaSectionClickController.applyPayedList(bean.getPayedList(), mangaId);
                    PayedListStore.savePayedList(UserSession.getCurrentUserId(), mangaId, bean.getPayedList());
                } else if (!isNetWork) {
                    MangaSectionClickController.applyPayedList(PayedListStore.getPayedList(UserSession.getCurrentUserId(), mangaId), mangaId);
                }
                detail.setSectionsBean(bean);
                // The paid chapters are replaced only when the reply carries a paid list.
                if (bean.getPayedList() != null) {
                    detail.setPayedList(bean.getPayedList());
                    detail.setPayMangaSections(bean.getPayMangaSections());
                }
                // Each group is replaced only when the reply's group is non-empty, so an empty
                // group keeps what the detail had before.
                GetSectionsEntity sections = ChapterNavigator.getSectionsEntity(mangaId, bean);
                if (!StringUtils.isEmptyList(sections.getMangaWords())) {
                    detail.setMangaWords(sections.getMangaWords());
                }
                if (!StringUtils.isEmptyList(sections.getMangaRolls())) {
                    detail.setMangaRolls(sections.getMangaRolls());
                }
                if (!StringUtils.isEmptyList(sections.getMangaEpisode())) {
                    detail.setMangaEpisode(sections.getMangaEpisode());
                }
                // The groups just set lack the read marker, so the history is applied again.
                applyHistory();
                introView.refreshContent();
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
     * The chapter read last (this device's history first, else the server's) goes into the state
     * and onto the chapters; the read button says start or continue.
     */
    private void applyHistory() {
        // Example: with no local history and a server read id of 57, an entry is built from the
        // server fields and readSectionId becomes 57. With a server id of 0, history stays null,
        // readSectionId is -1, auto-scroll is turned on and the button says start reading.
        ReadhistoryInfoEntity history = ReadHistoryDao.findReadhistory(UserSession.getUserId(), mangaId);
        if (history == null && detail.getReadSectionId() > 0) {
            history = new ReadhistoryInfoEntity();
            history.setMangaId(mangaId);
            history.setSectionId(detail.getReadSectionId());
            history.setSectionPage(detail.getReadSectionPage());
            history.setSectionApppage(detail.getReadSectionApppage());
        }
        int readSectionId = history == null ? -1 : history.getSectionId();
        state.setSectionIndex(readSectionId);
        state.setReadhistory(history);
        // Auto-scroll is on only when there is no chapter read last.
        state.setAutoScroll(history == null);
        // Each group is rebuilt as a new list with the read marker applied for readSectionId and
        // history.
        detail.setMangaWords(new ArrayList<MangaSectionBean>(MangaSectionClickController.toEntities(detail.getMangaWords(), readSectionId, history)));
        detail.setMangaRolls(new ArrayList<MangaSectionBean>(MangaSectionClickController.toEntities(detail.getMangaRolls(), readSectionId, history)));
        detail.setMangaEpisode(new ArrayList<MangaSectionBean>(MangaSectionClickController.toEntities(detail.getMangaEpisode(), readSectionId, history)));
        // -1 skips the lookup, because findSection(-1) would return the first chapter rather than
        // none.
        MangaSectionEntity read = readSectionId == -1 ? null : findSection(readSectionId);
        if (read != null) {
            binding.tvReadTxt.setText(getString(R.string.detail_continue_reading, StringUtils.nullToEmpty(read.getSectionName())));
        } else {
            binding.tvReadTxt.setText(R.string.detail_start_reading);
        }
    }

    /** The chapter with this id, or with -1 the first chapter in reading order; null when there is none. */
    private MangaSectionEntity findSection(int sectionId) {
        // The array order (words, then rolls, then episodes) is the reading order that a lookup
        // with -1 follows; empty or null groups are skipped.
        ArrayList<? extends MangaSectionBean>[] groups = new ArrayList[]{detail.getMangaWords(), detail.getMangaRolls(), detail.getMangaEpisode()};
        for (ArrayList<? extends MangaSectionBean> group : groups) {
            if (StringUtils.isEmptyList(group)) {
                continue;
            }
            for (MangaSectionBean section : group) {
                if (sectionId == -1 || section.getSectionId() == sectionId) {
                    return (MangaSectionEntity) section;
                }
            }
        }
        return null;
    }

    private void read() {
        if (detail == null) {
            return;
        }
        // The section index is -1 when there is no history, which gives the first chapter. The
        // second lookup covers a recorded chapter that is no longer in the lists.
        MangaSectionEntity section = findSection(state.getSectionIndex());
        if (section == null) {
            section = findSection(-1);
        }
        if (section == null) {
            showToast(getString(R.string.detail_no_chapters));
            return;
        }
        MangaSectionClickController.showSectionDialog(this, String.valueOf(mangaId), StringUtils.nullToEmpty(detail.getMangaName()),
                section, new MangaSectionClickController.SectionClickListener() {
                    @Override
                    public void onSectionSelected(MangaSectionEntity mangaSection) {
                        // The shared dialogShowing flag is cleared both when a chapter is picked
                        // and when the dialog is dismissed.
                        MangaSectionClickController.dialogShowing = false;
                        MangaSectionClickController.openReader(DetailActivity.this, detail, mangaSection);
                    }

                    @Override
                    public void onDismiss() {
                        MangaSectionClickController.dialogShowing = false;
                    }
                }, getString(R.string.str_pay_go_login_toast1));
    }

    private void showCollectState() {
        // Read again on every call, so changes made on other screens show up on resume.
        boolean collected = CollectDao.isCollected(UserSession.getUserId(), mangaId);
        binding.ivCollectIcon.setSelected(collected);
        binding.ivCollectIcon.setImageResource(collected ? R.drawable.detail_collected : R.drawable.detail_collect);
        binding.tvCollectTxt.setText(collected ? R.string.detail_collected : R.string.detail_collect);
    }

    /** Adds the comic to the favourites or takes it out, then uploads the change. */
    private void toggleCollect() {
        int userId = UserSession.getUserId();
        if (CollectDao.isCollected(userId, mangaId)) {
            CollectDao.removeCollect(userId, mangaId, false);
        } else {
            CollectInfoBean bean = new CollectInfoBean();
            bean.setMangaId(mangaId);
            // Without a loaded detail, only the id and the timestamp are stored.
            if (detail != null) {
                bean.setMangaName(StringUtils.nullToEmpty(detail.getMangaName()));
                bean.setMangaCoverimageUrl(detail.getMangaCoverimageUrl());
                bean.setMangaIsOver(detail.getMangaIsOver());
                bean.setMangaSectionType(detail.getMangaSectionType());
                bean.setMangaNewsectionName(detail.getMangaNewsectionName());
                bean.setMangaNewsectionTitle(detail.getMangaNewsectionTitle());
                bean.setMangaLastUpdatetime(detail.getMangaNewestTime());
            }
            bean.setLastUpdateTimestamp(String.valueOf(TimeUtils.now()));
            CollectDao.addCollect(userId, bean);
        }
        showCollectState();
        // The upload runs after the local change and the refreshed icon.
        UpLoadCartoonUtils.upload();
    }

    private void share() {
        if (detail == null) {
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // Example: with no share content, the name "X" and no URL, the text is "X "; trim removes
        // the trailing space, giving "X".
        String text = StringUtils.isEmpty(detail.getShareContent()) ? StringUtils.nullToEmpty(detail.getMangaName()) : detail.getShareContent();
        intent.putExtra(Intent.EXTRA_TEXT, (text + " " + StringUtils.nullToEmpty(detail.getShareUrl())).trim());
        startActivity(Intent.createChooser(intent, getString(R.string.detail_share)));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Both the toolbar back icon and the one on the error view close the screen.
        if (id == R.id.iv_back || id == R.id.iv_nodata_back) {
            finish();
        } else if (id == R.id.rl_collect) {
            toggleCollect();
        } else if (id == R.id.rl_read) {
            read();
        } else if (id == R.id.iv_share) {
            share();
        } else if (id == R.id.iv_download) {
            Intent intent = new Intent(this, DownloadActivity.class);
            intent.putExtra("id", mangaId);
            // The download screen can open before the detail loads; then it gets an empty name.
            intent.putExtra("mangaName", detail == null ? "" : StringUtils.nullToEmpty(detail.getMangaName()));
            startActivity(intent);
        } else if (id == R.id.ll_refresh) {
            // The retry restarts the whole chain: the detail, then the chapters.
            loadDetail();
        }
    }
}
