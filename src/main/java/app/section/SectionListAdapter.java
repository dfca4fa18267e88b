/*
 * Turns a list of section entries into list rows, using one of two row layouts chosen by the
 * constructor's viewType: 0 or 1 gives the text row, any other value gives the picture row.
 * getItemView inflates or reuses a row and keeps its child views in a holder stored as the view's
 * tag. It then resets the row's optional views and decides which icons, labels, prices and timers
 * to show from the entry's offline state, authority bits, the paid and borrow maps, and the shared
 * clicked-section map. Text rows read paid data from the detail object when one was given to the
 * constructor, otherwise from the entity passed to setSections. A click on any row hands its entry
 * to the listener set with setListener.
 */
package app.section;

import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.iwgang.countdownview.CountdownView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.bean.read.PayMangaSectionBean;
import com.ng.mangazone.bean.read.PromotionBean;
import com.ng.mangazone.entity.read.GetDetailEntity;
import com.ng.mangazone.entity.read.GetSectionsEntity;
import com.ng.mangazone.entity.read.MangaSectionEntity;
import com.ng.mangazone.manga.MangaSectionClickController;
import com.ng.mangazone.utils.DateUtils;
import com.ng.mangazone.utils.LocalizedText;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.TimeUtils;

import java.util.HashMap;

public class SectionListAdapter extends BaseListAdapter<MangaSectionEntity> {
    /**
     * Key used to pick this manga's map out of MangaSectionClickController.getClickedSections();
     * the map's values mark which section ids have been clicked.
     */
    private int mangaId;
    private int sectionType;
    /**
     * Returned for every position, so all rows of one adapter share a single layout; it must be 0,
     * 1 or 2 to stay below getViewTypeCount.
     */
    private int viewType;
    /**
     * When non-null, this supplies the paid list, the borrow data and the promotion prices;
     * without it, text rows never show promotion prices.
     */
    private GetDetailEntity detail;
    /**
     * Fallback source of the paid list and borrow data, read only when detail is null.
     */
    private GetSectionsEntity sections;
    private OnSectionClickListener listener;
    /**
     * True by default, which drops the top padding of the row at position 0 so the list starts
     * flush.
     */
    private boolean firstPadded = true;

    /**
     * With no detail, text rows read paid data from sections, so setSections must be called before
     * the first text row is bound, or the null field is dereferenced.
     */
    public SectionListAdapter(int mangaId, int sectionType, int viewType) {
        this.mangaId = mangaId;
        this.sectionType = sectionType;
        this.viewType = viewType;
    }

    /**
     * Same as the other constructor, but paid data and promotion prices come from detail for every
     * row.
     */
    public SectionListAdapter(int mangaId, int sectionType, int viewType, GetDetailEntity detail) {
        this.mangaId = mangaId;
        this.sectionType = sectionType;
        this.viewType = viewType;
        this.detail = detail;
    }

    /**
     * Only stored; the new padding shows when rows are next bound, since this method does not
     * refresh the list.
     */
    public void setFirstPadded(boolean firstPadded) {
        this.firstPadded = firstPadded;
    }

    /**
     * Only stored and does not refresh the list; it has no effect while detail is non-null.
     */
    public void setSections(GetSectionsEntity sections) {
        this.sections = sections;
    }

    @Override
    public int getViewTypeCount() {
        // The list widget requires getItemViewType to return a value from 0 to this count minus 1,
        // which limits viewType to 0, 1 or 2.
        return 3;
    }

    @Override
    public int getItemViewType(int position) {
        // The same type is returned for every position, so a recycled row always has the holder
        // class that the casts below expect.
        return viewType;
    }

    /**
     * Builds or reuses the row for one position and fully rebinds it. Every optional view is first
     * hidden or reset and then turned on case by case, because a recycled row still shows whatever
     * the previous entry set.
     */
    @Override
    protected View getItemView(int position, View convertView, ViewGroup parent) {
        PicSectionHolder picSectionHolder = null;
        TextSectionHolder textSectionHolder = null;
        View view;
        int type = getItemViewType(position);
        if (convertView == null) {
            if (type == 1 || type == 0) {
                // Inflating with a null root ignores the layout_ attributes on the XML root; the
                // padding and margins below are set in code instead.
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_section_listview_item_no_pic, null);
                textSectionHolder = new TextSectionHolder(view);
                view.setTag(textSectionHolder);
            } else {
                view = LayoutInflater.from(parent.getContext()).inflate(R.layout.d_section_listview_item, null);
                picSectionHolder = new PicSectionHolder(view);
                view.setTag(picSectionHolder);
            }
        } else {
            // The cast is sound only because every row of this adapter has the same type, so the
            // tag always holds the matching holder class.
            if (type == 1 || type == 0) {
                textSectionHolder = (TextSectionHolder) convertView.getTag();
                view = convertView;
            } else {
                picSectionHolder = (PicSectionHolder) convertView.getTag();
                view = convertView;
            }
        }

