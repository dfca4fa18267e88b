/*
 * Lets a signed-in user change the password. onCreate builds the form and checks it locally. Only
 * when the current password is non-empty, the new one has at least six characters and the
 * confirmation matches does changePassword send both, each encrypted with CipherUtils. A response
 * with status 1 leads to changed(), which wipes the local session and account data and replaces
 * the form with a success view whose button opens SignInActivity. Any other answer or a failure
 * shows a toast and leaves the form as it was.
 */
package com.ng.mangazone.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseTitleActivity;
import com.ng.mangazone.bean.account.ResultMessageBean;
import com.ng.mangazone.config.AppConfig;
import com.ng.mangazone.databinding.ActivityAccountPasswordChangeSuccessedBinding;
import com.ng.mangazone.databinding.ActivityAccountPasswordSettingsBinding;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.AccountDataCleaner;
import com.ng.mangazone.utils.StringUtils;

import app.store.UserSession;
import cipher.CipherUtils;
import params.RequestParams;

/**
 * Changes the password (user/changePwd: the current one, then the new one twice). The server ends
 * the account's sessions, so the user is signed out here and asked to sign in again; the result
 * RESULT_OK closes Account & Security behind this screen.
 */
public class PasswordSettingsActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAccountPasswordSettingsBinding binding = ActivityAccountPasswordSettingsBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.account_change_password);
        showBackwardView(true);
        binding.etOldPassword.setHint(R.string.account_old_password_hint);
        binding.etNewPassword.setHint(R.string.account_new_password_hint);
        binding.etConfirmPassword.setHint(R.string.account_confirm_password_hint);
        binding.tvChangePassword.setText(R.string.account_change_password);
        // The checks run in order and stop at the first failure, so only one toast shows. For
        // example, old "abc" and new "12345" fail on length before the confirmation is compared.
        binding.tvChangePassword.setOnClickListener(v -> {
            String oldPassword = binding.etOldPassword.getText().toString();
            String password = binding.etNewPassword.getText().toString();
            if (TextUtils.isEmpty(oldPassword)) {
                showToast(getString(R.string.account_old_password_hint));
                return;
            }
            // The length is taken from the text as typed, with no trimming, so six spaces pass
            // this check.
            if (password.length() < 6) {
                showToast(getString(R.string.account_password_too_short));
                return;
            }
            if (!password.equals(binding.etConfirmPassword.getText().toString())) {
                showToast(getString(R.string.account_passwords_differ));
                return;
            }
            changePassword(oldPassword, password);
        });
    }

    private void changePassword(String oldPassword, String password) {
        RequestParams params = new RequestParams();
        // Only the ciphertext of each password goes into the parameters. Locally, the old password
        // is checked for emptiness only.
        params.put("oldPassword", CipherUtils.encrypt(oldPassword, "<PARAM_KEY>"));
        params.put("newPassword", CipherUtils.encrypt(password, "<PARAM_KEY>"));
        ApiRequests.changePassword(params, new MHRCallbackListener<ResultMessageBean>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(ResultMessageBean bean, boolean fromCache) {
                hideLoadingDialog();
                // Only status 1 counts as success. A null bean closes the dialog with no toast,
                // and any other status shows the server's message.
                if (bean != null && bean.getStatus() == 1) {
                    changed();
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

    /**
     * Session, account data and flags are reset before the view changes, so the app is signed out
     * even if the user leaves without tapping sign-in.
     */
    private void changed() {
        UserSession.clearUser();
        UserSession.refreshSession();
        AccountDataCleaner.clear();
        AppConfig.loggedIn = false;
        AppConfig.needRefresh = true;
        // Set before the user taps anything, so the result is RESULT_OK however this screen is
        // then closed.
        setResult(RESULT_OK);
        ActivityAccountPasswordChangeSuccessedBinding done = ActivityAccountPasswordChangeSuccessedBinding.inflate(getLayoutInflater());
        // Replaces the whole content view, so the form binding from onCreate is no longer on
        // screen.
        setContentView(done.getRoot());
        done.tvPasswordChangeSuccessed.setText(R.string.account_password_changed);
        done.tvChangeSuccessedLoginIn.setText(R.string.account_sign_in);
        done.tvChangeSuccessedLoginIn.setOnClickListener(v -> {
            // finish() follows the start of SignInActivity, so Back from sign-in does not return
            // to this success view.
            startActivity(new Intent(this, SignInActivity.class));
            finish();
        });
    }
}
