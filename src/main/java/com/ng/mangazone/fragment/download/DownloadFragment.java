/*
 * Shows the offline downloads list in a ListView and keeps it in step with local storage, download
 * events and server details. getOfflineMange fills the adapter from BookDownloadDao, then works
 * out folder sizes on an RxJava io thread for entries in state 6, and after that asks for batch
 * details of the first rows; later details are asked for when scrolling stops, with the window
 * built by getDownloadNeedUpdateMangaIds. Edit mode, switched by the edit icon, lets rows be
 * selected, keeps a running count in the delete button's tag, and deletes from the adapter,
 * DownloadNotifier, ChapterNavigator and BookDownloadDao. A DownloadWatcher refreshes one entry
 * per event while the fragment is resumed or shown. One ad strategy request fills adList, and
 * handleAdData loads a single ad into its container.
 */
package com.ng.mangazone.fragment.download;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.blankj.utilcode.util.CollectionUtils;
import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.MainActivity;
import com.ng.mangazone.activity.download.OfflineDetailActivity;
import com.ng.mangazone.ad.DownloadAdLoader;
import com.ng.mangazone.base.BaseFragment;
import com.ng.mangazone.bean.ad.AdCommonBean;
import com.ng.mangazone.bean.read.GetBatchDetailBean;
import com.ng.mangazone.bean.read.MangaDetailBean;
import com.ng.mangazone.bean.read.MangaDownloadBean;
import com.ng.mangazone.bean.read.TxtDetailBean;
import com.ng.mangazone.common.view.MangaShieldDialog;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.FileUtils2;
import com.ng.mangazone.utils.StatusBarUtils;
import com.ng.mangazone.utils.StringUtils;

import store.BookDownloadDao;
import app.store.ChapterNavigator;

import app.reader.DownloadPaths;

import app.offline.DownloadAdapter;

import app.section.BaseListAdapter;
import app.section.DownloadViewHolder;

import app.download2.DownloadQueue;
import app.download2.DownloadWatcher;
import app.download2.DownloadNotifier;

import java.util.ArrayList;
import java.util.Map;

public class DownloadFragment extends BaseFragment implements View.OnClickListener {
    //region 变量
    private static final int LIMIT = 20;
    /**
     * Set to false only in initData, so hide/show callbacks that arrive before the views and
     * adapter exist return at once.
     */
    private boolean isFirst = true;
    private ListView mRecyclerDownload;
    private TextView mDownloadSelectAllTv;
    private TextView mDownloadUnFavoritesTv;
    private ImageView mDownloadEditIv;
    private LinearLayout mNoDataViewLl;
    private com.ng.mangazone.activity.MainActivity mainActivity;
    private DownloadAdapter downloadAdapter;
    private MangaShieldDialog mangaShieldDialog;

    private RelativeLayout mFragmentDownloadBottomRl;

    private FrameLayout mFlAdContainer;
    private ArrayList<com.ng.mangazone.bean.ad.AdCommonBean> adList;
    /**
     * loading and adLoaded together gate handleAdData: a load starts only when neither is set.
     * onAdLoaded sets adLoaded, and onAdFailed clears both so a later call can try again.
     */
    private boolean loading = false;
    private boolean adLoaded = false; // 记录广告是否已加载
    /**
     * Set just before the strategy request and cleared in onOver, so calls made while a request is
     * in flight return without sending another.
     */
    private boolean isLoadingAdStrategy = false; // 记录是否正在加载广告策略
    /**
     * Owns the ad shown in mFlAdContainer: paused on hide, pause and onDestroyView, resumed on
     * resume when visible, and destroyed then reloaded each time the fragment is shown again.
     */
    private final DownloadAdLoader pageAd = new DownloadAdLoader();

    //endregion

