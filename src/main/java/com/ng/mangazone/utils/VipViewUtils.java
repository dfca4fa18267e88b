package com.ng.mangazone.utils;

import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.bean.read.VipBean;
import com.ng.mangazone.entity.read.UserIdTagsEntity;

import java.util.ArrayList;

import logging.Logger2;

public class VipViewUtils {

    private static int tagPadding = (int) MyApplication.getDpToPx(10);

    /**
     * Only the first tag is shown. The tag's measured text width plus 10dp padding is given to the
     * text view as a right margin and to the tag container as a matching negative left margin, so
     * the tag overlaps the text's end. Both views need RelativeLayout params.
     */
    public static void bindUserIdTag(ArrayList<UserIdTagsEntity> userIdTags, TextView textView, TextView tvTag, LinearLayout llTag, int baseMargin) {
        if (StringUtils.isEmptyList(userIdTags)) {
            tvTag.setVisibility(View.GONE);
            return;
        }
        UserIdTagsEntity userIdTagsEntity = userIdTags.get(0);
        if (StringUtils.isEmpty(userIdTagsEntity.getContent())) {
            tvTag.setVisibility(View.GONE);
            return;
        }
        tvTag.setVisibility(View.VISIBLE);
        tvTag.setText(userIdTagsEntity.getContent());
        tvTag.setBackground(TagBackgroundUtils.createBackground(userIdTagsEntity.getBgcolor()));
        try {
            // A missing or invalid color is logged, and the tag keeps its current text color.
            tvTag.setTextColor(Color.parseColor(userIdTagsEntity.getTextcolor().trim()));
        } catch (Exception e) {
            Logger2.logException(e);
        }
        Rect bounds = new Rect();
        tvTag.getPaint().getTextBounds(userIdTagsEntity.getContent(), 0, userIdTagsEntity.getContent().length(), bounds);
        int margin = bounds.width() + tagPadding;
        RelativeLayout.LayoutParams tvLayoutParams = (RelativeLayout.LayoutParams) textView.getLayoutParams();
        tvLayoutParams.setMargins(0, 0, margin + baseMargin, 0);
        textView.setLayoutParams(tvLayoutParams);
        RelativeLayout.LayoutParams rlLayoutParams = (RelativeLayout.LayoutParams) llTag.getLayoutParams();
        rlLayoutParams.setMargins(-margin - baseMargin, 0, 0, 0);
        llTag.setLayoutParams(rlLayoutParams);
    }

    /**
     * All three icons are hidden first so recycled views never keep stale icons. Status 0 shows
     * the active artwork, 1 or 2 the timeout artwork, and any other status shows nothing.
     */
    public static void bindVipIcons(VipBean vipBean, ImageView vipHatImageView, ImageView vipLevelImageView, ImageView vipYearImageView) {
        if (vipHatImageView == null || vipLevelImageView == null || vipYearImageView == null) {
            return;
        }
        vipHatImageView.setVisibility(View.GONE);
        vipLevelImageView.setVisibility(View.GONE);
        vipYearImageView.setVisibility(View.GONE);
        if (vipBean == null) {
            return;
        }
        if (vipBean.getVipStatus() == 0) {
            vipHatImageView.setVisibility(View.VISIBLE);
            vipHatImageView.setImageResource(R.mipmap.vip_hat);
            if (vipBean.getVipLevel() >= 1 && vipBean.getVipLevel() <= 5) {
                vipLevelImageView.setVisibility(View.VISIBLE);
                // The level icon is looked up by name, so only levels 1 to 5 have matching
                // resources.
                vipLevelImageView.setImageResource(MyApplication.getInstance().getResources().getIdentifier("vip_level_" + vipBean.getVipLevel(), "mipmap", MyApplication.getInstance().getAppPackageName()));
            }
            if (vipBean.getVipTag() == 1) {
                vipYearImageView.setVisibility(View.VISIBLE);
                vipYearImageView.setImageResource(R.mipmap.vip_level_year);
            }
        } else if (vipBean.getVipStatus() == 1 || vipBean.getVipStatus() == 2) {
            vipHatImageView.setVisibility(View.VISIBLE);
            vipHatImageView.setImageResource(R.mipmap.vip_timeout_hat);
            if (vipBean.getVipLevel() >= 1 && vipBean.getVipLevel() <= 5) {
                vipLevelImageView.setVisibility(View.VISIBLE);
                vipLevelImageView.setImageResource(MyApplication.getInstance().getResources().getIdentifier("vip_timeout_level_" + vipBean.getVipLevel(), "mipmap", MyApplication.getInstance().getAppPackageName()));
            }
            if (vipBean.getVipTag() == 1) {
                vipYearImageView.setVisibility(View.VISIBLE);
                vipYearImageView.setImageResource(R.mipmap.vip_timeout_level_year);
            }
        }
    }

}
