/*
 * Drives a vertically scrolling manga reader. It turns the page list from a ReadDataSource into
 * the adapter's display list: cloned header and footer items wrap the pages, and cloned ad items
 * are spliced in at chapter ends and at fixed intervals inside chapters. After each load the
 * adapter's list is copied into readMangaEntities, and the position lookups index that copy, so
 * adapter positions and list indexes must stay aligned. Scroll, touch and paging events resolve
 * the visible position to an entity, report it through MangaCurrentListener, prefetch upcoming
 * images and ask for more data at the bottom. Ad state lives in instance flags and in the static
 * AdConfigState flags, and restoreReadPosition resets both before it rebuilds.
 */
package com.ng.mangazone.common.view.read;

import android.annotation.SuppressLint;
import android.os.Build;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.activity.read.ReadActivity;
import com.ng.mangazone.bean.ad.AdCommonBean;
import com.ng.mangazone.bean.read.CollectInfoBean;
import com.ng.mangazone.bean.read.GetAditemBean;
import com.ng.mangazone.bean.read.GetChapterRecommend;
import com.ng.mangazone.bean.read.ReadLocationType;
import com.ng.mangazone.bean.read.ReadingAdBean;
import com.ng.mangazone.common.imp.IReadMangaTouchListener;
import com.ng.mangazone.common.imp.IReadRecommendListener;
import com.ng.mangazone.entity.read.GetRecommendEntity;
import com.ng.mangazone.entity.read.ReadMangaEntity;
import com.ng.mangazone.utils.ActivityNavigator;
import com.ng.mangazone.utils.AdRequestUtils;
import com.ng.mangazone.utils.ImageUrlUtils;
import com.ng.mangazone.utils.LocalizedText;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.TimeUtils;
import com.ng.mangazone.utils.UpLoadCartoonUtils;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.ViewScaleType;

import config.AdConfigState;
import config.AppSettings;

import com.nostra13.universalimageloader.core.imageaware.NonViewAware;

import com.nostra13.universalimageloader.core.DisplayImageOptions;

import com.nostra13.universalimageloader.core.assist.ImageSize;

import listener.BeginLoadListener;
import listener.MangaCurrentListener;

import logging.Logger2;

import app.store.CollectDao;
import app.store.UserSession;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Each load path (loadEntitiesFromSource, appendEntities, prependEntities) ends in
 * refreshEntitiesFromAdapter. Any code that reads readMangaEntities between an adapter change and
 * that call still sees the old list.
 */
public class ReadPageController {

    //是否已经到底
    boolean isLoadingMore = false;

    /**
     * Sign of the last vertical scroll delta, set in onScrolled: 1 for positive dy, -1 for
     * negative dy, 0 for none.
     */
    public int scrollDirection = 0;

    protected VerticalRecyclerView recyclerView;
    private ReadActivity activity;
    private BeginLoadListener loadCallback;
    private IReadMangaTouchListener touchListener;
    private MangaCurrentListener readEventListener;
    private ReadDataSource readDataSource;
    /**
     * Set whenever buildDisplayList adds a chapter-end ad clone. It enables the read-offset
     * corrections for prepend and append, and only restoreReadPosition clears it.
     */
    private boolean hasPreviousAdInserted = false;
    /**
     * Reset at the start of every addInterPageAdsToSections call and set when that call regrouped
     * the list, so it describes only the most recent batch.
     */
    private boolean interPageAdInserted;
    /**
     * Interval ads are spliced in only while this equals 1; setReadingAdBean feeds it from the
     * interval-ad settings.
     */
    private int interPageAdState;
    private VerticalRecyclerViewAdapter adapter;
    private DisplayImageOptions imageOptions;

    // 最近一次定位到的页
    private ReadMangaEntity currentEntity;

    /**
     * All setup happens in initRecyclerView. readMangaEntities is declared further down, but as a
     * field initializer it already exists when the adapter is handed it.
     */
    public ReadPageController(ReadActivity activity, View view) {
        initRecyclerView(activity, view);
    }

    /**
     * Reads the manga id from the last mirrored entity. With an empty list the id stays -1, and
     * CollectDao is queried with that.
     */
    protected boolean isCurrentMangaCollected() {
        int appMangaId = -1;
        if (readMangaEntities != null) {
            if (StringUtils.isValidIndex(readMangaEntities.size() - 1, readMangaEntities.size())) {
                appMangaId = readMangaEntities.get(readMangaEntities.size() - 1).getMangaId();
            } else if (StringUtils.isValidIndex(0, readMangaEntities.size())) {
                appMangaId = readMangaEntities.get(0).getMangaId();
            }
        }
        return CollectDao.isCollected(UserSession.getUserId(), appMangaId);
    }

    /**
     * Mirror of the adapter's entity list, rebuilt by refreshEntitiesFromAdapter. It is indexed
     * with the same positions the layout manager reports, so header, footer and ad items occupy
     * indexes too.
     */
    private final ArrayList<ReadMangaEntity> readMangaEntities = new ArrayList<>();

    /**
     * Replaces the mirror's contents with the adapter's entities and hands the list to the
     * listener. The same list object is reused, so a listener that keeps the reference sees later
     * refreshes as well.
     */
    public void refreshEntitiesFromAdapter() {
        readMangaEntities.clear();
        readMangaEntities.addAll(adapter.getReadMangaEntities());

        // 通知外部监听器更新数据
        if (readEventListener != null) {
            readEventListener.onEntitiesChanged(readMangaEntities);
        }
        // Interval ads shift positions, so once any have been inserted the current entity is
        // re-resolved against the new list.
        if (hasInterPageAd) {
            Logger2.debug("update progress again...");
            updateCurrentProgress();
        }
    }

    // 是否[跳过广告]
    private boolean skipAdFlag = false;
    /**
     * False while a load is being applied; scheduleUnlockAfterDelay sets it back and posts one
     * delayed onLoadFinished per load.
     */
    private boolean isLoadIdle = true;

    protected int pendingAdType = 0;

    // 是否已插入插屏广告
    private boolean hasInterPageAd;

    // 每话插入的插屏广告数量
    private final Map<Integer, Integer> sectionInterPageCounts = new HashMap<>();
    /**
     * Chapter-end ads need adMode 1. With adSubMode 0 buildDisplayList puts them between and after
     * chapters. With adSubMode 1 it adds one item before the footer, and only when endPosition is
     * -2.
     */
    private int adMode = 0;
    private int adSubMode = 0;

    public boolean isSkipAd() {
        return skipAdFlag;
    }

    public void setActivity(ReadActivity activity) {
        this.activity = activity;
    }

    // 章节末广告的插入方式
    public void setAdStatus(int mode, int subMode) {
        adMode = mode;
        adSubMode = subMode;
    }

