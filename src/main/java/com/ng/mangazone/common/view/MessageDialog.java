/*
 * Shows a screen-wide message dialog whose title and two buttons start hidden and appear as
 * callers set them. The info area starts at a fixed height and switches to wrap-content once a
 * title is set. setInfoText then caps the scroll area at two thirds of the screen after layout.
 */
package com.ng.mangazone.common.view;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseDialog;
import com.ng.mangazone.utils.ScreenUtil;
import com.ng.mangazone.utils.StringUtils;

public class MessageDialog extends BaseDialog {
	private TextView titleView;
	private TextView infoView;
	private TextView subInfoView;
	private TextView leftButton;
	private TextView rightButton;
	private LinearLayout infoContainer;
	private ScrollView infoScrollView;
	private Context context2;

	public MessageDialog(Context context) {
		super(context, R.style.dialogStyle);
		this.context2 = context;
	}

	@Override
	protected int getLayoutRes(int layoutResId) {
		return R.layout.dialog_simple;
	}

	@Override
	protected void initViews() {
		WindowManager w = this.getWindow().getWindowManager();
		Display d = w.getDefaultDisplay();
		WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
		layoutParams.width = (int) (d.getWidth()); // 宽度为屏幕宽度
		this.getWindow().setAttributes(layoutParams);

		titleView = (TextView) this.findViewById(R.id.tv_title);
		infoView = (TextView) this.findViewById(R.id.tv_info);
		subInfoView = (TextView) this.findViewById(R.id.tv_sub_info);
		leftButton = (TextView) this.findViewById(R.id.tv_left_btn);
		rightButton = (TextView) this.findViewById(R.id.tv_right_btn);
		infoContainer = (LinearLayout) this.findViewById(R.id.ll_info);
		infoScrollView = (ScrollView) this.findViewById(R.id.sv_info);

		// These stay hidden until setTitleText or a button setter shows them, so unused parts take
		// no space.
		titleView.setVisibility(View.GONE);
		leftButton.setVisibility(View.GONE);
		rightButton.setVisibility(View.GONE);

		// Starts the info area at the fixed space_100 height; setTitleText later calls this with
		// false to let it wrap.
		updateInfoHeight(true);
	}

	@Override
	protected void initData() {

	}

	public void setInfoText(String info) {
		if (info == null) {
			return;
		}
		// Turns the two-character sequences backslash-t and backslash-n into real tab and newline
		// characters, so text that arrives with escaped breaks shows them. A null info returns
		// before the view is touched.
		info = info.replace("\\t", "\t");
		info = info.replace("\\n", "\n");
		infoView.setText(info);

		// Integer math divides before it multiplies: a 1920-pixel screen gives 1920 / 3 = 640,
		// then 1280.
		final int height = (ScreenUtil.getScreenHeight(context2) / 3) * 2;
		// 内容过高时将滚动区域限制为屏幕高度的 2/3
		infoScrollView.post(new Runnable() {
			@Override
			public void run() {
				// Posted so it runs after the new text has been laid out and getHeight reflects
				// it. Only a scroll area taller than the cap is shrunk; a shorter one keeps its
				// height.
				if (getInfoScrollView(MessageDialog.this).getHeight() > height) {
					LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) getInfoScrollView(MessageDialog.this).getLayoutParams();
					// With no layout params yet, fresh ones are made with match-parent width (-1)
					// and the capped height.
					if (params == null) {
						params = new LinearLayout.LayoutParams(-1, height);
					}
					params.height = height;
					getInfoScrollView(MessageDialog.this).setLayoutParams(params);
				}
			}
		});
	}

	/**
	 * Gives the posted runnable the dialog's scroll view.
	 */
	static ScrollView getInfoScrollView(MessageDialog messageDialog) {
		return messageDialog.infoScrollView;
	}

	/**
	 * True sets both the scroll view and its container to space_100, and false sets both to
	 * wrap-content. The casts require the scroll view to sit in a LinearLayout and the container
	 * in a FrameLayout.
	 */
	private void updateInfoHeight(boolean maxHeight) {
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) infoScrollView.getLayoutParams();
		FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) infoContainer.getLayoutParams();
		if (maxHeight) {
			layoutParams.height = (int) context.getResources().getDimension(R.dimen.space_100);
			params.height = (int) context.getResources().getDimension(R.dimen.space_100);
		} else {
			layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
			params.height = FrameLayout.LayoutParams.WRAP_CONTENT;
		}
		infoScrollView.setLayoutParams(layoutParams);
		infoContainer.setLayoutParams(params);
	}

	public void setSubInfoText(String info) {
		if (info == null) {
			return;
		}
		info = info.replace("\\t", "\t");
		info = info.replace("\\n", "\n");
		subInfoView.setText(info);
		// Sub info becomes visible only once it is given non-null text.
		subInfoView.setVisibility(View.VISIBLE);

	}

	public void setLeftButton(String text, View.OnClickListener l) {
		leftButton.setText(text);
		leftButton.setVisibility(View.VISIBLE);
		if (l != null) {
			leftButton.setOnClickListener(l);
		}
	}

	public void setRightButton(String text, View.OnClickListener l) {
		rightButton.setText(text);
		rightButton.setVisibility(View.VISIBLE);
		if (l != null) {
			rightButton.setOnClickListener(l);
		}
	}

	public void setTitleText(String info) {
		titleView.setText(StringUtils.nullToEmpty(info));
		titleView.setVisibility(View.VISIBLE);
		// A visible title switches the info area from its fixed starting height to wrap-content.
		updateInfoHeight(false);
	}

	public void setTitleClickListener(View.OnClickListener listener) {

	}

	public void setInfoClickListener(View.OnClickListener listener) {

	}

}
