/*
 * Shows which sign-in methods the current account has (email, password, Facebook, Twitter) and
 * lets the user link or unlink the two social accounts. Every onResume calls getAccount, and its
 * response sets the four boolean flags and the three labels. The click listener reads those flags
 * to choose whether a row opens a bind screen, a dialog or a social sign-in. A Facebook or Twitter
 * sign-in loads the profile and passes its id, name and picture URL to bindAccount as type 6 or
 * 11, while unbinding sends only the type. Both call getAccount again on success, and
 * onActivityResult hands results to the SDK clients.
 */
package com.ng.mangazone.activity.account;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import app.click.ThrottledClickListener;

import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.GraphRequest;
import com.facebook.GraphResponse;
import com.facebook.login.LoginManager;
import com.facebook.login.LoginResult;
import com.facebook.login.widget.LoginButton;
import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseTitleActivity;
import com.ng.mangazone.bean.account.AccountBean;
import com.ng.mangazone.bean.account.BindAccountBean;
import com.ng.mangazone.bean.account.UnBindAccountBean;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.widget.TwoButtonDialog;
import com.twitter.sdk.android.core.Callback;
import com.twitter.sdk.android.core.Result;
import com.twitter.sdk.android.core.Twitter;
import com.twitter.sdk.android.core.TwitterCore;
import com.twitter.sdk.android.core.TwitterException;
import com.twitter.sdk.android.core.TwitterSession;
import com.twitter.sdk.android.core.identity.TwitterAuthClient;
import com.twitter.sdk.android.core.models.User;
import com.twitter.sdk.android.core.services.AccountService;

import cipher.CipherUtils;
import params.RequestParams;

import org.json.JSONObject;

public class AccountAndSecurityActivity extends BaseTitleActivity {