    public void setInterPageAdState(int state) {
        interPageAdState = state;
    }

    public void setPendingAdType(int pendingAdType) {
        this.pendingAdType = pendingAdType;
    }

    /**
     * Resolves the first fully visible position to the current entity. When no item fits fully the
     * layout manager reports a negative position, and the first partly visible one is used
     * instead. Exceptions, for example from a null layout manager, are swallowed.
     */
    protected void updateCurrentProgress() {
        try {
            // 获取当前可见的第一个位置
            int firstCompletelyVisibleItemPosition = recyclerView.getCustomLinearLayoutManager().findFirstCompletelyVisibleItemPosition();
            if (firstCompletelyVisibleItemPosition < 0) {
                firstCompletelyVisibleItemPosition = recyclerView.getCustomLinearLayoutManager().findFirstVisibleItemPosition();
            }
            updateCurrentEntity(firstCompletelyVisibleItemPosition);
        } catch (Exception e) {
        }
    }

    public void setAutoRead(boolean state) {
        recyclerView.setAuto(state);
        if (state) {
            recyclerView.autoRead(5);  // 设置初始速度
        }
    }

    public void setAutoReadSpeed(int speed) {
        recyclerView.autoRead(speed);
    }

    public void setLoadCallback(BeginLoadListener callback) {
        this.loadCallback = callback;
    }

    protected void onPostInit() {
    }

    // 滚动
    public void scrollToPosition(int offset) {
        // The argument is an adapter position, not a pixel amount. The item is placed at the top
        // edge with no pixel offset, and the call is dropped while no layout manager is attached.
        CustomLinearLayoutManager layoutManager = recyclerView.getCustomLinearLayoutManager();
        if (layoutManager == null) return;
        layoutManager.scrollToPositionWithOffset(offset, 0);
    }

    /**
     * Negative positions are ignored. Otherwise the list jumps and the listener is told the entity
     * at that position at once, without waiting for a scroll-state change.
     */
    public void scrollToReadPosition(int position) {
        if (position < 0) return;
        scrollToPosition(position);
        updateCurrentEntity(position);
    }

    protected void onShareClick() {
        if (recommendListener != null) {
            recommendListener.onClick(IReadRecommendListener.ClickType.SHARE, -1);
        }
        ActivityNavigator.shareClicked(activity);
    }

    protected void onCommentClick() {
        if (recommendListener != null) {
            recommendListener.onClick(IReadRecommendListener.ClickType.COMMENT, -1);
        }
        ActivityNavigator.commentClicked(activity);
    }

    protected void onBackClick() {
        if (recommendListener != null) {
            recommendListener.onClick(IReadRecommendListener.ClickType.BACK, -1);
        }
        ActivityNavigator.backClicked(activity);
    }

    /**
     * The clicked view's tag carries a manga id. A tag that converts to the fallback -1 opens the
     * generic recommend navigation, and only a real id notifies the listener.
     */
    protected void onRecommendClick(View view) {
        int mangaId = StringUtils.toInt(view.getTag(), -1);
        if (mangaId != -1) {
            if (recommendListener != null) {
                recommendListener.onClick(IReadRecommendListener.ClickType.MANGA, mangaId);
            }
        } else {
            ActivityNavigator.recommendClicked(activity);
        }
    }

    /**
     * Toggles the collected state of the last mirrored entity's manga; nothing happens with an
     * empty list or a negative manga id. The new icon is set before the store changes, and the
     * skip-ad flag chooses between two icon sets.
     */
    protected void toggleCollect(ImageButton button) {
        ReadMangaEntity currentReadMangaEntity = null;
        if (readMangaEntities != null && StringUtils.isValidIndex(readMangaEntities.size() - 1, readMangaEntities.size())) {
            currentReadMangaEntity = readMangaEntities.get(readMangaEntities.size() - 1);
        }
        if (currentReadMangaEntity == null) return;
        int appMangaId = currentReadMangaEntity.getMangaId();
        if (appMangaId < 0) return;

        // If not yet collected, the manga is recorded with the current time as its update stamp;
        // otherwise it is removed. Either way the collection upload and the navigator callback run
        // afterwards.
        if (!isMangaCollected(appMangaId)) {
            if (isSkipAd()) {
                button.setImageResource(R.mipmap.icon_collect_h_read);
            } else {
                button.setImageResource(R.mipmap.icon_collect_read);
            }
            CollectInfoBean collectInfoBean = new CollectInfoBean();
            collectInfoBean.setMangaId(StringUtils.toInt(currentReadMangaEntity.getMangaId()));
            collectInfoBean.setMangaName(StringUtils.nullToEmpty(currentReadMangaEntity.getMangaName()));
            collectInfoBean.setLastUpdateTimestamp(String.valueOf(TimeUtils.now()));
            CollectDao.addCollect(UserSession.getUserId(), collectInfoBean);
        } else {
            if (isSkipAd()) {
                button.setImageResource(R.mipmap.icon_collect_no_h_read);
            } else {
                button.setImageResource(R.mipmap.icon_collect_no_read);
            }
            CollectDao.removeCollect(UserSession.getUserId(), appMangaId, false);
        }
        UpLoadCartoonUtils.upload();
        ActivityNavigator.collectClicked(activity);
    }

    private boolean isMangaCollected(int appMangaId) {
        return CollectDao.isCollected(UserSession.getUserId(), appMangaId);
    }

    /**
     * Adds a batch after the current content. The adapter's last item is removed first, so the
     * batch, which brings its own footer, starts where that item was. An empty adapter builds the
     * batch in mode 0 with header and footer; a non-empty one uses mode 2 with a footer only.
     */
    public void appendEntities(ArrayList<ReadMangaEntity> entities) {
        isLoadIdle = false;
        // 移除旧脚页
        adapter.removeLastReadManga();
        // Taken after the removal, so it is the position where the first new item lands.
        int firstIndex = adapter.getItemCount();

        // 附加新内容
        entities = buildDisplayList(entities, adapter.getReadMangaEntities().size() != 0 ? 2 : 0);
        // The progress update is skipped while the adapter reports a delayed ad load. When it does
        // run, it still reads the pre-append mirror, because refreshEntitiesFromAdapter comes
        // last.
        adapter.setDelayedLoadAd();
        adapter.addReadMangaEntitiesNotifyDataSetChanged(firstIndex, entities);
        if (!adapter.isDelayedLoadAd()) {
            updateCurrentProgress();
        }
        scheduleUnlockAfterDelay();
        refreshEntitiesFromAdapter();
    }

    private static final int UNLOCK_DELAY_MS = 800;

    /**
     * Posts onLoadFinished 800 ms after a load. Only one post is made per load, because the flag
     * is flipped before posting, and the caller hears of the finished load only after that delay.
     */
    private void scheduleUnlockAfterDelay() {
        if (!isLoadIdle) {
            isLoadIdle = true;
            recyclerView.postDelayed(this::notifyLoadFinished, UNLOCK_DELAY_MS);
        }
    }

