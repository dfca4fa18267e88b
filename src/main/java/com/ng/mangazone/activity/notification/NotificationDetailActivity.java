/*
 * Loads one system notice by id and fills in its title, time and content when the request
 * succeeds. The content is parsed as HTML in compact mode. The link movement method is set before
 * loading so links inside the content can be tapped. A failure only shows a toast and leaves the
 * fields empty.
 */
package com.ng.mangazone.activity.notification;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;

import com.brinotor.http.exception.HttpException;
import com.ng.mangazone.R;
import com.ng.mangazone.base.BaseTitleActivity;
import com.ng.mangazone.bean.notification.GetNotification;
import com.ng.mangazone.databinding.ActivityNotificationDetailBinding;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.StringUtils;

/**
 * One system notice (extra "notificationId"), as notification/getNotification gives it: title,
 * time and its rich (HTML) content.
 */
public class NotificationDetailActivity extends BaseTitleActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNotificationDetailBinding binding = ActivityNotificationDetailBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setTitle(R.string.notification_center);
        showBackwardView(true);
        binding.tvNotificationDetailContent.setMovementMethod(LinkMovementMethod.getInstance());
        // A missing extra gives -1, which is still sent, as the string "-1".
        long id = getIntent().getLongExtra("notificationId", -1);
        ApiRequests.getNotification(String.valueOf(id), new MHRCallbackListener<GetNotification>() {
            @Override
            public void onSuccess(GetNotification bean, boolean fromCache) {
                // A null result leaves the screen blank with no message.
                if (bean == null) {
                    return;
                }
                binding.tvNotificationDetailTitle.setText(StringUtils.nullToEmpty(bean.getTitle()));
                binding.tvNotificationDetailTime.setText(StringUtils.nullToEmpty(bean.getCreateTime()));
                binding.tvNotificationDetailContent.setText(Html.fromHtml(StringUtils.nullToEmpty(bean.getRichContent()),
                        Html.FROM_HTML_MODE_COMPACT));
            }

            @Override
            public void onFailure(HttpException e) {
                showToast(StringUtils.nullToEmpty(e.getErrorMessage()));
            }

            @Override
            public void onCustomException(String code, String message) {
                showToast(StringUtils.nullToEmpty(message));
            }
        });
    }
}
