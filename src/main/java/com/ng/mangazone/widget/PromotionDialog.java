/*
 * A startup promotion dialog that shows a server-supplied image and a button whose text and
 * colours come from a PopActivity. bindPopActivity stores the activity and tags both the image and
 * the button with it, and their click handlers dismiss the dialog and open the tagged route. The
 * "don't show" toggle saves today's date, or an empty string when cleared, under the activity's
 * id. The image height is fixed at a 295:330 ratio once its width is known.
 */
package com.ng.mangazone.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.store.AppConfig2;

import com.facebook.drawee.view.SimpleDraweeView;
import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseDialog;
import com.ng.mangazone.bean.read.GetStartUpMessageBean;
import com.ng.mangazone.utils.DateUtils;
import com.ng.mangazone.utils.RouteUtils;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.ViewBackgrounds;

public class PromotionDialog extends BaseDialog {

    private SimpleDraweeView promotionImage;
    private ImageView closeButton;
    private TextView confirmButton;
    private TextView notShowButton;

    /**
     * Null until bindPopActivity gets a non-null value, and the "don't show" toggle saves nothing
     * before then.
     */
    private GetStartUpMessageBean.PopActivity popActivity;

    public PromotionDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    @Override
    protected int getLayoutRes(int type) {
        return R.layout.dialog_h_promotion;
    }

    @Override
    protected void initData() {
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        promotionImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                // The tag is set only by bindPopActivity, so before binding a tap just closes the
                // dialog.
                if (v.getTag() != null && v.getTag() instanceof GetStartUpMessageBean.PopActivity) {
                    GetStartUpMessageBean.PopActivity popActivity = (GetStartUpMessageBean.PopActivity) v.getTag();

                    RouteUtils.openRoute(context, popActivity.getRouteUrl(), popActivity.getRouteParams());
                }
            }
        });
        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                if (v.getTag() != null && v.getTag() instanceof GetStartUpMessageBean.PopActivity) {
                    GetStartUpMessageBean.PopActivity popActivity = (GetStartUpMessageBean.PopActivity) v.getTag();

                    RouteUtils.openRoute(context, popActivity.getRouteUrl(), popActivity.getRouteParams());
                }
            }
        });
        notShowButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Flips the selection first, then saves today's date when it is selected or an
                // empty string when it is cleared.
                notShowButton.setSelected(!notShowButton.isSelected());

                if (popActivity != null) {
                    AppConfig2.saveHomePromotionTip(notShowButton.isSelected() ? DateUtils.today() : "", popActivity.getActivityId());
                }
            }
        });
    }

    @Override
    protected void initViews() {
        RelativeLayout mainLayout = findViewById(R.id.rl_promotion_root);

        ViewBackgrounds.setRoundedBackgroundWithStroke(mainLayout, context.getResources().getColor(R.color.white),
            context.getResources().getColor(R.color.white), context.getResources().getDimension(R.dimen.space_16));

        promotionImage = this.findViewById(R.id.iv_promotion);
        closeButton = this.findViewById(R.id.iv_close);
        confirmButton = this.findViewById(R.id.tv_confirm);
        ViewBackgrounds.setRoundedBackgroundWithStroke(confirmButton, context.getResources().getColor(R.color.red_FF5A5E),
            context.getResources().getColor(R.color.red_FF5A5E), context.getResources().getDimension(R.dimen.space_21));
        notShowButton = this.findViewById(R.id.tv_not_show);

        // Posted so it runs after layout, when getWidth returns the measured width.
        promotionImage.post(new Runnable() {
            @Override
            public void run() {
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) promotionImage.getLayoutParams();
                layoutParams.width = promotionImage.getWidth();
                // Keeps a 295:330 ratio with integer math, e.g. width 590 gives height 660 and
                // width 300 gives 335.
                layoutParams.height = promotionImage.getWidth() * 330 / 295;
                promotionImage.setLayoutParams(layoutParams);
            }
        });
    }

    public void bindPopActivity(GetStartUpMessageBean.PopActivity popActivity) {
        // A null argument is ignored and leaves any earlier binding in place.
        if (popActivity == null)
            return;

        this.popActivity = popActivity;

        promotionImage.setImageURI(Uri.parse(StringUtils.nullToEmpty(popActivity.getImageUrl())));
        confirmButton.setText(StringUtils.nullToEmpty(popActivity.getButtonText()));
        // A null or malformed colour string, or a background that is not a GradientDrawable,
        // throws and is only logged, and the text colour is set first so it survives a bad button
        // colour.
        try {
            confirmButton.setTextColor(Color.parseColor(popActivity.getTextColor().trim()));

            GradientDrawable buttonBg = (GradientDrawable) confirmButton.getBackground();
            buttonBg.setColor(Color.parseColor(popActivity.getButtonColor()));//颜色值String类型
        } catch (Exception e) {
            logging.Logger2.log(e);
        }

        // These tags are what the image and button click handlers read to find the route.
        promotionImage.setTag(popActivity);
        confirmButton.setTag(popActivity);
    }
}