    private void notifyLoadFinished() {
        if (loadCallback != null) {
            loadCallback.onLoadFinished();
        }
    }

    /**
     * Adds a batch before the current content in mode 1. The adapter drops its first item and the
     * batch brings its own header. buildDisplayList also shifts the stored read offsets of the
     * entities already in the adapter.
     */
    public void prependEntities(ArrayList<ReadMangaEntity> entities) {
        isLoadIdle = false;
        // 移除旧脚页
        adapter.removeFirstReadManga();

        // 附加新内容
        entities = buildDisplayList(entities, 1);
        adapter.addReadMangaEntities(0, entities);
        scheduleUnlockAfterDelay();
        refreshEntitiesFromAdapter();
        // Keeps the page that was on top in view. It sat at position 1 behind the old first item,
        // moved to 0 when that item went, and is pushed down by exactly entities.size() new items.
        scrollToPosition(entities.size());
    }

    // 从数据源重新加载
    public boolean loadEntitiesFromSource() {
        // Rebuilds the whole display list in mode 0 from the data source. With no source or no
        // manga list it returns false, leaves isLoadIdle false and posts no onLoadFinished.
        isLoadIdle = false;
        if (readDataSource == null || readDataSource.getMangaList() == null) {
            Logger2.error("Manga List is empty...");
            return false;
        }
        adapter.clearReadMangaEntities();
        ArrayList<ReadMangaEntity> displayList = buildDisplayList(readDataSource.getMangaList(), 0);
        adapter.addReadMangaEntities(displayList);
        refreshEntitiesFromAdapter();
        scheduleUnlockAfterDelay();
        return true;
    }

    // mode: 0 全部加载, 1 向前加载, 2 向后加载
    private ArrayList<ReadMangaEntity> buildDisplayList(
            ArrayList<ReadMangaEntity> rawList, int mode
    ) {
        // Returns a new list, which is empty when the input is empty; in that case no flags
        // change. Mode 0 yields header, pages with ads, then footer; mode 1 yields header and
        // pages; mode 2 yields pages and footer. Header, footer and ad items are clones.
        // seeReadLen and seeOriginalReadLen, however, are written on the page entities themselves
        // and, in mode 1, on entities already in the adapter.
        ArrayList<ReadMangaEntity> displayList = new ArrayList<>();
        if (rawList.size() > 0) {
            // Page count of the batch before interval ads are spliced in; mode 1 uses it to shift
            // the existing entities.
            int sizeBeforeInterPage = rawList.size();
            rawList = addInterPageAdsToSections(rawList);
            if (!isSkipAd()) {
                // 每话结束后插入广告
                if (AdConfigState.chapterAdReady && adMode == 1 && adSubMode == 0) {
                    // Mode 0 example without interval ads: sections A (a1, a2) and B (b1, b2)
                    // become a1, a2, ad(a2), b1, b2, ad(b2), and every B page gets seeReadLen 3,
                    // the index where B begins in this list. The header clone added later sits in
                    // front of all of it.
                    if (mode == 0) {
                        ArrayList<ReadMangaEntity> newEntities = new ArrayList<>();
                        int seeOriginalReadLines = 0;
                        ReadMangaEntity nextEntity, pendingAddAd = null;
                        for (int i = 0; i < rawList.size(); i++) {
                            // 上一话结束后添加广告
                            boolean needAddEndAd = false;
                            // A section change closes the previous chapter: a clone of its last
                            // page, with load type 3, goes in before the new section's first page.
                            if (pendingAddAd != null && pendingAddAd.getSectionId() != rawList.get(i).getSectionId()) {
                                hasPreviousAdInserted = true;
                                nextEntity = (ReadMangaEntity) pendingAddAd.clone();
                                nextEntity.setLoadType(3);
                                newEntities.add(nextEntity);
                                needAddEndAd = true;
                            }
                            // From the first section change on, seeOriginalReadLines holds the
                            // index where the current section starts, and every later page's
                            // seeReadLen is overwritten with it. Pages of the first section keep
                            // their values.
                            pendingAddAd = rawList.get(i);  // 当前位置
                            if (needAddEndAd) {
                                seeOriginalReadLines = newEntities.size();
                            }
                            // 有插入广告时更新阅读位置
                            if (seeOriginalReadLines > 0) {
                                // 此处记录原始位置!!
                                if (pendingAddAd.getSeeOriginalReadLen() == 0) {
                                    // The pre-ad value is saved only once, so rebuilding the same
                                    // entities does not overwrite it with an already shifted
                                    // seeReadLen.
                                    pendingAddAd.setSeeOriginalReadLen(pendingAddAd.getSeeReadLen());
                                }
                                pendingAddAd.setSeeReadLen(seeOriginalReadLines);
                            }
                            newEntities.add(pendingAddAd);
                        }
                        // 最后一话结束
                        nextEntity = (ReadMangaEntity) newEntities.get(newEntities.size() - 1).clone();
                        // The chapter-end ad after the last section is added unless endPosition is
                        // -2.
                        if (nextEntity != null && endPosition != -2) {
                            hasPreviousAdInserted = true;
                            nextEntity.setLoadType(3);
                            newEntities.add(nextEntity);
                        }
                        rawList = newEntities;
                    } else {
                        // Modes 1 and 2 add only one chapter-end ad, after the batch's last page.
                        // Mode 2 skips it when endPosition is -2; mode 1 always adds it.
                        ReadMangaEntity nextEntity = (ReadMangaEntity) rawList.get(rawList.size() - 1).clone();
                        if (nextEntity != null) {
                            if (mode != 2 || endPosition != -2) {
                                hasPreviousAdInserted = true;
                                nextEntity.setLoadType(3);
                                rawList.add(nextEntity);
                            }
                        }
                    }
                }
            }

            // 添加第一页
            if (mode == 0 || mode == 1) {
                // Header item: a clone of the first item with load type 1, placed before
                // everything else.
                ReadMangaEntity nextEntity = (ReadMangaEntity) rawList.get(0).clone();
                if (nextEntity != null) {
                    nextEntity.setLoadType(1);
                }
                displayList.add(nextEntity);
                if (mode == 1) {
                    // 插入广告后需修正已有数据的阅读位置
                    if (hasPreviousAdInserted || interPageAdInserted) {
                        // Prepending pushes every existing entity down, so their stored offsets
                        // are shifted. The interval-ad count is looked up by the section of the
                        // batch's first item. Example: an existing seeReadLen of 10, with a
                        // prepended chapter of 20 raw pages and 2 interval ads, gives
                        // seeOriginalReadLen 30 and seeReadLen 10 + 1 + 2 + 20 = 33.
                        ReadMangaEntity entity = rawList.get(0);

                        Integer interPageAdCount = sectionInterPageCounts.get(entity.getSectionId());
                        // 针对章节插屏广告
                        int interPageOffset = interPageAdCount == null ? 0 : interPageAdCount;

                        // Without interval ads in this batch, the raw page count is dropped. With
                        // only chapter-end ads, an existing seeReadLen of 10 becomes 11, and
                        // seeOriginalReadLen is set to 10.
                        if (!interPageAdInserted) {
                            sizeBeforeInterPage = 0;
                        }
                        Logger2.info("Add previous chapter data，interPageAdCount: " + interPageOffset + ", resetSize: " + sizeBeforeInterPage);
                        ArrayList<ReadMangaEntity> currentEntities = adapter.getReadMangaEntities();
                        for (ReadMangaEntity e : currentEntities) {
                            // 移动原位置
                            e.setSeeOriginalReadLen(e.getSeeReadLen() + sizeBeforeInterPage);
                            // 扩容
                            e.setSeeReadLen(e.getSeeReadLen() + 1 + interPageOffset + sizeBeforeInterPage);
                        }
                    }
                }
            }
            displayList.addAll(rawList);

            // 补充最后一页广告
            if (!isSkipAd() && endPosition == -2) {
                // Single chapter-end ad for subMode 1. It is added in every mode, but only when
                // endPosition is -2, and it lands after the pages and before the footer.
                if (AdConfigState.chapterAdReady && adMode == 1 && adSubMode == 1) {
                    ReadMangaEntity nextEntity1 = (ReadMangaEntity) rawList.get(rawList.size() - 1).clone();
                    if (nextEntity1 != null) {
                        hasPreviousAdInserted = true;
                        nextEntity1.setLoadType(3);
                        displayList.add(nextEntity1);
                    }
                }
            }

            // 添加最后一页
            if (mode == 0 || mode == 2) {
                // Footer item: a clone of the batch's last item, which may itself be an ad clone,
                // with load type 2. When endPosition is -2 it is also flagged through
                // setIsCurrentInterstitial.
                ReadMangaEntity nextEntity1 = (ReadMangaEntity) rawList.get(rawList.size() - 1).clone();
                if (nextEntity1 != null) {
                    if (endPosition == -2) {
                        nextEntity1.setIsCurrentInterstitial(true);
                    }
                    nextEntity1.setLoadType(2);
                }
                displayList.add(nextEntity1);
                ArrayList<ReadMangaEntity> currentEntities = adapter.getReadMangaEntities();
                // Last index of the adapter's list, read before the batch is added; in
                // appendEntities the adapter's last item is already gone at this point.
                int firstIndex = currentEntities.size() - 1;
                if (mode == 2 && (hasPreviousAdInserted || hasInterPageAd)) {
                    // 修正插屏原始偏移量
                    for (ReadMangaEntity readMangaEntity : displayList) {
                        // Every new item, footer included, keeps its old seeReadLen as the
                        // original and gets firstIndex as its new one. Example: with 50 items in
                        // the adapter, the whole appended batch gets seeReadLen 49.
                        readMangaEntity.setSeeOriginalReadLen(readMangaEntity.getSeeReadLen());
                        readMangaEntity.setSeeReadLen(firstIndex);
                    }
                }
            }
        }
        return displayList;
    }

