/*
 * Edits the user's nickname and head image. The screen first shows the values passed in the
 * intent, then replaces them with the server's values from getUserInfo; if that request fails, the
 * intent values stay. Tapping the head opens a popup to take or choose a photo, and the result is
 * read into bytes in onActivityResult and uploaded straight away. A successful upload replaces
 * headImageUrl, which is the state shared between showHead, upload and save. Save sends the
 * current URL and the trimmed nickname together, then copies both into the stored UserSession user
 * before closing.
 */
package com.ng.mangazone.activity.account;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseTitleActivity;
import com.ng.mangazone.bean.account.GetUserInfoBean;
import com.ng.mangazone.bean.account.ResultMessageBean;
import com.ng.mangazone.bean.account.UploadUserAvatarBean;
import com.ng.mangazone.bean.account.UserBean;
import com.ng.mangazone.databinding.ActivityAccountEditProfileBinding;
import com.ng.mangazone.databinding.PopupWindowEditProfileLayoutBinding;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.widget.CustomPopupWindow;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import app.store.UserSession;
import image.ImageLoader;

/**
 * Edits the nickname and the head image (extras "headImageUrl" and "nickname" from the account
 * tab, then user/getUserInfo): a new image, taken or chosen, is uploaded at once
 * (user/saveHeadimage); Save sends both (user/modifyUserInfo) and keeps the nickname in the session.
 */
public class EditProfileActivity extends BaseTitleActivity {

    /**
     * Request codes that let onActivityResult tell a camera capture from a gallery pick, since
     * each returns its image differently.
     */
    private static final int REQUEST_TAKE_PHOTO = 1, REQUEST_CHOOSE_PHOTO = 2;

