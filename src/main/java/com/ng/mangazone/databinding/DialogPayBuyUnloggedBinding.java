/*
 * Binds the dialog_pay_buy_unlogged layout, whose LinearLayout root has tv_log_in as its only
 * required child. inflate creates the layout and passes its root to bind, which finds that text
 * and wraps it with the root; if it is absent, bind throws.
 */
package com.ng.mangazone.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.ng.mangazone.R;

public final class DialogPayBuyUnloggedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvLogIn;

  private DialogPayBuyUnloggedBinding(@NonNull LinearLayout rootView, @NonNull TextView tvLogIn) {
    this.rootView = rootView;
    this.tvLogIn = tvLogIn;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPayBuyUnloggedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPayBuyUnloggedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; attaching, when requested, happens after with parent.addView, so a true
    // flag requires a non-null parent.
    View root = inflater.inflate(R.layout.dialog_pay_buy_unlogged, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPayBuyUnloggedBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup the labeled block still lets a missing tv_log_in jump straight to the shared
    // error path that names the ID.
    missingId: {
      id = R.id.tv_log_in;
      TextView tvLogIn = ViewBindings.findChildViewById(rootView, id);
      if (tvLogIn == null) {
        break missingId;
      }

      return new DialogPayBuyUnloggedBinding((LinearLayout) rootView, tvLogIn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