    // 按章节分组后插入插屏广告
    private ArrayList<ReadMangaEntity> addInterPageAdsToSections(ArrayList<ReadMangaEntity> list) {
        // Splices interval ads into each chapter of the batch. The per-section counts and
        // interPageAdInserted are reset on every call. hasInterPageAd, once set in
        // addInterPageAdData, stays set until restoreReadPosition.
        sectionInterPageCounts.clear();
        interPageAdInserted = false;
        // Interval ads need the skip-ad flag off, the static ready flag on and the state at 1.
        // Otherwise the input list is returned as it came.
        if (!isSkipAd() && AdConfigState.interPageAdReady && interPageAdState == 1) {
            ArrayList<List<ReadMangaEntity>> sections = new ArrayList<>();
            List<ReadMangaEntity> section = new ArrayList<>();
            int lastSectionId = 0;
            // A new group starts whenever an entity's sectionId differs from the previous
            // entity's, and each group holds clones of the input entities.
            for (int i = 0; i < list.size(); i++) {
                if (lastSectionId != list.get(i).getSectionId()) {
                    Logger2.debug("\u65b0\u7684\u7ae0\u8282, sectionId: " + list.get(i).getSectionId());
                    section = new ArrayList<>();
                    sections.add(section);
                }
                ReadMangaEntity entity = (ReadMangaEntity) list.get(i).clone();
                lastSectionId = entity.getSectionId();
                section.add(entity);
            }
            if (sections.size() > 0) {
                // Any non-empty grouping marks the batch as regrouped, even when no section ends
                // up receiving an ad.
                interPageAdInserted = true;
                list = new ArrayList<>();
                for (List<ReadMangaEntity> sectionEntities : sections) {
                    Logger2.debug("\u7ed9\u7ae0\u8282\u6dfb\u52a0\u4e2d\u63d2\u5e7f\u544a\u6570\u636e..., sectionId: "
                            + sectionEntities.get(0).getSectionId() + ", size: " + sectionEntities.size());
                    addInterPageAdData(sectionEntities);
                    list.addAll(sectionEntities);
                }
            }
            return list;
        }
        Logger2.error("Not need to add InterPage Ad data...");
        return list;
    }