    //region 系统函数
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_down_load, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run first: initData calls getOfflineMange, which writes to mNoDataViewLl
        // and mDownloadEditIv.
        initView(view);
        initData();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Before initData the adapter and views are not ready, so hide/show changes are ignored.
        if (isFirst) return;
        if (!hidden){
            // The watcher is removed in onPause, so it is added again whenever the fragment
            // becomes visible.
            DownloadNotifier.getInstance(com.ng.mangazone.activity.MyApplication.getInstance()).addWatcher(downloadMangaWatcher);
            //当前显示正在下载中的漫画
            getOfflineMange();
            if (downloadAdapter != null)
                downloadAdapter.notifyDataSetChanged();

            // Destroying the current ad and clearing adLoaded lets handleAdData load a new one;
            // adList stays in memory, so getAdStrategy reuses it without a new request.
            pageAd.destroyDownloadAd();
            adLoaded = false;
            getAdStrategy(); // 重新加载广告策略
        }else{
            pageAd.pauseDownloadAd();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        pageAd.pauseDownloadAd();
    }

    @Override
    public void onPause() {
        super.onPause();
        DownloadNotifier.getInstance(com.ng.mangazone.activity.MyApplication.getInstance()).removeWatcher(downloadMangaWatcher);
        pageAd.pauseDownloadAd();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Coming back while still in edit mode fires the edit icon's click, which runs the same
        // toggle as in onClick: it leaves edit mode, clears selections and hides the bottom bar.
        if (mDownloadEditIv != null && downloadAdapter != null && downloadAdapter.isEditMode()) {
            mDownloadEditIv.performClick();
        }
        DownloadNotifier.getInstance(com.ng.mangazone.activity.MyApplication.getInstance()).addWatcher(downloadMangaWatcher);
        //当前显示正在下载中的漫画
        getOfflineMange();
        if (downloadAdapter != null)
            downloadAdapter.notifyDataSetChanged();

        // 已去广告时移除广告
        if (com.ng.mangazone.utils.AdRemoveManager.isAdRemoved()) {
            mFlAdContainer.removeAllViews();
            pageAd.pauseDownloadAd();
        } else if (!isHidden()) {
            pageAd.resumeDownloadAd();
        }
    }
    //endregion

