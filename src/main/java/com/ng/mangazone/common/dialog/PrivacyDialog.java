/*
 * Builds a full-width privacy-consent dialog from the dialog_user_privacy layout: a fixed notice
 * text plus two tappable labels that each open MHRWebActivity with different extras. initViews
 * hides the title, the title line, the loading bar and both buttons, and pins the content area to
 * a fixed height. Callers then reveal parts through setInfoText, setTitle or setSubTitle, and
 * setLeftButton or setRightButton. setTitle switches the content area to wrap its content, so a
 * dialog with a title grows with its text while one without keeps the fixed height. The view
 * fields are only filled in initViews, so every setter needs that to have run first.
 */
package com.ng.mangazone.common.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.method.LinkMovementMethod;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.activity.read.MHRWebActivity;
import com.ng.mangazone.base.BaseDialog;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.ViewBackgrounds;

import com.ng.mangazone.utils.ScreenUtil;

public class PrivacyDialog extends BaseDialog {

    private TextView titleView;      // 标题
    private TextView messageView;    // 内容
    private TextView subInfoView;    // 内容
    private TextView leftButton;     // 取消按钮
    private TextView rightButton;    // 确定按钮
    private TextView dividerView;    // 竖直方向的分割线

    private View titleLine;              // 标题下面的分割线
    private LinearLayout infoLayout;    // 内容区域

    private int maxValue = 100;
    private ProgressBar loadingBar; //加载进度条
    private ScrollView infoScroll; //内容滑动容器

    public PrivacyDialog(Context context) {
        super(context, R.style.dialogStyle);
    }