    // 在一话中按周期插入插屏广告页
    private void addInterPageAdData(List<ReadMangaEntity> list) {
        // Inserts interval ad items into one section's list in place. Sections whose first item
        // has isVerticalMangaSection 1 or read way 3 get none. Ads start at the first multiple of
        // perPages strictly above the data source's read position, and the same read position is
        // used for every section.
        int size = list.size();
        Logger2.info("addInterPageAdData, size: " + size);
        int index = 0;
        ReadMangaEntity firstEntity = list.get(0);
        boolean canInsert = firstEntity.getIsVerticalMangaSection() != 1 && firstEntity.getReadWay() != 3;
        Logger2.debug("addInterPageAdData, flag: " + canInsert + ", vertical: " + firstEntity.getIsVerticalMangaSection() + ", readWay: "
                + firstEntity.getReadWay());
        if (canInsert) {
            int position = getReadDataSource().getReadPosition();
            int chapterPages = readingAdBean.getAdInterPageSetting().getChapterPages();
            int perPages = readingAdBean.getAdInterPageSetting().getPerPages();
            int unReadSize = size - position;
            Logger2.debug("threshold: " + chapterPages + ", period: " + perPages + ", size: " + size + ", position: " + position
                    + ", unReadSize: " + unReadSize);
            // Ads are inserted only when the section size minus the read position exceeds both
            // chapterPages and perPages.
            if (unReadSize > chapterPages && unReadSize > perPages) {
                // Trace with 30 pages, position 0 and perPages 8: ads go in at 8, then 8*2+1 = 17,
                // then 8*3+2 = 26. The next start is 35, which exceeds end 30, so the loop stops
                // with 33 items. Adding adCount skips the ads already inserted, so one ad follows
                // every 8 original pages. end is recomputed from the growing list.
                int end = list.size() - 3;
                int period = position / perPages + 1;
                int start = period * perPages;
                List<Integer> adIndexes = new ArrayList<>();
                Logger2.debug("start: " + start + ", end: " + end);
                int adCount = 0;
                while (start <= end) {
                    Logger2.info("InterPageAd expectIndex: " + (start - adCount) + ", realIndex: " + start);
                    // The ad is a clone of the page at start, with load type 4, inserted in front
                    // of that page.
                    ReadMangaEntity adEntity = (ReadMangaEntity) list.get(start).clone();
                    adEntity.setLoadType(4);
                    list.add(start, adEntity);
                    adIndexes.add(start);
                    period++;
                    adCount++;
                    start = period * perPages + adCount;
                    end = list.size() - 3;
                    Logger2.debug("Looping, start: " + start + ", end: " + end);
                    hasInterPageAd = true;
                }
                // Stored even when no ad was inserted; the prepend correction in buildDisplayList
                // reads it by sectionId.
                sectionInterPageCounts.put(firstEntity.getSectionId(), adIndexes.size());
                Logger2.debug("InterPageAd adCount: " + adCount);
                if (adIndexes.size() > 0) {
                    int total = list.size();
                    // Numbers each run of items from one ad up to the next. In the trace above,
                    // items 8 to 16 get adCountAdded 1, items 17 to 25 get 2 and items 26 to 32
                    // get 3; items before the first ad are not touched.
                    while (index < adIndexes.size()) {
                        int from = adIndexes.get(index);
                        index++;
                        int to = index < adIndexes.size() ? adIndexes.get(index) : total;
                        for (; from < to; from++) {
                            list.get(from).setAdCountAdded(index);
                        }
                    }
                    // Every item of the section, pages and ads alike, records the section's total
                    // ad count, which is 3 in the trace.
                    for (ReadMangaEntity entity : list) {
                        entity.setInterPageAdCount(adIndexes.size());
                    }
                }
            }
        }
    }

    public void setDetailListener(ReadActivity.ActionCallback detailListener) {
        this.detailListener = detailListener;
    }

    /**
     * Pages up, re-resolves the current entity and applies the memory-based pause or resume of the
     * image loader. Unlike pageDownAndRefresh, it does no prefetch.
     */
    public void pageUpAndRefresh() {
        recyclerView.pageUp();
        updateCurrentProgress();
        updateImageLoaderState();
    }

    /**
     * Only the full class name of the detail screen makes the detail callback finish; other names
     * and empty names are ignored.
     */
    protected void onActivityOpened(String className) {
        if (detailListener != null && !StringUtils.isEmpty(className)) {
            if ("com.ng.mangazone.activity.read.DetailActivity".equals(className)) {
                detailListener.finish2();
            }
        }
    }

    /**
     * Header and footer hint texts are stored separately on the adapter. The footer asks
     * getLoadHintText with 1, the header with 0.
     */
    public void setLoadHint(int firstState, boolean isLastLoad) {
        String str = getLoadHintText(firstState, isLastLoad ? 1 : 0);
        // 必须分开存储针对不同位置的文本属性
        if (isLastLoad) {
            adapter.setLastLoadTxtResId(str);
        } else {
            adapter.setFirstLoadTxtResId(str);
        }
    }

    /**
     * Replaces the contents of the shared list in place, so the reference created in
     * initRecyclerView stays the same.
     */
    public void setRecommendMangas(List<GetChapterRecommend.Manga> recommendMangas) {
        recommendMangaList.clear();
        recommendMangaList.addAll(recommendMangas);
    }

    /**
     * Stores the ad configuration, copies the two VIP removal flags when ads are present and sets
     * the interval-ad state from isOpen(). It then rebuilds the list from the source unless both a
     * chapter-end ad and an interval ad have already been inserted.
     */
    public void setReadingAdBean(ReadingAdBean readingAdBean) {
        this.readingAdBean = readingAdBean;
        // VIP会员是否关闭章节后广告
        if (readingAdBean != null && readingAdBean.getAds() != null) {
            removeAdAfterLastPage = readingAdBean.getAds().getIsVipRemoveAdAfterLastPage();
            removeAdRecommend = readingAdBean.getAds().getIsVipRemoveAdRecommend();
        }
        if (readingAdBean != null && readingAdBean.getAdInterPageSetting() != null) {
            setInterPageAdState(readingAdBean.getAdInterPageSetting().isOpen());
        }
        if (!hasPreviousAdInserted || !hasInterPageAd) {
            Logger2.debug("setReadAdBean....");
            loadEntitiesFromSource();
        }
    }

    /**
     * Clamps instead of failing: negative positions give the first entity, positions past the end
     * give the last, and an empty list gives null. triggerLoadMore passes size() to get the last
     * entity this way.
     */
    private ReadMangaEntity getEntitySafe(int position) {
        if (this.readMangaEntities == null)
            return null;
        ReadMangaEntity entity = null;
        if (position < this.readMangaEntities.size() && position >= 0) {
            entity = this.readMangaEntities.get(position);
        } else if (position < 0 && this.readMangaEntities.size() > 0) {
            entity = this.readMangaEntities.get(0);
        } else if (position >= this.readMangaEntities.size() && this.readMangaEntities.size() > 0) {
            entity = this.readMangaEntities.get(this.readMangaEntities.size() - 1);
        }
        return entity;
    }

    /**
     * Starts from the footer text. State 0 picks next for 1, previous for 0 and the swipe text for
     * anything else. State 1 switches to the swipe text only for -1. State 2 always gives the
     * swipe text, and other states keep the footer text.
     */
    private String getLoadHintText(int firstState, int fistOrLastLoadText) {
        final String footer = LocalizedText.localize("Pull Up Load Next");
        String tmp = footer;

        switch (firstState) {
            case 0: {
                if (fistOrLastLoadText == 1) {
                    tmp = LocalizedText.localize("Pull Up Load Next");
                } else if (fistOrLastLoadText == 0) {
                    tmp = LocalizedText.localize("Pull DownLoad Previous");
                } else {
                    tmp = LocalizedText.localize("Swipe Load Chapters");
                }
                break;
            }

            case 1: {
                if (fistOrLastLoadText == -1) {
                    tmp = LocalizedText.localize("Swipe Load Chapters");
                }
                break;
            }

            case 2: {
                tmp = LocalizedText.localize("Swipe Load Chapters");
                break;
            }

            default:
        }
        return tmp;
    }

