/*
 * Runs the continuous reader. onCreate picks the starting page, wires the ReadPageController to
 * this activity's listeners, and starts three requests: the first chapter, the recommendations and
 * the ad strategy. loadChapter is the single entry point for every chapter, and its loading flag
 * lets only one chapter load at a time. onChapterLoaded then either locks the chapter behind
 * payment, or turns its pages into entities and hands them to the data source and the controller.
 * The controller reports the page in view, reaching the top or bottom, and taps back through the
 * listener methods, and these drive the info bar, the history and the loading of neighbouring
 * chapters.
 */
package com.ng.mangazone.activity.read;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.SeekBar;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseActivity;
import com.ng.mangazone.bean.read.CollectInfoBean;
import com.ng.mangazone.bean.read.GetChapterRecommend;
import com.ng.mangazone.bean.read.GetChapterStatusBean;
import com.ng.mangazone.bean.read.ReadChapterBean;
import com.ng.mangazone.bean.read.ReadingAdBean;
import com.ng.mangazone.common.imp.IReadMangaTouchListener;
import com.ng.mangazone.common.imp.IReadRecommendListener;
import com.ng.mangazone.common.view.read.ReadDataSource;
import com.ng.mangazone.common.view.read.ReadPageController;
import com.ng.mangazone.databinding.ActivityReadBinding;
import com.ng.mangazone.entity.read.ReadMangaEntity;
import com.ng.mangazone.entity.read.ReadhistoryInfoEntity;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.ActivityNavigator;
import com.ng.mangazone.utils.AdRemoveManager;
import com.ng.mangazone.utils.InterPageAdManager;
import com.ng.mangazone.utils.LocalizedText;
import com.ng.mangazone.utils.ReadNavigator;
import com.ng.mangazone.utils.ScreenUtil;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.TimeUtils;
import com.ng.mangazone.utils.ToastUtils;
import com.ng.mangazone.utils.UpLoadCartoonUtils;
import com.ng.mangazone.widget.ChapterPaymentDialog;

import java.io.File;
import java.util.ArrayList;

import app.reader.DownloadPaths;
import app.store.CollectDao;
import app.store.ReadHistoryDao;
import app.store.UserSession;
import config.AdConfigState;
import config.AppSettings;
import listener.BeginLoadListener;
import listener.MangaCurrentListener;

/**
 * The reader, top to bottom: a chapter's pages from manga/getRead or, when it is downloaded,
 * from its folder; the next chapter is added at the end and the previous one at the start. The
 * page reached goes to the reading history and is where the next opening starts. A paid chapter
 * stays locked behind the payment dialog until it is bought.
 * Extras: id (manga), mangaName, sectionId, appReadPage (page number, from 1), remoteReadPage,
 * isMustPay.
 */
