/*
 * A modal dialog with a title, optional content text, a left button and an optional right button,
 * built in the constructor so its setters can be called right after construction.
 * ButtonClickListener routes clicks by view id to onLeftClick or onRightClick. show does nothing
 * when the owning Activity is finishing.
 */
package com.ng.mangazone.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.utils.ViewBackgrounds;

public class TwoButtonDialog extends Dialog {
    private Context context;
    private TextView leftButton;//左侧按钮
    private TextView rightButton;//右侧按钮 是否有取决于showRightButton
    private TextView titleText;
    private TextView contentText;
    private View dividerView;
    private String title;
    private String content;
    private boolean showRightButton;
    private int layoutResId = R.layout.activity_select_dialog_layout;

    public TwoButtonDialog(Context context, String title, String content, boolean showRightButton) {
        super(context, R.style.mystyle);
        this.title = title;
        this.showRightButton = showRightButton;
        this.content = content;
        this.context = context;
        // The back key cannot close the dialog, so the caller's button handling has to end it.
        setCancelable(false);
        initView(context);
    }

    private void initView(Context context) {
        setContentView(layoutResId);

        LinearLayout mainLayout = findViewById(R.id.ll_dialog_root);

        ViewBackgrounds.setRoundedBackgroundWithStroke(mainLayout, context.getResources().getColor(R.color.white),
                context.getResources().getColor(R.color.white), context.getResources().getDimension(R.dimen.space_12));
        leftButton = findViewById(R.id.left_btn);
        rightButton = findViewById(R.id.right_btn);
        titleText = findViewById(R.id.title_tv);
        contentText = findViewById(R.id.content_tv);
        dividerView = findViewById(R.id.line_view);
        titleText.setText(title);
        // Content is shown only when non-empty, otherwise it keeps the visibility set in the
        // layout.
        if (!TextUtils.isEmpty(content)) {
            contentText.setText(content);
            contentText.setVisibility(View.VISIBLE);
        }


        // The divider is hidden together with the right button so no line is left beside the left
        // button.
        if (!showRightButton) {
            rightButton.setVisibility(View.GONE);
            dividerView.setVisibility(View.GONE);
        }
    }

    /**
     * Applies to the right button even when it is hidden.
     */
    public void setButtonTextColors(int left, int right) {
        leftButton.setTextColor(left);
        rightButton.setTextColor(right);
    }

    public void setButtonTexts(String left, String right) {
        leftButton.setText(left);
        rightButton.setText(right);
    }

    /**
     * The same listener serves both buttons and tells them apart by id, and it does not dismiss
     * the dialog by itself.
     */
    public void setClickListener(ButtonClickListener listener) {
        leftButton.setOnClickListener(listener);
        rightButton.setOnClickListener(listener);
    }

    @Override
    public void show() {
        //Activity正在结束时不显示
        if (context instanceof Activity) {
            if (((Activity) context).isFinishing()) {
                return;
            }
        }
        super.show();
    }

    /**
     * Subclasses must handle the left button, while onRightClick defaults to doing nothing.
     */
    public static abstract class ButtonClickListener implements View.OnClickListener {
        public abstract void onLeftClick();

        protected void onRightClick() {
        }

        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.left_btn) {
                onLeftClick();
            } else if (v.getId() == R.id.right_btn) {
                onRightClick();
            }
        }
    }
}
