/*
 * Runs a three-step sign-in flow inside one activity by swapping content views. showChoice,
 * showEmail and showPassword each set step and inflate their own layout, and onBackPressed walks
 * the steps backwards before closing. The email and newAccount fields carry state between steps,
 * so a typed address survives going back. The email, Facebook and Twitter paths all end in
 * SignInCallback, which passes a user with a positive id to signedIn. The results of the
 * third-party login flows arrive in onActivityResult, which forwards them to whichever client has
 * been created.
 */
package com.ng.mangazone.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import com.brinotor.http.exception.HttpException;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.login.LoginResult;
import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseActivity;
import com.ng.mangazone.bean.account.CheckEmailBean;
import com.ng.mangazone.bean.account.UserBean;
import com.ng.mangazone.config.AppConfig;
import com.ng.mangazone.databinding.ActivityAccountEnterEmailBinding;
import com.ng.mangazone.databinding.ActivityAccountSignInBinding;
import com.ng.mangazone.databinding.ActivityAccountSignUpBinding;
import com.ng.mangazone.fragment.account.AccountFragment;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.AccountDataCleaner;
import com.ng.mangazone.utils.StringUtils;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;

import app.store.UserSession;
import cipher.CipherUtils;
import params.RequestParams;

/**
 * Signing in: the choice of email, Facebook or Twitter; for email, the address (checked here
 * before any request, then user/checkemail tells a known account from a new one), then the
 * password: user/login for a known account, user/register (with the password twice) for a new one.
 * A signed-in user is saved in the session, AccountFragment hears of it through its broadcast,
 * and the screen closes.
 */
public class SignInActivity extends BaseActivity {

    /**
     * The steps of the flow, kept in step so Back knows which view is on screen.
     */
    private static final int STEP_CHOICE = 0, STEP_EMAIL = 1, STEP_PASSWORD = 2;

