package app.offline;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.activity.read.ReadActivity;
import com.ng.mangazone.bean.read.OfflineDetailBean;
import com.ng.mangazone.common.view.RecycledImageView;
import com.ng.mangazone.entity.read.ReadhistoryInfoEntity;
import com.ng.mangazone.utils.ActivityNavigator;
import com.ng.mangazone.utils.LocalizedText;
import com.ng.mangazone.utils.PayUtils;
import com.ng.mangazone.utils.StringUtils;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.safedk.android.utils.Logger;

import app.section.BaseListAdapter;
import image.ImageOptions;
import app.download2.DebugLog;
import app.download2.DownloadNotifier;
import app.image.listener.ImageLoadListener;
import image.ImageLoader;
import app.reader.DownloadPaths;
import app.store.ChapterNavigator;

import java.io.File;

/**
 * Grid adapter for the downloaded chapters of one manga; each cell shows a cover, page progress
 * and a state icon that starts, pauses, opens or deletes the chapter.
 */
public class OfflineDetailAdapter extends BaseListAdapter<OfflineDetailBean> {
    private Context context;
    private GridView gridView;
    private LayoutInflater inflater;
    private String fallbackCover;
    private int itemHeight;
    private int itemWidth;
    private int spacing;
    private ImageLoader imageManager = ImageLoader.getInstance();
    private ReadhistoryInfoEntity readHistory;
    private int currentSectionId = -1;
    private OfflineActionListener actionListener;

    public interface OfflineActionListener {
        void onStartRequested(int position, OfflineDetailBean bean);

        void onPauseRequested();

        void onListEmpty();
    }

