package com.ap.android.trunk.sdk.ad.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.safedk.android.utils.Logger;

final class APADViewActivity$2$1 implements View.OnClickListener {
    final APADViewActivity$2 client;
    final Intent intent;
    final boolean withDelayedAction;

    APADViewActivity$2$1(APADViewActivity$2 client, Intent intent, boolean withDelayedAction) {
        this.client = client;
        this.intent = intent;
        this.withDelayedAction = withDelayedAction;
    }

    @Override
    public final void onClick(View view) {
        LogUtils.i(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            safedkStartActivity(client.host, intent);
        } catch (Exception e) {
            LogUtils.w(StringDecoder.decode(new byte[]{}, new byte[]{}), e.toString());
            CoreUtils.handleExceptions(e);
        }
        if (withDelayedAction) {
            client.postDelayedAction();
        }
    }

    public static void safedkStartActivity(Context context, Intent intent) {
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
