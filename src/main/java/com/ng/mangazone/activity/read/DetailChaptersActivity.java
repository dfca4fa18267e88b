/*
 * Shows the chapter list of one manga in a DSectionListView placed inside a LinearLayout, set up
 * from the "chapterInfo" bundle of the launching intent. onCreate builds and fills the view once
 * through initData. Each later onResume reloads the user's read history into the view's
 * ReaderState and calls getSection. getSection's callback caches the raw JSON, merges the word,
 * roll and episode lists into the detail entity, applies and stores payed lists, and refreshes the
 * view. The callback methods share the detail entity through the mDetailEntity field.
 */
package com.ng.mangazone.activity.read;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseActivity;
import com.ng.mangazone.bean.read.GetDetailBean;
import com.ng.mangazone.bean.read.GetSectionsBean;
import com.ng.mangazone.common.view.DSectionListView;
import com.ng.mangazone.entity.read.GetDetailEntity;
import com.ng.mangazone.entity.read.GetSectionsEntity;
import com.ng.mangazone.entity.read.ReadhistoryInfoEntity;
import com.ng.mangazone.manga.MangaSectionClickController;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.StringUtils;

import app.store.ChapterNavigator;
import app.store.PayedListStore;
import app.store.ReadHistoryDao;
import app.store.AppConfig2;
import app.store.SectionCache;
import app.store.UserSession;

import app.reader.ReaderState;

import logging.Logger2;