    /**
     * Pages down, re-resolves the current entity and prefetches the next pages, which may request
     * more data. It then applies the memory-based image loader pause.
     */
    public void pageDownAndRefresh() {
        recyclerView.pageDown();
        updateCurrentProgress();
        preloadNextPages();
        updateImageLoaderState();
    }

    private static final int PRELOAD_SECOND_AHEAD = 2;

    /**
     * Prefetches one page past the last visible position, and a second one only while memory is
     * not near the limit. When the last visible position is the adapter's last item, it asks for
     * more data.
     */
    private void preloadNextPages() {
        int lastVisible = recyclerView.getCustomLinearLayoutManager().findLastVisibleItemPosition();
        preloadImage(lastVisible + 1);
        if (!isHeapNearLimit()) {
            preloadImage(lastVisible + PRELOAD_SECOND_AHEAD);
        }
        if (lastVisible >= recyclerView.getCustomLinearLayoutManager().getItemCount() - 1) {
            triggerLoadMore();
        }
    }

    /**
     * Below API 23 this is always true. Otherwise it compares the heap the VM currently holds, in
     * whole MB, with 70% of the app's memory class. With a memory class of 256 the limit is 179.2,
     * so 180 MB counts as near the limit and 179 MB does not.
     */
    protected boolean isHeapNearLimit() {
        int heapMb = (int) (Runtime.getRuntime().totalMemory() / 1024 / 1024);
        return !isModernDevice || isModernDevice && heapMb > MyApplication.memoryClass * 0.7;
    }

    /**
     * Warms the image cache for one item. Only plain pages (load type 0) at a valid index are
     * loaded, and only when their URL resolves and already has a disk cache entry. The bitmap is
     * decoded to the page's size through a target with no view, and the page's referer is passed
     * to the downloader.
     */
    protected void preloadImage(int index) {
        if (StringUtils.isValidIndex(index, this.readMangaEntities.size())) {
            ReadMangaEntity nextEntity = this.readMangaEntities.get(index);
            if (nextEntity != null && nextEntity.getLoadType() == 0) {
                String uri = ImageUrlUtils.resolveImageUrl(nextEntity, true);
                if (!StringUtils.isEmpty(uri) && MyApplication.getInstance().imageLoader.getDiskCache().get(uri) != null) {
                    // Unless the URL is a file URL, the cache entry must also exist as a file.
                    if (uri.startsWith("file://") || MyApplication.getInstance().imageLoader.getDiskCache().get(uri) != null && MyApplication.getInstance().imageLoader.getDiskCache().get(uri).exists()) {
                        // The page's referer goes to the downloader with the request.
                        DisplayImageOptions options = new DisplayImageOptions.Builder().cloneFrom(imageOptions).extraForDownloader(nextEntity.getReferer()).build();
                        ImageSize size = new ImageSize(nextEntity.getWidth(), nextEntity.getHeight());
                        NonViewAware aware = null;
                        // Left, right and any other location decode to fit inside the page size;
                        // only top-aligned pages are cropped.
                        if (nextEntity.getPicLocation() == ReadLocationType.LEFT) {
                            aware = new NonViewAware(uri, size, ViewScaleType.FIT_INSIDE);
                        } else if (nextEntity.getPicLocation() == ReadLocationType.RIGHT) {
                            aware = new NonViewAware(uri, size, ViewScaleType.FIT_INSIDE);
                        } else if (nextEntity.getPicLocation() == ReadLocationType.TOP) {
                            // Top-aligned pages are decoded to the size of the band between their
                            // top and bottom Y.
                            size = new ImageSize(nextEntity.getWidth(), nextEntity.getBottomY() - nextEntity.getTopY());
                            aware = new NonViewAware(uri, size, ViewScaleType.CROP);
                        } else {
                            aware = new NonViewAware(uri, size, ViewScaleType.FIT_INSIDE);
                        }
                        MyApplication.getInstance().imageLoader.displayImage(uri, aware, options, size, null, null);
                    }
                }
            }
        }
    }

    /**
     * Near the memory limit the loader is paused and resumed 300 ms later; otherwise it is resumed
     * at once.
     */
    private void updateImageLoaderState() {
        if (isHeapNearLimit()) {
            MyApplication.getInstance().imageLoader.pause();
            recyclerView.postDelayed(() -> MyApplication.getInstance().imageLoader.resume(), 300);
        } else {
            MyApplication.getInstance().imageLoader.resume();
        }
    }

    /**
     * Builds the view side: it sets the API 23 flag, creates the ad map, recommend list and image
     * options, installs a vertical layout manager and the adapter, then adds the scroll and touch
     * listeners. recyclerView and adapter are null until this runs, and the constructor calls it
     * first.
     */
    private void initRecyclerView(ReadActivity context, View root) {
        this.activity = context;
        if (Build.VERSION.SDK_INT >= 23) {
            isModernDevice = true;
        }

        adItemMap = new HashMap<>();
        recommendMangaList = new ArrayList<>();
        // Images are cached in memory only and decoded without scaling; preloadImage clones these
        // options per page to add the referer.
        imageOptions = new DisplayImageOptions.Builder().cacheInMemory(true).cacheOnDisk(false).imageScaleType(ImageScaleType.NONE).build();

        recyclerView = root.findViewById(R.id.view_top_down_recycler);
        recyclerView.setLayoutManager(new CustomLinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));

