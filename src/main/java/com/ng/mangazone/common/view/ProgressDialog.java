/*
 * Shows the common progress layout as a dialog with the progress style, binding no views and
 * setting no data.
 */
package com.ng.mangazone.common.view;

import android.content.Context;

import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseDialog;

public class ProgressDialog extends BaseDialog {

	public ProgressDialog(Context context) {
		super(context, R.style.dialogProgressStyle);
	}

	@Override
	protected int getLayoutRes(int layoutResId) {
		return R.layout.view_comm_progress;
	}

	@Override
	protected void initViews() {

	}

	@Override
	protected void initData() {

	}

}