        // Declared final so the click lambda at the end of the method can capture it.
        final MangaSectionEntity mangaSectionEntity = getItem(position);

        // Other rows get space_15 of top padding. Position 0 gets none only when firstPadded is
        // true.
        if (position == 0 && firstPadded) {
            view.setPadding(0, 0, 0, 0);
        } else {
            view.setPadding(0, (int) MyApplication.getInstance().getResources().getDimension(R.dimen.space_15), 0, 0);
        }
        // Text row. It shows name and title on one line, plus lock state, borrow timer, promotion
        // price and hints.
        if (type == 1 || type == 0) {

            // For example, name "Ch 3" and title "Start" give "Ch 3:Start". An empty or null title
            // gives just "Ch 3".
            if (!StringUtils.isEmpty(mangaSectionEntity.getSectionTitle())) {
                TextSectionHolder.getTitle(textSectionHolder).setText(StringUtils.nullToEmpty(mangaSectionEntity.getSectionName()) + ":" + StringUtils.nullToEmpty(mangaSectionEntity.getSectionTitle()));
            } else {
                TextSectionHolder.getTitle(textSectionHolder).setText(StringUtils.nullToEmpty(mangaSectionEntity.getSectionName()));
            }
            TextSectionHolder.getData(textSectionHolder).setText(StringUtils.nullToEmpty(mangaSectionEntity.getReleaseTime()));

            // These resets undo what an earlier entry set on a recycled row. Each view is switched
            // back on further down only when its case applies.
            TextSectionHolder.getLockIcon(textSectionHolder).setVisibility(View.GONE);
            TextSectionHolder.getNewBadge(textSectionHolder).setVisibility(View.GONE);
            // The badge text is set on each bind, even while hidden, because its width is measured
            // later whenever it becomes visible.
            TextSectionHolder.getNewBadge(textSectionHolder).setText(LocalizedText.localize("New"));
            TextSectionHolder.getPromotionDesc(textSectionHolder).setVisibility(View.GONE);
            TextSectionHolder.getCostLayout(textSectionHolder).setVisibility(View.GONE);
            // isJinRiGengXin is false only for offline states 3, 4, 5 and 6, and true for any
            // other value. The whole lock, borrow and hint block below runs only when it is true.
            boolean isJinRiGengXin = (mangaSectionEntity.getOfflineState() == 4 || mangaSectionEntity.getOfflineState() == 5 ||
                    mangaSectionEntity.getOfflineState() == 3 || mangaSectionEntity.getOfflineState() == 6) ? false : true;
            HashMap<String, Integer> payedList;
            HashMap<Integer, PayMangaSectionBean> payMangaSections;
            // The paid list is keyed by section id as a String, while the borrow map is keyed by
            // Integer. The lookups below convert the id to match each map.
            if (detail != null) {
                payedList = detail.getPayedList();
                payMangaSections = detail.getPayMangaSections();
            } else {
                payedList = sections.getPayedList();
                payMangaSections = sections.getPayMangaSections();
            }
            //每次开始显示前 隐藏倒计时
            textSectionHolder.startCountdown(0);
            // This block sets state to one of five values, each mapped to a lock-icon image by the
            // switch. 0 means free, 1 means paid, 2 means borrowed and not yet expired, 3 means
            // unpaid with sectionSign 1, and -1 means unpaid otherwise.
            if (isJinRiGengXin) {
                //先予判断本章节是否付过费 如果有，则显示已付费状态 不显示价格标签
                int state;
                // A section counts as paid content when authority has bit 1 or bit 2 set, or
                // isMustPay is 1. For example, authority 2 with section 42 in the paid list gives
                // state 1, or state 2 if its borrow has not yet ended.
                if ((mangaSectionEntity.getAuthority() & 2) == 2 || (mangaSectionEntity.getAuthority() & 1) == 1 || mangaSectionEntity.getIsMustPay() == 1) {
                    if (payedList != null && payedList.containsKey("" + mangaSectionEntity.getSectionId())) {
                        state = 1;
                        //借阅中且未到期时显示倒计时
                        if (payMangaSections != null) {
                            PayMangaSectionBean payMangaSectionBean = payMangaSections.get(mangaSectionEntity.getSectionId());
                            if (payMangaSectionBean != null && payMangaSectionBean.getIsBorrowReading() == 1) {
                                // A positive difference means the borrow is still running and
                                // becomes the countdown length. Zero or less leaves state 1 and
                                // the timer stays hidden from the reset above.
                                long till = payMangaSectionBean.getBorrowReadingTime() - TimeUtils.now();
                                if (till > 0) {
                                    state = 2;
                                    // Stores the end time on the entry object returned by getItem,
                                    // so it stays with the item, not with the recycled row.
                                    mangaSectionEntity.setBorrowEndTime(payMangaSectionBean.getBorrowReadingTime());
                                    textSectionHolder.startCountdown(till);
                                }
                            }
                        }
                    } else {
                        // Not paid, so state 3 or -1 is chosen by sectionSign alone. Any sign
                        // other than 1 falls through to the locked image in the default case.
                        if (mangaSectionEntity.getSectionSign() == 1) {
                            state = 3;
                        } else {
                            state = -1;
                        }
                    }
                } else {
                    // No authority bit and no must-pay flag, so no lock image is shown.
                    state = 0;
                }

                // The icon is made visible for every state. State 0 clears its image but leaves it
                // visible, so it still adds space_15 to the margin sum below.
                TextSectionHolder.getLockIcon(textSectionHolder).setVisibility(View.VISIBLE);
                switch (state) {
                    case 0:
                        //非免费区不显示锁
                        TextSectionHolder.getLockIcon(textSectionHolder).setImageResource(0);
                        break;
                    case 1:
                        TextSectionHolder.getLockIcon(textSectionHolder).setImageResource(R.drawable.icon_section_unlock);
                        break;
                    case 2:
                        TextSectionHolder.getLockIcon(textSectionHolder).setImageResource(R.drawable.icon_section_rent);
                        break;
                    case 3:
                        TextSectionHolder.getLockIcon(textSectionHolder).setImageResource(R.drawable.icon_section_video);
                        break;
                    default:
                        TextSectionHolder.getLockIcon(textSectionHolder).setImageResource(R.drawable.icon_section_lock);
                        break;
                }

                //免费还有多久提示
                if ((mangaSectionEntity.getAuthority() & 2) == 2 || (mangaSectionEntity.getAuthority() & 1) == 1) {
                    // With no clicked-section map at all, the "free since" hint depends only on
                    // the entry. It needs hasUnlockDate 1 and a non-empty beFreeSince.
                    if (MangaSectionClickController.getClickedSections() == null) {
                        if (mangaSectionEntity.getHasUnlockDate() == 1 && !StringUtils.isEmpty(mangaSectionEntity.getBeFreeSince())) {
                            TextSectionHolder.getPromotionDesc(textSectionHolder).setText(DateUtils.formatDate(mangaSectionEntity.getBeFreeSince()) + MyApplication.getInstance().getString(R.string.str_d_befreeSince));
                            TextSectionHolder.getPromotionDesc(textSectionHolder).setVisibility(View.VISIBLE);
                        }
                    } else {
                        HashMap<Integer, Integer> map = null;
                        // Any exception from the lookup is swallowed and leaves map null, which
                        // then takes the same path as a manga with no clicks.
                        try {
                            map = MangaSectionClickController.getClickedSections().get(mangaId);
                        } catch (Exception e) {
                        }
                        // A section whose clicked value is 1 keeps the hint hidden. Every other
                        // value, or a missing entry, falls through to the hint test.
                        if (map != null && map.get(mangaSectionEntity.getSectionId()) != null && 1 == map.get(mangaSectionEntity.getSectionId())) {
                        } else {
                            if (mangaSectionEntity.getHasUnlockDate() == 1 && !StringUtils.isEmpty(mangaSectionEntity.getBeFreeSince())) {
                                TextSectionHolder.getPromotionDesc(textSectionHolder).setText(DateUtils.formatDate(mangaSectionEntity.getBeFreeSince()) + MyApplication.getInstance().getString(R.string.str_d_befreeSince));
                                TextSectionHolder.getPromotionDesc(textSectionHolder).setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            }

            // When the countdown view is detached from the window, the listener calls stop() on it.
            // This is the same call startCountdown makes when it hides the timer.
            textSectionHolder.bindDetachListener();

            // States 4 and 6 skip the block above, so the icon here is the only one set for them.
            // It comes after the reset so it is not hidden again.
            if (mangaSectionEntity.getOfflineState() == 4) {
                TextSectionHolder.getLockIcon(textSectionHolder).setVisibility(View.VISIBLE);
                TextSectionHolder.getLockIcon(textSectionHolder).setImageResource(R.mipmap.d_icon_loading);
            } else if (mangaSectionEntity.getOfflineState() == 6) {
                TextSectionHolder.getLockIcon(textSectionHolder).setVisibility(View.VISIBLE);
                TextSectionHolder.getLockIcon(textSectionHolder).setImageResource(R.mipmap.d_icon_download_finish);
            }

            // Both branches set the badge, so it depends only on the newest flag.
            if (mangaSectionEntity.getSectionIsNewest() == 1) {
                TextSectionHolder.getNewBadge(textSectionHolder).setVisibility(View.VISIBLE);
            } else {
                TextSectionHolder.getNewBadge(textSectionHolder).setVisibility(View.GONE);
            }

            // Unread entries get the mark and red text and skip promotion pricing. Prices and
            // promotion text are shown only on rows already read.
            if (mangaSectionEntity.getIsRead() == 0) {
                TextSectionHolder.getReadMark(textSectionHolder).setVisibility(View.VISIBLE);
                TextSectionHolder.getTitle(textSectionHolder).setTextColor(parent.getContext().getResources().getColor(R.color.red_FF5C8D));
                TextSectionHolder.getData(textSectionHolder).setTextColor(parent.getContext().getResources().getColor(R.color.red_FF5C8D));
            } else {
                TextSectionHolder.getReadMark(textSectionHolder).setVisibility(View.GONE);
                TextSectionHolder.getTitle(textSectionHolder).setTextColor(parent.getContext().getResources().getColor(R.color.white));
                TextSectionHolder.getData(textSectionHolder).setTextColor(parent.getContext().getResources().getColor(R.color.gray_A1A1A1));
                // The price is shown only when detail exists and holds a non-null promotion for
                // this section id. With sections alone this block never runs.
                if (detail != null && detail.getPromotionList() != null && detail.getPromotionList().containsKey(mangaSectionEntity.getSectionId()) && detail.getPromotionList().get(mangaSectionEntity.getSectionId()) != null) {
                    TextSectionHolder.getCostLayout(textSectionHolder).setVisibility(View.VISIBLE);
                    // A coin price of 0 shows the free label in place of the current price. For
                    // example, coin 0 with original 50 shows the free label and a struck "50".
                    if (detail.getPromotionList().get(mangaSectionEntity.getSectionId()).getMangaCoin() == 0) {
                        TextSectionHolder.getFreeNow(textSectionHolder).setVisibility(View.VISIBLE);
                        TextSectionHolder.getCurCost(textSectionHolder).setVisibility(View.GONE);
                    } else {
                        TextSectionHolder.getFreeNow(textSectionHolder).setVisibility(View.GONE);
                        TextSectionHolder.getCurCost(textSectionHolder).setVisibility(View.VISIBLE);
                        TextSectionHolder.getCurCost(textSectionHolder).setText(detail.getPromotionList().get(mangaSectionEntity.getSectionId()).getMangaCoin() + "");
                    }
                    TextSectionHolder.getOriginalCost(textSectionHolder).setText(detail.getPromotionList().get(mangaSectionEntity.getSectionId()).getOriginalMangaCoin() + "");
                    // setFlags replaces the paint's whole flag set with the strike-through flag
                    // alone.
                    TextSectionHolder.getOriginalCost(textSectionHolder).getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    if (!StringUtils.isEmpty(detail.getPromotionList().get(mangaSectionEntity.getSectionId()).getPromotionDescription())) {
                        TextSectionHolder.getPromotionDesc(textSectionHolder).setVisibility(View.VISIBLE);
                        TextSectionHolder.getPromotionDesc(textSectionHolder).setText(detail.getPromotionList().get(mangaSectionEntity.getSectionId()).getPromotionDescription());
                    }
                }
            }
            // Adds up the width taken by the visible lock icon, new badge and promotion text. With
            // only a lock icon and a badge whose text is w pixels wide, left is space_15 + w +
            // space_8.
            int left = 0;
            if (TextSectionHolder.getLockIcon(textSectionHolder).getVisibility() == View.VISIBLE) {
                left += (int) MyApplication.getInstance().getResources().getDimension(R.dimen.space_15);
            }
            if (TextSectionHolder.getNewBadge(textSectionHolder).getVisibility() == View.VISIBLE) {
                // getTextBounds measures the current text with the view's own paint, so the width
                // follows its text size and any localized badge text.
                Rect rect = new Rect();
                TextSectionHolder.getNewBadge(textSectionHolder).getPaint().getTextBounds(TextSectionHolder.getNewBadge(textSectionHolder).getText().toString(),
                        0, TextSectionHolder.getNewBadge(textSectionHolder).getText().toString().length(), rect);
                left += rect.width() + (int) MyApplication.getInstance().getResources().getDimension(R.dimen.space_8);
            }

            if (TextSectionHolder.getPromotionDesc(textSectionHolder).getVisibility() == View.VISIBLE) {
                Rect rect = new Rect();
                TextSectionHolder.getPromotionDesc(textSectionHolder).getPaint().getTextBounds(TextSectionHolder.getPromotionDesc(textSectionHolder).getText().toString(),
                        0, TextSectionHolder.getPromotionDesc(textSectionHolder).getText().toString().length(), rect);
                left += rect.width() + (int) MyApplication.getInstance().getResources().getDimension(R.dimen.space_12);
            }
            // The casts require these views to sit in a RelativeLayout. The date gets a right
            // margin of left, and the label is pulled left by the same amount.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) TextSectionHolder.getData(textSectionHolder).getLayoutParams();
            params.setMargins(0, 0, left, 0);
            TextSectionHolder.getData(textSectionHolder).setLayoutParams(params);
            params = (RelativeLayout.LayoutParams) TextSectionHolder.getSectionLabel(textSectionHolder).getLayoutParams();
            params.setMargins(-left, 0, 0, 0);
            TextSectionHolder.getSectionLabel(textSectionHolder).setLayoutParams(params);
            // This check runs after the margin sum, so a promotion description hidden here has
            // already added its width to left.
            HashMap<Integer, Integer> map = null;
            try {
                map = MangaSectionClickController.getClickedSections().get(mangaId);
            } catch (Exception e) {
            }
            // Clicked sections (value 1) lose their price block and promotion text, even if the
            // read branch above turned them on.
            if (map != null && map.get(mangaSectionEntity.getSectionId()) != null && 1 == map.get(mangaSectionEntity.getSectionId())) {
                TextSectionHolder.getCostLayout(textSectionHolder).setVisibility(View.GONE);
                TextSectionHolder.getPromotionDesc(textSectionHolder).setVisibility(View.GONE);
            }
        } else {
            // pic
            PicSectionHolder.getName(picSectionHolder).setText(StringUtils.nullToEmpty(mangaSectionEntity.getSectionName()));
            // Picture row. It has a cover image and separate name and title views, with locks
            // drawn on lockImage or lockIcon.
            PicSectionHolder.getTitle(picSectionHolder).setText(StringUtils.nullToEmpty(mangaSectionEntity.getSectionTitle()));
            PicSectionHolder.getCover(picSectionHolder).setImageURI(Uri.parse(StringUtils.nullToEmpty(mangaSectionEntity.getImageUrl())));
            PicSectionHolder.getData(picSectionHolder).setText(StringUtils.nullToEmpty(mangaSectionEntity.getReleaseTime()));
            // These resets clear state left by an earlier entry on a recycled row. Unlike the text
            // row, the read mark is set in both branches further down.
            PicSectionHolder.getLabel(picSectionHolder).setVisibility(View.GONE);
            PicSectionHolder.getLockIcon(picSectionHolder).setVisibility(View.GONE);
            PicSectionHolder.getNewBadge(picSectionHolder).setVisibility(View.GONE);
            PicSectionHolder.getNewBadge(picSectionHolder).setText(LocalizedText.localize("New"));
            PicSectionHolder.getCostLayout(picSectionHolder).setVisibility(View.GONE);
            PicSectionHolder.getLockImage(picSectionHolder).setVisibility(View.GONE);
            // Same offline-state test as the text row. States 3, 4, 5 and 6 skip all lock logic.
            boolean isJinRiGengXin = (mangaSectionEntity.getOfflineState() == 4 || mangaSectionEntity.getOfflineState() == 5 ||
                    mangaSectionEntity.getOfflineState() == 3 || mangaSectionEntity.getOfflineState() == 6) ? false : true;
            if (isJinRiGengXin) {
                // Only authority bits 1 and 2 are checked here. isMustPay and the paid list play
                // no part in picture rows.
                if ((mangaSectionEntity.getAuthority() & 2) == 2 || (mangaSectionEntity.getAuthority() & 1) == 1) {
                    // With no clicked map, hasUnlockDate 1 shows the limited-free image and, if
                    // beFreeSince is set, a dated label. Any other value shows the lock picture.
                    if (MangaSectionClickController.getClickedSections() == null) {
                        if (mangaSectionEntity.getHasUnlockDate() == 1) {
                            PicSectionHolder.getLockImage(picSectionHolder).setVisibility(View.VISIBLE);
                            PicSectionHolder.getLockImage(picSectionHolder).setImageResource(R.mipmap.d_icon_limt_free);
                            if (!StringUtils.isEmpty(mangaSectionEntity.getBeFreeSince())) {
                                PicSectionHolder.getLabel(picSectionHolder).setVisibility(View.VISIBLE);
                                PicSectionHolder.getLabel(picSectionHolder).setText(DateUtils.formatDate(mangaSectionEntity.getBeFreeSince()) + MyApplication.getInstance().getString(R.string.str_d_befreeSince));
                            }
                        } else {
                            PicSectionHolder.getLockImage(picSectionHolder).setVisibility(View.VISIBLE);
                            PicSectionHolder.getLockImage(picSectionHolder).setImageResource(R.mipmap.d_icon_lock_pic);
                        }
                    } else {
                        HashMap<Integer, Integer> map = null;
                        try {
                            map = MangaSectionClickController.getClickedSections().get(mangaId);
                        } catch (Exception e) {
                        }
                        // A clicked section (value 1) gets the d_free_suo image in place of the
                        // lock or limited-free image.
                        if (map != null && map.get(mangaSectionEntity.getSectionId()) != null && 1 == map.get(mangaSectionEntity.getSectionId())) {
                            PicSectionHolder.getLockImage(picSectionHolder).setVisibility(View.VISIBLE);
                            PicSectionHolder.getLockImage(picSectionHolder).setImageResource(R.mipmap.d_free_suo);
                        } else {
                            if (mangaSectionEntity.getHasUnlockDate() == 1) {
                                PicSectionHolder.getLockImage(picSectionHolder).setVisibility(View.VISIBLE);
                                PicSectionHolder.getLockImage(picSectionHolder).setImageResource(R.mipmap.d_icon_limt_free);
                                if (!StringUtils.isEmpty(mangaSectionEntity.getBeFreeSince())) {
                                    PicSectionHolder.getLabel(picSectionHolder).setVisibility(View.VISIBLE);
                                    PicSectionHolder.getLabel(picSectionHolder).setText(DateUtils.formatDate(mangaSectionEntity.getBeFreeSince()) + MyApplication.getInstance().getString(R.string.str_d_befreeSince));
                                }
                            } else {
                                PicSectionHolder.getLockImage(picSectionHolder).setVisibility(View.VISIBLE);
                                PicSectionHolder.getLockImage(picSectionHolder).setImageResource(R.mipmap.d_icon_lock_pic);
                            }
                        }
                    }
                } else {
                    // Without authority bits, only a clicked section shows an icon, and it goes on
                    // lockIcon rather than lockImage.
                    HashMap<Integer, Integer> map = null;
                    try {
                        map = MangaSectionClickController.getClickedSections().get(mangaId);
                    } catch (Exception e) {
                    }
                    // A missing map or missing entry leaves lockIcon hidden, as the reset above
                    // set it.
                    if (map != null && map.get(mangaSectionEntity.getSectionId()) != null && 1 == map.get(mangaSectionEntity.getSectionId())) {
                        PicSectionHolder.getLockIcon(picSectionHolder).setVisibility(View.VISIBLE);
                        PicSectionHolder.getLockIcon(picSectionHolder).setImageResource(R.mipmap.d_free_suo);
                    }
                }
            }

            // States 4 and 6 never enter the lock block, so this icon is the only one set for
            // them.
            if (mangaSectionEntity.getOfflineState() == 4) {
                PicSectionHolder.getLockIcon(picSectionHolder).setVisibility(View.VISIBLE);
                PicSectionHolder.getLockIcon(picSectionHolder).setImageResource(R.mipmap.d_icon_loading);
            } else if (mangaSectionEntity.getOfflineState() == 6) {
                PicSectionHolder.getLockIcon(picSectionHolder).setVisibility(View.VISIBLE);
                PicSectionHolder.getLockIcon(picSectionHolder).setImageResource(R.mipmap.d_icon_download_finish);
            }

            // There is no else, because the reset above already hid the badge.
            if (mangaSectionEntity.getSectionIsNewest() == 1) {
                PicSectionHolder.getNewBadge(picSectionHolder).setVisibility(View.VISIBLE);
            }
            // Unread names turn red. Read ones use the dark default colour, not the white used by
            // text rows.
            if (mangaSectionEntity.getIsRead() == 0) {
                PicSectionHolder.getReadMark(picSectionHolder).setVisibility(View.VISIBLE);
                PicSectionHolder.getName(picSectionHolder).setTextColor(parent.getContext().getResources().getColor(R.color.red_FF5C8D));
            } else {
                PicSectionHolder.getReadMark(picSectionHolder).setVisibility(View.GONE);
                PicSectionHolder.getName(picSectionHolder).setTextColor(parent.getContext().getResources().getColor(R.color.black_2D2D2D));
            }
            // Same margin sum as the text row, but with no promotion text. lockImage is not
            // counted, since it is a different view from lockIcon.
            int left = 0;

            if (PicSectionHolder.getLockIcon(picSectionHolder).getVisibility() == View.VISIBLE) {
                left += (int) MyApplication.getInstance().getResources().getDimension(R.dimen.space_15);
            }
            if (PicSectionHolder.getNewBadge(picSectionHolder).getVisibility() == View.VISIBLE) {
                Rect rect = new Rect();
                PicSectionHolder.getNewBadge(picSectionHolder).getPaint().getTextBounds(PicSectionHolder.getNewBadge(picSectionHolder).getText().toString(),
                        0, PicSectionHolder.getNewBadge(picSectionHolder).getText().toString().length(), rect);
                left += rect.width() + (int) MyApplication.getInstance().getResources().getDimension(R.dimen.space_8);
            }
            // space_5 is always added, so picture rows keep a gap even when no icon or badge is
            // visible.
            left += (int) MyApplication.getInstance().getResources().getDimension(R.dimen.space_5);

            // The date's right margin and the label's negative left margin use the same value, so
            // the two shifts stay equal.
            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) PicSectionHolder.getData(picSectionHolder).getLayoutParams();
            params.setMargins(0, 0, left, 0);
            PicSectionHolder.getData(picSectionHolder).setLayoutParams(params);

            params = (RelativeLayout.LayoutParams) PicSectionHolder.getSectionLabel(picSectionHolder).getLayoutParams();
            params.setMargins(-left, 0, 0, 0);
            PicSectionHolder.getSectionLabel(picSectionHolder).setLayoutParams(params);

            // Clicked sections lose the dated label that the lock block above may have shown.
            HashMap<Integer, Integer> map = null;
            try {
                map = MangaSectionClickController.getClickedSections().get(mangaId);
            } catch (Exception e) {
            }
            if (map != null && map.get(mangaSectionEntity.getSectionId()) != null && 1 == map.get(mangaSectionEntity.getSectionId())) {
                PicSectionHolder.getCostLayout(picSectionHolder).setVisibility(View.GONE);
                PicSectionHolder.getLabel(picSectionHolder).setVisibility(View.GONE);
            }
            // The price block is hidden for every picture row, so picture rows never show a price.
            PicSectionHolder.getCostLayout(picSectionHolder).setVisibility(View.GONE);
        }
        // A new click handler is set on each bind, so a recycled row always reports its current
        // entry.
        view.setOnClickListener(v -> dispatchClick(mangaSectionEntity, v));
        return view;
    }

    /**
     * Holds the text row's child views, looked up once when the row is inflated and reused on
     * every later bind.
     */
    private class TextSectionHolder {
        private TextView title, data, newBadge, promotionDesc, curCost, originalCost, freeNow, borrowTime;
        private ImageView readMark;
        private ImageView lockIcon;
        private View costLayout, sectionLabel;
        private CountdownView countdown;

        public TextSectionHolder(View view) {
            title = view.findViewById(R.id.tv_section);
            data = view.findViewById(R.id.tv_section_data);
            readMark = view.findViewById(R.id.tv_hadread);
            lockIcon = view.findViewById(R.id.ic_icon1);
            newBadge = view.findViewById(R.id.tv_new);
            promotionDesc = view.findViewById(R.id.tv_promotionDescription);
            costLayout = view.findViewById(R.id.v_cost_layout);
            curCost = view.findViewById(R.id.tv_cur_cost);
            originalCost = view.findViewById(R.id.tv_original_cost);
            sectionLabel = view.findViewById(R.id.section_label);
            freeNow = view.findViewById(R.id.tv_free_now);
            countdown = view.findViewById(R.id.countdownView);
            borrowTime = view.findViewById(R.id.tv_borrowTime);
        }

        /**
         * The static accessors take the holder as an argument; getItemView reaches every view
         * through them.
         */
        static ImageView getLockIcon(TextSectionHolder t) {
            return t.lockIcon;
        }

        static ImageView getReadMark(TextSectionHolder t) {
            return t.readMark;
        }

        static TextView getNewBadge(TextSectionHolder t) {
            return t.newBadge;
        }

        static TextView getPromotionDesc(TextSectionHolder t) {
            return t.promotionDesc;
        }

        static TextView getTitle(TextSectionHolder t) {
            return t.title;
        }

        static TextView getData(TextSectionHolder t) {
            return t.data;
        }

        static View getCostLayout(TextSectionHolder t) {
            return t.costLayout;
        }

        static TextView getCurCost(TextSectionHolder t) {
            return t.curCost;
        }

        static TextView getOriginalCost(TextSectionHolder t) {
            return t.originalCost;
        }

        static View getSectionLabel(TextSectionHolder t) {
            return t.sectionLabel;
        }

        static TextView getFreeNow(TextSectionHolder t) {
            return t.freeNow;
        }

        /**
         * Runs when a borrow timer ends. Besides hiding both views, it swaps the lock icon to the
         * locked image, and the row keeps that until it is bound again.
         */
        private void hideCountdown(CountdownView countdownView) {
            borrowTime.setVisibility(View.GONE);
            countdown.setVisibility(View.GONE);
            lockIcon.setImageResource(R.drawable.icon_section_lock);
        }

        /**
         * The attached callback is empty, so a row that comes back on screen keeps its stopped
         * timer until the next bind calls startCountdown.
         */
        public void bindDetachListener() {
            getCountdown().addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {

                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    getCountdown().stop();
                }
            });
        }

        /**
         * Used by the detach listener to reach the timer that needs stopping.
         */
        public CountdownView getCountdown() {
            return countdown;
        }

        /**
         * A time greater than 0 shows the borrow label and the timer, passes the time to start() and
         * sets the end listener. Zero or a negative time hides both views and calls stop().
         */
        public void startCountdown(long time) {
            // getItemView calls this with 0 at the start of every text-row bind, which clears a
            // timer left running by the row's previous entry.
            if (time > 0) {
                borrowTime.setVisibility(View.VISIBLE);
                countdown.setVisibility(View.VISIBLE);
                countdown.start(time);
                // The end listener is set on each start, so it always points at this holder's
                // views.
                countdown.setOnCountdownEndListener(countdownView -> hideCountdown(countdownView));
            } else {
                borrowTime.setVisibility(View.GONE);
                countdown.setVisibility(View.GONE);
                // Stopping here, not just hiding, ends the timer of an entry that has scrolled out
                // of this recycled row.
                countdown.stop();
            }
        }
    }