    private ActivityAccountEditProfileBinding binding;
    private CustomPopupWindow popupWindow;
    /**
     * The head image address currently shown and later sent by save. An empty string means none,
     * and then the default image is drawn.
     */
    private String headImageUrl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityAccountEditProfileBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.account_edit_profile);
        showBackwardView(true);
        // nullToEmpty keeps this field non-null so showHead can test it with TextUtils.isEmpty.
        headImageUrl = StringUtils.nullToEmpty(getIntent().getStringExtra("headImageUrl"));
        binding.etName.setHint(R.string.account_nickname_hint);
        binding.etName.setText(StringUtils.nullToEmpty(getIntent().getStringExtra("nickname")));
        showHead();
        binding.ivEditHead.setOnClickListener(v -> showPhotoChoice());
        binding.etEnterVerificationCode.setText(R.string.account_save);
        binding.etEnterVerificationCode.setOnClickListener(v -> save());
        // The refresh has no loading dialog and ignores failures, so a failed request simply
        // leaves the intent values on screen.
        ApiRequests.getUserInfo(new MHRCallbackListener<GetUserInfoBean>() {
            @Override
            public void onSuccess(GetUserInfoBean bean, boolean fromCache) {
                if (bean == null) {
                    return;
                }
                headImageUrl = StringUtils.nullToEmpty(bean.getHeadimageUrl());
                binding.etName.setText(StringUtils.nullToEmpty(bean.getNickname()));
                showHead();
            }

            @Override
            public void onFailure(HttpException e) {
            }

            @Override
            public void onCustomException(String code, String message) {
            }
        });
    }

    private void showHead() {
        // With no address the bundled default head is shown instead of asking ImageLoader to load
        // an empty URL.
        if (TextUtils.isEmpty(headImageUrl)) {
            binding.ivEditHead.setImageResource(R.mipmap.ic_account_default_head);
        } else {
            new ImageLoader().load(this, headImageUrl, binding.ivEditHead);
        }
    }

    private void showPhotoChoice() {
        PopupWindowEditProfileLayoutBinding popup = PopupWindowEditProfileLayoutBinding.inflate(LayoutInflater.from(this));
        popup.tvTakePhoto.setText(R.string.account_take_photo);
        popup.tvChoosePhoto.setText(R.string.account_choose_photo);
        popup.tvCancel.setText(R.string.cancel);
        // The popup is dismissed before the camera or picker starts, so it is not still showing
        // when the user returns.
        popup.tvTakePhoto.setOnClickListener(v -> {
            popupWindow.onDismiss();
            startForPhoto(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_TAKE_PHOTO);
        });
        popup.tvChoosePhoto.setOnClickListener(v -> {
            popupWindow.onDismiss();
            startForPhoto(new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), REQUEST_CHOOSE_PHOTO);
        });
        popup.tvCancel.setOnClickListener(v -> popupWindow.onDismiss());
        popup.rlUploadAvatarRoot.setOnClickListener(v -> popupWindow.onDismiss());
        // A new full-screen popup is built on each tap and kept in popupWindow so the click
        // handlers above can dismiss it; tapping its root outside the buttons also dismisses it.
        popupWindow = new CustomPopupWindow.Builder(this)
                .setContentView(popup.getRoot())
                .setSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                .build()
                .showAtLocation(binding.llEditProfileRoot, Gravity.BOTTOM, 0, 0);
    }

    private void startForPhoto(Intent intent, int requestCode) {
        try {
            // startActivityForResult throws ActivityNotFoundException when no app handles the
            // intent, for example on a device with no camera app; that case becomes a toast
            // instead of a crash.
            startActivityForResult(intent, requestCode);
        } catch (android.content.ActivityNotFoundException e) {
            showToast(getString(R.string.account_page_unavailable));
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick or an empty result changes nothing; the current head image and URL
        // stay.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        byte[] image = null;
        // An ACTION_IMAGE_CAPTURE intent sent without an output location returns a small Bitmap in
        // the "data" extra, which is compressed to PNG bytes here; PNG is lossless, so the quality
        // value 100 has no effect.
        if (requestCode == REQUEST_TAKE_PHOTO && data.getExtras() != null
                && data.getExtras().get("data") instanceof Bitmap) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.PNG, 100, out);
            image = out.toByteArray();
        } else if (requestCode == REQUEST_CHOOSE_PHOTO && data.getData() != null) {
            // A gallery pick returns a content Uri, and read copies the whole file behind it into
            // memory.
            image = read(data.getData());
        }
        // image stays null when neither branch matched or reading failed; in that case nothing is
        // uploaded and no message is shown.
        if (image != null) {
            upload(image);
        }
    }

    private byte[] read(Uri uri) {
        // try-with-resources closes the stream on every path; openInputStream can return null, and
        // that is treated as a failed read.
        try (InputStream in = getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            // Copies in 8 KB chunks until read returns -1 at end of stream; for example, a
            // 20,000-byte file takes three reads of 8192, 8192 and 3616 bytes.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        } catch (IOException | SecurityException e) {
            return null;
        }
    }

    /** Sends the image, Base64, under "headimage"; the answer names its address. */
    private void upload(byte[] image) {
        // NO_WRAP keeps the Base64 text on one line with no inserted newlines; each 3 input bytes
        // become 4 characters.
        String encoded = Base64.encodeToString(image, Base64.NO_WRAP);
        ApiRequests.saveHeadImage(new MHRCallbackListener<UploadUserAvatarBean>() {
            @Override
            public Map<String, Object> onAsyncPrePostParams() {
                // Adds to the parameter map from super rather than building a new one, so whatever
                // the base listener puts in is kept.
                Map<String, Object> params = super.onAsyncPrePostParams();
                params.put("headimage", encoded);
                return params;
            }

            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(UploadUserAvatarBean bean, boolean fromCache) {
                hideLoadingDialog();
                // The preview and the URL change only when the server returns a non-empty address.
                // The new image reaches the profile only when save sends this URL to
                // modifyUserInfo.
                if (bean != null && !TextUtils.isEmpty(bean.getHeadimageUrl())) {
                    headImageUrl = bean.getHeadimageUrl();
                    showHead();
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

    private void save() {
        String nickname = binding.etName.getText().toString().trim();
        // A blank nickname, after trimming, is refused before any request is made.
        if (TextUtils.isEmpty(nickname)) {
            showToast(getString(R.string.account_nickname_empty));
            return;
        }
        ApiRequests.modifyUserInfo(headImageUrl, nickname, new MHRCallbackListener<ResultMessageBean>() {
            @Override
            public void onPreExecute() {
                showLoadingDialog();
            }

            @Override
            public void onSuccess(ResultMessageBean bean, boolean fromCache) {
                hideLoadingDialog();
                // The session copy is updated locally so other screens can read the new nickname
                // and head URL without fetching them again. With no stored user, this step is
                // skipped and the screen still reports success and closes.
                UserBean user = UserSession.getUserBean();
                if (user != null) {
                    user.setNickName(nickname);
                    user.setUserHeadimageUrl(headImageUrl);
                    UserSession.saveUser(user);
                    // refreshSession runs after saveUser, so it works from the user just saved.
                    UserSession.refreshSession();
                }
                showToast(getString(R.string.account_saved));
                finish();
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
