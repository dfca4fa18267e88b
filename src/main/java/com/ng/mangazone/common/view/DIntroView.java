/*
 * Fills and drives the introduction panel of a manga detail screen from the ReaderState passed to
 * setDescriptor. refreshContent reads the detail entity and shows or hides the intro text, the
 * rating, the newest-update date, the serial status, a promotion banner fetched over the API for
 * paid manga, and a compact grid of up to eight chapter tiles built by renderChapters. setIntroTv
 * cuts the intro to roughly four lines, and a tap switches between the cut and the full text;
 * introText, introFullText and introExpanded keep that choice across refreshes. Tapping a tile
 * opens a section dialog whose choice leads to openReader. The ellipsis tile and the see-all link
 * open the full chapter list, and the ratings row opens a grade dialog that posts the score.
 */
package com.ng.mangazone.common.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.activity.account.SignInActivity;
import com.ng.mangazone.activity.read.DetailChaptersActivity;
import com.ng.mangazone.activity.read.ReadActivity;
import com.ng.mangazone.base.BaseActivity;
import com.ng.mangazone.base.BaseCustomRlView;
import com.ng.mangazone.base.BaseMarker;
import com.ng.mangazone.bean.pay.GetMangaPromotionBean;
import com.ng.mangazone.bean.read.MDGradeBean;
import com.ng.mangazone.bean.read.PayMangaSectionBean;
import com.ng.mangazone.entity.read.GetDetailEntity;
import com.ng.mangazone.entity.read.MangaSectionEntity;
import com.ng.mangazone.manga.MangaSectionClickController;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.DateUtils;
import com.ng.mangazone.utils.PayUtils;
import com.ng.mangazone.utils.ReadNavigator;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.TimeUtils;
import com.ng.mangazone.utils.ToastUtils;
import com.ng.mangazone.widget.CustomFlowLayout;
import com.safedk.android.utils.Logger;

import app.reader.ReaderState;
import app.store.UserSession;

import java.util.ArrayList;

/*
 * 作品详情中的简介界面的View
 */
public class DIntroView extends BaseCustomRlView implements View.OnClickListener {
    private TextView introTv;
    private ImageView arrowDown;
    /**
     * Created on the first ratings tap that has a signed-in user, then reused for later taps, so
     * its listener is attached only once.
     */
    private GradeDialog gradeDialog;
    //用于标记简介内容
    public String introText;
    //用于标记简介内容
    public CharSequence introFullText;
    /**
     * Together with introText and introFullText this keeps the intro state. introText is the raw
     * intro that introFullText was last computed from, and introFullText is what the view shows,
     * either cut or full. This flag is true when the cut version hid text and the arrow should
     * show. It is false once the full text is shown or when the intro fits.
     */
    private boolean introExpanded = false;
    //标签
    private CustomFlowLayout flowLayout;
    private TextView ratingsNumberTv;
    //日期详情
    private TextView dateDetailTv;
    // Promotion
    private RelativeLayout promotionLayout;
    private TextView promotionEndTimeTv;
    private TextView promotionDescriptionTv;
    private ImageView promotionImage;
    /**
     * Holds the list last passed to renderChapters. Tile clicks index into it by the tile's
     * original position, so it must be the same list the tiles were built from.
     */
    private ArrayList<MangaSectionEntity> sections;
    private TextView statusTv;
    private TextView updateTimeTv;
    //查看全部
    private TextView seeAllTv;
    //数据面板
    private LinearLayout chapterCatalogueLayout;
    //目录中带空行的线条
    private View catalogueLineView;
    private RelativeLayout ratingsLayout;
    private RelativeLayout dateLayout;
    /**
     * Stays null until setDescriptor runs; getDescriptor returns a fresh empty ReaderState in that
     * case.
     */
    private ReaderState readerState;
    //没有评论的View
    private View noDataView;
    /**
     * Supplied by the host screen. The no-data view's click makes it visible, and nothing happens
     * if it was never set.
     */
    private LinearLayout commentLayout;

    public DIntroView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public DIntroView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DIntroView(Context context) {
        super(context);
    }

    public void setCommentLayout(LinearLayout commentLayout) {
        this.commentLayout = commentLayout;
    }

    /**
     * Sets is list view stop.
     *
     * @param listviewScrollStop the listview scroll stop
     */
    public void setListviewStop(boolean listviewScrollStop) {

    }

    /**
     * Sets scroll view can scrolling.
     *
     * @param canScroll the can scroll
     */
    public void setScrollViewCanScrolling(boolean canScroll) {

    }

    @Override
    public void setDescriptor(BaseMarker descriptor) {
        // The cast throws ClassCastException for any BaseMarker that is not a ReaderState.
        readerState = (ReaderState) descriptor;
    }

