/*
 * Sets a password for the signed-in account. The button checks the new password and its
 * confirmation locally, and only a password that passes both checks reaches bindPassword.
 * bindPassword sends it encrypted to ApiRequests.bindPassword behind a loading dialog. Status 1
 * toasts and closes the screen; any other reply or error leaves the screen open with the server's
 * message, so the user can try again.
 */
package com.ng.mangazone.activity.account;

import android.os.Bundle;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseTitleActivity;
import com.ng.mangazone.bean.account.ResultMessageBean;
import com.ng.mangazone.databinding.ActivityAccountBindingPasswordBinding;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.StringUtils;

import cipher.CipherUtils;
import params.RequestParams;

/**
 * Sets a password for an account that has a bound email but none yet (signed in through Facebook
 * or Twitter): user/bindPassWord, with the password typed twice.
 */
public class BindingPasswordActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAccountBindingPasswordBinding binding = ActivityAccountBindingPasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.account_set_password);
        showBackwardView(true);
        binding.etNewPassword.setHint(R.string.account_new_password_hint);
        binding.etConfirmPassword.setHint(R.string.account_confirm_password_hint);
        binding.tvChangePassword.setText(R.string.account_set_password);
        binding.tvChangePassword.setOnClickListener(v -> {
            // The password is not trimmed, so spaces count toward the length and must also match
            // exactly in the confirm field.
            String password = binding.etNewPassword.getText().toString();
            // Length is checked before the comparison, so "abc" typed twice is refused as too
            // short, never as a mismatch; six characters is the shortest accepted.
            if (password.length() < 6) {
                showToast(getString(R.string.account_password_too_short));
                return;
            }
            if (!password.equals(binding.etConfirmPassword.getText().toString())) {
                showToast(getString(R.string.account_passwords_differ));
                return;
            }
            bindPassword(password);
        });
    }

    private void bindPassword(String password) {
        RequestParams params = new RequestParams();
        // Like the email screen, the password travels only encrypted by CipherUtils under the
        // "password" key.
        params.put("password", CipherUtils.encrypt(password, "<PARAM_KEY>"));
        ApiRequests.bindPassword(params, new MHRCallbackListener<ResultMessageBean>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(ResultMessageBean bean, boolean fromCache) {
                hideLoadingDialog();
                // On success the toast is shown and the activity finishes in the same callback; a
                // null bean hides the dialog and gives no feedback.
                if (bean != null && bean.getStatus() == 1) {
                    showToast(getString(R.string.account_password_set));
                    finish();
                } else if (bean != null) {
                    showToast(StringUtils.nullToEmpty(bean.getMessage()));
                }
            }

            @Override
            public void onFailure(HttpException e) {
                hideLoadingDialog();
                showToast(StringUtils.nullToEmpty(e.getErrorMessage()));
            }

            @Override
            public void onCustomException(String code, String message) {
                hideLoadingDialog();
                showToast(StringUtils.nullToEmpty(message));
            }
        });
    }
}
