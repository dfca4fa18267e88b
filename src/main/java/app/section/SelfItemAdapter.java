/*
 * Binds one settings-list row from a SelfListEntity into a recycled DownloadViewHolder and reacts
 * to its toggle. bindView first resets child visibility, then applies divider, badge, text, switch
 * and game-entry state, because the holder may still show another row's values. A toggle click
 * finds its setting by comparing the row's contentId with localized labels, writes the flipped
 * value to AppSettings, and tells the optional SwitchListener about night-mode and operation-tips
 * rows.
 */
package app.section;

import android.content.Context;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ng.mangazone.R;
import com.ng.mangazone.common.view.RecycledImageView;
import com.ng.mangazone.entity.read.SelfListEntity;
import com.ng.mangazone.utils.AccountDataCleaner;
import com.ng.mangazone.utils.LocalizedText;
import com.ng.mangazone.utils.StringUtils;

import config.AppSettings;
import image.ImageLoader;

public class SelfItemAdapter extends ItemAdapter<SelfListEntity> {
    private String keyword = "";
    /**
     * Passed to AccountDataCleaner.bindAdSign when a game row carries an ad sign.
     */
    private ImageLoader settings = ImageLoader.getInstance();
    private SwitchListener listener;

    @Override
    protected int getLayoutId() {
        return R.layout.lv_item_self;
    }

    @Override
    protected void bindView(DownloadViewHolder holder, final SelfListEntity entity, int position) {
        final RelativeLayout rlLayout = holder.findView(R.id.rl_layout);
        RelativeLayout llContent = holder.findView(R.id.ll_content);
        final TextView tvContent = holder.findView(R.id.tv_content);
        final ImageView ivArrow = holder.findView(R.id.iv_arrow);
        final TextView tvRedPoint = holder.findView(R.id.tv_red_point);
        final View viRedPoint = holder.findView(R.id.vi_red_point);
        final TextView tvContextRight = holder.findView(R.id.tv_context_right);
        final View lineBottom = holder.findView(R.id.line_bottom);
        final View lineSpace = holder.findView(R.id.line_space);
        final TextView tvSubContent = holder.findView(R.id.tv_sub_content);
        final SimpleDraweeView ivGameIcon = holder.findView(R.id.iv_game_icon);
        final RecycledImageView ivAdTag = holder.findView(R.id.iv_ad_tag);

        final ImageView ivSwitch = holder.findView(R.id.iv_switch);

        // Every state is reset before it is set because the holder's views may still carry a
        // previous row's background, tag and lines.
        rlLayout.setBackgroundResource(R.drawable.bg_self_item_bg_white);

        ivAdTag.setVisibility(View.GONE);

        lineBottom.setVisibility(View.GONE);
        lineSpace.setVisibility(View.GONE);

        ivSwitch.setVisibility(View.GONE);
        if (entity.isShowSwitch()) {
            ivSwitch.setVisibility(View.VISIBLE);
        }
        ivSwitch.setSelected(entity.isSwitch());

        // INVISIBLE rather than GONE keeps the arrow's space, so text lines up the same with or
        // without a switch.
        if (entity.isShowSwitch()) {
            ivArrow.setVisibility(View.INVISIBLE);
        } else {
            ivArrow.setVisibility(View.VISIBLE);
        }

        // A fresh listener per bind captures this row's entity, so a recycled view never toggles
        // the entity of the row it showed before.
        ivSwitch.setOnClickListener(createSwitchListener(ivSwitch, entity, holder.getContext()));

        // 设置分割线状态
        if (entity.getLineType() == 1) {
            // Line type 1 shows only the bottom line, 2 shows both lines, 3 only the spacer; any
            // other value leaves both hidden from the reset above.
            lineBottom.setVisibility(View.VISIBLE);
        } else if (entity.getLineType() == 2) {
            lineBottom.setVisibility(View.VISIBLE);

            lineSpace.setVisibility(View.VISIBLE);
        } else if(entity.getLineType()==3){
            lineSpace.setVisibility(View.VISIBLE);
        }

        // Zero or negative counts hide the badge; positive ones go through
        // StringUtils.formatCount.
        if (entity.getRedCount() > 0) {
            tvRedPoint.setVisibility(View.VISIBLE);
            tvRedPoint.setText(StringUtils.formatCount(entity.getRedCount()));
        } else {
            tvRedPoint.setVisibility(View.GONE);
        }

        tvContextRight.setText(StringUtils.nullToEmpty(entity.getContentRight()));
        viRedPoint.setVisibility(View.GONE);
        tvContent.setVisibility(View.VISIBLE);

        if (!StringUtils.isEmpty(entity.getContentId())) {

            // Only the operation-tips row reacts to a click on the whole row, through
            // onTipClicked.
            if (StringUtils.isEqual(entity.getContentId(), LocalizedText.localize("See the operation tips again"))) { // 再次查看操作提示
                rlLayout.setOnClickListener(v -> onTipClicked(entity, v));
            }

            tvContent.setText(StringUtils.nullToEmpty((entity.getContentId())));
        } else {
            tvContent.setText("");
        }

        tvSubContent.setVisibility(View.GONE);
        // Both branches leave the sub-text visible; the non-game branch below hides it again, so
        // only game rows display it.
        if (!StringUtils.isEmpty(entity.getSubContent())) {
            tvSubContent.setVisibility(View.VISIBLE);
            tvSubContent.setText(entity.getSubContent());
        } else {
            tvSubContent.setVisibility(View.VISIBLE);
            tvSubContent.setText("");
        }

        // For game rows the game bean's title and description replace the content texts; a null
        // bean blanks them and the icon.
        if (entity.isGame()) {
            tvSubContent.setVisibility(View.VISIBLE);
            ivGameIcon.setVisibility(View.VISIBLE);
            if (entity.getGameBean() != null) {
                tvContent.setText(StringUtils.nullToEmpty(entity.getGameBean().getTitle()));
                tvSubContent.setText(StringUtils.nullToEmpty(entity.getGameBean().getDescription()));
                ivGameIcon.setImageURI(Uri.parse(entity.getGameBean().getImageUrl()));
            } else {
                tvContent.setText("");
                tvSubContent.setText("");
                ivGameIcon.setImageURI(Uri.parse(""));
            }

            // Without a game bean the ad tag stays GONE from the reset at the top.
            if (entity.getGameBean() != null) {
                AccountDataCleaner.bindAdSign(ivAdTag, entity.getGameBean().getIsShowAdSign(),
                        entity.getGameBean().getAdSignUrl(), settings);
            }
        } else {
            tvSubContent.setVisibility(View.GONE);
            ivGameIcon.setVisibility(View.GONE);
        }
    }

