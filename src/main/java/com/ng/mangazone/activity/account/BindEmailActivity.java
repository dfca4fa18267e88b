/*
 * Binds an email address to the signed-in account. The Continue tap trims the typed text, stops
 * with a toast when SignInActivity.isEmail rejects it, and otherwise hands the address to
 * bindEmail. bindEmail encrypts the address into the "email" parameter and calls
 * ApiRequests.bindEmail, with a loading dialog shown before the request and hidden on every
 * outcome. Only a reply with status 1 swaps the form for the success view in showDone. Any other
 * reply or error keeps the form and toasts the server's message.
 */
package com.ng.mangazone.activity.account;

import android.os.Bundle;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseTitleActivity;
import com.ng.mangazone.bean.account.ResultMessageBean;
import com.ng.mangazone.databinding.ActivityAccountBindEmailBinding;
import com.ng.mangazone.databinding.ActivityAccountEmailBindSuccessedBinding;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.StringUtils;

import cipher.CipherUtils;
import params.RequestParams;

/**
 * Binds an email to the signed-in account (user/bindemail); an address that is not one is refused
 * before the request. Account & Security shows the bound email when this screen closes.
 */
public class BindEmailActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityAccountBindEmailBinding binding = ActivityAccountBindEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.account_bind_email);
        showBackwardView(true);
        binding.etBindEmail.setHint(R.string.account_enter_email);
        binding.tvBindEmailContinue.setText(R.string.Continue);
        binding.tvBindEmailContinue.setOnClickListener(v -> {
            // Trimming means stray spaces around a pasted address don't make the isEmail check
            // fail.
            String email = binding.etBindEmail.getText().toString().trim();
            if (!SignInActivity.isEmail(email)) {
                showToast(getString(R.string.account_email_invalid));
                return;
            }
            bindEmail(email);
        });
    }

    private void bindEmail(String email) {
        RequestParams params = new RequestParams();
        // The address is sent only in its CipherUtils-encrypted form, never as plain text.
        params.put("email", CipherUtils.encrypt(email, "<PARAM_KEY>"));
        ApiRequests.bindEmail(params, new MHRCallbackListener<ResultMessageBean>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(ResultMessageBean bean, boolean fromCache) {
                hideLoadingDialog();
                // Status 1 is the only value treated as success; a null bean just hides the dialog
                // and shows nothing.
                if (bean != null && bean.getStatus() == 1) {
                    showDone();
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

    private void showDone() {
        ActivityAccountEmailBindSuccessedBinding done = ActivityAccountEmailBindSuccessedBinding.inflate(getLayoutInflater());
        // Replacing the content view drops the form binding, so after success the email field and
        // Continue button are gone and this done view is all that remains.
        setContentView(done.getRoot());
        done.tvPasswordChangeSuccessed.setText(R.string.account_email_bound);
        done.tvChangeSuccessedLoginIn.setText(R.string.account_done);
        // The only way on from the success view is this button, which closes the activity.
        done.tvChangeSuccessedLoginIn.setOnClickListener(v -> finish());
    }
}