    /**
     * Holds the picture row's child views. lockImage and lockIcon are separate views, and only
     * lockIcon is counted in the margin sum.
     */
    private class PicSectionHolder {
        private SimpleDraweeView cover;
        private TextView name, sectionTitle, data, label, newBadge, curCost, originalCost;
        private ImageView readMark;
        private ImageView lockIcon;
        private ImageView lockImage;
        private View costLayout, sectionLabel;

        public PicSectionHolder(View view) {
            cover = view.findViewById(R.id.sdv_cover);
            name = view.findViewById(R.id.tv_section);
            sectionTitle = view.findViewById(R.id.tv_section_title);
            data = view.findViewById(R.id.tv_section_data);
            readMark = view.findViewById(R.id.tv_hadread);
            label = view.findViewById(R.id.tv_label);
            lockIcon = view.findViewById(R.id.ic_icon1);
            newBadge = view.findViewById(R.id.tv_new);
            costLayout = view.findViewById(R.id.v_cost_layout);
            curCost = view.findViewById(R.id.tv_cur_cost);
            originalCost = view.findViewById(R.id.tv_original_cost);
            sectionLabel = view.findViewById(R.id.section_label);
            lockImage = view.findViewById(R.id.iv_suo);
        }

        static ImageView getLockIcon(PicSectionHolder p) {
            return p.lockIcon;
        }