    private View.OnClickListener createSwitchListener(final ImageView ivSwitch, final SelfListEntity entity, final Context context) {
        return new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Matching relies on contentId holding the same localized label text that bindView
                // displayed.
                String contentId = entity.getContentId();
                // The old value is read once, and every write below uses its negation, so
                // settings, view and entity all get the same new state.
                boolean isSwitch = entity.isSwitch();

                // Each label maps to exactly one AppSettings setter; a label with no match still
                // flips the view and entity below but stores nothing.
                if (StringUtils.isEqual(contentId, LocalizedText.localize("Display system status bar"))) { // 显示状态栏
                    AppSettings.setShowStartBar(!isSwitch);
                } else if (StringUtils.isEqual(contentId, LocalizedText.localize("Time and quantity of electricity in reading"))) { //阅读页时间电量显示
                    AppSettings.setShowSection(!isSwitch);
                } else if (StringUtils.isEqual(contentId, LocalizedText.localize("Show virtual keyboard"))) { // 显示虚拟钮键盘
                    AppSettings.setSteepMode(!isSwitch);
                } else if (StringUtils.isEqual(contentId, LocalizedText.localize("Chapter reminding"))) { //章节提醒
                    AppSettings.setChapterAlert(!isSwitch);
                } else if (StringUtils.isEqual(contentId, LocalizedText.localize("Turn the page with the volume key"))) {

                    AppSettings.setVolumePage(!isSwitch);
                } else if (StringUtils.isEqual(contentId, LocalizedText.localize("Skip gaidens"))) { // 跳过外传
                    AppSettings.setFilterEpisode(!isSwitch);
                } else if (StringUtils.isEqual(contentId, LocalizedText.localize("Notifications when mangas update"))) { // 有更新时提示（开关）
                    AppSettings.setUpdateAlert(!isSwitch);
                } else if (StringUtils.isEqual(contentId, LocalizedText.localize("Download over WiFi Only"))) { // 仅限WIFI下载(开关）
                    AppSettings.setDownload(!isSwitch);
                } else if (StringUtils.isEqual(contentId, LocalizedText.localize("Night Mode"))) {

                    AppSettings.setShowNightMode(!isSwitch);

                    // Night mode is the only stored setting that also notifies the listener.
                    if (listener != null) {
                        listener.onSwitchChanged(entity.getContentId(), !isSwitch);
                    }
                } else if (StringUtils.isEqual(contentId, LocalizedText.localize("See the operation tips again"))) {// 再次查看操作提示
                    // The tips switch stores no setting; it only reports the new value to the
                    // listener.
                    if (listener != null) {
                        listener.onSwitchChanged(entity.getContentId(), !isSwitch);
                    }
                }

                // View and entity are updated after the setting, so the next bind of this entity
                // shows the new state.
                ivSwitch.setSelected(!isSwitch);
                entity.setSwitch(!isSwitch);
            }
        };
    }

    private void onTipClicked(SelfListEntity entity, View v) {
        // Row clicks always report false, unlike the switch, which reports the flipped value.
        if (StringUtils.isEqual(entity.getContentId(), LocalizedText.localize("See the operation tips again"))) { // 再次查看操作提示
            if (listener != null) {
                listener.onSwitchChanged(entity.getContentId(), false);
            }
        }
    }

    /**
     * Null is allowed; every notification checks for it.
     */
    public void setListener(SwitchListener listener) {
        this.listener = listener;
    }

    public interface SwitchListener {
        void onSwitchChanged(String id, boolean isSwitch);
    }
}