    private TextView userAgreementView;
    private TextView privacyOrdinanceView;
    /**
     * Read only inside setTitle, so setTitleLineVisible must be called before setTitle to affect
     * the line under the title.
     */
    private boolean titleLineVisible = true;
    @Override
    protected int getLayoutRes(int mLayoutRes) {
        // The incoming value is ignored; this always returns dialog_user_privacy.
        mLayoutRes = R.layout.dialog_user_privacy;
        return mLayoutRes;
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initViews() {
        // The window width is set to the raw display width so the dialog spans the screen;
        // setAttributes is what applies the changed width, and the height is left to the layout.
        Display maxDisplay = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = maxDisplay.getWidth(); //设置宽度
        getWindow().setAttributes(lp);
        
        titleView = (TextView) findViewById(R.id.tv_title);
        messageView = (TextView) findViewById(R.id.tv_info);
        subInfoView = (TextView) findViewById(R.id.tv_sub_info);
        // This separator is hidden here and no setter shows it again.
        findViewById(R.id.view_line).setVisibility(View.GONE);
        leftButton = (TextView) findViewById(R.id.tv_left_btn);
        rightButton = (TextView) findViewById(R.id.tv_right_btn);
        dividerView = (TextView) findViewById(R.id.tv_v_line);
        infoLayout = (LinearLayout) findViewById(R.id.ll_info);
        infoScroll = findViewById(R.id.sv_info);
        loadingBar = (ProgressBar) findViewById(R.id.pb_loading);
        titleLine=findViewById(R.id.v_title_line);
        // Every optional part starts hidden, and only the matching setter makes it visible again,
        // so an unconfigured dialog shows just the content area and the two links.
        loadingBar.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        titleLine.setVisibility(View.GONE);
        leftButton.setVisibility(View.GONE);
        rightButton.setVisibility(View.GONE);
        dividerView.setVisibility(View.GONE);

        userAgreementView=findViewById(R.id.tv_user_agreement);
        userAgreementView.setTextColor(context.getResources().getColor(R.color.violet_D15CFF));
        // Passes only a title extra and a type extra, with no URL, to the web activity.
        userAgreementView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MHRWebActivity.class);
                intent.putExtra("webTitle", context.getString(R.string.app_name));
                intent.putExtra("webType", 4);
                context.startActivity(intent);
            }
        });

        privacyOrdinanceView=findViewById(R.id.tv_privacy_ordinance);
        privacyOrdinanceView.setTextColor(context.getResources().getColor(R.color.violet_D15CFF));
        // Unlike the agreement label, this passes an explicit page URL and no title extra.
        privacyOrdinanceView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(context, MHRWebActivity.class);
                intent.putExtra("webType", 2);
                intent.putExtra("webUrl", "http://v2.app-policy.example/privacypolicy/");
                context.startActivity(intent);
            }
        });
        // Passing true starts both the scroll container and the content block at the fixed
        // space_100 height; a later setTitle switches them to wrap content.
        adjustHeights(true);
    }

    /**
     * @param isfit 总内容区域是否适应屏幕高度
     */
    private void adjustHeights(boolean isfit) {
        // The casts follow the parents in the layout: infoScroll must sit in a LinearLayout and
        // infoLayout in a FrameLayout, or these lines throw ClassCastException.
        LinearLayout.LayoutParams lineLayoutParams = (LinearLayout.LayoutParams) infoScroll.getLayoutParams();
        FrameLayout.LayoutParams msgLayoutParams = (FrameLayout.LayoutParams) infoLayout.getLayoutParams();
        if (isfit) {
            lineLayoutParams.height = (int)context.getResources().getDimension(R.dimen.space_100);
            msgLayoutParams.height = (int)context.getResources().getDimension(R.dimen.space_100);
        } else {
            lineLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            msgLayoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        }

        // Setting the changed params back on each view is what requests a new layout pass with the
        // new heights.
        infoScroll.setLayoutParams(lineLayoutParams);
        infoLayout.setLayoutParams(msgLayoutParams);
    }


    /**
     * Replaces the message with a fixed English notice and applies the caller's colour and size;
     * setTextSize(float) reads the size in sp. It also sets the text of both link labels, so
     * before this call they show whatever the layout gives them.
     */
    public void setInfoText(int color,float fontSize) {
        SpannableStringBuilder stringBuilder=new SpannableStringBuilder();
        stringBuilder.append("We attach great importance to your personal information and privacy protection. Better protect your personal rights and interests. Please read it carefully and Understand the comics privacy regulations. When you click agree, it means that You have understood and agreed to the terms.");
        // The cast assumes messageView's parent is a LinearLayout; the 10-unit margins go on top
        // and bottom only.
        LinearLayout.LayoutParams newmsgLayoutParams = (LinearLayout.LayoutParams) messageView.getLayoutParams();
        int topmarg10=(int) context.getResources().getDimension(R.dimen.space_10);
        int bottommarg10=(int) context.getResources().getDimension(R.dimen.space_10);
        newmsgLayoutParams.setMargins(0,topmarg10,0,bottommarg10);
        int linespacing_5=(int) context.getResources().getDimension(R.dimen.space_5);
        messageView.setLineSpacing((float) linespacing_5,1f);//增大内容的行间距
        messageView.setGravity(Gravity.LEFT);//设置内容左对齐
        messageView.setMovementMethod(LinkMovementMethod.getInstance());//让内容显示为超链接
        messageView.setText(stringBuilder);
        messageView.setTextSize(fontSize);
        messageView.setTextColor(color);
        // The labels are shown wrapped in literal double quotes.
        userAgreementView.setText( "\"user agreement\"");
        privacyOrdinanceView.setText( "\"privacy regulations\"");
    }

    public void setTitleLineVisible(boolean visible){
        this.titleLineVisible=visible;
    }

    /**
     * 左边的按钮设定
     *
     * @param buttonText     按钮文字
     * @param buttonTextColor   按钮的文字颜色
     * @param buttonTextSize   按钮的文字大小
     * @param listener 按钮点击事件
     */
    public void setLeftButton(String buttonText,int buttonTextColor,float buttonTextSize, View.OnClickListener listener) {
        // The size is set before setLeftButtonText, which is what makes the button visible and
        // sets its colour and listener.
        leftButton.setTextSize(buttonTextSize);//设置按钮的文字大小
        setLeftButtonText(buttonText, buttonTextColor, listener);
        LinearLayout.LayoutParams newleftLayoutParams = (LinearLayout.LayoutParams) leftButton.getLayoutParams();
        int margin_10=(int) context.getResources().getDimension(R.dimen.space_10);
        int margin_32=(int) context.getResources().getDimension(R.dimen.space_32);
        int margin_30=(int) context.getResources().getDimension(R.dimen.space_30);
        // Margins are 32 outer, 10 inner and 30 bottom, the mirror image of setRightButton, so the
        // two buttons sit symmetrically with 20 units between them.
        newleftLayoutParams.setMargins(margin_32,0,margin_10,margin_30);
        // The left button gets a stroked rounded background with a 22dp corner radius, converted
        // to pixels for the current screen.
        ViewBackgrounds.setRoundedBackgroundWithStroke(leftButton, context.getResources().getColor(R.color.color_front52), context.getResources().getColor(R.color.color_front53),
                ScreenUtil.dpToPx(MyApplication.getInstance(), 22.0F));
    }

    public void setLeftButtonText(String buttonText, int textColor, View.OnClickListener listener) {
        leftButton.setText(buttonText);
        leftButton.setVisibility(View.VISIBLE);
        leftButton.setTextColor(textColor);
        // A null listener keeps any listener set earlier instead of clearing it.
        if (listener != null) {
            leftButton.setOnClickListener(listener);
        }
    }

    /**
     * 右边的按钮设定
     *
     * @param buttonText     按钮文字
     * @param buttonTextColor   按钮的文字颜色
     * @param buttonTextSize   按钮的文字大小
     * @param listener 按钮点击事件
     */
    public void setRightButton(String buttonText, int buttonTextColor, int buttonTextSize, View.OnClickListener listener) {
        // Unlike setLeftButton, this takes an int text size and sets it after the text.
        setRightButtonText(buttonText, buttonTextColor, listener);
        rightButton.setTextSize(buttonTextSize);//设置按钮的文字大小
        LinearLayout.LayoutParams newrightLayoutParams = (LinearLayout.LayoutParams) rightButton.getLayoutParams();
        int margin_10=(int) context.getResources().getDimension(R.dimen.space_10);
        int margin_32=(int) context.getResources().getDimension(R.dimen.space_32);
        int margin_30=(int) context.getResources().getDimension(R.dimen.space_30);
        newrightLayoutParams.setMargins(margin_10,0,margin_32,margin_30);
        // The right button gets a solid rounded background in the same violet as the link labels,
        // with the same 22dp radius as the left button.
        ViewBackgrounds.setRoundedBackground(rightButton, context.getResources().getColor(R.color.violet_D15CFF),
                ScreenUtil.dpToPx(MyApplication.getInstance(), 22.0F));
    }

    public void setRightButtonText(String buttonText, int textColor, View.OnClickListener listener) {
        rightButton.setText(buttonText);
        rightButton.setVisibility(View.VISIBLE);
        rightButton.setTextColor(textColor); // 设置按钮的文字颜色

        // A null listener leaves the earlier listener on the button.
        if (listener != null) {
            rightButton.setOnClickListener(listener);
        }
    }


    public void setTitle(String title) {
        // A null title is shown as empty text rather than passed to the view.
        titleView.setText(StringUtils.nullToEmpty(title));
        titleView.setVisibility(View.VISIBLE);
        // The line under the title follows the titleLineVisible value at the moment of this call.
        titleLine.setVisibility( titleLineVisible ? View.VISIBLE : View.GONE);
        // Once a title is shown, the fixed height is dropped and the content areas wrap their
        // content.
        adjustHeights(false);
    }
    public void setSubTitle(String title, int textColor,float fontSize) {
        // Calls setTitle first so the title becomes visible and the heights are switched, then
        // overrides the colour, size and top margin.
        setTitle(title);
        titleView.setTextColor(textColor);
        titleView.setTextSize(fontSize);
        LinearLayout.LayoutParams newtitleLayoutParams = (LinearLayout.LayoutParams) titleView.getLayoutParams();
        int margintop_10=(int) context.getResources().getDimension(R.dimen.space_10);
        newtitleLayoutParams.setMargins(0,margintop_10,0,0);
    }

}