    @Override
    protected void init(Context context) {
        // Looks up each child view and wires clicks. The intro text, the date text, the ratings
        // row and the see-all link all route to onClick in this class.
        introTv = findViewById(R.id.tv_intro);
        introTv.setOnClickListener(this);
        arrowDown = findViewById(R.id.iv_arrow_down);
        flowLayout = findViewById(R.id.flow_layout);
        ratingsNumberTv = findViewById(R.id.tv_ratings_number);
        dateDetailTv = findViewById(R.id.tv_date_detail);
        dateDetailTv.setOnClickListener(this);
        ratingsLayout = findViewById(R.id.rl_ratings);
        ratingsLayout.setOnClickListener(this);
        dateLayout = findViewById(R.id.rl_date);
        promotionLayout = findViewById(R.id.rl_promotion);
        promotionImage = findViewById(R.id.iv_promotion);
        promotionDescriptionTv = findViewById(R.id.tv_promotion_description);
        promotionEndTimeTv = findViewById(R.id.tv_promotion_end_time);
        statusTv = findViewById(R.id.tv_manga_status);
        updateTimeTv = findViewById(R.id.tv_update_time);
        seeAllTv = findViewById(R.id.tv_see_all);
        seeAllTv.setOnClickListener(this);
        chapterCatalogueLayout = findViewById(R.id.ll_chapter_catalogue);
        catalogueLineView = findViewById(R.id.view_chapter_catalogue_line);
        noDataView = findViewById(R.id.nodata_view);
        // The empty-comments placeholder reveals the comment layout on tap; it gets its title and
        // prompt strings here and starts hidden.
        noDataView.setOnClickListener(view -> showCommentLayout(view));
        TextView tvNullTitle = noDataView.findViewById(R.id.tv_null_title);
        tvNullTitle.setText(context.getResources().getString(R.string.no_comments_yet));
        TextView tvNullContent = noDataView.findViewById(R.id.tv_null_content);
        tvNullContent.setText(context.getResources().getString(R.string.go_and_take_part_in_the_discussion));
        setNoDataVisibility(GONE);
    }

