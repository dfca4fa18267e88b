/*
 * Turns the dialog_payment_plug layout into one object with typed, final fields for its icon
 * image, content container and install text. The inflate methods build the view tree and pass it
 * to bind, which looks up each child by id in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class DialogPaymentPlugBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView ivIcon;

    @NonNull
    public final LinearLayout llContent;

    @NonNull
    public final TextView tvInstall;

    /**
     * Private, so instances come only from bind after all three lookups have returned non-null
     * views.
     */
    private DialogPaymentPlugBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
            @NonNull LinearLayout llContent, @NonNull TextView tvInstall) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.llContent = llContent;
        this.tvInstall = tvInstall;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaymentPlugBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaymentPlugBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that root is the inflated view; addView then attaches it,
        // which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.dialog_payment_plug, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaymentPlugBinding bind(@NonNull View rootView) {
        // Stops at the first missing child view; id then holds that view's id.
        int id;
        missingId: {
            // Setting id before each lookup makes a break leave id naming the missing view; if
            // ll_content is absent, id equals R.id.ll_content and tv_install is never looked up.
            id = R.id.iv_icon;
            ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.ll_content;
            LinearLayout llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.tv_install;
            TextView tvInstall = ViewBindings.findChildViewById(rootView, id);
            if (tvInstall == null) {
                break missingId;
            }

            // The cast requires the root to be a LinearLayout, otherwise it throws
            // ClassCastException.
            return new DialogPaymentPlugBinding((LinearLayout) rootView, ivIcon, llContent,
                    tvInstall);
        }
        // Reached only through a break; the message carries the resource name rather than the int
        // id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