    private TextView tv_email_name;
    private TextView tv_facebook_name;
    private TextView tv_twitter_name;
    /**
     * All four flags stay false until the first getAccount response arrives, so a tap before then
     * takes the not-bound branch of each row.
     */
    private boolean isBindEmail = false;
    private boolean isBindFaceBook = false;
    private boolean isBindTwitter = false;
    private boolean isHasPassword = false;
    /**
     * Request code for the password screen, the only screen started with startActivityForResult
     * here.
     */
    private final int passwordSettingsActivity = 10010;
    /**
     * Rebuilt on every Facebook tap; once it is non-null, onActivityResult passes each result to
     * it.
     */
    private CallbackManager mCallbackManager;
    /**
     * Created on the first Twitter tap and reused, so onActivityResult can pass later results to
     * it.
     */
    private TwitterAuthClient mTwitterClient;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Twitter SDK is initialised before the layout is set up, ahead of any TwitterCore
        // call made from the Twitter row.
        Twitter.initialize(this);
        setContentView(R.layout.activity_account_and_security);
        setTitle("Account & Security");
        showBackwardView(true);
        initView();

    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Stores the new intent so that later getIntent calls return it rather than the one that
        // first launched the activity.
        setIntent(intent);
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the account on every resume, so changes made on the bind-email or password
        // screens show up when the user returns here.
        getAccount();
    }

    private void initView() {
        // Each row gets its own listener instance, and all of them route through the same switch
        // on the view id.
        findViewById(R.id.rl_security_email).setOnClickListener(new SecurityItemClickListener());
        findViewById(R.id.tv_password_setting).setOnClickListener(new SecurityItemClickListener());
        findViewById(R.id.rl_security_facebook).setOnClickListener(new SecurityItemClickListener());
        findViewById(R.id.rl_security_twitter).setOnClickListener(new SecurityItemClickListener());
        tv_email_name = findViewById(R.id.tv_email_name);
        tv_facebook_name = findViewById(R.id.tv_facebook_name);
        tv_twitter_name = findViewById(R.id.tv_twitter_name);
    }


    private class SecurityItemClickListener extends ThrottledClickListener {
        @Override
        public void onSafeClick(View v) {
            switch (v.getId()) {
                case R.id.rl_security_email:
                    // Once an email is bound, tapping the email row does nothing.
                    if (!isBindEmail) {
                        startActivity(new Intent(AccountAndSecurityActivity.this, BindEmailActivity.class));
                    }
                    break;
                case R.id.tv_password_setting:
                    // Setting a password needs a bound email. isHasPassword then chooses between
                    // the change screen, opened for a result, and the create screen, opened
                    // without one.
                    if (isBindEmail) {
                        if (isHasPassword) {
                            Intent intent = new Intent(AccountAndSecurityActivity.this, PasswordSettingsActivity.class);
                            startActivityForResult(intent, passwordSettingsActivity);
                        } else {
                            startActivity(new Intent(AccountAndSecurityActivity.this, BindingPasswordActivity.class));
                        }
                    } else {
                        showBindEmailDialog(getResources().getString(R.string.notice),
                                getString(R.string.before_setting_new_password));
                    }


                    break;
                case R.id.rl_security_facebook:
                    // Unlinking needs a bound email, so the account keeps a way to sign in.
                    // Without an email the user only sees a notice, and with one a confirmation
                    // dialog that carries type 6 for this row.
                    if (isBindFaceBook) {
                        // to unbind
                        if (isBindEmail) {
                            showMultiDialog(getString(R.string.Unbinding),
                                    getString(R.string.make_sure_to_unbinding), 6);
                        } else {
                            showSingleDialog(getString(R.string.notice),
                                    getString(R.string.bind_your_email_befor_unbinding));
                        }
                    } else {
                        faceBookLogin();
                    }
                    break;
                case R.id.rl_security_twitter:
                    // Same rule as the Facebook row, with type 11 passed on to unBindAccount.
                    if (isBindTwitter) {
                        if (isBindEmail) {
                            showMultiDialog(getString(R.string.Unbinding),
                                    getString(R.string.make_sure_to_unbinding), 11);
                        } else {
                            showSingleDialog(getString(R.string.notice),
                                    getString(R.string.bind_your_email_befor_unbinding));
                        }
                    } else {
                        twitterLogin();
                    }
                    break;
            }
        }
    }

    private void showBindEmailDialog(String title, String content) {
        final TwoButtonDialog bindEmailDialog = new TwoButtonDialog(this, title, content, true);
        bindEmailDialog.setButtonTexts("Cancel", "Bind Email");
        bindEmailDialog.setClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onLeftClick() {
                bindEmailDialog.dismiss();
            }

            @Override
            protected void onRightClick() {
                super.onRightClick();
                bindEmailDialog.dismiss();
                startActivity(new Intent(AccountAndSecurityActivity.this, BindEmailActivity.class));
            }
        });
        bindEmailDialog.show();
    }

    private void showSingleDialog(String title, String content) {
        // Only the left OK button gets a handler; the right button text is empty.
        final TwoButtonDialog bindEmailDialog = new TwoButtonDialog(this, title, content, false);
        bindEmailDialog.setButtonTexts("OK", "");
        bindEmailDialog.setClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onLeftClick() {
                bindEmailDialog.dismiss();
            }
        });
        bindEmailDialog.show();
    }

    /**
     * bindType is captured by the listener and reaches unBindAccount only if the user taps YES.
     */
    private void showMultiDialog(String title, String content, final int bindType) {
        final TwoButtonDialog bindEmailDialog = new TwoButtonDialog(this, title, content, true);
        bindEmailDialog.setButtonTexts("NO", "YES");
        bindEmailDialog.setClickListener(new TwoButtonDialog.ButtonClickListener() {
            @Override
            public void onLeftClick() {
                bindEmailDialog.dismiss();
            }

            @Override
            protected void onRightClick() {
                super.onRightClick();
                bindEmailDialog.dismiss();
                unBindAccount(bindType);
            }
        });
        bindEmailDialog.show();
    }

    private void faceBookLogin() {
        // A new CallbackManager is registered on the layout's LoginButton, and performClick starts
        // the SDK login. The outcome comes back through onActivityResult, which hands it to this
        // manager.
        mCallbackManager = CallbackManager.Factory.create();
        LoginButton loginButton = (LoginButton) findViewById(R.id.facebook_login_button);
        loginButton.registerCallback(mCallbackManager, new FacebookCallback<LoginResult>() {
            @Override
            public void onSuccess(LoginResult loginResult) {
                AccessToken accessToken = loginResult.getAccessToken();
                // With no access token, neither the profile request nor the bind request is made.
                if (accessToken != null) {

                    getFacebookInfo(accessToken);
                }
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
        loginButton.performClick();
    }

    private void twitterLogin() {
        if (mTwitterClient == null) {
            mTwitterClient = new TwitterAuthClient();
        }
        // If a Twitter session is already active, authorisation is skipped and the profile is
        // fetched straight away.
        TwitterSession twitterSessions = TwitterCore.getInstance().getSessionManager().getActiveSession();
        if (twitterSessions == null) {
            mTwitterClient.authorize(this, new Callback<TwitterSession>() {
                @Override
                public void failure(TwitterException e) {
                    showToast("authorization fail");
                }

                @Override
                public void success(Result<TwitterSession> result) {
                    // After authorising, the new session is the active one, which
                    // fetchTwitterImage reads back.
                    fetchTwitterImage();
                }
            });
        } else {
            fetchTwitterImage();
        }
    }


    private void fetchTwitterImage() {

        TwitterSession session = TwitterCore.getInstance().getSessionManager().getActiveSession();
        // With no active session there is nothing to verify, so no bind request is sent.
        if (session == null) {
            return;
        }
        AccountService accountService = TwitterCore.getInstance().getApiClient().getAccountService();
        // includeEntities, skipStatus, includeEmail
        accountService.verifyCredentials(Boolean.TRUE, Boolean.FALSE, Boolean.TRUE).enqueue(new Callback<User>() {
            @Override
            public void failure(TwitterException exception) {
            }

            @Override
            public void success(Result<User> userResult) {
                User user = userResult.data;
                // Type 11 marks a Twitter bind. The user's string id, screen name and image URL
                // are passed with nulls turned into empty strings.
                if (user == null) return;
                bindAccount(11,
                        StringUtils.nullToEmpty(user.idStr),
                        StringUtils.nullToEmpty(user.screenName),
                        StringUtils.nullToEmpty(user.profileImageUrl));
            }
        });

    }


    public void getFacebookInfo(final AccessToken accessToken) {
        // Requests the profile of the user who owns the token. Of the many fields asked for, only
        // id, name and picture.data.url reach bindAccount, with type 6.
        GraphRequest request = GraphRequest.newMeRequest(
                accessToken,
                new GraphRequest.GraphJSONObjectCallback() {
                    @Override
                    public void onCompleted(JSONObject object, GraphResponse response) {
                        if (object != null) {
                            String id = object.optString("id");
                            String name = object.optString("name");
                            // The picture URL sits two objects deep, under picture and then data.
                            String url = object.optJSONObject("picture").optJSONObject("data").optString("url");
                            bindAccount(6,
                                    StringUtils.nullToEmpty(id),
                                    StringUtils.nullToEmpty(name),
                                    StringUtils.nullToEmpty(url));
                        }
                    }
                });
        Bundle parameters = new Bundle();
        parameters.putString("fields", "id,name,link,gender,birthday,email,picture,locale,updated_time,timezone,age_range,first_name,last_name");
        request.setParameters(parameters);
        request.executeAsync();
    }


    /**
     * Sends one bind request. The server's userId, not the local flags, decides success, and
     * getAccount then reloads the state the server actually stored.
     */
    private void bindAccount(final int bindType, String bindId, String bindName, String bindHeadimageUrl) {
        RequestParams requestParams = new RequestParams();
        try {
            // Each value is encrypted before it goes into the params. If any encryption throws,
            // the stack trace is printed and the request is still sent with only the params added
            // before the failure.
            requestParams.put("bindType", CipherUtils.encrypt(bindType + "", "<PARAM_KEY>"));
            requestParams.put("bindId", CipherUtils.encrypt(bindId, "<PARAM_KEY>"));
            requestParams.put("bindName", CipherUtils.encrypt(bindName, "<PARAM_KEY>"));
            requestParams.put("bindHeadimageUrl", CipherUtils.encrypt(bindHeadimageUrl, "<PARAM_KEY>"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiRequests.bindAccount(requestParams, new MHRCallbackListener<BindAccountBean>() {

            @Override
            public void onPreExecute() {
                super.onPreExecute();
                // The loading dialog shown here is hidden in each of the three outcome callbacks
                // below.
                showLoadingDialog();
            }

            @Override
            public void onCustomException(String errCode, String errMessage) {
                hideLoadingDialog();
                showToast(StringUtils.nullToEmpty(errMessage));
            }

            @Override
            public void onFailure(HttpException error) {
                hideLoadingDialog();
                if (error != null) showToast(StringUtils.nullToEmpty(error.getErrorMessage()));
            }

            @Override
            public void onSuccess(BindAccountBean data, boolean isFromCacheData) {
                hideLoadingDialog();
                if (data == null) return;
                // A positive userId counts as success. The flag is set at once, and the getAccount
                // call below overwrites it with the server's state.
                if (data.getUserId() > 0) {
                    // bind type 6 is Facebook, 11 is Twitter
                    if (bindType == 6) {
                        isBindFaceBook = true;

                    } else if (bindType == 11) {
                        isBindTwitter = true;
                    }
                    showToast("binding success");
                    getAccount();
                } else {
                    // A missing response body returns early with no toast, while a zero or
                    // negative userId shows this failure toast.
                    showToast("binding failure");
                }
            }
        });


    }

    /**
     * Unbinding sends only the encrypted bind type, 6 or 11 as chosen in the row's dialog.
     */
    private void unBindAccount(final int bindType) {
        RequestParams requestParams = new RequestParams();
        try {
            requestParams.put("bindType", CipherUtils.encrypt(bindType + "", "<PARAM_KEY>"));
        } catch (Exception e) {
            e.printStackTrace();
        }
        ApiRequests.unbindAccount(requestParams, new MHRCallbackListener<UnBindAccountBean>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showLoadingDialog();
            }

            @Override
            public void onCustomException(String errCode, String errMessage) {
                hideLoadingDialog();
                showToast(StringUtils.nullToEmpty(errMessage));
            }

            @Override
            public void onFailure(HttpException error) {
                hideLoadingDialog();
                if (error != null) showToast(StringUtils.nullToEmpty(error.getErrorMessage()));
            }

            @Override
            public void onSuccess(UnBindAccountBean data, boolean isFromCacheData) {
                hideLoadingDialog();
                if (data == null) return;
                // After a successful unbind the matching SDK session is also cleared. For Twitter,
                // this makes twitterLogin find no active session and authorise again the next time
                // the row is tapped.
                if (data.isSuccess()) {
                    if (bindType == 6) {
                        LoginManager.getInstance().logOut();
                    } else if (bindType == 11) {
                        TwitterCore.getInstance().getSessionManager().clearActiveSession();
                    }
                    showToast("unbind success");
                    getAccount();
                } else {
                    showToast("unbind failure");
                }
            }
        });

    }


    /**
     * The only place the four flags and three labels are set from server data. It runs on every
     * resume and after each successful bind or unbind.
     */
    private void getAccount() {

        ApiRequests.getAccount(new MHRCallbackListener<AccountBean>() {
            @Override
            public void onPreExecute() {
                super.onPreExecute();
                showLoadingDialog();
            }

            @Override
            public void onCustomException(String errCode, String errMessage) {
                hideLoadingDialog();
                showToast(StringUtils.nullToEmpty(errMessage));
            }

            @Override
            public void onFailure(HttpException error) {
                hideLoadingDialog();
                if (error != null) showToast(StringUtils.nullToEmpty(error.getErrorMessage()));
            }

            @Override
            public void onSuccess(AccountBean data, boolean isFromCacheData) {
                hideLoadingDialog();
                if (data == null) return;
                // These fields are integer flags. For the password, 0 and 1 set false and true,
                // and any other value leaves the previous flag unchanged. For email, Facebook and
                // Twitter, any value other than 1 counts as not bound.
                int isHasEmail = data.getIsHasEmail();
                int isHasPassword = data.getIsHasPassword();
                if (isHasPassword == 0) {
                    AccountAndSecurityActivity.this.isHasPassword = false;
                } else if (isHasPassword == 1) {
                    AccountAndSecurityActivity.this.isHasPassword = true;
                }

                // Bound rows show the stored value in dark text; unbound rows show a prompt in
                // violet. The email flag set here decides what the email, password and unlink
                // actions do.
                if (isHasEmail == 1) {
                    tv_email_name.setText(StringUtils.nullToEmpty(data.getEmail()));
                    tv_email_name.setTextColor(getResources().getColor(R.color.black_2D2D2D));
                    isBindEmail = true;
                } else {
                    tv_email_name.setText(getResources().getString(R.string.bind_your_email));
                    tv_email_name.setTextColor(getResources().getColor(R.color.violet_A52FFF));
                    isBindEmail = false;
                }
                if (data.getIsBindFb() == 1) {
                    tv_facebook_name.setText(StringUtils.nullToEmpty(data.getFbName()));
                    tv_facebook_name.setTextColor(getResources().getColor(R.color.black_2D2D2D));
                    isBindFaceBook = true;
                } else {
                    tv_facebook_name.setText(getResources().getString(R.string.link_facebook_account));
                    tv_facebook_name.setTextColor(getResources().getColor(R.color.violet_A52FFF));
                    isBindFaceBook = false;
                }
                if (data.getIsBindTw() == 1) {
                    tv_twitter_name.setText(StringUtils.nullToEmpty(data.getTwName()));
                    tv_twitter_name.setTextColor(getResources().getColor(R.color.black_2D2D2D));
                    isBindTwitter = true;
                } else {
                    tv_twitter_name.setText(getResources().getString(R.string.link_twitter_account));
                    tv_twitter_name.setTextColor(getResources().getColor(R.color.violet_A52FFF));
                    isBindTwitter = false;
                }


            }


        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the Facebook and Twitter clients first, if they exist, whatever its
        // request code.
        if (mCallbackManager != null) {
            mCallbackManager.onActivityResult(requestCode, resultCode, data);
        }
        if (mTwitterClient != null) {
            mTwitterClient.onActivityResult(requestCode, resultCode, data);
        }
        // Any RESULT_OK closes this screen, whichever screen or SDK flow sent it. For example, a
        // RESULT_OK from the password screen opened with request code 10010 finishes the activity.
        if (resultCode == RESULT_OK) {
            finish();
        }


    }

}
