/*
 * List adapter for a reading-history screen that mixes three row kinds from
 * ChangedReadhistoryEntity items: history rows for manga or text books, time-title header rows,
 * and ad rows. getItemViewType picks the kind for each item. getItemView then inflates or reuses a
 * view with a matching holder and binds the cover through the shared ImageLoader, along with
 * names, lock, completion and update badges. A caller-set edit-mode flag switches history rows
 * between selection and arrow views. A one-shot ad-refresh flag is consumed by the next ad row
 * bound. Position 1 is reported to PinnedSectionListView as the pinned row.
 */
package history;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.ad.RecentAdLoader;
import com.ng.mangazone.common.view.RecycledImageView;
import com.ng.mangazone.common.view.read.PinnedSectionListView;
import com.ng.mangazone.entity.read.ChangedReadhistoryEntity;
import com.ng.mangazone.entity.read.ReadhistoryInfoEntity;
import com.ng.mangazone.entity.read.TxtReadhistoryInfoEntity;
import com.ng.mangazone.utils.LocalizedText;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.DateUtils;

import app.section.BaseListAdapter;
import image.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

//** 阅读记录适配器
public class ReadHistoryAdapter extends BaseListAdapter<ChangedReadhistoryEntity> implements PinnedSectionListView.PinnedAdapter {
    /**
     * Read on every bind, so a change shows only on rows bound after it.
     */
    private boolean editMode = false;
    /**
     * Shared by every history row's arrow icon; the row's entity travels in the arrow's tag.
     */
    private View.OnClickListener itemClickListener;

    /**
     * Set by setNeedsAdRefresh and cleared by the first ad row bound afterwards, so only one ad
     * row gets the refresh request.
     */
    private boolean needsAdRefresh;

