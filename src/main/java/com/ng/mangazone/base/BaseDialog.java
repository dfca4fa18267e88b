/*
 * The base for dialogs with their own layout, plus a loading dialog that a subclass can toggle
 * while a request runs.
 */
package com.ng.mangazone.base;

import android.app.Dialog;
import android.content.Context;

import com.ng.mangazone.common.view.ProgressDialog;

/**
 * A dialog with its own layout. The constructor inflates the layout and runs initViews() and
 * initData(), so callers can set texts and listeners before show(). Subclasses therefore read
 * the context through the field context, which is set first, and not through fields of their own.
 */
public abstract class BaseDialog extends Dialog {

    protected Context context;
    private ProgressDialog loadingDialog;

    public BaseDialog(Context context, int theme) {
        super(context, theme);
        this.context = context;
        // Always passes 0; subclasses return their own layout id regardless.
        setContentView(getLayoutRes(0));
        // The content view is set first, so initViews can already find the layout's views.
        initViews();
        initData();
    }

    /** The layout to show; the argument is unused. */
    protected abstract int getLayoutRes(int layoutResId);

    protected abstract void initViews();

    protected abstract void initData();

    /** Shows or hides the shared loading dialog above this one, while a request runs. */
    public void toggleLoading(boolean show) {
        if (show) {
            if (loadingDialog == null) {
                // Made on the first show and reused after that.
                loadingDialog = new ProgressDialog(context);
            }
            // show() is called every time, even if the loading dialog is already up.
            loadingDialog.show();
        } else if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }
}