    private int step;
    /**
     * Set by showPassword. It decides whether the password button registers or logs in.
     */
    private boolean newAccount;
    /**
     * Kept across view swaps so showEmail can refill the field. After the username path it holds a
     * username rather than an address.
     */
    private String email = "";
    /**
     * Created on the first Facebook tap and null until then, so onActivityResult skips it before
     * that.
     */
    private CallbackManager callbackManager;
    private TwitterAuthClient twitterClient;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Twitter is initialized on every create, before any view can reach twitterLogin.
        Twitter.initialize(this);
        showChoice();
    }

    @Override
    public void onBackPressed() {
        // Back from the password step returns to the email step, and from the email step to the
        // choice. Only at the choice does it close the activity.
        if (step == STEP_PASSWORD) {
            showEmail();
        } else if (step == STEP_EMAIL) {
            showChoice();
        } else {
            super.onBackPressed();
        }
    }

    private void showChoice() {
        step = STEP_CHOICE;
        ActivityAccountSignInBinding binding = ActivityAccountSignInBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.llSingInBackRoot.setOnClickListener(v -> finish());
        binding.ivSingInBack.setOnClickListener(v -> finish());
        binding.ivSignInEmail.setOnClickListener(v -> showEmail());
        binding.ivSignInFace.setOnClickListener(v -> facebookLogin(binding));
        binding.ivSignInTw.setOnClickListener(v -> twitterLogin());
        binding.tvPricacyPolicy.setText(R.string.account_privacy_policy);
        binding.tvPricacyPolicy.setOnClickListener(v -> AccountWebActivity.privacyPolicy(this));
        binding.tvTearmsOfService.setText(R.string.account_terms_of_service);
        binding.tvTearmsOfService.setOnClickListener(v -> AccountWebActivity.disclaimer(this));
    }

    private void showEmail() {
        step = STEP_EMAIL;
        ActivityAccountEnterEmailBinding binding = ActivityAccountEnterEmailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.etEmail.setHint(R.string.account_enter_email);
        binding.etEmail.setText(email);
        binding.tvLoginContinue.setText(R.string.Continue);
        binding.tvLoginContinue.setOnClickListener(v -> {
            String text = binding.etEmail.getText().toString().trim();
            if (!isEmail(text)) {
                showToast(getString(R.string.account_email_invalid));
                return;
            }
            email = text;
            checkEmail();
        });
        binding.tvSignInWithUsername.setText(R.string.account_sign_in_with_username);
        // The username path skips both the email pattern and checkEmail, and always opens the
        // sign-in password step, never sign-up.
        binding.tvSignInWithUsername.setOnClickListener(v -> {
            String text = binding.etEmail.getText().toString().trim();
            if (TextUtils.isEmpty(text)) {
                showToast(getString(R.string.account_user_name_empty));
                return;
            }
            email = text;
            showPassword(false);
        });
    }

    /**
     * Package-private and static. It returns false for null or empty text before trying
     * Patterns.EMAIL_ADDRESS.
     */
    static boolean isEmail(String text) {
        return !TextUtils.isEmpty(text) && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    private void checkEmail() {
        ApiRequests.checkEmail(email, new MHRCallbackListener<CheckEmailBean>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(CheckEmailBean bean, boolean fromCache) {
                hideLoadingDialog();
                // Any answer other than isRegistered 1, including a null bean, is treated as a new
                // account and shows the sign-up form. A failure leaves the user on the email step.
                showPassword(bean == null || bean.getIsRegistered() != 1);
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

    private void showPassword(boolean signUp) {
        step = STEP_PASSWORD;
        newAccount = signUp;
        ActivityAccountSignUpBinding binding = ActivityAccountSignUpBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.tvEmail.setText(email);
        binding.etEnterPassword.setHint(R.string.account_password_hint);
        binding.etEnterConfirmPassword.setHint(R.string.account_confirm_password_hint);
        // The confirmation field is hidden for sign-in, so its content is never read on that path.
        binding.etEnterConfirmPassword.setVisibility(signUp ? View.VISIBLE : View.GONE);
        binding.tvSignUpContinue.setText(signUp ? R.string.account_sign_up : R.string.account_sign_in);
        binding.tvSignUpContinue.setOnClickListener(v -> {
            String password = binding.etEnterPassword.getText().toString();
            // Reads the newAccount field rather than the signUp parameter. Both are set together
            // above, so they agree.
            if (newAccount) {
                // Sign-up requires at least six characters and a matching confirmation. Sign-in
                // requires only a non-empty password.
                if (password.length() < 6) {
                    showToast(getString(R.string.account_password_too_short));
                    return;
                }
                if (!password.equals(binding.etEnterConfirmPassword.getText().toString())) {
                    showToast(getString(R.string.account_passwords_differ));
                    return;
                }
                ApiRequests.register(email, password, new SignInCallback());
            } else {
                if (TextUtils.isEmpty(password)) {
                    showToast(getString(R.string.account_password_hint));
                    return;
                }
                ApiRequests.login(email, password, new SignInCallback());
            }
        });
    }

    /** Saves the user that user/login, user/register or user/thirdLogin answers with. */
    private class SignInCallback extends MHRCallbackListener<UserBean> {
        @Override
        public void onPreExecute() {
            showLoadingDialog();
        }

        @Override
        public void onSuccess(UserBean bean, boolean fromCache) {
            hideLoadingDialog();
            // A null bean or a non-positive user id ends the request silently. The dialog closes
            // with no toast and the current step stays on screen.
            if (bean == null || bean.getUserId() <= 0) {
                return;
            }
            signedIn(bean);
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
    }

    private void signedIn(UserBean bean) {
        // The previous user is cleared before the new one is saved, so no stored fields of an
        // earlier account remain.
        UserSession.clearUser();
        UserSession.saveUser(bean);
        UserSession.refreshSession();
        // AccountDataCleaner.remember stores the id. PasswordSettingsActivity calls
        // AccountDataCleaner.clear when it signs the user out.
        AccountDataCleaner.remember(bean.getUserId());
        AppConfig.loggedIn = true;
        AppConfig.needRefresh = true;
        showToast(getString(R.string.account_signed_in));
        // setPackage limits the broadcast to this app's own receivers, such as the one
        // AccountFragment listens on for ACTION.
        sendBroadcast(new Intent(AccountFragment.ACTION).setPackage(getPackageName()));
        setResult(RESULT_OK);
        finish();
    }

    /** Facebook's own login (through the layout's LoginButton), then user/thirdLogin with type 6. */
    private void facebookLogin(ActivityAccountSignInBinding binding) {
        // Each tap creates a fresh CallbackManager and registers it on the layout's LoginButton.
        // performClick then starts the SDK login as if that button were pressed, and the result
        // returns through onActivityResult.
        callbackManager = CallbackManager.Factory.create();
        binding.facebookLoginButton.registerCallback(callbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult result) {
                AccessToken token = result.getAccessToken();
                // Asks the Graph API for id and name only. A null object does nothing and shows no
                // toast. This path sends the head image URL empty.
                GraphRequest request = GraphRequest.newMeRequest(token, (object, response) -> {
                    if (object != null) {
                        thirdLogin(6, object.optString("id"), object.optString("name"), "");
                    }
                });
                Bundle parameters = new Bundle();
                parameters.putString("fields", "id,name");
                request.setParameters(parameters);
                request.executeAsync();
            }

            @Override
            public void onCancel() {
                showToast("authorization cancel");
            }

            @Override
            public void onError(FacebookException e) {
                showToast("authorization fail");
            }
        });
        binding.facebookLoginButton.performClick();
    }

    /** Twitter's authorization (the stand-in's), then user/thirdLogin with type 11. */
    private void twitterLogin() {
        // One TwitterAuthClient is kept for the activity and reused on later taps, and
        // onActivityResult forwards results to it.
        if (twitterClient == null) {
            twitterClient = new TwitterAuthClient();
        }
        twitterClient.authorize(this, new Callback<TwitterSession>() {
            @Override
            public void success(Result<TwitterSession> result) {
                // After authorization, verifyCredentials fetches the signed-in user
                // asynchronously. The three booleans are the SDK's includeEntities, skipStatus and
                // includeEmail flags.
                TwitterCore.getInstance().getApiClient().getAccountService()
                        .verifyCredentials(Boolean.TRUE, Boolean.FALSE, Boolean.TRUE).enqueue(new Callback<User>() {
                            @Override
                            public void success(Result<User> userResult) {
                                User user = userResult.data;
                                if (user != null) {
                                    // nullToEmpty turns any null id, screen name or image URL into
                                    // empty text before it is encrypted as bindId, bindName and
                                    // bindHeadimageUrl.
                                    thirdLogin(11, StringUtils.nullToEmpty(user.idStr), StringUtils.nullToEmpty(user.screenName),
                                            StringUtils.nullToEmpty(user.profileImageUrl));
                                }
                            }

                            @Override
                            public void failure(TwitterException exception) {
                                showToast("authorization fail");
                            }
                        });
            }

            @Override
            public void failure(TwitterException e) {
                showToast("authorization fail");
            }
        });
    }

    /** Each value encrypted, as AccountAndSecurityActivity sends its links. */
    private void thirdLogin(int bindType, String bindId, String bindName, String bindHeadimageUrl) {
        RequestParams params = new RequestParams();
        // bindType becomes text by string concatenation before encryption, so 11 becomes "11".
        // Every value is encrypted with the same key.
        params.put("bindType", CipherUtils.encrypt(bindType + "", "<PARAM_KEY>"));
        params.put("bindId", CipherUtils.encrypt(bindId, "<PARAM_KEY>"));
        params.put("bindName", CipherUtils.encrypt(bindName, "<PARAM_KEY>"));
        params.put("bindHeadimageUrl", CipherUtils.encrypt(bindHeadimageUrl, "<PARAM_KEY>"));
        // Shares SignInCallback with the email paths, so third-party accounts are saved and
        // broadcast the same way.
        ApiRequests.thirdLogin(params, new SignInCallback());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both clients are offered every result. The null checks skip a client that has not been
        // created in this activity instance.
        if (callbackManager != null) {
            callbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (twitterClient != null) {
            twitterClient.onActivityResult(requestCode, resultCode, data);
        }
    }
}