    private final ImageLoader imageLoader = ImageLoader.getInstance();
    private final RecentAdLoader adManager = new RecentAdLoader();

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        // Type 0 is a history row, 1 a time header and 2 an ad row.
        int type = getItemViewType(position);
        MangaItemHolder mangaHolder = null;
        TimeItemHolder timeHolder = null;
        AdItemHolder adHolder = null;
        // A new view is inflated with a null parent, so the layout root's XML layout parameters
        // are not applied. Its holder is stored in the tag for reuse.
        if (convertView == null) {
            if (type == 0) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_book_item, null);
                mangaHolder = new MangaItemHolder(convertView);
                convertView.setTag(mangaHolder);
            } else if (1 == type) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_book_title_item, null);
                timeHolder = new TimeItemHolder(convertView);
                convertView.setTag(timeHolder);
            } else if (2 == type) {
                convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.lv_recent_ad, null);
                adHolder = new AdItemHolder(convertView);
                convertView.setTag(adHolder);
            }
        } else {
            // If a recycled view's tag does not match the type, every holder stays null and the
            // view is returned without any binding.
            Object tag = convertView.getTag();
            if (type == 0 && tag instanceof MangaItemHolder) {
                mangaHolder = (MangaItemHolder) convertView.getTag();
            } else if (1 == type && tag instanceof TimeItemHolder) {
                timeHolder = (TimeItemHolder) convertView.getTag();
            } else if (2 == type && tag instanceof AdItemHolder) {
                adHolder = (AdItemHolder) convertView.getTag();
            }
        }

        ChangedReadhistoryEntity item = getItem(position);
        if (type == 0 && null != mangaHolder) {
            //**显示最近阅读条目
            if (position == 1) {
                convertView.setPadding(0, (int) MyApplication.getInstance().getResources().getDimension(R.dimen.space_5), 0, 0);
            } else {
                convertView.setPadding(0, (int) MyApplication.getInstance().getResources().getDimension(R.dimen.space_15), 0, 0);
            }

            // Readhistory type 0 binds manga data and type 1 binds book data. If neither entity
            // fits, the row keeps the contents a reused view last showed, and only selection,
            // edit-mode and arrow state are updated.
            if (item.getReadhistoryType() == 0 && item.getMangaReadhistory() != null) {
                ReadhistoryInfoEntity manga = item.getMangaReadhistory();
                // An empty cover URL shows the default cover image without calling the image
                // loader.
                if (StringUtils.isEmpty(manga.getMangaCoverimageUrl())) {
                    MangaItemHolder.getCover(mangaHolder).setImageResource(R.mipmap.ic_default_cover);
                } else {
                    imageLoader.displayImage(StringUtils.nullToEmpty(manga.getMangaCoverimageUrl()),
                            MangaItemHolder.getCover(mangaHolder), ImageOptions.defaultOptions()); //**封面图片
                }
                MangaItemHolder.getNameView(mangaHolder).setText(StringUtils.nullToEmpty(manga.getMangaName()));//漫画名称
                if (!StringUtils.isEmpty(manga.getMangaNewsectionName())) {
                    MangaItemHolder.getNewestContentView(mangaHolder).setText("Update to " + StringUtils.nullToEmpty(manga.getMangaNewsectionName()));
                } else {
                    MangaItemHolder.getNewestContentView(mangaHolder).setText("");
                }

                // The update badge needs both the newest flag and the two update times falling on
                // the same day.
                boolean isSameDay = DateUtils.isSameDay(manga.getMangaLastUpdatetime(), manga.getLastUpdatetime());
                // Section types 2 and 3 show the lock. The badge visibility hidden here is set
                // again a few lines below by the over-label check.
                if (manga.getMangaSectionType() == 2 || manga.getMangaSectionType() == 3) {
                    MangaItemHolder.getLockIcon(mangaHolder).setVisibility(View.VISIBLE);
                    MangaItemHolder.getNewestLabel(mangaHolder).setVisibility(View.GONE);
                } else {
                    MangaItemHolder.getLockIcon(mangaHolder).setVisibility(View.GONE);
                }

                // Any nonzero over flag shows the Completed label.
                MangaItemHolder.getOverLabel(mangaHolder).setVisibility(manga.getMangaIsOver() == 0 ? View.GONE : View.VISIBLE);
                MangaItemHolder.getOverLabel(mangaHolder).setText(LocalizedText.localize("Completed"));

                // The Completed label takes priority over the update badge. Example: over 0,
                // newest 1 and same day gives a visible badge; over 1 always hides it.
                if (MangaItemHolder.getOverLabel(mangaHolder).getVisibility() == View.VISIBLE) {
                    MangaItemHolder.getNewestLabel(mangaHolder).setVisibility(View.GONE);
                } else {
                    MangaItemHolder.getNewestLabel(mangaHolder).setVisibility(manga.getMangaIsNewest() == 1 && isSameDay ? View.VISIBLE : View.GONE);
                }

                MangaItemHolder.getNewestLabel(mangaHolder).setText(LocalizedText.localize("updated"));
                MangaItemHolder.getReadLabel(mangaHolder).setText("Read to " + StringUtils.nullToEmpty(manga.getSectionName()));
                // The text-book tag is hidden for manga rows and shown for book rows.
                MangaItemHolder.getTxtTagIcon(mangaHolder).setVisibility(View.GONE);

            } else if (item.getReadhistoryType() == 1 && item.getBookReadhistory() != null) {
                //**显示小说最近阅读

                TxtReadhistoryInfoEntity book = item.getBookReadhistory();
                if (StringUtils.isEmpty(book.getBookCoverimageUrl())) {
                    MangaItemHolder.getCover(mangaHolder).setImageResource(R.mipmap.ic_default_cover);
                } else {
                    imageLoader.displayImage(StringUtils.nullToEmpty(book.getBookCoverimageUrl()), MangaItemHolder.getCover(mangaHolder),
                            ImageOptions.defaultOptions());
                }
                MangaItemHolder.getNameView(mangaHolder).setText(StringUtils.nullToEmpty(book.getBookName()));
                if (!StringUtils.isEmpty(book.getBookNewsectionName())) {
                    // The book's update line uses a string-resource prefix, where the manga branch
                    // uses literal English text.
                    MangaItemHolder.getNewestContentView(mangaHolder).setText(MyApplication.getInstance().getResources().getString(R.string.str_b_update) + StringUtils.nullToEmpty(book.getBookNewsectionName()));
                } else {
                    MangaItemHolder.getNewestContentView(mangaHolder).setText("");
                }

                boolean isSameDay = DateUtils.isSameDay(book.getBookLastUpdatetime(), book.getLastUpdateTimestamp());

                if (book.getBookSectionType() == 2 || book.getBookSectionType() == 3) {
                    MangaItemHolder.getLockIcon(mangaHolder).setVisibility(View.VISIBLE);
                    MangaItemHolder.getNewestLabel(mangaHolder).setVisibility(View.GONE);
                } else {
                    MangaItemHolder.getLockIcon(mangaHolder).setVisibility(View.GONE);
                }

                // In this branch the over label's text is not set, so it shows whatever text the
                // layout or a reused view already holds.
                MangaItemHolder.getOverLabel(mangaHolder).setVisibility(book.getBookIsOver() == 0 ? View.GONE : View.VISIBLE);

                if (MangaItemHolder.getOverLabel(mangaHolder).getVisibility() == View.VISIBLE) {
                    MangaItemHolder.getNewestLabel(mangaHolder).setVisibility(View.GONE);
                } else {
                    MangaItemHolder.getNewestLabel(mangaHolder).setVisibility(book.getBookIsNewest() == 1 && isSameDay ? View.VISIBLE : View.GONE);
                }

                // The read label joins the continue-reading resource string with the last section
                // name, which may be empty.
                MangaItemHolder.getReadLabel(mangaHolder).setText(
                        parent.getContext().getString(R.string.str_bh_goon) + StringUtils.nullToEmpty(book.getSectionName()));
                MangaItemHolder.getTxtTagIcon(mangaHolder).setVisibility(View.VISIBLE);
            }

            // Selection state is applied even outside edit mode, so it is already correct when
            // edit mode is switched on.
            mangaHolder.selectButton.setSelected(item.isSelect());

            // Edit mode shows the select button and background and hides the arrow; normal mode
            // does the reverse.
            if (editMode) {
                mangaHolder.selectButton.setVisibility(View.VISIBLE);
                MangaItemHolder.getRecentBackground(mangaHolder).setVisibility(View.VISIBLE);
                MangaItemHolder.getArrow(mangaHolder).setVisibility(View.GONE);
            } else {
                MangaItemHolder.getRecentBackground(mangaHolder).setVisibility(View.GONE);
                mangaHolder.selectButton.setVisibility(View.GONE);
                MangaItemHolder.getArrow(mangaHolder).setVisibility(View.VISIBLE);
            }

            // The arrow carries the entity in its tag so itemClickListener can tell which entry
            // was tapped from the clicked view.
            MangaItemHolder.getArrow(mangaHolder).setTag(item);
            MangaItemHolder.getArrow(mangaHolder).setOnClickListener(itemClickListener);
            MangaItemHolder.getArrow(mangaHolder).setClickable(true);
        } else if (1 == type) {
            //***显示时间item
            if (null != timeHolder) {
                // A null title shows as empty text.
                TimeItemHolder.getTimeView(timeHolder).setText(StringUtils.nullToEmpty(item.getTitleView()));
            }
        } else if (2 == type) {
            //**广告位置
            if (null != adHolder) {
                // The holder receives the current flag, which is then cleared, so later ad rows
                // get false until setNeedsAdRefresh is called again.
                adHolder.setNeedsRefresh(needsAdRefresh);
                needsAdRefresh = false;
                adHolder.bindAds(adManager, item.getAdList());
            }
        }

        return convertView;
    }

    @Override
    public boolean isPinned(int position) {
        // Only position 1 is pinned, whatever its row type.
        return position == 1;
    }

    @Override
    public int getItemViewType(int position) {
        // A null item counts as a history row, and readhistory type 2 marks an ad. Otherwise a
        // non-empty title view makes a time header. Example: type 0 with a title gives 1, and
        // without a title gives 0.
        final ChangedReadhistoryEntity item = getItem(position);
        if (item == null) {
            return 0;
        } else if (item.getReadhistoryType() == 2) {
            return 2;
        } else if (StringUtils.isEmpty(item.getTitleView())) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public int getViewTypeCount() {
        // Must match the three values 0, 1 and 2 that getItemViewType returns.
        return 3;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void releaseAds() {
        // Releases the single ad loader shared by every ad row this adapter binds.
        adManager.release();
    }

    public void setEditMode(boolean editMode) {
        this.editMode = editMode;
    }

    public void setNeedsAdRefresh(boolean needsAdRefresh) {
        this.needsAdRefresh = needsAdRefresh;
    }

    public void setItemClickListener(View.OnClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Caches a history row's child views so rebinding a recycled row skips findViewById. The
     * static getters let the adapter read its private fields.
     */
    public static class MangaItemHolder {
        private final View recentBackground;
        private final RecycledImageView cover;
        private final TextView newestLabel;
        private final TextView nameView;
        private final TextView readLabel;
        private final TextView newestContentView;
        private final TextView overLabel;
        /**
         * Unlike the other fields, this one is public and non-final, and getItemView reaches it
         * directly.
         */
        public ImageView selectButton;
        private final ImageView txtTagIcon;
        private final ImageView arrowIcon;
        private final ImageView lockIcon;

        public MangaItemHolder(View rootView) {

            selectButton = (ImageView) rootView.findViewById(R.id.ibtn_select_item);
            cover = (RecycledImageView) rootView.findViewById(R.id.iv_manga_cover);
            newestLabel = (TextView) rootView.findViewById(R.id.tv_newest);
            nameView = (TextView) rootView.findViewById(R.id.tv_manga_name);
            newestContentView = (TextView) rootView.findViewById(R.id.tv_manga_newest_content);
            lockIcon = (ImageView) rootView.findViewById(R.id.iv_lock);
            overLabel = (TextView) rootView.findViewById(R.id.tv_is_over);
            readLabel = (TextView) rootView.findViewById(R.id.tv_had_read);
            txtTagIcon = (ImageView) rootView.findViewById(R.id.iv_txt_tag);
            arrowIcon = (ImageView) rootView.findViewById(R.id.iv_arrow);
            recentBackground = rootView.findViewById(R.id.iv_recent_background);
        }

        static View getRecentBackground(MangaItemHolder mangaItemHolder) {
            return mangaItemHolder.recentBackground;
        }

        static ImageView getArrow(MangaItemHolder mangaItemHolder) {
            return mangaItemHolder.arrowIcon;
        }

        static TextView getReadLabel(MangaItemHolder mangaItemHolder) {
            return mangaItemHolder.readLabel;
        }

        static TextView getOverLabel(MangaItemHolder mangaItemHolder) {
            return mangaItemHolder.overLabel;
        }

        static ImageView getLockIcon(MangaItemHolder mangaItemHolder) {
            return mangaItemHolder.lockIcon;
        }

        static RecycledImageView getCover(MangaItemHolder mangaItemHolder) {
            return mangaItemHolder.cover;
        }

        static TextView getNameView(MangaItemHolder mangaItemHolder) {
            return mangaItemHolder.nameView;
        }

        static TextView getNewestContentView(MangaItemHolder mangaItemHolder) {
            return mangaItemHolder.newestContentView;
        }

        static TextView getNewestLabel(MangaItemHolder mangaItemHolder) {
            return mangaItemHolder.newestLabel;
        }

        static ImageView getTxtTagIcon(MangaItemHolder mangaItemHolder) {
            return mangaItemHolder.txtTagIcon;
        }
    }

    /**
     * Holds the time header's text view, looked up once per inflated header.
     */
    private static class TimeItemHolder {
        private final TextView timeView;

        public TimeItemHolder(View viewRoot) {
            timeView = (TextView) viewRoot.findViewById(R.id.tv_manga_newest_time);
        }

        static TextView getTimeView(TimeItemHolder timeItemHolder) {
            return timeItemHolder.timeView;
        }
    }
}