    /**
     * Requests promotion data for the current manga id. Only a non-null success result updates the
     * banner; failures and custom errors are ignored, so the banner keeps its previous state.
     */
    private void getMangaPromotion() {
        ApiRequests.getMangaPromotion(getDescriptor().getMangaId(), new MHRCallbackListener<GetMangaPromotionBean>() {

            @Override
            public void onSuccess(GetMangaPromotionBean getMangaPromotionBean, boolean isCache) {
                super.onSuccess(getMangaPromotionBean, isCache);
                // The description is shown as-is, and the icon is the limited-time one only when
                // the description equals the limited_free string; any other text gets the discount
                // icon.
                if (getMangaPromotionBean != null) {
                    // Promotion
                    int promotionTimeType = getMangaPromotionBean.getShowPromotionTimeType();
                    String promotionEndTime = getMangaPromotionBean.getPromotionEndTime();
                    promotionDescriptionTv.setText(StringUtils.nullToEmpty(getMangaPromotionBean.getPromotionDescription()));
                    if (StringUtils.isEqual(getMangaPromotionBean.getPromotionDescription(), getContext().getString(R.string.limited_free))) {
                        promotionImage.setImageResource(R.mipmap.ic_pay_limited_time_white);
                    } else {
                        promotionImage.setImageResource(R.mipmap.ic_pay_discount_white);
                    }

                    // Type 1 shows the time left before the end time using
                    // DateUtils.formatRemaining, type 2 shows the raw end time after an up-to
                    // prefix, and type 0 hides the banner. Any other value leaves the banner's
                    // visibility unchanged.
                    if (promotionTimeType == 1) {
                        promotionLayout.setVisibility(View.VISIBLE);
                        promotionEndTimeTv.setText(context.getString(R.string.surplus) + DateUtils.formatRemaining(promotionEndTime));
                    } else if (promotionTimeType == 2) {
                        promotionLayout.setVisibility(View.VISIBLE);
                        promotionEndTimeTv.setText(context.getString(R.string.up_to) + StringUtils.nullToEmpty(promotionEndTime));
                    } else if (promotionTimeType == 0) {
                        promotionLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFailure(HttpException e) {

            }

            @Override
            public void onCustomException(String custCode, String msg) {

            }
        });
    }

    @Override
    public void onClick(View v) {
        // A single handler for every clickable child, dispatched on view id.
        int id = v.getId();
        if (id == R.id.tv_intro) {
            // A missing tag counts as false, which means the intro is in cut form.
            if (introTv.getTag() == null)
                introTv.setTag(false);
            // Tag true means the full text is showing. Clearing introText forces setIntroTv to
            // recompute the cut text instead of reusing the cached introFullText. setIntroTv then
            // sets introExpanded again from the measured width.
            if ((boolean) introTv.getTag()) {
                arrowDown.setVisibility(VISIBLE);
                introTv.setTag(false);
                introText = "";
                introExpanded = true;
                setIntroTv(getDescriptor().getDetail().getMangaIntro());
            } else {
                // Switches to the full text and caches it as introFullText with introExpanded
                // false. A later refreshContent then finds introText unchanged and keeps showing
                // the full text with the arrow hidden.
                introFullText = getDescriptor().getDetail().getMangaIntro();
                introExpanded = false;
                introTv.setText(getDescriptor().getDetail().getMangaIntro());
                introTv.setTag(true);
                arrowDown.setVisibility(INVISIBLE);
            }
        } else if (id == R.id.rl_ratings) {//评分
            // A user id of -1 counts as signed out, and the sign-in screen opens instead of the
            // grade dialog.
            if (UserSession.getCurrentUserId() == -1) {
                Intent intent = new Intent(context, SignInActivity.class);
                safedk_Context_startActivity(context, intent);
                return;
            }
            if (gradeDialog == null) {
                gradeDialog = new GradeDialog(context);
                gradeDialog.setListener(new ChapterGradeListener());
            }
            gradeDialog.show();
        } else if (id == R.id.tv_see_all) {
            openChapterList();
        }
    }

    /**
     * Relays the score from the grade dialog to rateManga. It does nothing when the detail entity
     * is missing.
     */
    private class ChapterGradeListener implements GradeDialog.GradeListener {

        @Override
        public void onGradeSubmit(float rating) {
            if (getDescriptor().getDetail() != null) {
                // The float rating is truncated toward zero, so 4.5 is sent as 4.
                rateManga((int) rating, getDescriptor().getDetail().getMangaId());
            }
        }
    }

    /**
     * Opens the full chapter list. It passes the manga id, the new-work flag, the last-read
     * section id and the read history inside a Bundle stored under the chapterInfo extra, with
     * order fixed at 1.
     */
    private void openChapterList() {
        Intent intent = new Intent();
        Bundle dataWrap = new Bundle();
        dataWrap.putInt("id", getDescriptor().getMangaId());
        dataWrap.putBoolean("isNewWork", getDescriptor().isNewWork());
        dataWrap.putInt("hadReadSectionId", getDescriptor().getHadReadSectionId());
        dataWrap.putSerializable("readhistoryInfoEntity", getDescriptor().getReadHistoryInfo());
        dataWrap.putInt("order", 1);
        intent.putExtra("chapterInfo", dataWrap);
        intent.setClass(context, DetailChaptersActivity.class);
        safedk_Context_startActivity(context, intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dview_intro;
    }

    /**
     * Returns false on every path, including when there is no detail entity yet. Sections are
     * shown only when some detail is present.
     */
    public boolean refreshContent() {
        if (getDescriptor().getDetail() == null)
            return false;

        if (!StringUtils.isEmpty(getDescriptor().getDetail().getMangaIntro())) {
            introTv.setVisibility(VISIBLE);
            // An existing introText means the intro was already laid out once, so the raw text is
            // set only on the first fill; this avoids flashing the full text over a cut or
            // expanded state.
            if (TextUtils.isEmpty(introText)) {
                introTv.setText(getDescriptor().getDetail().getMangaIntro());
            }
            // Posted so it runs after layout, because setIntroTv derives its cut width from
            // introTv.getWidth(), which is zero before the view is measured.
            introTv.post(() -> refreshIntro());
            arrowDown.setVisibility(VISIBLE);
        } else {
            introTv.setVisibility(GONE);
            arrowDown.setVisibility(GONE);
        }
        if (!StringUtils.isEmpty(getDescriptor().getDetail().getMangaGrade())) {
            ratingsLayout.setVisibility(VISIBLE);
            ratingsNumberTv.setText(getDescriptor().getDetail().getMangaGrade());
        } else {
            ratingsLayout.setVisibility(GONE);
        }
        if (!StringUtils.isEmpty(getDescriptor().getDetail().getMangaNewestTime())) {
            dateLayout.setVisibility(VISIBLE);
            String newestTime = DateUtils.formatDate(getDescriptor().getDetail().getMangaNewestTime());
            dateDetailTv.setText(newestTime);
        } else {
            dateLayout.setVisibility(GONE);
        }
        if (getDescriptor().getDetail().getMangaIsOver() == 1) {//状态 0 连载中 1 完结
            statusTv.setText(context.getResources().getString(R.string.completed));
        } else {
            statusTv.setText(context.getResources().getString(R.string.ongoing));
        }
        if (!StringUtils.isEmpty(getDescriptor().getDetail().getMangaNewestTime())) {
            updateTimeTv.setText(String.format("%s %s", getDescriptor().getDetail().getMangaNewestTime(), getContext().getString(R.string.updates)));
        }
        // The promotion request is made only for manga flagged as must-pay, so free manga keep the
        // banner's layout default.
        if (getDescriptor().getDetail().getIsMustPay() == 1) {
            getMangaPromotion();
        }
        // Chapter sources are tried in order: words, then rolls, then episodes. Only the first
        // non-empty one is rendered.
        if (getDescriptor().getDetail().getMangaWords() != null && getDescriptor().getDetail().getMangaWords().size() > 0) {
            renderChapters(chapterCatalogueLayout, (ArrayList) getDescriptor().getDetail().getMangaWords());
            return false;
        }
        if (getDescriptor().getDetail().getMangaRolls() != null && getDescriptor().getDetail().getMangaRolls().size() > 0) {
            renderChapters(chapterCatalogueLayout,
                    (ArrayList) getDescriptor().getDetail().getMangaRolls());
            return false;
        }
        if (getDescriptor().getDetail().getMangaEpisode() != null && getDescriptor().getDetail().getMangaEpisode().size() > 0) {
            renderChapters(chapterCatalogueLayout,
                    (ArrayList) getDescriptor().getDetail().getMangaEpisode());
            return false;
        }
        // Reached only when all three lists are null or empty. It hides the whole catalogue block,
        // including the status and update-time lines.
        statusTv.setVisibility(GONE);
        updateTimeTv.setVisibility(GONE);
        seeAllTv.setVisibility(GONE);
        chapterCatalogueLayout.setVisibility(GONE);
        catalogueLineView.setVisibility(GONE);
        return false;
    }

    /**
     * Sets no data visibility.
     *
     * @param visibility the visibility
     */
    public void setNoDataVisibility(int visibility) {
        // Guards calls made before init has bound noDataView.
        if (noDataView == null)
            return;
        noDataView.setVisibility(visibility);
    }

    /**
     * Runnable target posted from refreshContent; it reads the intro again at run time instead of
     * capturing it.
     */
    private void refreshIntro() {
        setIntroTv(getDescriptor().getDetail().getMangaIntro());
    }

    /**
     * Builds the chapter tile grid into linearLayout, replacing what was there. With eight or
     * fewer chapters every chapter gets a tile. With more, eight tiles are shown: four chapters,
     * an ellipsis tile in fifth place, and three chapters from the other end. Tiles are packed
     * left to right into horizontal rows, and a new row starts when the summed measured widths
     * reach the screen width.
     */
    private void renderChapters(LinearLayout linearLayout, ArrayList<MangaSectionEntity> mangaChapters) {
        if (mangaChapters == null || mangaChapters.size() <= 0)
            return;
        sections = mangaChapters;
        statusTv.setVisibility(VISIBLE);
        updateTimeTv.setVisibility(VISIBLE);
        seeAllTv.setVisibility(VISIBLE);
        chapterCatalogueLayout.setVisibility(VISIBLE);
        catalogueLineView.setVisibility(VISIBLE);
        ArrayList<View> views = new ArrayList<>();
        // Outer edge and inner gap widths. Each text is sized so four tiles plus two edges and
        // three gaps fill the screen. For a 1080-pixel screen with a 42-pixel edge and a 21-pixel
        // gap, each text is (1080 - 84 - 63) / 4 = 233 pixels wide.
        int sectionRightEdge = (int) getResources().getDimension(R.dimen.space_14);
        int sectionLeftEdge = (int) getResources().getDimension(R.dimen.space_7);
        LinearLayout llAll = new LinearLayout(context);
        llAll.setOrientation(LinearLayout.VERTICAL);//设置为垂直线性布局
        LinearLayout lineLayout = null;
        int col = 0;
        // A read section id above -1 lays the list out from first to last; otherwise it runs from
        // last to first.
        if (getDescriptor().getHadReadSectionId() > -1) {
            for (int i = 0, j = 0; i < mangaChapters.size(); i++) {
                col++;
                // col equals i + 1 here. For more than eight chapters the condition keeps indices
                // 0 to 4 and the last three. With 20 chapters that is 0, 1, 2, 3, 4, 17, 18 and
                // 19, and index 4 becomes the ellipsis.
                if (mangaChapters.size() <= 8 || (!(col > 5) || !(i < mangaChapters.size() - 3))) {
                    MangaSectionEntity mangaSectionEntity = mangaChapters.get(i);
                    if (lineLayout == null) {
                        lineLayout = new LinearLayout(context);
                    }
                    lineLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    lineLayout.setOrientation(LinearLayout.HORIZONTAL);//设置为水平线性布局
                    int width = (MyApplication.getScreenWidth() -
                            sectionRightEdge * 2 - sectionLeftEdge * 3) / 4;
                    View view = LayoutInflater.from(context).inflate(R.layout.activity_detail_chapter_catalogue_layout, null);// 获取布局文件
                    TextView contentTv = view.findViewById(R.id.tv_content);
                    TextView newTagIc = view.findViewById(R.id.tv_new);
                    ImageView lockIv = view.findViewById(R.id.iv_lock);
                    contentTv.setWidth(width);
                    contentTv.setHeight((int) getResources().getDimension(R.dimen.space_33));
                    contentTv.setMaxLines(1);
                    contentTv.setEllipsize(TextUtils.TruncateAt.END);
                    // The fifth tile stands for the skipped chapters. It shows the ellipsis, hides
                    // the new and lock marks, and its click opens the full list.
                    if (mangaChapters.size() > 8 && i == 4) {
                        contentTv.setText("···");
                        newTagIc.setVisibility(View.INVISIBLE);
                        lockIv.setVisibility(View.INVISIBLE);
                    } else {
                        if (mangaSectionEntity.getSectionIsNewest() == 1) {
                            newTagIc.setVisibility(View.VISIBLE);
                        } else {
                            newTagIc.setVisibility(View.INVISIBLE);
                        }
                        updateSectionIcon(lockIv, mangaSectionEntity);
                        contentTv.setText(StringUtils.nullToEmpty(mangaSectionEntity.getSectionShortName()));
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Chapter directory where navigate to Left and right
                    if (mangaChapters.size() > 8) {
                        // In the long layout, margins depend on where a tile lands: 0 and 4 start
                        // a row with the outer edge, and 3 and the last index end a row with the
                        // outer edge on the right. The rest get the inner gap.
                        if (i == 0 || i == 4) {
                            layoutParams.leftMargin = sectionRightEdge;
                        } else if (i == mangaChapters.size() - 3 || i == 1) {
                            layoutParams.leftMargin = sectionLeftEdge;
                        } else if (i == mangaChapters.size() - 2 || i == 2) {
                            layoutParams.leftMargin = sectionLeftEdge;
                        } else if (i == mangaChapters.size() - 1 || i == 3) {
                            layoutParams.leftMargin = sectionLeftEdge;
                            layoutParams.rightMargin = sectionRightEdge;
                        }
                    } else {
                        // In the short layout the slot is the index modulo 4. With 6 chapters,
                        // index 4 gives m 0 and starts with the outer edge, and index 5 gives m 1
                        // and gets the inner gap.
                        int m = i % 4;
                        if (m == 0) {
                            layoutParams.leftMargin = sectionRightEdge;
                        } else if (m == 1) {
                            layoutParams.leftMargin = sectionLeftEdge;
                        } else if (m == 2) {
                            layoutParams.leftMargin = sectionLeftEdge;
                        } else if (m == 3) {
                            layoutParams.leftMargin = sectionLeftEdge;
                            layoutParams.rightMargin = sectionRightEdge;
                        }
                    }
                    // Chapter directory where navigate to Up and down
                    layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.space_14);
                    view.setLayoutParams(layoutParams);
                    // Measures with no constraints so the tile's natural width, including the
                    // fixed text width, is known before it is placed.
                    view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    views.add(view);
                    int index = i;
                    // j is the running width of the current row; it resets to this tile's width
                    // when the tile starts a new row.
                    j += view.getMeasuredWidth();
                    // index is a per-iteration copy, so each listener keeps its own position
                    // rather than the loop variable's final value.
                    view.setOnClickListener(v -> onChapterClick(mangaChapters, 8, index, v));
                    if (j < MyApplication.getScreenWidth()) {
                        lineLayout.addView(view);
                    } else {
                        j = view.getMeasuredWidth();
                        llAll.addView(lineLayout);
                        lineLayout = new LinearLayout(context);
                        lineLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        lineLayout.setOrientation(LinearLayout.HORIZONTAL);//设置为水平线性布局
                        lineLayout.addView(view);
                    }
                }
            }
        } else {
            // Reverse pass: col equals size - i, so for more than eight chapters it keeps the last
            // five indices and 0, 1 and 2. With 20 chapters that is 19, 18, 17, 16, 15 (the
            // ellipsis), 2, 1 and 0.
            for (int i = mangaChapters.size() - 1, j = 0; i >= 0; i--) {
                col++;
                if (mangaChapters.size() <= 8 || (!(col > 5) || !(i > 2))) {
                    MangaSectionEntity mangaSectionEntity = mangaChapters.get(i);
                    if (lineLayout == null) {
                        lineLayout = new LinearLayout(context);
                    }
                    lineLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                    lineLayout.setOrientation(LinearLayout.HORIZONTAL);//设置为水平线性布局
                    int width = (MyApplication.getScreenWidth() -
                            sectionRightEdge * 2 - sectionLeftEdge * 3) / 4;
                    View view = LayoutInflater.from(context).inflate(R.layout.activity_detail_chapter_catalogue_layout, null);// 获取布局文件
                    TextView contentTv = view.findViewById(R.id.tv_content);
                    TextView newTagIc = view.findViewById(R.id.tv_new);
                    ImageView lockIv = view.findViewById(R.id.iv_lock);
                    contentTv.setWidth(width);
                    contentTv.setHeight((int) getResources().getDimension(R.dimen.space_33));
                    contentTv.setMaxLines(1);
                    contentTv.setEllipsize(TextUtils.TruncateAt.END);
                    // size - 5 is the fifth tile in this order, the mirror of index 4 in the
                    // forward pass.
                    if (mangaChapters.size() > 8 && i == mangaChapters.size() - 5) {
                        contentTv.setText("···");
                        newTagIc.setVisibility(View.INVISIBLE);
                        lockIv.setVisibility(View.INVISIBLE);
                    } else {
                        if (mangaSectionEntity.getSectionIsNewest() == 1) {
                            newTagIc.setVisibility(View.VISIBLE);
                        } else {
                            newTagIc.setVisibility(View.INVISIBLE);
                        }
                        updateSectionIcon(lockIv, mangaSectionEntity);
                        contentTv.setText(StringUtils.nullToEmpty(mangaSectionEntity.getSectionShortName()));
                    }
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    // Chapter directory where navigate to Left and right
                    if (mangaChapters.size() > 8) {
                        // Mirror of the forward margins: size - 1 and size - 5 start rows with the
                        // outer edge, and size - 4 and 0 end rows with the outer edge on the
                        // right.
                        if (i == mangaChapters.size() - 1 || i == mangaChapters.size() - 5) {
                            layoutParams.leftMargin = sectionRightEdge;
                        } else if (i == mangaChapters.size() - 2 || i == 2) {
                            layoutParams.leftMargin = sectionLeftEdge;
                        } else if (i == mangaChapters.size() - 3 || i == 1) {
                            layoutParams.leftMargin = sectionLeftEdge;
                        } else if (i == mangaChapters.size() - 4 || i == 0) {
                            layoutParams.leftMargin = sectionLeftEdge;
                            layoutParams.rightMargin = sectionRightEdge;
                        }
                    } else {
                        // Same modulo-4 margin scheme as the forward pass, still keyed on the
                        // chapter index rather than the tile's display order.
                        int m = i % 4;
                        if (m == 0) {
                            layoutParams.leftMargin = sectionRightEdge;
                        } else if (m == 1) {
                            layoutParams.leftMargin = sectionLeftEdge;
                        } else if (m == 2) {
                            layoutParams.leftMargin = sectionLeftEdge;
                        } else if (m == 3) {
                            layoutParams.leftMargin = sectionLeftEdge;
                            layoutParams.rightMargin = sectionRightEdge;
                        }
                    }
                    // Chapter directory where navigate to Up and down
                    layoutParams.bottomMargin = (int) getResources().getDimension(R.dimen.space_14);
                    view.setLayoutParams(layoutParams);
                    view.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                    views.add(view);
                    int index = i;
                    j += view.getMeasuredWidth();
                    view.setOnClickListener(v -> onReverseChapterClick(mangaChapters, 8, index, v));
                    if (j < MyApplication.getScreenWidth()) {
                        lineLayout.addView(view);
                    } else {
                        j = view.getMeasuredWidth();
                        llAll.addView(lineLayout);
                        lineLayout = new LinearLayout(context);
                        lineLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                        lineLayout.setOrientation(LinearLayout.HORIZONTAL);//设置为水平线性布局
                        lineLayout.addView(view);
                    }
                }
            }
        }
        // Adds the last, partly filled row. lineLayout is non-null here because the first chapter
        // visited always passes the filter.
        llAll.addView(lineLayout);
        // Old tiles are cleared so repeated refreshes do not stack grids.
        linearLayout.removeAllViews();
        linearLayout.addView(llAll);
    }

    /**
     * size is the threshold passed as 8, matching the long-layout cutoff. Position 4 is the
     * ellipsis tile only when there are more than eight chapters; any other position opens the
     * section dialog for that entry of sections.
     */
    private void onChapterClick(ArrayList mangaSectionEntities, int size, int position, View view) {
        if (mangaSectionEntities.size() > size && position == 4) {
            openChapterList();
        } else {
            if (sections != null && sections.size() > 0)
                MangaSectionClickController.showSectionDialog((BaseActivity) context,
                        StringUtils.nullToEmpty(getDescriptor().getDetail().getMangaId()),
                        StringUtils.nullToEmpty(getDescriptor().getDetail().getMangaName()),
                        sections.get(position), sectionClickListener, MyApplication.getInstance().getString(R.string.str_pay_go_login_toast1));
        }
    }

    /**
     * Both callbacks clear MangaSectionClickController.dialogShowing. A selection also opens the
     * reader for the chosen section.
     */
    MangaSectionClickController.SectionClickListener sectionClickListener = new MangaSectionClickController.SectionClickListener() {

        @Override
        public void onSectionSelected(MangaSectionEntity mangaSection) {
            openReader(mangaSection);
            MangaSectionClickController.dialogShowing = false;
        }

        @Override
        public void onDismiss() {
            MangaSectionClickController.dialogShowing = false;
        }
    };

    /**
     * Reverse-order counterpart of onChapterClick: here the ellipsis sits at size - 5, so with 20
     * chapters a click on position 15 opens the full list.
     */
    private void onReverseChapterClick(ArrayList mangaSectionEntities, int i, int position, View view) {
        if (mangaSectionEntities.size() > i && position == mangaSectionEntities.size() - 5) {
            openChapterList();
        } else {
            if (sections != null && sections.size() > 0) {
                MangaSectionClickController.showSectionDialog((BaseActivity) context,
                        StringUtils.nullToEmpty(getDescriptor().getDetail().getMangaId()),
                        StringUtils.nullToEmpty(getDescriptor().getDetail().getMangaName()),
                        sections.get(position), sectionClickListener, MyApplication.getInstance().getString(R.string.str_pay_go_login_toast1));
            }
        }
    }

    /**
     * Click target of the no-data view; the view argument is not used.
     */
    private void showCommentLayout(View view) {
        if (this.commentLayout != null)
            this.commentLayout.setVisibility(VISIBLE);
    }

    /**
     * Shows the intro either from cache or freshly cut. When text equals introText, the cached
     * introFullText is shown again and the arrow follows introExpanded. Otherwise the text is cut
     * to fit and the arrow is shown only if something was dropped.
     */
    private void setIntroTv(String text) {
        if (StringUtils.isEqual(introText, text)) {
            introTv.setText(introFullText);
            if (introExpanded) {
                arrowDown.setVisibility(VISIBLE);
            } else {
                arrowDown.setVisibility(GONE);
            }
        } else {
            // Records the detail's intro as the source of the cut, so the next call with the same
            // text takes the cached branch.
            introText = getDescriptor().getDetail().getMangaIntro();
            TextPaint paint = introTv.getPaint();
            int left = introTv.getPaddingLeft();
            int right = introTv.getPaddingRight();
            // Space kept free at the end of the cut text, half the screen width plus three
            // character heights. On a 1080-pixel screen with 42-pixel text it is 540 + 126 = 666
            // pixels.
            final float ellipsizedWidth = MyApplication.getScreenWidth() / 2 + introTv.getTextSize() * 3;
            // Width budget for four lines of content minus the reserve. With 1000 pixels of
            // content width, 4000 - 666 = 3334 pixels of single-line text are kept before
            // TextUtils.ellipsize adds the ellipsis.
            final float drawWidth = (introTv.getWidth() - left - right) * 4 - ellipsizedWidth;
            introFullText = android.text.TextUtils.ellipsize(text, paint, drawWidth, TextUtils.TruncateAt.END);
            introTv.setText(introFullText);
            // Compares the full text's one-line width with the budget. In the example, a
            // 5000-pixel intro exceeds 3334, so the arrow shows and introExpanded becomes true.
            if (introTv.getPaint().measureText(text) > drawWidth) {
                arrowDown.setVisibility(VISIBLE);
                introExpanded = true;
            } else {
                arrowDown.setVisibility(GONE);
                introExpanded = false;
            }
        }
    }

    /**
     * Posts the integer score for the manga and toasts the server message on success. On an HTTP
     * failure or a custom error it toasts that message, and it stays silent when the message is
     * empty or the result is null.
     */
    private void rateManga(int rating, int mangaId) {
        ApiRequests.rateManga(rating, mangaId, new MHRCallbackListener<MDGradeBean>() {

            @Override
            public void onSuccess(MDGradeBean responseBean) {
                if (responseBean == null)
                    return;
                responseBean.getStatus();
                ToastUtils.show(responseBean.getMsg());
            }

            @Override
            public void onFailure(HttpException e) {
                if (e == null || StringUtils.isEmpty(e.getErrorMessage()))
                    return;
                ToastUtils.show(e.getErrorMessage());
            }

            @Override
            public void onCustomException(String custCode, String msg) {
                if (StringUtils.isEmpty(msg))
                    return;
                ToastUtils.show(msg);
            }
        });
    }

    /**
     * Opens the chosen section. Manga flagged as vulgar go first through the unlock dialog, which
     * can take over navigation. After that the section type picks the target: 0 and 1 open
     * ReadActivity, 4 opens a web page or app, 5 opens in-app or in a browser. Any other type does
     * nothing.
     */
    private void openReader(MangaSectionEntity entity) {
        if (getDescriptor().getDetail() != null) {
            // showUnlockDialog returning true means it took over navigation, so the normal reader is
            // not opened.
            if (getDescriptor().getDetail().getMangaIsVulgar() == 1) {
                if (ReadNavigator.showUnlockDialog(context,
                        getDescriptor().getDetail().getMangaId(),
                        entity.getSectionId(),
                        getDescriptor().getDetail().getMangaName(),
                        getDescriptor().getDetail().getMangaSectionType(),
                        entity.getSectionUrl(),
                        0, 0,
                        getDescriptor().getDetail().getIsFrameApp() == 1,
                        getDescriptor().getDetail().getFrameAppUrl(),
                        getDescriptor().getDetail().getMangaIsOver(),
                        getDescriptor().getDetail().getMangaVulgarDescription(),
                        getDescriptor().getDetail().getMangaVulgarImage(),
                        getDescriptor().getDetail().getMangaVulgarTitle(),
                        getDescriptor().getDetail().getAppDiversion()))
                    return;
            }
        }
        // The page extras default to 0 and are replaced by the saved app and remote pages only
        // when the section has isRead 0 and carries a read-history entity.
        if (entity.getSectionType() == 0 || entity.getSectionType() == 1) {
            Intent intent = new Intent(context, ReadActivity.class);
            intent.putExtra("id", getDescriptor().getDetail().getMangaId());
            intent.putExtra("mangaName", getDescriptor().getDetail().getMangaName());
            intent.putExtra("appReadPage", 0);
            intent.putExtra("remoteReadPage", 0);
            intent.putExtra("sectionId", entity.getSectionId());
            if (entity.getIsRead() == 0 && entity.getReadHistoryEntity() != null) {
                intent.putExtra("appReadPage", entity.getReadHistoryEntity().getSectionApppage());
                intent.putExtra("remoteReadPage", entity.getReadHistoryEntity().getSectionPage());
            }
            intent.putExtra("isMustPay", PayUtils.isMustPay(getDescriptor().getDetail().getMangaId()));
            safedk_Context_startActivity(context, intent);
            // Set after starting the reader, so the detail entity records that the reader was
            // entered.
            getDescriptor().getDetail().setGoToReadActivity(true);//标识为已进入阅读页
        } else if (entity.getSectionType() == 4) {
            ReadNavigator.openWebPageOrApp(context,
                    getDescriptor().getDetail().getMangaName(),
                    entity.getSectionUrl(),
                    getDescriptor().getDetail().getIsFrameApp() == 1,
                    getDescriptor().getDetail().getFrameAppUrl());
        } else if (entity.getSectionType() == 5) {
            ReadNavigator.openInAppOrBrowser(context,
                    entity.getSectionUrl(),
                    getDescriptor().getDetail().getIsFrameApp() == 1,
                    getDescriptor().getDetail().getFrameAppUrl());
        }
    }

    /**
     * Chooses the tile's status icon. Type -1 is paid and not bought (lock), 1 is bought (unlock),
     * 2 is rented within its time (rent), 3 is a paid video section, and 0 is free, which clears
     * the image.
     */
    private void updateSectionIcon(ImageView lockIv, MangaSectionEntity sectionEntity) {
        int type = -1;
        GetDetailEntity detailEntity = getDescriptor().getDetail();
        if (sectionEntity.getIsMustPay() == 1) {
            // The payed list is keyed by the section id as a string, while payMangaSections is
            // looked up with the id itself.
            if (detailEntity != null &&
                    detailEntity.getPayedList() != null && detailEntity.getPayedList().containsKey("" + sectionEntity.getSectionId())) {
                if (detailEntity.getPayMangaSections() != null) {
                    PayMangaSectionBean temp = (PayMangaSectionBean) detailEntity.getPayMangaSections().get(sectionEntity.getSectionId());
                    if (temp != null && temp.getIsBorrowReading() == 1) {
                        // A borrowed section counts as rented while its borrow time is still after
                        // TimeUtils.now(). At or past that time, or when the section was not
                        // borrowed, it shows as bought.
                        if (temp.getBorrowReadingTime() - TimeUtils.now() > 0) {//是否在有效期
                            type = 2;//租
                        } else {
                            type = 1;
                        }
                    } else {
                        type = 1;
                    }
                } else {
                    type = 1;
                }
            } else {
                // Paid sections that are not in the payed list show the video icon when their sign
                // is 1; all others show the lock.
                if (sectionEntity.getSectionSign() == 1) {
                    type = 3;//video
                } else {
                    type = -1;//需要付费，未付费
                }
            }
        } else {
            type = 0;
        }
        // Made visible every time because the ellipsis tile hides its lock view; free sections
        // stay visible but with no image.
        lockIv.setVisibility(View.VISIBLE);
        switch (type) {
            case -1:
                lockIv.setImageResource(R.drawable.icon_section_lock);
                break;
            case 1:
                lockIv.setImageResource(R.drawable.icon_section_unlock);
                break;
            case 2:
                lockIv.setImageResource(R.drawable.icon_section_rent);
                break;
            case 3:
                lockIv.setImageResource(R.drawable.icon_section_video);
                break;
            default:
                // Resource 0 clears the image, so free chapters show no mark.
                lockIv.setImageResource(0);
                break;
        }
    }

    @Override
    public ReaderState getDescriptor() {
        // Never returns null; before setDescriptor runs, each call builds a new empty ReaderState,
        // so nothing written through it is kept.
        return readerState == null ? new ReaderState() : readerState;
    }

    /**
     * Logs the call and starts the activity if the intent is not null.
     *
     * @param context - the instance this call was invoked upon.
     * @param intent - The description of the activity to start.
     */
    public static void safedk_Context_startActivity(Context context, Intent intent) {
        // Logs a fixed marker through Logger before starting the activity.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        // A null intent is skipped without starting anything; otherwise the intent goes straight
        // to Context.startActivity.
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