        static ImageView getReadMark(PicSectionHolder p) {
            return p.readMark;
        }

        static TextView getLabel(PicSectionHolder p) {
            return p.label;
        }

        static TextView getNewBadge(PicSectionHolder p) {
            return p.newBadge;
        }

        static TextView getName(PicSectionHolder p) {
            return p.name;
        }

        static TextView getData(PicSectionHolder p) {
            return p.data;
        }

        static TextView getTitle(PicSectionHolder p) {
            return p.sectionTitle;
        }

        static SimpleDraweeView getCover(PicSectionHolder p) {
            return p.cover;
        }

        static View getCostLayout(PicSectionHolder p) {
            return p.costLayout;
        }

        static ImageView getLockImage(PicSectionHolder p) {
            return p.lockImage;
        }

        static View getSectionLabel(PicSectionHolder p) {
            return p.sectionLabel;
        }
    }

    /**
     * A null listener is allowed, and row clicks are then ignored.
     */
    public void setListener(OnSectionClickListener listener) {
        this.listener = listener;
    }

    /**
     * Forwards only the entry; the clicked view is not passed on.
     */
    private void dispatchClick(MangaSectionEntity item, View view) {
        if (listener != null) {
            listener.onSectionClick(item);
        }
    }

    /**
     * Implemented by the screen hosting the list. It receives the entry bound to the tapped row.
     */
    public interface OnSectionClickListener {
        void onSectionClick(MangaSectionEntity section);
    }
}