    //region 初始化
    private void initView(View view) {
        mRecyclerDownload = (ListView) find(view, R.id.recycler_download);
        mDownloadSelectAllTv = (TextView) find(view, R.id.tv_download_select_all);
        mDownloadSelectAllTv.setOnClickListener(this);
        mDownloadUnFavoritesTv = (TextView) find(view, R.id.tv_download_un_favorites);
        mDownloadUnFavoritesTv.setOnClickListener(this);
        mDownloadEditIv = (ImageView) find(view, R.id.iv_download_edit);
        mDownloadEditIv.setOnClickListener(this);
        mNoDataViewLl = (LinearLayout) find(view, R.id.ll_no_data_view);
        mFragmentDownloadBottomRl = (RelativeLayout) find(view, R.id.rl_fragment_download_bottom);

        mFlAdContainer = (FrameLayout) find(view, R.id.fl_ad_container);

        RelativeLayout relativeLayout = (RelativeLayout) find(view, R.id.rl_title_root);
        // Pushes the title bar below the status bar by using its height as the top margin; the
        // cast means the title root's parent must be a LinearLayout.
        int statusBar = StatusBarUtils.getStatusBarHeight(activity);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) relativeLayout.getLayoutParams();
        params.topMargin = statusBar;
        relativeLayout.setLayoutParams(params);
    }

    private void initData() {
        // Cleared here so later onHiddenChanged calls do their work.
        isFirst = false;
        downloadAdapter = new DownloadAdapter();
        //当前显示正在下载中的漫画
        getOfflineMange();
        mRecyclerDownload.setAdapter(downloadAdapter);
        mRecyclerDownload.setOnItemClickListener(downloadOnItemListener());
        ScrollListener scroll = new ScrollListener();
        mRecyclerDownload.setOnScrollListener(scroll);

        getAdStrategy(); // 初始加载广告策略
    }

    /**
     * Keeps the window from the latest onScroll and asks for details only when scrolling goes
     * idle, so a fling does not send a request for each frame. lastVisible is firstVisibleItem +
     * visibleItemCount, e.g. 10 + 8 = 18, one past the last visible row;
     * getDownloadNeedUpdateMangaIds includes that index and clamps it to size - 1.
     */
    private class ScrollListener implements AbsListView.OnScrollListener {
        int firstVisible = 0;
        int lastVisible = 0;

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            firstVisible = firstVisibleItem;
            lastVisible = firstVisibleItem + visibleItemCount;
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
            //当前绘制ID范围,用于只请求当前绘制区域漫画详情
            if (scrollState == SCROLL_STATE_IDLE) {
                getDownloadDetail(firstVisible, lastVisible);
            }
        }
    }
    //endregion


    private MainActivity getAct() {
        // Casts the BaseFragment activity once and caches it; a host that is not MainActivity
        // throws ClassCastException here.
        if (mainActivity == null)
            mainActivity = (MainActivity) activity;
        return mainActivity;
    }

    private void getAdStrategy() {
        // 如果已经去广告，不查询广告策略
        if (com.ng.mangazone.utils.AdRemoveManager.isAdRemoved()) {
            mFlAdContainer.removeAllViews();
            pageAd.pauseDownloadAd();
            return;
        }

        // 如果内存中已有广告列表，直接处理
        if (CollectionUtils.isNotEmpty(adList)) {
            handleAdData();
            return;
        }

        // 如果正在请求中，避免重复请求
        if (isLoadingAdStrategy) {
            return;
        }

        isLoadingAdStrategy = true;

        ApiRequests.getAdsList(new MHRCallbackListener<com.ng.mangazone.bean.read.AdstrategyBean>() {
            @Override
            public void onSuccess(com.ng.mangazone.bean.read.AdstrategyBean data) {
                // adList is filled only when the strategy's download section switch equals 1 and
                // an ads object is present; in every other case it becomes null, and handleAdData
                // then does nothing because the list is empty.
                if (data != null && data.getListAd() != null && data.getListAd().getAdDownloadSection() == 1) {
                    if (data.getListAd().getAds() != null) {
                        adList = data.getListAd().getAds().getAdDownloadSection();
                    } else {
                        adList = null;
                    }
                } else {
                    adList = null;
                }
                // 获取到新的策略后，加载广告
                handleAdData();
            }

            @Override
            public void onFailure(HttpException e) {
                // 请求失败，不更新广告列表
            }

            @Override
            public void onCustomException(String code, String msg) {
                // 自定义异常，不更新广告列表
            }

            @Override
            public void onOver() {
                // 请求结束，重置标志位
                isLoadingAdStrategy = false;
            }
        });
    }

    // 获取广告数据
    private void handleAdData() {
        // 只有当没有正在加载且广告未加载成功时才请求
        if (CollectionUtils.isNotEmpty(adList) && !loading && !adLoaded) {
            loading = true;
            // The loader gets its own copy of adList rather than the field itself.
            pageAd.loadDownloadAd(activity, new ArrayList<>(adList), mFlAdContainer, false, new com.ng.mangazone.ad.AdLoadBase.AdLoadListener() {
                @Override
                public void onAdLoaded(AdCommonBean adCommonBean) {
                    loading = false;
                    adLoaded = true; // 标记广告加载成功
                }

                @Override
                public void onAdFailed() {
                    loading = false;
                    adLoaded = false; // 标记广告加载失败
                    // On failure the container is hidden so no empty ad space stays on screen.
                    mFlAdContainer.setVisibility(View.GONE);
                }
            });
        }
    }


    //region  视图监听
    @SuppressLint("NonConstantResourceId, 后续升级 gradle 8.0 后，要将 case 语句条件改为非id引用")
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_download_edit:
                if (downloadAdapter != null) {
                    // Each toggle flips edit mode, redraws the rows so the check icons show or
                    // hide, and clears the select-all state.
                    downloadAdapter.setEditMode(!downloadAdapter.isEditMode());
                    downloadAdapter.notifyDataSetChanged();
                    mDownloadSelectAllTv.setSelected(false);
                    subEdit(downloadAdapter.isEditMode());
                    // Leaving edit mode clears every selection, resets the select-all text, hides
                    // both this bottom bar and MainActivity's, and sets the delete counter back to
                    // 0.
                    if (!downloadAdapter.isEditMode()) {
                        downloadAdapter.setAllSelected(false);
                        mDownloadSelectAllTv.setText(getResources().getString(R.string.select_all));
                        mFragmentDownloadBottomRl.setVisibility(View.GONE);
                        getAct().isShowFavoriteBottomLayout(false);
                        delTextViewShow(0, mDownloadUnFavoritesTv);
                    } else {
                        mFragmentDownloadBottomRl.setVisibility(View.VISIBLE);
                        getAct().isShowFavoriteBottomLayout(true);
                    }
                }
                break;

            case R.id.tv_download_select_all:
                // Select-all flips first; the counter is then recounted from the data (isAll true)
                // so the tag matches the new selection.
                downloadSelectAll(mDownloadSelectAllTv);
                downloadDelCount(0, true);
                break;

            case R.id.tv_download_un_favorites:
                downloadDel();
                // After a delete the counter shows 0 again, whether or not anything was removed.
                delTextViewShow(0, mDownloadUnFavoritesTv);
                break;
        }
    }

    /**
     * 漫画作品点击
     */
    private AdapterView.OnItemClickListener downloadOnItemListener() {
        return new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if (downloadAdapter == null) return;
                // Rejects negative positions and positions past the adapter count before the item
                // is read.
                if (position < 0 || position > downloadAdapter.getCount()) return;
                if (!downloadAdapter.isEditMode()) {
                    MangaDownloadBean bean = downloadAdapter.getItem(position);
                    if (bean == null) {
                        showToast(getString(R.string.str_n_download_failure));
                        return;
                    }
                    // Entries with section type 2 or 3 open the shield dialog, created once and
                    // reused, with the manga id; they are never opened for reading.
                    if (bean.getMangaSectionType() == 2 || bean.getMangaSectionType() == 3) {
                        if (mangaShieldDialog == null) {
                            mangaShieldDialog = new MangaShieldDialog(getAct());
                        }
                        mangaShieldDialog.setMangaId(StringUtils.nullToEmpty(bean.getMangaId()));
                        mangaShieldDialog.show();
                        return;
                    }

                    // Only offline type 0 opens OfflineDetailActivity, with the "id" and
                    // "mangaName" extras; taps on other types do nothing outside edit mode.
                    if (bean.getOfflineType() == 0) {
                        Intent intent = new Intent(activity, OfflineDetailActivity.class);
                        intent.putExtra("id", bean.getMangaId());
                        intent.putExtra("mangaName", bean.getMangaName());
                        activity.startActivity(intent);
                    }
                } else {
                    MangaDownloadBean bean = downloadAdapter.getItem(position);
                    if (bean == null) return;
                    // In edit mode the row's check icon is updated in place through its
                    // DownloadViewHolder. If the tag is not a holder, the list is only redrawn and
                    // the selection is not flipped; if the icon is missing after the flip, the
                    // list is redrawn instead.
                    if (view.getTag() == null || !(view.getTag() instanceof DownloadViewHolder)) {
                        downloadNotify();
                        return;
                    }
                    bean.setSelectDelect(!bean.isSelectDelect());
                    ImageView iv = (ImageView) ((DownloadViewHolder) view.getTag()).findView(R.id.iv_select_item);
                    if (iv == null) {
                        downloadNotify();
                        return;
                    }
                    iv.setSelected(bean.isSelectDelect());
                    // Changes the running delete count by one, e.g. 2 selected plus this tap gives
                    // 3.
                    downloadDelCount(bean.isSelectDelect() ? 1 : -1, false);

                }
            }
        };
    }


    /**
     * 离线漫画全选
     */
    private void downloadSelectAll(View view) {
        // The view's new selected state is passed as the all-selected value for every bean.
        view.setSelected(!view.isSelected());
        mDownloadSelectAllTv.setText(view.isSelected() ? getResources().getString(R.string.de_select_all) : getResources().getString(R.string.select_all));
        downloadAdapter.setAllSelected(view.isSelected());
        if (downloadAdapter != null) downloadNotify();
    }


    /**
     * 删除离线漫画
     */
    private void downloadDel() {
        if (downloadAdapter == null) return;
        ArrayList<Integer> mangaIdList = new ArrayList<>();
        ArrayList<Integer> bookIdList = new ArrayList<>();
        // Walks from the end so remove(i) never shifts entries that are still unvisited; e.g.
        // removing index 4 leaves indexes 0..3 in place.
        for (int i = downloadAdapter.getData().size() - 1; i >= 0; i--) {
            MangaDownloadBean bean = downloadAdapter.getData().get(i);
            if (bean != null && bean.isSelectDelect()) {
                if (bean.getOfflineType() == 0) {
                    mangaIdList.add(bean.getMangaId());
                    // Type 0 entries have their download dropped from DownloadNotifier one by one;
                    // their stored chapters, and the type 1 books, are deleted in bulk after the
                    // loop.
                    DownloadNotifier.getInstance(com.ng.mangazone.activity.MyApplication.getInstance()).deleteDownload(bean.getMangaId());
                    downloadAdapter.getData().remove(i);
                } else if (bean.getOfflineType() == 1) {
                    bookIdList.add(bean.getMangaId());
                    downloadAdapter.getData().remove(i);
                }
            }
        }
        // Only when something was removed: refresh, toast, leave edit mode and delete the stored
        // records.
        if (mangaIdList.size() > 0 || bookIdList.size() > 0) {
            downloadNotify();
            showToast(getResources().getString(R.string.successfullydeleted));
            subEdit(false);
            if (downloadAdapter != null) {
                downloadAdapter.setEditMode(false);
                downloadAdapter.notifyDataSetChanged();
                // The edit icon becomes invisible, not gone, once the list is empty.
                mDownloadEditIv.setVisibility(downloadAdapter.getCount() <= 0 ? View.INVISIBLE : View.VISIBLE);
            }
            mFragmentDownloadBottomRl.setVisibility(View.GONE);
            ChapterNavigator.deleteChapters(mangaIdList);
            BookDownloadDao.deleteBooks(bookIdList);
        }
    }


    /**
     * 下载列表刷新
     */
    private void downloadNotify() {
        if (downloadAdapter != null) downloadAdapter.notifyDataSetChanged();
        // Shows the no-data view when the adapter has no rows.
        noContentVi(downloadAdapter, mNoDataViewLl);
    }

    /**
     * 列表为空时显示无数据视图
     */
    private void noContentVi(BaseListAdapter<MangaDownloadBean> adapter, View view) {
        if (adapter == null) return;
        view.setVisibility(adapter.getCount() <= 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * 通知刷新
     */
    private void notifyMangaDownlad(int mangaId) {

        // On an io thread, finds the first bean with this mangaId, reloads its download data from
        // ChapterNavigator and emits true to refresh. If that bean is now in state 6, its folder
        // size is computed and a second true is emitted; the main thread observer refreshes on
        // each true.
        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                for (MangaDownloadBean bean : downloadAdapter.getData()) {
                    if (bean == null) continue;
                    if (mangaId != bean.getMangaId()) continue;
                    bean.setMangaDownladBean(ChapterNavigator.getMangaDetail(mangaId));
                    emitter.onNext(true);

                    if (bean.getDownState() == 6) {
                        getLocalFileSize(bean);
                        emitter.onNext(true);
                        emitter.onComplete();
                    }
                    break;
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean t) {
                if (t) {
                    downloadNotify();
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }


    private void getOfflineMange() {
        if (downloadAdapter == null) return;

        // Replaces the adapter's data with what BookDownloadDao holds now, before the size pass.
        downloadAdapter.setData(BookDownloadDao.loadBooks());
        noContentVi(downloadAdapter, mNoDataViewLl);


        Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) {
                // True when any bean is in state 6; only then are the rows refreshed and details
                // for rows 0..LIMIT asked for.
                boolean needUpdate = false;
                for (MangaDownloadBean bean : downloadAdapter.getData()) {
                    if (bean == null) continue;
                    if (bean.getDownState() == 6) {
                        //已下载章节大小
                        getLocalFileSize(bean);
                        needUpdate = true;
                    }
                }
                emitter.onNext(needUpdate);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Boolean>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(Boolean t) {
                if (t) {
                    downloadNotify();
                    // With the list clamped to its size, e.g. 12 entries gives a window of 0..11.
                    getDownloadDetail(0, LIMIT);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });

        // Hidden with GONE when the list is empty here, while downloadDel uses INVISIBLE.
        mDownloadEditIv.setVisibility(downloadAdapter.getCount() > 0 ? View.VISIBLE : View.GONE);
    }


    /**
     * 显示删除数量
     */
    @SuppressLint("SetTextI18n")
    private void delTextViewShow(int count, TextView textView) {
        // The button's tag holds the count that downloadDelCount adds to; e.g. 3 shows the delete
        // text with "(3)" on a red background, and 0 or less shows plain text on gray with tag 0.
        if (count > 0) {
            textView.setText(getResources().getString(R.string.delete) + "(" + count + ")");
            textView.setTag(count);
            textView.setBackgroundResource(R.drawable.rectangle_red_ff5c8d_2dp);
        } else {
            textView.setText(getResources().getString(R.string.delete));
            textView.setTag(0);
            textView.setBackgroundResource(R.drawable.rectangle_gray_dbdbdb_2dp);
        }
    }

    /**
     * With isAll, the count is rebuilt by scanning every bean. Otherwise the change is added to
     * the tag, e.g. tag 2 plus 1 gives 3, and select-all switches to its deselect state when that
     * total equals the adapter count.
     */
    private void downloadDelCount(int count, boolean isAll) {
        if (isAll) {
            if (downloadAdapter != null && downloadAdapter.getCount() > 0) {
                int c = 0;
                for (MangaDownloadBean mangaCollectBean : downloadAdapter.getData()) {
                    if (mangaCollectBean.isSelectDelect()) c++;
                }
                delTextViewShow(c, mDownloadUnFavoritesTv);
            } else {
                delTextViewShow(0, mDownloadUnFavoritesTv);
            }
        } else {
            // The tag is null until delTextViewShow has run once, so the first change is shown
            // as-is.
            if (mDownloadUnFavoritesTv.getTag() == null) {
                delTextViewShow(count, mDownloadUnFavoritesTv);
            } else {
                int c = (int) mDownloadUnFavoritesTv.getTag() + count;
                delTextViewShow(c, mDownloadUnFavoritesTv);
                if (downloadAdapter == null) return;
                if (c == downloadAdapter.getCount()) {
                    mDownloadSelectAllTv.setSelected(true);
                    mDownloadSelectAllTv.setText(getResources().getString(R.string.de_select_all));
                } else {
                    mDownloadSelectAllTv.setSelected(false);
                    mDownloadSelectAllTv.setText(getResources().getString(R.string.select_all));
                }
            }
        }
    }


    /**
     * 漫画下载章节有变化
     */
    DownloadWatcher downloadMangaWatcher = new DownloadWatcher() {
        @Override
        public void onStateChanged(DownloadQueue.QueueItem item) {
            // Only queue items in state 6 trigger a refresh of the matching entry.
            if (item == null || item.state != 6)
                return;
            notifyMangaDownlad(item.mangaId);
        }
    };

    /**
     * Swaps the edit icon between its cancel and edit images; leaving edit mode also hides
     * MainActivity's bottom layout.
     */
    private void subEdit(boolean isEdit) {
        if (isEdit) {
            mDownloadEditIv.setImageResource(R.mipmap.icon_book_edit_cancel);
        } else {
            mDownloadEditIv.setImageResource(R.mipmap.ic_favorites_edit);
            getAct().isShowFavoriteBottomLayout(false);
        }
    }

    /**
     * 获取下载漫画的详情信息
     *
     * @param firstVisible 当前绘制区域第一个漫画的index
     * @param lastVisible  当前绘制区域最后一个漫画的index
     */
    private void getDownloadDetail(int firstVisible, int lastVisible) {
        if (downloadAdapter == null || StringUtils.isEmptyList(downloadAdapter.getData())) return;

        // The cast needs the adapter's data to be an ArrayList.
        ArrayList<MangaDownloadBean> downloads = getDownloadNeedUpdateMangaIds((ArrayList<MangaDownloadBean>) downloadAdapter.getData(), firstVisible, lastVisible);
        if (StringUtils.isEmptyList(downloads)) return;
        getBatchDetail(downloads);
    }


    /**
     * 需要获取信息的漫画
     *
     * @param downloads    下载的漫画列表
     * @param firstVisible 当前绘制区域第一个漫画的index
     * @param lastVisible  当前绘制区域最后一个漫画的index
     */
    private ArrayList<MangaDownloadBean> getDownloadNeedUpdateMangaIds(ArrayList<MangaDownloadBean> downloads, int firstVisible, int lastVisible) {
        // Returns null for an empty list or a negative start; callers check the result with
        // isEmptyList.
        if (StringUtils.isEmptyList(downloads) || firstVisible < 0) return null;

        // Clamps the end to the last index, e.g. size 15 and lastVisible 20 give 14.
        if (lastVisible >= downloads.size()) {
            lastVisible = downloads.size() - 1;
        }


        ArrayList<MangaDownloadBean> mangaDownloadBeans = new ArrayList<>();

        // Each bean gathered is marked loaded at once so overlapping idle events don't ask for it
        // again; getBatchDetail clears the mark if the request fails.
        for (int i = firstVisible; i <= lastVisible; i++) {
            MangaDownloadBean bean = downloads.get(i);
            if (!bean.isDetailLoadSuccess()) {
                mangaDownloadBeans.add(bean);
                bean.setIsDetailLoadSuccess(true);
            }
        }

        //请求数不足，增补可绘制区域的漫画
        if (mangaDownloadBeans.size() < LIMIT) {
            //向后补充
            boolean addNext = true;
            while (addNext) {
                lastVisible++;
                if (lastVisible < downloads.size() && !downloads.get(lastVisible).isDetailLoadSuccess()) {
                    mangaDownloadBeans.add(downloads.get(lastVisible));
                    downloads.get(lastVisible).setIsDetailLoadSuccess(true);
                } else {
                    addNext = false;
                }
                if (mangaDownloadBeans.size() >= LIMIT) {
                    addNext = false;
                }
            }

            //向前补充
            boolean addPrevious = true;
            while (addPrevious) {
                firstVisible--;
                if (firstVisible >= 0 && !downloads.get(firstVisible).isDetailLoadSuccess()) {
                    mangaDownloadBeans.add(downloads.get(firstVisible));
                    downloads.get(firstVisible).setIsDetailLoadSuccess(true);
                } else {
                    addPrevious = false;
                }

                if (mangaDownloadBeans.size() >= LIMIT) {
                    addPrevious = false;
                }
            }
        }
        return mangaDownloadBeans;
    }


    private void getBatchDetail(final ArrayList<MangaDownloadBean> downloads) {
        if (StringUtils.isEmptyList(downloads)) return;
        ApiRequests.getBatchDetail(new com.ng.mangazone.request.callback.MHRCallbackListener<GetBatchDetailBean>() {
            // Filled by onAsyncPreRequest from the batch as List.toString text, e.g. "[12, 40]",
            // and sent as the mangaId and bookId parameters.
            String mangaIdsStr = "";
            String bookIdsStr = "";

            @Override
            public Map<String, Object> onAsyncPreParams() {
                Map<String, Object> params = super.onAsyncPreParams();

                params.put("mangaId", mangaIdsStr);
                params.put("bookId", bookIdsStr);
                return params;
            }

            @Override
            public void onFailure(HttpException e) {
                // Clears the loaded marks so the next idle scroll asks for these entries again.
                if (!StringUtils.isEmptyList(downloads)) {
                    for (MangaDownloadBean bean : downloads) {
                        bean.setIsDetailLoadSuccess(false);
                    }
                }
            }

            @Override
            public void onCustomException(String code, String msg) {
                if (!StringUtils.isEmptyList(downloads)) {
                    for (MangaDownloadBean bean : downloads) {
                        bean.setIsDetailLoadSuccess(false);
                    }
                }
            }

            @Override
            public GetBatchDetailBean onAsyncPreRequest() {
                // Splits the batch by offline type: 0 into mangaIds and 1 into bookIds; other
                // types go in neither list.
                ArrayList<Integer> mangaIds = new ArrayList<>();
                ArrayList<Integer> bookIds = new ArrayList<>();
                for (MangaDownloadBean bean : downloads) {
                    if (bean.getOfflineType() == 0) {
                        mangaIds.add(bean.getMangaId());
                    } else if (bean.getOfflineType() == 1) {
                        bookIds.add(bean.getMangaId());
                    }
                }
                mangaIdsStr = mangaIds.toString();
                bookIdsStr = bookIds.toString();
                return null;
            }

            @Override
            public void onAsyncPreSuccess(GetBatchDetailBean obj) {
                if (obj == null || StringUtils.isEmptyList(downloads)) {
                    return;
                }
                // Stores the details first, then merges them into the adapter's beans. Name and
                // cover change only when the response has them, while the over flag, section type
                // and hide reason are always copied for type 0. Only the first matching bean gets
                // the data.
                ChapterNavigator.saveMangas(obj.getMangas());
                BookDownloadDao.saveBooks(obj.getBooks());


                if (downloadAdapter != null) {
                    if (!StringUtils.isEmptyList(obj.getMangas())) {
                        for (MangaDetailBean bean : obj.getMangas()) {
                            for (MangaDownloadBean downloadBean : downloadAdapter.getData()) {
                                if (bean.getMangaId() == downloadBean.getMangaId() && downloadBean.getOfflineType() == 0) {
                                    if (!StringUtils.isEmpty(bean.getMangaName()))
                                        downloadBean.setMangaName(StringUtils.nullToEmpty(bean.getMangaName()));
                                    if (!StringUtils.isEmpty(bean.getMangaCoverimageUrl()))
                                        downloadBean.setMangaPic(bean.getMangaCoverimageUrl());
                                    downloadBean.setMangaIsOver(bean.getMangaIsOver());
                                    downloadBean.setMangaSectionType(bean.getMangaSectionType());
                                    downloadBean.setMangaHideReason(bean.getMangaHideReason());
                                    break;
                                }
                            }
                        }
                    }

                    if (!StringUtils.isEmptyList(obj.getBooks())) {
                        for (TxtDetailBean bean : obj.getBooks()) {
                            for (MangaDownloadBean downloadBean : downloadAdapter.getData()) {
                                if (bean.getBookId() == downloadBean.getMangaId() && downloadBean.getOfflineType() == 1) {
                                    if (!StringUtils.isEmpty(bean.getBookName()))
                                        downloadBean.setMangaName(StringUtils.nullToEmpty(bean.getBookName()));
                                    if (!StringUtils.isEmpty(bean.getBookCoverimageUrl()))
                                        downloadBean.setMangaPic(bean.getBookCoverimageUrl());
                                    downloadBean.setMangaIsOver(bean.getBookIsOver());
                                    break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onSuccess(GetBatchDetailBean rense, boolean isAsyncPost) {
                // Redraws only for an async post whose response has a non-empty manga list.
                if (rense != null && isAsyncPost && !StringUtils.isEmptyList(rense.getMangas()) && downloadAdapter != null) {
                    downloadAdapter.notifyDataSetChanged();
                }

            }
        });
    }


    /**
     * 下载的漫画的大小
     */
    private void getLocalFileSize(MangaDownloadBean downloadBean) {

        // Adds up FileUtils2.getSizeInUnit, called with unit 3, over each chapter folder; a
        // chapter that throws adds nothing. The total is stored rounded to one decimal. Callers
        // run this on the io thread.
        ArrayList<String> chapterPaths = ChapterNavigator.getChapterPaths(downloadBean.getMangaId());
        double countSize = 0;
        for (String chapterPath : chapterPaths) {
            try {
                String chapterXml = DownloadPaths.getCartoonDir(chapterPath, downloadBean.getMangaId());
                countSize = countSize + FileUtils2.getSizeInUnit(chapterXml, 3);
            } catch (Exception e) {
            }
        }
        downloadBean.setDownFileSize(FileUtils2.formatOneDecimal(countSize));

    }
    //endregion
}
