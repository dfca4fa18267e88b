/*
 * Shows a non-cancelable, screen-wide dialog with a rounded white panel, a title and two buttons
 * that callers label and wire. The three setters act on views bound in initViews, so they expect
 * the views to be bound before they are called.
 */
package com.ng.mangazone.common.view;

import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseDialog;
import com.ng.mangazone.utils.ViewBackgrounds;

public class MergeDialog extends BaseDialog {


	public MergeDialog(Context context) {
		super(context, R.style.dialogStyle);
	}

	@Override
	protected int getLayoutRes(int layoutResId) {
		return R.layout.dialog_mine_merge_dialog_layout;
	}

	@Override
	protected void initViews() {
		WindowManager w = this.getWindow().getWindowManager();
		Display d = w.getDefaultDisplay();
		WindowManager.LayoutParams layoutParams = this.getWindow().getAttributes();
		// The window width is set to the display width. With setCancelable(false), back presses
		// and outside touches do not close the dialog, so closing is left to the callers' button
		// listeners.
		layoutParams.width = (int) (d.getWidth());
		this.getWindow().setAttributes(layoutParams);
		this.setCancelable(false);

		ViewBackgrounds.setRoundedBackgroundWithStroke((LinearLayout) findViewById(R.id.ll_dialog_root), context.getResources().getColor(R.color.white),
			context.getResources().getColor(R.color.white), context.getResources().getDimension(R.dimen.space_12));
		titleView = (TextView) this.findViewById(R.id.title_tv);
		leftButton = (TextView) this.findViewById(R.id.left_btn);
		rightButton = (TextView) this.findViewById(R.id.right_btn);
	}

	@Override
	protected void initData() {

	}

	private TextView titleView;
	private TextView leftButton;
	private TextView rightButton;

	public void setTitleText(String info) {
		titleView.setText(info);
	}


	public void setLeftButton(String text, View.OnClickListener l) {
		leftButton.setText(text);
		leftButton.setVisibility(View.VISIBLE);
		// A null listener only relabels and shows the button, leaving any earlier listener in
		// place.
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


}
