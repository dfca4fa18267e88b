package com.ng.mangazone.base;

import android.app.Activity;
import android.content.Context;

import androidx.fragment.app.Fragment;

/** The tabs' base: the host activity while attached, and the action a tab switch hands on. */
public class BaseFragment extends Fragment {

    protected Activity activity;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        activity = getActivity();
    }

    /** Called by MainActivity when it selects this tab for an action (a push or a link). */
    public void onActionReceived(int actionType) {
    }
}
