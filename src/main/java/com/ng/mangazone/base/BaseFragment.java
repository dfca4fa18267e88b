/*
 * The base for the tabs. It keeps the host activity from onAttach on and uses it for the loading
 * dialog. Toasts go through ToastUtils. MainActivity can send a tab an action through
 * onActionReceived.
 */
package com.ng.mangazone.base;

import android.content.Context;
import android.view.View;

import com.ng.mangazone.utils.ToastUtils;

import androidx.fragment.app.Fragment;

/** The tabs' base: the host activity while attached, and the action a tab switch hands on. */
public class BaseFragment extends Fragment {

    /** Every screen that hosts a tab is a BaseActivity. */
    protected BaseActivity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host is not a BaseActivity.
        activity = (BaseActivity) getActivity();
    }

    /** The view under root with the given id. */
    protected View find(View root, int id) {
        return root.findViewById(id);
    }

    protected void showToast(String text) {
        ToastUtils.show(text);
    }

    /** The host's loading dialog, while a request runs. */
    protected void showLoadingDialog() {
        // Before onAttach activity is null, and the call does nothing.
        if (activity != null) {
            activity.showLoadingDialog();
        }
    }

    protected void hideLoadingDialog() {
        if (activity != null) {
            activity.hideLoadingDialog();
        }
    }

    /** Called by MainActivity when it selects this tab for an action (a push or a link). */
    public void onActionReceived(int actionType) {
    }
}