public class DetailChaptersActivity extends BaseActivity {
    /**
     * Set in onAsyncCustomData from the section view's descriptor and read later in onCustomData;
     * null until a non-placeholder bean arrives.
     */
    private GetDetailEntity mDetailEntity;
    /**
     * -1 means no id was passed; it also stays -1 when the bundle is missing.
     */
    private int mangaId = -1;
    private LinearLayout mChapterListLl;
    /**
     * -1 means no section has been read; any other value marks the descriptor finished.
     */
    int hadReadSectionId = -1;
    /**
     * Created only in initData; stays null without a "chapterInfo" bundle, which makes onResume
     * skip all its work.
     */
    private DSectionListView sectionView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail_chapters);
        setStatusBarColor(this, getResources().getColor(R.color.black_151515),false);
        // initView must run first, because initData adds the section view to mChapterListLl.
        initView();
        initData();
    }
    @Override
    protected void onResume() {
        super.onResume();
        // onResume also runs right after onCreate, so the first load comes from here too; passing
        // true lets onAsyncPreRequest read the section cache.
        if(sectionView != null){
            showHadRead();
            getSection(true);
        }
    }
    private void initView() {
        mChapterListLl = (LinearLayout) findViewById(R.id.ll_chapter_list);
    }

    private void initData() {
        // Without the bundle the container stays empty and sectionView remains null.
        Bundle bundle = getIntent().getBundleExtra("chapterInfo");
            if(bundle == null){
                return;
            }
            mangaId = bundle.getInt("id", -1);
            GetDetailEntity detailEntity = new GetDetailEntity();
            detailEntity.setMangaId(mangaId);
            boolean isNewWork = bundle.getBoolean("isNewWork", false);
            hadReadSectionId = bundle.getInt("hadReadSectionId", -1);
            ReadhistoryInfoEntity readhistoryInfoEntity = (ReadhistoryInfoEntity)bundle.getSerializable("readhistoryInfoEntity");
            int order = bundle.getInt("order", 1);
            sectionView = new DSectionListView(this);
            ReaderState mDescriptor = sectionView.getDescriptor();
            // The descriptor's slots are reused: the manga id goes into the page index and the
            // order value, default 1, into the page count.
            mDescriptor.setPageIndex(mangaId);
            mDescriptor.setDetailEntity(detailEntity);
            mDescriptor.setAutoScroll(isNewWork);
            mDescriptor.setSectionIndex(hadReadSectionId);
            mDescriptor.setReadhistory(readhistoryInfoEntity);
            mDescriptor.setPageCount(order);
            if(this.hadReadSectionId!=-1){
                mDescriptor.setFinished(true);
            }

            sectionView.setDescriptor(mDescriptor);
            sectionView.refresh();
            // Clearing first keeps only one section view in the container.
            mChapterListLl.removeAllViews();
            mChapterListLl.addView(sectionView);
            // The history display is on only when a read-history entity came in the bundle.
            sectionView.showReadHistory(readhistoryInfoEntity!=null);


    }
    private void showHadRead() {
        // Reads history from storage so that returning from the reader updates the last-read
        // section; with no entry the previous hadReadSectionId is kept while the descriptor's
        // history becomes null.
        ReadhistoryInfoEntity entity = ReadHistoryDao.findReadhistory(UserSession.getUserId(), mangaId);
        if (entity != null) {
            hadReadSectionId = entity.getSectionId();
        }
        if (sectionView != null) {
            ReaderState mDescriptor = sectionView.getDescriptor();
            mDescriptor.setPageIndex(mangaId);
            mDescriptor.setDetailEntity(mDescriptor.getDetailEntity());
            mDescriptor.setAutoScroll(mDescriptor.isAutoScroll());
            mDescriptor.setSectionIndex(mDescriptor.getSectionIndex());
            mDescriptor.setPageCount(mDescriptor.getPageCount());
            mDescriptor.setSectionIndex(hadReadSectionId);
            mDescriptor.setReadhistory(entity);
            // Finished is only ever set to true here, never reset to false.
            if(this.hadReadSectionId!=-1){
                mDescriptor.setFinished(true);
            }
            if (sectionView != null) {
                sectionView.setDescriptor(mDescriptor);
                sectionView.refresh();
            }
        }
    }
    /**
     * With isLocal true the preload step returns the cached sections; with false it returns null.
     */
    public void getSection(final boolean isLocal){
        ApiRequests.getSections(mangaId, new MHRCallbackListener<GetSectionsBean>() {
            String version = "";
            // Turns false only when no cached detail bean exists, and is reported through
            // onAsyncIsNetWork.
            boolean isNet = true;
            @Override
            public boolean onAsyncIsNetWork() {
                return isNet;
            }

            @Override
            public void onAsyncPreOriginal(String jsonData) {
                // The raw JSON is saved with a timestamp so later calls can read the sections back
                // from SectionCache.
                SectionCache.saveSectionsJson(mangaId, jsonData);
                AppConfig2.saveSectionLastUpdateTime(mangaId, System.currentTimeMillis());
            }

            @Override
            public Object onAsyncCustomData(GetSectionsBean data, boolean isNetWork) {
                // the placeholder bean from onAsyncPreRequest carries no sections
                if (data != null && !"版本".equals(data.getMangaDetailVersion())) {
                    // The entity comes from the section view's descriptor, so the changes below
                    // alter the object that view already holds.
                    mDetailEntity = sectionView.getDescriptor().getDetailEntity();
                } else {
                    return null;
                }
                if (mDetailEntity == null) {
                    return null;
                }
                try {
                    // Sections are re-read from SectionCache rather than taken from data; the
                    // ChapterNavigator result is preferred, falling back to an entity built from
                    // the cached bean.
                    GetSectionsBean bean = SectionCache.getSections(mangaId);
                    GetSectionsEntity pageData = ChapterNavigator.getSectionsEntity(mangaId, bean);
                    if (pageData == null){
                        pageData = new GetSectionsEntity(bean);
                    }
                    // Each list replaces the entity's list only when non-empty, resetting its
                    // first-reverse flag to false; empty lists keep the earlier values.
                    if (!StringUtils.isEmptyList(pageData.getMangaWords())) {
                        mDetailEntity.setMangaWords(pageData.getMangaWords());
                        mDetailEntity.setMangaWordFirstReverse(false);
                    }
                    if (!StringUtils.isEmptyList(pageData.getMangaRolls())) {
                        mDetailEntity.setMangaRolls(pageData.getMangaRolls());
                        mDetailEntity.setMangaRollsFirstReverse(false);
                    }
                    if (!StringUtils.isEmptyList(pageData.getMangaEpisode())) {
                        mDetailEntity.setMangaEpisode(pageData.getMangaEpisode());
                        mDetailEntity.setMangaEpisodeFirstReverse(false);
                    }
                    mDetailEntity.setSectionsBean(data);
                    // Payed lists are stored here only for network data; onSuccess applies them
                    // again.
                    if(isNetWork && data.getPayedList() != null){
                        MangaSectionClickController.applyPayedList(data.getPayedList(), mangaId);
                        PayedListStore.savePayedList(UserSession.getCurrentUserId(), mangaId, data.getPayedList());
                    }

                    return pageData;
                } catch (Exception e) {
                    return null;
                }
            }

            @Override
            public GetSectionsBean onAsyncPreRequest() {
                GetSectionsBean data;
                // The detail bean is cached under a key made of a fixed prefix plus the manga id;
                // without it a placeholder bean with the marker version is returned, which
                // onAsyncCustomData rejects.
                GetDetailBean mDetailBean = (GetDetailBean) AppConfig2.getSerializable("detailactivity_mangadetail"+mangaId);
                if(mDetailBean == null){
                    isNet = false;
                    data = new GetSectionsBean();
                    data.setMangaDetailVersion("版本");
                    return data;
                }
                if (isLocal) {
                    data = SectionCache.getSections(mangaId);
                    if (data != null) {
                        version = StringUtils.nullToEmpty(data.getMangaDetailVersion());
                    }
                    return data;
                }
                return null;
            }

            @Override
            public void onSuccess(GetSectionsBean data, boolean isNetWork) {
                if (data == null)
                    return;
                // Network data applies and saves its payed list; otherwise the list saved earlier
                // for this user and manga is applied.
                if (isNetWork){
                    MangaSectionClickController.applyPayedList(data.getPayedList(), mangaId);
                    PayedListStore.savePayedList(UserSession.getCurrentUserId(), mangaId, data.getPayedList());
                } else {
                    MangaSectionClickController.applyPayedList(PayedListStore.getPayedList(UserSession.getCurrentUserId(), mangaId), mangaId);
                }
            }

            @Override
            public void onCustomData(Object data, boolean isNetWork) {
                if (data != null) {
                    GetSectionsEntity entity = (data instanceof GetSectionsEntity) ? (GetSectionsEntity) data : null;
                    // The refresh is skipped for section types 2 and 3; a non-null entity only
                    // comes after onAsyncCustomData has checked mDetailEntity for null.
                    if (entity != null && mDetailEntity.getMangaSectionType() != 2&&mDetailEntity.getMangaSectionType() != 3) {
                        sectionView.getDescriptor().setDetailEntity(mDetailEntity);
                        sectionView.refresh();
                    }
                }

            }

            @Override
            public void onCustomException(String code, String msgStr) {
                // Errors reported by the server are only logged; a null message is logged as an
                // empty string.
                Logger2.error(StringUtils.nullToEmpty(msgStr));
            }

            @Override
            public void onOver() {

            }

            @Override
            public void onFailure(HttpException ex) {

            }
        });

    }
}