        adapter = new VerticalRecyclerViewAdapter(context, this);
        // The adapter starts from the mirror list, which is still empty at this point.
        adapter.addReadMangaEntities(readMangaEntities);
        recyclerView.setAdapter(adapter);
        // 加载监听器
        recyclerView.setOnScrollListener(new RecyclerView.OnScrollListener() {
            // 是否已滑动到顶部
            boolean hasScrolledToTop = false;

            private void resetScrolledToTop() {
                hasScrolledToTop = false;
            }

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView view, int newState) {
                super.onScrollStateChanged(view, newState);

                // 内存紧张时滑动中暂停图片加载
                if (isHeapNearLimit()) {
                    // Near the memory limit, loading is paused only while the list settles after a
                    // fling, and resumes when the list is idle or dragged. Otherwise it always
                    // runs.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        MyApplication.getInstance().imageLoader.resume();
                    } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                        MyApplication.getInstance().imageLoader.resume();
                    } else {
                        MyApplication.getInstance().imageLoader.pause();
                    }
                } else {
                    MyApplication.getInstance().imageLoader.resume();
                }
                int firstCompletelyVisibleItemPosition = recyclerView.getCustomLinearLayoutManager().findFirstCompletelyVisibleItemPosition();
                // 若不可见, 则获取第一个可查看Item
                if (firstCompletelyVisibleItemPosition < 0) {
                    firstCompletelyVisibleItemPosition = recyclerView.getCustomLinearLayoutManager().findFirstVisibleItemPosition();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {  // 空闲状态
                    updateCurrentEntity(firstCompletelyVisibleItemPosition);
                    // Stopping idle at position 0 fires onReachTop once. The flag blocks repeats
                    // for one second; after that, another idle stop at the top fires again.
                    if (firstCompletelyVisibleItemPosition == 0 && !hasScrolledToTop) {
                        // 已经到顶部
                        hasScrolledToTop = true;
                        if (readEventListener != null) {
                            // 通知外部已滑到顶部
                            readEventListener.onReachTop(getEntitySafe(0));
                        }
                        recyclerView.postDelayed(() -> resetScrolledToTop(), 1000);
                    }
                    // Each idle stop also prefetches, which may trigger loading more at the
                    // bottom.
                    preloadNextPages();
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    // Dragging updates the current entity as well, so the listener follows along
                    // before the scroll comes to rest.
                    updateCurrentEntity(firstCompletelyVisibleItemPosition);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView view, int dx, int dy) {
                super.onScrolled(view, dx, dy);
                scrollDirection = Integer.compare(dy, 0);
            }
        });
        //触摸监听
        recyclerView.setOnTouchLocationListener(new VerticalRecyclerView.OnTouchLocationListener() {

            @Override
            public void onTouchLocation(VerticalRecyclerView.OnTouchLocationListener.TOUCH_MODE touchMode) {
                switch (touchMode) {
                    case TOUCH:
                        if (touchListener != null) {
                            touchListener.onTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH);
                        }
                        break;

                    case TOUCH_LEFT:
                        if (touchListener != null) {
                            touchListener.onTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH_LEFT);
                        }
                        // A left tap also re-resolves the current entity, using the first partly
                        // visible position.
                        int firstVisibleItemPosition = recyclerView.getCustomLinearLayoutManager().findFirstVisibleItemPosition();
                        updateCurrentEntity(firstVisibleItemPosition);
                        break;

                    case TOUCH_RIGHT:
                        if (touchListener != null) {
                            touchListener.onTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH_RIGHT);
                        }
                        break;

                    case TOUCH_CENTER:
                        if (touchListener != null) {
                            touchListener.onTouch(IReadMangaTouchListener.ReadMangaTouch.TOUCH_CENTER);
                        }
                        break;

                    default:
                        break;
                }
            }

            @Override
            public void onTouchPosition(int position) {
                // Page taps reach the listener only when enabled in settings, and only for plain
                // pages with load type 0; header, footer and ad clones are ignored.
                if (AppSettings.isPageTouchEnabled()) {
                    if (StringUtils.isValidIndex(position, readMangaEntities.size())) {
                        ReadMangaEntity entity = readMangaEntities.get(position);
                        if (entity != null && entity.getLoadType() == 0) {
                            if (touchListener != null) {
                                touchListener.onPageTouch(entity);
                            }
                        }
                    }
                }

            }
        });
    }

    public void onPageSelected(int i) {
    }

    /**
     * 是否已经加载了其他广告？
     **/
    public boolean hasAdsInserted() {
        // Both flags are cleared only by restoreReadPosition.
        return hasPreviousAdInserted || hasInterPageAd;
    }

    /**
     * Asks the listener for more data, passing the last entity, at most once per second. The flag
     * is cleared by a post 1000 ms later, not by the load itself.
     */
    protected void triggerLoadMore() {
        if (isLoadingMore) {
            return;
        }
        isLoadingMore = true;
        if (readEventListener != null) {
            readEventListener.onReachBottom(getEntitySafe(readMangaEntities.size()));
        }
        recyclerView.postDelayed(this::resetLoadingFlag, 1000);
    }

    private void resetLoadingFlag() {
        isLoadingMore = false;
    }

    /*
     * 从指定位置起收集连续的聚合广告参数*/
    public ArrayList<HashMap<String, Object>> getIntegratedAds(int startPosition, ArrayList<AdCommonBean> adCommonBeans) {
        // Collects placement params from startPosition onward while entries are marked integrated
        // (1), stopping at the first that is not; null params are skipped. Returns null for an
        // empty list or an out-of-range start, and an empty list when the start entry is not
        // integrated.
        if (!StringUtils.isEmptyList(adCommonBeans) && StringUtils.isValidIndex(startPosition, adCommonBeans.size())) {
            ArrayList<HashMap<String, Object>> adList = new ArrayList<>();
            while (startPosition < adCommonBeans.size() && adCommonBeans.get(startPosition).getIsIntergrated() == 1) {
                AdCommonBean adCommonBean = adCommonBeans.get(startPosition);
                HashMap<String, Object> nativeAdList = AdRequestUtils.createAdPlaceParams(adCommonBean.getVendor(), adCommonBean.getVendorPid(), adCommonBean.getWidth(), adCommonBean.getHeight());
                if (nativeAdList != null) {
                    adList.add(nativeAdList);
                }
                startPosition++;
            }
            return adList;
        }
        return null;
    }

    /**
     * Nothing is recorded without a listener. currentEntity, which restoreCurrentEntity replays,
     * is updated only when a listener is set and the position is valid.
     */
    private void updateCurrentEntity(int firstCompletelyVisibleItemPosition) {
        if (StringUtils.isValidIndex(firstCompletelyVisibleItemPosition, readMangaEntities.size())
                && readEventListener != null) {
            ReadMangaEntity entity = getEntitySafe(firstCompletelyVisibleItemPosition);
            if (entity != null) {
                currentEntity = entity;
            }
            if (entity != null) {
                readEventListener.onCurrentEntityChanged(entity);
            }
        }
    }

    public void setSkipAd(boolean skipAd) {
        this.skipAdFlag = skipAd;
    }

    public void setExtraOffset(int extraOffset) {
        this.extraOffset = extraOffset;
    }

    public void postToRecycler(Runnable runnable) {
        recyclerView.post(runnable);
    }

    public void setChapterRecommend(GetChapterRecommend chapterRecommend) {
        this.chapterRecommend = chapterRecommend;
    }

    public boolean isAutoRead() {
        return recyclerView.isAuto();
    }

    public String getAdKey(AdCommonBean adCommonBean, boolean isFirst) {
        // The key is the ad id as text, or for the first item the vendor placement id, with null
        // giving an empty string.
        String Key = adCommonBean.getAdId() + "";
        if (isFirst) {
            Key = StringUtils.nullToEmpty(adCommonBean.getVendorPid());
        }
        return Key;
    }

    /**
     * Rebuilds the list and scrolls back to the last entity resolved by updateCurrentEntity; when
     * there is none, it only rebuilds.
     */
    public void restoreCurrentEntity() {
        restoreReadPosition(this.currentEntity);
    }

    /**
     * 阅读位置恢复
     **/
    public void restoreReadPosition(ReadMangaEntity readRecordBean) {
        // 重置广告插入状态
        hasInterPageAd = false;
        // Clears ad bookkeeping and the static ready flags before rebuilding, so the rebuilt list
        // carries no chapter-end or interval ads until those flags are set again. The static flags
        // are shared beyond this instance.
        sectionInterPageCounts.clear();
        AdConfigState.interPageAdReady = false;
        hasPreviousAdInserted = false;
        AdConfigState.chapterAdReady = false;
        // Step1. 设置新的阅读数据
        loadEntitiesFromSource();
        if (readRecordBean == null) return;

        // Step2. 获取当前应该滚动到的位置
        int seeReadLen = readRecordBean.getSeeOriginalReadLen() > 0 ? readRecordBean.getSeeOriginalReadLen() : readRecordBean.getSeeReadLen();
        // The saved pre-ad offset is used when set. Example: seeOriginalReadLen 12 and appCurRead
        // 4 give 12 + 4 - 1 = 15. With both offsets 0 and appCurRead 4 there is no -1, and the
        // target is 4.
        int adjust = seeReadLen != 0 ? 1 : 0;
        int offset = seeReadLen + readRecordBean.getAppCurRead() - adjust;

        // Step3. 滚动到该位置
        restoreScrollPosition(offset);
    }

    /**
     * Uses the seeReadLen of the first mirrored entity in the section as the base, or 0 when the
     * section is absent. Example: a base of 40 and newPosition 5 scroll to position 45.
     */
    public void scrollToSectionOffset(int sectionId, int newPosition) {
        int totalLines = 0;
        for (ReadMangaEntity e : readMangaEntities) {
            if (sectionId == e.getSectionId()) {
                totalLines = e.getSeeReadLen();
                break;
            }
        }
        totalLines = totalLines + newPosition;
        scrollToReadPosition(totalLines);
    }

    /**
     * Behaves like scrollToReadPosition: negative offsets are ignored, otherwise the list jumps
     * and the listener hears of the entity.
     */
    public void restoreScrollPosition(int offset) {
        if (offset < 0) return;
        scrollToPosition(offset);
        updateCurrentEntity(offset);
    }

    /**
     * 移除所有item
     **/
    @SuppressLint("NotifyDataSetChanged")
    public void clearAllEntities() {
        // Stops auto reading first, then empties both the mirror and the adapter; the listener is
        // not told about the emptied list.
        setAutoRead(false);
        readMangaEntities.clear();
        adapter.clearReadMangaEntities();
        adapter.notifyDataSetChanged();
    }

    /**
     * Keyed by position; a second item for the same position replaces the first.
     */
    public void putAdItem(int position, GetAditemBean adItem) {
        adItemMap.put(position, adItem);
    }

    public void setEndPosition(int endPosition) {
        this.endPosition = endPosition;
    }

    public void setStartPosition(int startPosition) {
        this.startPosition = startPosition;
    }

    /**
     * Forwards destroy only to view holders currently attached as children of the list.
     */
    public void onDestroy() {
        if (recyclerView != null && recyclerView.getCustomLinearLayoutManager() != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getCustomLinearLayoutManager();
            int childCount = layoutManager.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = layoutManager.getChildAt(i);
                if (child != null && recyclerView.getChildViewHolder(child) != null) {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                    if (holder instanceof AdLastPageViewHolder) {
                        ((AdLastPageViewHolder) holder).onDestroy();
                    } else if (holder instanceof LastRecommendPageViewHolder) {
                        ((LastRecommendPageViewHolder) holder).onDestroy();
                    }
                }
            }
        }
    }

    /**
     * Forwards resume the same way, only to attached last-page ad and recommend holders.
     */
    public void onResume() {
        if (recyclerView != null && recyclerView.getCustomLinearLayoutManager() != null) {
            RecyclerView.LayoutManager layoutManager = recyclerView.getCustomLinearLayoutManager();
            int childCount = layoutManager.getChildCount();
            for (int i = 0; i < childCount; i++) {
                View child = layoutManager.getChildAt(i);
                if (child != null && recyclerView.getChildViewHolder(child) != null) {
                    RecyclerView.ViewHolder holder = recyclerView.getChildViewHolder(child);
                    if (holder instanceof AdLastPageViewHolder) {
                        ((AdLastPageViewHolder) holder).onResume();
                    } else if (holder instanceof LastRecommendPageViewHolder) {
                        ((LastRecommendPageViewHolder) holder).onResume();
                    }
                }
            }
        }
    }

    private IReadRecommendListener recommendListener;

    public void setRecommendListener(IReadRecommendListener recommendListener) {
        this.recommendListener = recommendListener;
    }

    public void setVisibility(int visibility) {
        recyclerView.setVisibility(visibility);
    }

    public void setReadEventListener(MangaCurrentListener readEventListener) {
        this.readEventListener = readEventListener;
    }

    /**
     * 数据源为空时返回一个新的空数据源
     */
    public ReadDataSource getReadDataSource() {
        // When no source is set, each call returns a new instance that is not stored, so changes
        // to it are lost; getRawDataSource returns the null instead.
        return (readDataSource == null) ? new ReadDataSource() : readDataSource;
    }

    public ReadDataSource getRawDataSource() {
        return this.readDataSource;
    }

    public void setReadDataSource(ReadDataSource dataSource) {
        // Null is ignored, so a source once set cannot be cleared through this method.
        if (dataSource == null) return;
        this.readDataSource = dataSource;
    }

    public void setTouchListener(IReadMangaTouchListener touchListener) {
        this.touchListener = touchListener;
    }

    public int getVisibility() {
        return this.recyclerView.getVisibility();
    }

    public int getItemCount2() {
        return adapter.getItemCount();
    }

    private ReadActivity.ActionCallback detailListener;

    protected GetRecommendEntity recommendEntity;
    protected GetChapterRecommend chapterRecommend;
    protected int startPosition = -6;
    /**
     * buildDisplayList compares this with -2 to decide on the trailing chapter-end ads and the
     * footer flag.
     */
    protected int endPosition = -6;
    protected int extraOffset = 0;

    // 系统版本是否 >= 23
    protected boolean isModernDevice = false;
    protected int removeAdAfterLastPage;
    protected int removeAdRecommend;
    /**
     * Holds the interval settings (chapterPages, perPages) that addInterPageAdData reads.
     */
    protected ReadingAdBean readingAdBean;
    protected List<GetChapterRecommend.Manga> recommendMangaList;
    protected HashMap<Integer, GetAditemBean> adItemMap;

}
