/*
 * Lets the user pick a star rating and submits it as a grade through GradeListener. The star
 * widget's callback doubles the rating into the grade and displays it. Submit dismisses and then
 * reports the last grade; cancel only dismisses.
 */
package com.ng.mangazone.common.view;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseDialog;
import com.ng.mangazone.widget.Star;

public class GradeDialog extends BaseDialog {

	public interface GradeListener {
		void onGradeSubmit(float grade);
	}

	private Context context4;
	private TextView gradeNumberView;
	private float grade;
	private Star starView;
	private TextView cancelButton;
	private TextView submitButton;

	public GradeDialog(Context context) {
		super(context, R.style.dialogStyle);
		this.context4 = context;
	}

	private GradeListener listener;

	@Override
	protected int getLayoutRes(int layoutResId) {
		return R.layout.dialog_grade;
	}

	@Override
	protected void initViews() {
		starView = this.findViewById(R.id.grade_star);
		starView.setStarChangeLister(new Star.OnStarChangeListener() {

			@Override
			public void onStarChange(float rating) {
				// The grade is twice the star rating, so 3.5 stars gives 7.0, shown as "7.0" by
				// float-to-string. Before any star change the grade stays 0.
				grade = rating * 2;
				gradeNumberView.setText(grade + "");
			}
		});
		gradeNumberView = (TextView) this.findViewById(R.id.tv_grade_number);
		submitButton = (TextView) this.findViewById(R.id.tv_submit_btn);
		cancelButton = (TextView) this.findViewById(R.id.tv_cancel_btn);
	}

	@Override
	protected void initData() {
		submitButton.setOnClickListener(createClickListener());
		cancelButton.setOnClickListener(createClickListener());
	}

	private android.view.View.OnClickListener createClickListener() {
		return v -> {
            onButtonClick(v);
        };
	}

	private void onButtonClick(View v) {
		int viewId = v.getId();
		if (viewId == R.id.tv_submit_btn) {
			// Dismisses before calling back, so the listener runs while the dialog is already
			// closing. With no listener set, the grade is dropped.
			dismiss();
			if (listener != null) {
				listener.onGradeSubmit(grade);
			}
		} else if (viewId == R.id.tv_cancel_btn) {
			this.dismiss();
		}
	}

	public void setListener(GradeListener listener) {
		this.listener = listener;
	}

}
