/*
 * Shows a rounded dialog with one confirm button and reports back through ConfirmListener. It
 * calls onConfirm when the button is pressed and dismiss when the dialog closes any other way. The
 * confirmed flag is set before onConfirm runs, and it is what lets the dismiss listener tell the
 * two cases apart.
 */
package com.ng.mangazone.common.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseDialog;
import com.ng.mangazone.utils.ViewBackgrounds;

public class ConfirmDialog extends BaseDialog {

	public interface ConfirmListener {
		abstract void onConfirm();

		void dismiss();
	}

	/**
	 * Once true it is never reset, so any later dismissal of the same instance skips
	 * listener.dismiss.
	 */
	boolean confirmed = false;

	private Context context3;
	private TextView titleView;
	private TextView contentView;
	private TextView confirmButton;
	private ConfirmListener listener;

	public ConfirmDialog(Context context) {
		super(context, R.style.dialogStyle);
		this.context3 = context;
	}

	@Override
	protected int getLayoutRes(int layoutResId) {
		return R.layout.dialog_vip_pm_limit;
	}

	@Override
	protected void initViews() {
		RelativeLayout rootLayout = findViewById(R.id.rl_root);
		ViewBackgrounds.setRoundedBackgroundWithStroke(rootLayout, context.getResources().getColor(R.color.white_F4F4F4),
				context.getResources().getColor(R.color.white_F4F4F4), context.getResources().getDimension(R.dimen.space_8));
		confirmButton = (TextView) this.findViewById(R.id.tv_confirm);
		ViewBackgrounds.setRoundedBackgroundWithStroke(confirmButton, context.getResources().getColor(R.color.violet_A52FFF),
				context.getResources().getColor(R.color.violet_A52FFF), context.getResources().getDimension(R.dimen.space_25));

		titleView = (TextView) this.findViewById(R.id.tv_title);
		contentView = (TextView) this.findViewById(R.id.tv_content);
	}

	@Override
	protected void initData() {
		this.setOnDismissListener(new OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface arg0) {
				if (listener != null && !confirmed) {
					listener.dismiss();
				}
			}
		});
		confirmButton.setOnClickListener(new android.view.View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Without a listener the flag stays false and the button only closes the dialog.
				// With one, the flag is set first, so the dismiss triggered below skips
				// listener.dismiss.
				if (listener != null) {
					confirmed = true;
					listener.onConfirm();
				}
				dismiss();
			}
		});
	}

	public void setListener(ConfirmListener listener) {
		this.listener = listener;
	}

}