    public OfflineDetailAdapter(Context context, GridView gridView) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        spacing = (int) context.getResources().getDimension(R.dimen.space_12);
        // Three columns with four gaps (two outer, two between); e.g. a 1080px screen and a 36px
        // spacing give (1080 - 144) / 3 = 312px per cell.
        itemWidth = (MyApplication.getScreenWidth() - spacing * (2 + 2)) / 3;
        // Covers use a 3:4 aspect, so 312px wide gives 416px tall.
        itemHeight = (int) (itemWidth / 0.75f);
        this.gridView = gridView;
    }

    private void resetState() {
    }

    /**
     * State is captured when the cell is bound, so a click acts on the state shown at that time,
     * not on any later change to the bean.
     */
    private View.OnClickListener createActionListener(final int position, final OfflineDetailBean bean, final int state) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list may have shrunk since this listener was made, so a stale position is
                // ignored.
                if (position < 0 || position >= getCount()) {
                    return;
                }
                if (bean == null) {
                    return;
                }
                // 编辑模式
                if (bean.isSelectDelect()) {
                    // Deleting only removes the item when the download layer reports the section
                    // downloaded; otherwise nothing changes.
                    if (DownloadNotifier.getInstance(MyApplication.getInstance()).cancelSections(bean.getMangaId(), bean.getSectionId())) {
                        getDataList().remove(bean);
                        notifyDataSetChanged();
                        // The listener hears about an empty list before the chapter files are
                        // deleted.
                        if (getCount() == 0 && actionListener != null) {
                            actionListener.onListEmpty();
                        }
                        ChapterNavigator.deleteChapter(bean.getMangaId(), bean.getSectionId());
                    } else {
                        resetState();
                    }
                    return;
                }
                // State 6 is the finished state: it opens the reader instead of changing the
                // download.
                if (state == 6) {
                    // This repeats the delete-mode check, so a finished chapter whose files are
                    // missing on disk does nothing.
                    if (!DownloadPaths.isChapterAvailable(bean.getMangaId(), bean.getSectionId()) || bean.isSelectDelect()) {
                        return;
                    }
                    Intent intent = new Intent(context, ReadActivity.class);
                    // Resume pages are only passed when this chapter is the one in the read
                    // history; other chapters open without them.
                    if (readHistory != null && currentSectionId == bean.getSectionId()) {
                        intent.putExtra("appReadPage", readHistory.getSectionApppage());
                        intent.putExtra("remoteReadPage", readHistory.getSectionPage());
                        intent.putExtra("mangaName", StringUtils.nullToEmpty(readHistory.getMangaName()));
                    }
                    intent.putExtra("id", bean.getMangaId());
                    intent.putExtra("sectionId", bean.getSectionId());
                    intent.putExtra("isMustPay", PayUtils.isMustPay(bean.getMangaId()));
                    Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
                    context.startActivity(intent);
                    DebugLog.log("==================状态==FINISH");
                    ActivityNavigator.playTransitionIn(context);
                    return;
                }
                // State 3 (paused) asks the listener to start; states 4 and 5 are treated as
                // downloading or waiting and get paused.
                if (state == 3) {
                    DebugLog.log("当前暂停状态");
                    if (actionListener != null) {
                        actionListener.onStartRequested(position, bean);
                    }
                } else if (state == 5 || state == 4) {
                    DebugLog.log("当前下载或等待状态");
                    if (DownloadNotifier.getInstance(MyApplication.getInstance()).cancelSections(bean.getMangaId(), bean.getSectionId())) {
                        int index = position;
                        // The bean is marked paused before the listener is told, so a refresh
                        // shows the start icon.
                        getDataList().get(index).setOfflineState(3);
                        DebugLog.log("修改暂停状态");
                        if (actionListener != null) {
                            actionListener.onPauseRequested();
                        }
                        refreshItem(index, bean);
                    } else {
                        resetState();
                    }
                    ActivityNavigator.playTransitionOut(context);
                }
                // Always re-binds the clicked cell, so icon and progress match the new state.
                refreshItem(position, getDataList().get(position));
            }
        };
    }

    private static class ViewHolder {
        View downloadingView;
        ImageView finishIcon;
        ImageView stateIcon;
        RecycledImageView coverImage;
        TextView sectionNameView;
        TextView progressText;

        private ViewHolder(View view) {
            downloadingView = view.findViewById(R.id.v_downloading);
            stateIcon = view.findViewById(R.id.iv_state);
            finishIcon = view.findViewById(R.id.iv_state_finish);
            coverImage = view.findViewById(R.id.iv_show_cover);
            sectionNameView = view.findViewById(R.id.tv_section_name);
            progressText = view.findViewById(R.id.tv_down_manga_progress);
        }
    }

    /**
     * Returns -1 for the finished state to mean no state icon; unknown states fall back to the
     * start icon.
     */
    private int getStateIcon(int state) {
        switch (state) {
            case 3:
                return R.mipmap.icon_offline_start;
            case 4:
                return R.mipmap.icon_offline_paush;
            case 5:
                return R.mipmap.icon_offline_paush;
            case 6:
                return -1;
            default:
                return R.mipmap.icon_offline_start;
        }
    }

    /**
     * The overlay height is the part not yet downloaded; e.g. height 416 with 10 of 40 pages gives
     * 416 - 104 = 312. The caller must guard a zero total.
     */
    private int getProgressHeight(float height, OfflineDetailBean bean) {
        return (int) (height - ((bean.getOfflineCurCount() * height) / bean.getOfflineCount()));
    }

    private void bindView(ViewHolder holder, final OfflineDetailBean bean, int position) {
        String coverPath;
        // A cover path already stored on the bean is reused; otherwise the first page file of the
        // chapter is tried.
        if (StringUtils.isEmpty(bean.getLocalCover())) {
            coverPath = getLocalCoverPath(bean.getMangaId(), bean.getSectionId());
        } else {
            coverPath = bean.getLocalCover();
        }
        if (!StringUtils.isEmpty(coverPath)) {
            bean.setLocalCover(coverPath);
        }
        // The remote cover is shown only when no local file exists.
        String showUrl = StringUtils.isEmpty(coverPath) ? bean.getShowCover() : coverPath;
        imageManager.displayImage(StringUtils.nullToEmpty(showUrl), holder.coverImage, ImageOptions.defaultOptions(), new ImageLoadListener() {
            @Override
            public void onLoadingStarted(String imageUri, View view) {
            }

            @Override
            public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
            }

            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                // A missing, recycled or over-tall bitmap (over twice the screen height) is
                // replaced by the fallback cover.
                if (loadedImage == null || loadedImage.isRecycled() || loadedImage.getHeight() > MyApplication.getScreenHeight() * 2) {
                    imageManager.displayFallback(StringUtils.nullToEmpty(fallbackCover), holder.coverImage);
                }
            }

            @Override
            public void onLoadingCancelled(String imageUri, View view) {
            }
        });
        holder.sectionNameView.setText(StringUtils.nullToEmpty(bean.getSectionName()));
        StringBuilder progressBuilder = new StringBuilder();
        // When complete, only the count is shown; otherwise "current/total".
        if (bean.getOfflineCurCount() == bean.getOfflineCount()) {
            progressBuilder.append(bean.getOfflineCurCount());
            progressBuilder.append("");
        } else {
            progressBuilder.append(bean.getOfflineCurCount());
            progressBuilder.append("/");
            progressBuilder.append(bean.getOfflineCount());
        }
        String progressText = progressBuilder.toString();
        holder.progressText.setText(progressText + " " + LocalizedText.localize("pages"));
        // Delete mode covers the whole cell with the overlay and shows the delete icon, whatever
        // the download state.
        if (bean.isSelectDelect()) {
            holder.stateIcon.setVisibility(View.VISIBLE);
            holder.downloadingView.setVisibility(View.VISIBLE);
            setViewHeight(holder.downloadingView, itemHeight);
            holder.stateIcon.setImageResource(R.mipmap.icon_offline_paushdelete);
        } else {
            int icon = getStateIcon(bean.getOfflineState());
            if (icon == -1) {
                holder.stateIcon.setVisibility(View.GONE);
                holder.downloadingView.setVisibility(View.GONE);
                holder.finishIcon.setVisibility(View.VISIBLE);
            } else {
                holder.stateIcon.setVisibility(View.VISIBLE);
                holder.downloadingView.setVisibility(View.VISIBLE);
                holder.stateIcon.setImageResource(icon);
                holder.finishIcon.setVisibility(View.GONE);
                if (itemHeight != 0) {
                    // A zero page total covers the full height, avoiding a division by zero.
                    int heightValue = bean.getOfflineCount() == 0 ? itemHeight : getProgressHeight(itemHeight, bean);
                    setViewHeight(holder.downloadingView, heightValue);
                }
            }
        }
        holder.stateIcon.setOnClickListener(createActionListener(position, bean, bean.getOfflineState()));
        holder.coverImage.setOnClickListener(createActionListener(position, bean, bean.getOfflineState()));
    }

    private void setViewHeight(View view, int height) {
        // The overlay's parent must be a LinearLayout, or this cast fails.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = height;
        view.setLayoutParams(params);
    }

    private String getLocalCoverPath(int mangaId, int sectionId) {
        // Page index 0 is the file used as the local cover.
        String localPath = DownloadPaths.getChapterFilePath(mangaId, sectionId, 0);
        File file = new File(localPath);
        if (file.exists()) {
            return "file://" + localPath;
        }
        return null;
    }

    /**
     * Only re-binds the cell if it is on screen; off-screen items get bound later by getItemView.
     */
    public void refreshItem(int position, OfflineDetailBean bean) {
        int relativePosition = position - gridView.getFirstVisiblePosition();
        if (relativePosition >= 0 && relativePosition < gridView.getChildCount()) {
            View view = gridView.getChildAt(relativePosition);
            if (view != null) {
                ViewHolder holder = (ViewHolder) view.getTag();
                bindView(holder, bean, position);
            }
        }
    }

    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (convertView == null) {
            view = inflater.inflate(R.layout.lv_offline_detail_item, null);
            holder = new ViewHolder(view);
            // The cover's parent must be a RelativeLayout; the size is set once per inflated view
            // and kept when the view is reused.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) holder.coverImage.getLayoutParams();
            params.width = itemWidth;
            params.height = itemHeight;
            holder.coverImage.setLayoutParams(params);
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) convertView.getTag();
        }
        OfflineDetailBean bean = getItem(position);
        if (bean != null) {
            bindView(holder, bean, position);
        }
        return view;
    }

    public void setFallbackCover(String fallbackCover) {
        this.fallbackCover = fallbackCover;
    }

    /**
     * A null history resets the section id to -1, so no chapter gets resume pages.
     */
    public void setReadHistory(ReadhistoryInfoEntity readHistory) {
        this.readHistory = readHistory;
        if (readHistory != null) {
            currentSectionId = readHistory.getSectionId();
        } else {
            currentSectionId = -1;
        }
    }

    public void setActionListener(OfflineActionListener listener) {
        this.actionListener = listener;
    }
}