public class ReadActivity extends BaseActivity implements IReadMangaTouchListener, MangaCurrentListener,
        BeginLoadListener, IReadRecommendListener {

    /** Told when the reader should close because a screen opened over it took its place. */
    public interface ActionCallback {
        void finish2();
    }

    /** Whether the 18+ question is showing (ReadNavigator keeps it to one at a time). */
    public boolean isShowed18X = false;
    /** The inter-page ads' manager, which the inter-page ad rows use. */
    public InterPageAdManager interPageAdManager;

    /**
     * How loadChapter was asked to load: the opening chapter replaces the list, a previous chapter
     * goes in front of it, and a next chapter goes after it.
     */
    private static final int LOAD_FIRST = 0, LOAD_PREVIOUS = 1, LOAD_NEXT = 2;

    private ActivityReadBinding binding;
    private ReadPageController controller;
    private final ReadDataSource dataSource = new ReadDataSource(new ArrayList<>(), 0);
    private int mangaId;
    private String mangaName;
    private int appReadPage;
    /**
     * Section ids of the chapter before the first one shown and after the last one shown. A value
     * of 0 or less means there is none, and loadChapter then does nothing.
     */
    private int previousId;
    private int nextId;
    /**
     * True from the start of a chapter load until the chapter is shown, fails, or its payment
     * dialog is bought or cancelled. While it is set, loadChapter ignores every call, so scrolling
     * to either end cannot start a second load.
     */
    private boolean loading;
    /**
     * The page entity last reported as being read. It is null until the first one is reported, and
     * saveHistory does nothing until then.
     */
    private ReadMangaEntity current;
    /**
     * The opening chapter's bean. Only the first load sets it, and getShareText reads its share
     * text.
     */
    private ReadChapterBean currentChapter;
    /**
     * The chapter waiting for payment and the load mode it was asked with, so the buy icon can
     * reopen the dialog for it. Both are cleared once a chapter is shown.
     */
    private ReadChapterBean lockedChapter;
    private int lockedMode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityReadBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        mangaId = getIntent().getIntExtra("id", -1);
        mangaName = StringUtils.nullToEmpty(getIntent().getStringExtra("mangaName"));
        int sectionId = getIntent().getIntExtra("sectionId", -1);
        appReadPage = getIntent().getIntExtra("appReadPage", 0);
        if (appReadPage <= 0) {
            // Opened without a page: where the history of this chapter says the reader stopped.
            ReadhistoryInfoEntity history = ReadHistoryDao.findReadhistory(UserSession.getUserId(), mangaId);
            // The saved page is used only when the history points at the chapter being opened.
            // History of another chapter of this manga leaves appReadPage at 0, so reading starts
            // at the top of the chapter.
            if (history != null && history.getSectionId() == sectionId) {
                appReadPage = history.getSectionApppage();
            }
        }
        interPageAdManager = new InterPageAdManager(this);

        // The listeners and the data source are set before the first load starts, because that
        // load's result calls back into the controller.
        controller = new ReadPageController(this, binding.getRoot());
        controller.setTouchListener(this);
        controller.setReadEventListener(this);
        controller.setLoadCallback(this);
        controller.setRecommendListener(this);
        controller.setDetailListener(this::finish);
        controller.setReadDataSource(dataSource);
        initBars();
        loadChapter(sectionId, LOAD_FIRST);
        loadRecommend();
        loadAds();
    }

    private void initBars() {
        binding.rlTitle.tvTitle.setText(mangaName);
        binding.rlTitle.ivLeft.setOnClickListener(v -> finish());
        binding.ivCollectIcon.setOnClickListener(v -> toggleCollect());
        binding.ivBuyBook.setVisibility(View.GONE);
        binding.ivBuyBook.setOnClickListener(v -> {
            if (lockedChapter != null) {
                showPayment(lockedChapter, lockedMode);
            }
        });
        binding.viewReadBottom.binding.btnBSetup.setOnClickListener(v -> toggle(binding.viewReadSetupBottom));
        binding.viewReadSetupBottom.binding.rlAutoRead.setOnClickListener(v -> startAutoRead());
        SeekBar speed = binding.viewReadAutomaticBottom.binding.sbProgress;
        // The speed runs from 1 to 20 and starts at 5. A bar at 0 is read as 1, both here and in
        // startAutoRead.
        speed.setMax(20);
        speed.setProgress(5);
        speed.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                controller.setAutoReadSpeed(Math.max(1, progress));
                binding.viewReadAutomaticBottom.binding.tvProgress.setText(String.valueOf(Math.max(1, progress)));
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
        binding.viewReadAutomaticBottom.binding.tvBSAutomaticQuit.setOnClickListener(v -> {
            controller.setAutoRead(false);
            binding.viewReadAutomaticBottom.setVisibility(View.GONE);
        });
        // The chapter and page info bar shows only when the show-section setting is on.
        binding.llShowInfo.getRoot().setVisibility(AppSettings.isShowSection() ? View.VISIBLE : View.GONE);
        // All menus start hidden; a centre tap brings up the title and bottom bars.
        hideMenus();
        showCollect();
    }

    private void toggle(View view) {
        view.setVisibility(view.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
    }

    private void hideMenus() {
        binding.rlTitle.getRoot().setVisibility(View.GONE);
        binding.viewReadBottom.setVisibility(View.GONE);
        binding.viewReadSetupBottom.setVisibility(View.GONE);
        binding.viewReadAutomaticBottom.setVisibility(View.GONE);
        binding.viewReadLightBottom.setVisibility(View.GONE);
    }

    private void startAutoRead() {
        hideMenus();
        controller.setAutoRead(true);
        // Auto reading starts at the speed the bar shows, with every menu closed.
        controller.setAutoReadSpeed(Math.max(1, binding.viewReadAutomaticBottom.binding.sbProgress.getProgress()));
    }

    // ---- chapters

    /** A downloaded chapter's section info, when the chapter's pages are on the device. */
    private ReadChapterBean readDownloaded(int sectionId) {
        // The download's own config file is tried first and the other config file second. Either
        // bean counts only when the chapter's first page file (index 0) is on the device;
        // otherwise null sends loadChapter to the network.
        String base = DownloadPaths.getBaseDir(mangaId, sectionId);
        ReadChapterBean bean = null;
        String downConfig = DownloadPaths.buildDownConfigPath(base, mangaId, sectionId);
        if (DownloadPaths.fileExists(downConfig)) {
            bean = DownloadPaths.loadReadBean(downConfig);
        }
        if (bean == null) {
            String config = DownloadPaths.buildConfigPath(base, mangaId, sectionId);
            if (DownloadPaths.fileExists(config)) {
                bean = DownloadPaths.loadChapterBean(config);
            }
        }
        return bean != null && DownloadPaths.fileExists(DownloadPaths.buildChapterFilePath(base, mangaId, sectionId, 0)) ? bean : null;
    }

    private void loadChapter(final int sectionId, final int mode) {
        // A section id of 0 or less means there is no such chapter, so reaching an end with no
        // neighbour does nothing.
        if (sectionId <= 0 || loading) {
            return;
        }
        loading = true;
        // Only the opening load shows the full-screen loading view; loads at either end happen
        // while the reader stays in place.
        if (mode == LOAD_FIRST) {
            binding.llBeginLoad.getRoot().setVisibility(View.VISIBLE);
        }
        ReadChapterBean downloaded = readDownloaded(sectionId);
        // A downloaded chapter is shown without any request.
        if (downloaded != null) {
            onChapterLoaded(sectionId, downloaded, mode);
            return;
        }
        ApiRequests.getSectionRead(mangaId, sectionId, new MHRCallbackListener<ReadChapterBean>() {
            @Override
            public void onSuccess(ReadChapterBean bean) {
                // A null answer counts as a failure, which resets the loading flag.
                if (bean == null) {
                    onLoadFailed(null);
                } else {
                    onChapterLoaded(sectionId, bean, mode);
                }
            }

            @Override
            public void onFailure(HttpException e) {
                onLoadFailed(e == null ? null : e.getErrorMessage());
            }

            @Override
            public void onCustomException(String code, String message) {
                onLoadFailed(message);
            }
        });
    }

    private void onLoadFailed(String message) {
        // Every failure ends the load, so the next reach of an end can try again. When there is no
        // message, the generic no-manga text is shown.
        loading = false;
        binding.llBeginLoad.getRoot().setVisibility(View.GONE);
        ToastUtils.show(StringUtils.isEmpty(message) ? getString(R.string.str_s_manga_no) : message);
    }

    private void onChapterLoaded(int sectionId, ReadChapterBean bean, int mode) {
        // An answer that arrives after the reader has started closing is dropped.
        if (isFinishing()) {
            return;
        }
        binding.llBeginLoad.getRoot().setVisibility(View.GONE);
        // The name from the intent wins; the chapter's name fills it only when none was passed.
        if (StringUtils.isEmpty(mangaName)) {
            mangaName = StringUtils.nullToEmpty(bean.getMangaName());
            binding.rlTitle.tvTitle.setText(mangaName);
        }
        if (mode == LOAD_FIRST) {
            // An 18+ manga asks first (a "no" closes the reader); other kinds may lead elsewhere.
            if (bean.getMangaIsVulgar() == 1) {
                ReadNavigator.showAgeRestrictDialog(this, mangaId, 1, bean.getSectionType(), mangaName,
                        mangaName, bean.getSectionUrl(), true, bean.getIsFrameApp() == 1, bean.getFrameAppUrl(),
                        bean.getMangaVulgarDescription(), bean.getMangaVulgarImage(), bean.getMangaVulgarTitle(),
                        bean.getAppDiversion());
            } else if (ReadNavigator.handleDiversionAction(this, bean.getSectionType(), mangaName, mangaName,
                    bean.getSectionUrl(), true, bean.getIsFrameApp() == 1, bean.getFrameAppUrl())) {
                return;
            }
        }
        // A chapter that must be paid for and has not been paid is not shown. loading stays true,
        // so neither end can load past it until the dialog's purchase or cancel resets it.
        if (bean.getIsMustPay() == 1 && bean.getHasPayed() != 1) {
            lockedChapter = bean;
            lockedMode = mode;
            binding.ivBuyBook.setVisibility(View.VISIBLE);
            showPayment(bean, mode);
            return;
        }
        lockedChapter = null;
        binding.ivBuyBook.setVisibility(View.GONE);
        ArrayList<ReadMangaEntity> pages = toEntities(sectionId, bean);
        // A chapter with no images counts as a failure.
        if (pages.isEmpty()) {
            onLoadFailed(null);
            return;
        }
        ArrayList<ReadMangaEntity> shown = dataSource.getMangaList();
        // The opening chapter replaces the list. The read position is zero-based while appReadPage
        // counts from 1, so page 3 gives position 2. The scroll below goes to index 3, or to the
        // last page when appReadPage is past it; for example, 15 in a 10-page chapter gives 10.
        if (mode == LOAD_FIRST) {
            previousId = bean.getPreviousId();
            nextId = bean.getNextId();
            currentChapter = bean;
            dataSource.setMangaList(pages);
            dataSource.setReadPosition(Math.max(0, appReadPage - 1));
            // -2 is passed when the chapter has no neighbour on that side.
            controller.setStartPosition(previousId > 0 ? previousId : -2);
            controller.setEndPosition(nextId > 0 ? nextId : -2);
            controller.setLoadHint(0, false);
            controller.setLoadHint(0, true);
            controller.loadEntitiesFromSource();
            // The head page stands at 0, so page n of the first chapter is at n.
            if (appReadPage > 0) {
                controller.scrollToReadPosition(Math.min(appReadPage, pages.size()));
            }
        } else if (mode == LOAD_NEXT) {
            nextId = bean.getNextId();
            // The new chapter starts where the foot page stood.
            int start = controller.getItemCount2() - 1;
            for (ReadMangaEntity e : pages) {
                e.setSeeReadLen(start);
            }
            shown.addAll(pages);
            controller.setEndPosition(nextId > 0 ? nextId : -2);
            controller.appendEntities(pages);
        } else {
            previousId = bean.getPreviousId();
            // Every page already shown moves down by the new chapter's length; for example, 12 new
            // pages turn a seeReadLen of 0 into 12. When the controller reports inserted ads, the
            // values are left as they are.
            if (!controller.hasAdsInserted()) {
                for (ReadMangaEntity e : shown) {
                    e.setSeeReadLen(e.getSeeReadLen() + pages.size());
                }
            }
            // The pages go to the front of the shown list and then to the controller, keeping both
            // in the same order.
            shown.addAll(0, pages);
            controller.setStartPosition(previousId > 0 ? previousId : -2);
            controller.prependEntities(pages);
        }
        // The flag is cleared only after the pages are shown, so the next end reached can load.
        loading = false;
    }

    private ArrayList<ReadMangaEntity> toEntities(int sectionId, ReadChapterBean bean) {
        // Builds one entity per image URL, in order. Each carries the chapter's shared details,
        // its 1-based page number and its local file names. A null image list gives an empty
        // result.
        ArrayList<ReadMangaEntity> pages = new ArrayList<>();
        ArrayList<String> images = bean.getMangaSectionImages();
        int count = images == null ? 0 : images.size();
        // The folder of this chapter's downloaded pages, ending in a separator, below the download
        // base.
        String local = DownloadPaths.getBaseDir(mangaId, sectionId) + mangaId + File.separator + sectionId + File.separator;
        int width = ScreenUtil.getScreenWidth(this);
        int height = ScreenUtil.getScreenHeight(this);
        for (int i = 0; i < count; i++) {
            ReadMangaEntity e = new ReadMangaEntity();
            e.setMangaId(mangaId);
            e.setMangaName(mangaName);
            e.setSectionId(sectionId);
            e.setSectionName(StringUtils.nullToEmpty(bean.getMangaSectionName()));
            e.setSectionPageCount(count);
            // Page numbers count from 1: index 0 is page 1 of count.
            e.setAppCurRead(i + 1);
            e.setHostList(bean.getHostList() != null ? bean.getHostList() : new ArrayList<>());
            e.setReadPic(images.get(i));
            e.setQuery(StringUtils.nullToEmpty(bean.getQuery()));
            e.setReferer(bean.getHostKey());
            // Downloaded pages are named by their index: ".0.mhr", or "0.mhr" by older downloads.
            e.setReadLocalBase(local);
            e.setReadLocalPic("." + i + ".mhr");
            e.setReadOldLocalPic(i + ".mhr");
            e.setWidth(width);
            e.setHeight(height);
            e.setIsVerticalMangaSection(bean.getIsVerticalMangaSection());
            e.setReadWay(bean.getReadWay());
            pages.add(e);
        }
        return pages;
    }

    /**
     * The payment dialog for a locked chapter; a purchase loads the chapter again, now open, and so
     * does a chapter that the comic's auto purchase bought (status 1).
     */
    private void showPayment(final ReadChapterBean bean, final int mode) {
        final int sectionId = bean.getMangaSectionId();
        ApiRequests.getChapterStatus(mangaId, sectionId, 1, new MHRCallbackListener<GetChapterStatusBean>() {
            @Override
            public void onSuccess(GetChapterStatusBean status) {
                if (isFinishing()) {
                    return;
                }
                // A status of 1 means the chapter is open now, so it is loaded again. loading is
                // reset first because loadChapter ignores calls while it is set.
                if (status != null && status.getStatus() == 1) {
                    loading = false;
                    loadChapter(sectionId, mode);
                    return;
                }
                // Otherwise the dialog is built from the status answer. Buying reloads the chapter
                // in the same mode, while cancelling only clears the loading flag and leaves the
                // buy icon to reopen the dialog.
                ChapterPaymentDialog dialog = new ChapterPaymentDialog(ReadActivity.this);
                dialog.bindChapter(sectionId, mangaName, "", mangaId, bean.getMangaSectionName(), status);
                dialog.setPurchaseListener(() -> {
                    loading = false;
                    loadChapter(sectionId, mode);
                });
                dialog.setCancelListener(() -> loading = false);
                dialog.show();
            }

            @Override
            public void onFailure(HttpException e) {
                // A failed status check ends the load like any other failure.
                onLoadFailed(e == null ? null : e.getErrorMessage());
            }

            @Override
            public void onCustomException(String code, String message) {
                onLoadFailed(message);
            }
        });
    }

    private void loadRecommend() {
        ApiRequests.getChapterRecommend(mangaId, new MHRCallbackListener<GetChapterRecommend>() {
            @Override
            public void onSuccess(GetChapterRecommend bean) {
                // Recommendations are set only when the answer carries a manga list.
                if (bean != null && bean.getMangas() != null) {
                    controller.setChapterRecommend(bean);
                    controller.setRecommendMangas(bean.getMangas());
                }
            }

            @Override
            public void onFailure(HttpException e) {
                // The last page then shows no recommendations.
            }

            @Override
            public void onCustomException(String code, String message) {
            }
        });
    }

    /** The reading ad strategy: the inter-page ads' settings for the controller, their ads for the manager. */
    private void loadAds() {
        // The ad-removal state is passed before the request, so it holds even if the request
        // fails.
        controller.setSkipAd(AdRemoveManager.isAdRemoved());
        ApiRequests.getChapterAds(mangaId, new MHRCallbackListener<ReadingAdBean>() {
            @Override
            public void onSuccess(ReadingAdBean bean) {
                if (bean == null || isFinishing()) {
                    return;
                }
                if (bean.getAds() != null) {
                    interPageAdManager.setAds(bean.getAds().getAdInterPage());
                    // The inter-page ads count as ready only when their list is not empty.
                    AdConfigState.interPageAdReady = !StringUtils.isEmptyList(bean.getAds().getAdInterPage());
                }
                // The bean goes to the controller even when it has no ads part.
                controller.setReadingAdBean(bean);
            }

            @Override
            public void onFailure(HttpException e) {
                // Read without ads.
            }

            @Override
            public void onCustomException(String code, String message) {
            }
        });
    }

    // ---- the page read, the history and the favourite

    private void saveHistory() {
        // Both page fields get the current page's 1-based number. The record is stored for the
        // signed-in user and then uploaded.
        if (current == null) {
            return;
        }
        ReadhistoryInfoEntity entity = new ReadhistoryInfoEntity();
        entity.setMangaId(mangaId);
        entity.setMangaName(mangaName);
        entity.setSectionId(current.getSectionId());
        entity.setSectionName(current.getSectionName());
        entity.setSectionApppage(current.getAppCurRead());
        entity.setSectionPage(current.getAppCurRead());
        entity.setLastUpdatetime(String.valueOf(TimeUtils.now()));
        ReadHistoryDao.insert(entity, UserSession.getUserId(), false);
        UpLoadCartoonUtils.uploadHistory();
    }

    private void toggleCollect() {
        int userId = UserSession.getUserId();
        // Adds the manga when it is not a favourite and removes it when it is, then uploads and
        // refreshes the icon and the toast from the stored state.
        if (CollectDao.isCollected(userId, mangaId)) {
            CollectDao.removeCollect(userId, mangaId, false);
        } else {
            CollectInfoBean bean = new CollectInfoBean();
            bean.setMangaId(mangaId);
            bean.setMangaName(mangaName);
            bean.setLastUpdateTimestamp(String.valueOf(TimeUtils.now()));
            CollectDao.addCollect(userId, bean);
        }
        UpLoadCartoonUtils.upload();
        onCollectChanged();
    }

    private void showCollect() {
        binding.ivCollectIcon.setImageResource(CollectDao.isCollected(UserSession.getUserId(), mangaId)
                ? R.mipmap.icon_collect_read : R.mipmap.icon_collect_no_read);
    }

    /** The favourite changed (here or on the last page). */
    public void onCollectChanged() {
        showCollect();
        // The toast reads the state after the change, so it says what now holds.
        ToastUtils.show(LocalizedText.localize(CollectDao.isCollected(UserSession.getUserId(), mangaId)
                ? "Added to favorites" : "Removed from favorites"));
    }

    public int getMangaId() {
        return mangaId;
    }

    /** The text that shares the chapter being read. */
    public String getShareText() {
        // When the chapter has share content, the text is that content, a space, and the share URL
        // (empty when missing). Otherwise it is the manga's name followed by the current section's
        // name, once a page has been read.
        if (currentChapter != null && !StringUtils.isEmpty(currentChapter.getShareContent())) {
            return currentChapter.getShareContent() + " " + StringUtils.nullToEmpty(currentChapter.getShareUrl());
        }
        return mangaName + (current != null ? " " + current.getSectionName() : "");
    }

    // ---- the controller's events

    @Override
    public void onEntitiesChanged(ArrayList<ReadMangaEntity> entities) {
    }

    @Override
    public void onCurrentEntityChanged(ReadMangaEntity entity) {
        // Only entities of load type 0 are taken as the page being read; any other type changes
        // nothing.
        if (entity == null || entity.getLoadType() != 0) {
            return;
        }
        // The history is written only when the chapter changes, for example on moving from the
        // last page of one chapter to the first page of the next. Moving within a chapter updates
        // only the info bar, and onPause saves the page reached.
        boolean chapterChanged = current == null || current.getSectionId() != entity.getSectionId();
        current = entity;
        binding.llShowInfo.tvSectionInfo.setText(entity.getSectionName());
        // The progress reads page over page count, for example 3/20.
        binding.llShowInfo.tvProgressInfo.setText(entity.getAppCurRead() + "/" + entity.getSectionPageCount());
        if (chapterChanged) {
            saveHistory();
        }
    }

    @Override
    public void onReachTop(ReadMangaEntity first) {
        // Reaching either end asks for the neighbouring chapter; loadChapter ignores the request
        // when there is none or a load is running.
        loadChapter(previousId, LOAD_PREVIOUS);
    }

    @Override
    public void onReachBottom(ReadMangaEntity last) {
        loadChapter(nextId, LOAD_NEXT);
    }

    @Override
    public void onLoadFinished() {
        binding.llBeginLoad.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void onTouch(ReadMangaTouch touch) {
        switch (touch) {
            case TOUCH:
                hideMenus();
                break;
            case TOUCH_LEFT:
                controller.pageUpAndRefresh();
                break;
            case TOUCH_RIGHT:
                controller.pageDownAndRefresh();
                break;
            case TOUCH_CENTER:
                // While reading automatically, a centre tap only shows or hides the speed bar.
                if (controller.isAutoRead()) {
                    toggle(binding.viewReadAutomaticBottom);
                } else {
                    // The title bar and the bottom bar show or hide together, based on the bottom
                    // bar's state, and the other menus are always closed first.
                    boolean show = binding.viewReadBottom.getVisibility() != View.VISIBLE;
                    hideMenus();
                    binding.rlTitle.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
                    binding.viewReadBottom.setVisibility(show ? View.VISIBLE : View.GONE);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageTouch(ReadMangaEntity entity) {
        // The page tapped is the page being read.
        onCurrentEntityChanged(entity);
    }

    @Override
    public void onClick(ClickType type, int recommendedMangaId) {
        if (type == ClickType.MANGA) {
            ActivityNavigator.openDetail(this, recommendedMangaId);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Volume keys turn pages only when that setting is on; otherwise they reach the system as
        // usual.
        if (AppSettings.isVolumePage()) {
            if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
                controller.pageUpAndRefresh();
                return true;
            } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
                controller.pageDownAndRefresh();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onResume() {
        super.onResume();
        controller.onResume();
        // The favourite may have changed on another screen, so the icon is read again.
        showCollect();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Leaving the screen stops auto reading and saves the page being read.
        controller.setAutoRead(false);
        saveHistory();
    }

    @Override
    protected void onDestroy() {
        // The controller is released before the activity's own teardown.
        controller.onDestroy();
        super.onDestroy();
    }
}
