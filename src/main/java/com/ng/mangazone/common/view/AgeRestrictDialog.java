/*
 * Shows an age-restriction dialog pinned to the bottom of the screen at full width, with a close
 * icon, logo, title, content and two text buttons. When it is built with a diversion,
 * DiversionUtils.setupDiversion is handed the progress views. On success the title is hidden and
 * fixed content and bottom text are shown. The diversion also decides which view gets the confirm
 * listener. Without a diversion, callers fill title, content and logo through showDiversionInfo
 * and wire both buttons. The adultConfirmed flag is only stored here for callers to read.
 */
package com.ng.mangazone.common.view;

import android.content.Context;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.activity.MyApplication;
import com.ng.mangazone.base.BaseDialog;
import com.ng.mangazone.bean.read.AppDiversion;
import com.ng.mangazone.utils.DiversionUtils;
import com.ng.mangazone.utils.StringUtils;

import image.ImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class AgeRestrictDialog extends BaseDialog {

	private ImageView closeView;
	private RecycledImageView logoView;
	private TextView titleView;
	private TextView contentView;
	private TextView bottomView;
	private TextView progressInfoView;
	private ProgressBar progressBar;
	private AppDiversion diversion;
	private ImageLoader adManager = ImageLoader.getInstance();
	private boolean adultConfirmed = false;

	public AgeRestrictDialog(Context context, AppDiversion diversion) {
		super(context, R.style.dialogStyle);
		this.diversion = diversion;
		// The title is hidden and the age notice and bottom label are applied only when
		// setupDiversion returns true. On false the texts are left as they were.
		if (DiversionUtils.setupDiversion(this.context, this, diversion, progressInfoView, progressBar)) {
			titleView.setVisibility(View.GONE);
			progressInfoView.setBackgroundResource(android.R.color.transparent);

			// Line breaks in the message template become br tags before Html.fromHtml, because
			// HTML rendering would otherwise collapse them into spaces.
			contentView.setText(Html.fromHtml(this.context.getString(R.string.str_d_18x_info, "该作品即将在漫画人下架Q v Q").replace("\n", "<br/>")));
			bottomView.setText("年满18岁，继续阅读");
		}
	}

	@Override
	protected int getLayoutRes(int layoutResId) {
		return R.layout.dialog_x18;
	}

	@Override
	protected void initViews() {
		closeView = (ImageView) this.findViewById(R.id.iv_close);
		logoView = (RecycledImageView) this.findViewById(R.id.iv_logo);
		contentView = (TextView) this.findViewById(R.id.tv_content);
		titleView = (TextView) this.findViewById(R.id.tv_title);
		progressInfoView = (TextView) this.findViewById(R.id.tv_progress_info);
		progressBar = (ProgressBar) this.findViewById(R.id.pb_progress_info);
		bottomView = (TextView) this.findViewById(R.id.tv_bottom);
		Window dialogWindow = this.getWindow();
		WindowManager.LayoutParams lp = dialogWindow.getAttributes();
		// Full screen width plus bottom gravity makes the dialog sit across the bottom edge and
		// enter with the bottom animation style.
		lp.width = MyApplication.getScreenWidth(); // 宽度为全屏宽度
		dialogWindow.setWindowAnimations(R.style.dialogBottomAnimStyle); // 添加动画
		dialogWindow.setGravity(Gravity.BOTTOM);
		dialogWindow.setAttributes(lp);

		progressInfoView.setText(context.getResources().getString(R.string.confirm));
		bottomView.setText(context.getResources().getString(R.string.cancel));

	}

	@Override
	protected void initData() {
		closeView.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				AgeRestrictDialog.this.dismiss();
			}
		});

	}

	public boolean isAdultConfirmed() {
		return this.adultConfirmed;
	}

	/**
	 * With a diversion set, the title and content set in the constructor are kept and only the
	 * logo is loaded. Null arguments become empty strings.
	 */
	public void showDiversionInfo(String content, String logo, String title) {
		if (diversion == null) {
			this.titleView.setText(StringUtils.nullToEmpty(title));
			this.contentView.setText(StringUtils.nullToEmpty(content));
		}
		adManager.displayImage(StringUtils.nullToEmpty(logo), logoView, ImageOptions.defaultOptions());
	}

	public void setBottomClickListener(View.OnClickListener l) {
		if (diversion == null) {
			this.bottomView.setOnClickListener(l);
		}
	}

	public void setAdultConfirmed(boolean adultConfirmed) {
		this.adultConfirmed = adultConfirmed;
	}

	/**
	 * Routes the confirm action by mode: the progress-info view acts as confirm when there is no
	 * diversion, and the bottom view acts as confirm when there is one. setBottomClickListener is
	 * ignored when a diversion exists, so it cannot replace this listener on the bottom view.
	 */
	public void setConfirmClickListener(View.OnClickListener listener) {
		if (diversion == null) {

			this.progressInfoView.setOnClickListener(listener);
		} else {
			this.bottomView.setOnClickListener(listener);

		}
	}

}
