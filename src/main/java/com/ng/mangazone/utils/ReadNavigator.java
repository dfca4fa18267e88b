/*
 * Shows diversion dialogs before reading and carries out the navigation chosen in them.
 * showAgeRestrictDialog and showUnlockDialog build an AgeRestrictDialog and wire up its bottom and
 * confirm buttons; confirming records the read time in ReadStatus and then either routes through
 * handleDiversionAction or switches on the diversion type directly. Navigation ends in
 * openWebPage, openUrl or a deep-link intent, and every launch in this class goes through
 * startActivity, which logs the call and ignores a null intent. Types 2 and 3 count as blocked:
 * neither dialog is shown for them, and handleDiversionAction shows a toast and may finish the
 * activity.
 */
package com.ng.mangazone.utils;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import com.ng.mangazone.activity.read.DetailChaptersActivity;
import com.ng.mangazone.activity.read.MHRWebActivity;
import com.ng.mangazone.activity.read.ReadActivity;
import com.ng.mangazone.bean.read.AppDiversion;
import com.ng.mangazone.common.view.AgeRestrictDialog;
import com.safedk.android.utils.Logger;

import app.store.ReadStatus;
import app.store.UserSession;

/**
 * Diversion dialogs and the navigation that follows them
 * (read page, web page, deep link or browser).
 */
public class ReadNavigator {

    /**
     * Show the age-restriction (18+) dialog; on confirm the diversion action is handled.
     * Returns true when the dialog is already showing or has been shown.
     */
    public static boolean showAgeRestrictDialog(final ReadActivity activity, final int sectionId,
                                                 final int restrictLevel, final int readType,
                                                 final String mangaName, final String appReadPage,
                                                 final String remoteReadPage, final boolean finishActivity,
                                                 final boolean useAppLink, final String appUrl,
                                                 String infoTitle, String infoMessage, String infoButtonText,
                                                 AppDiversion diversion) {
        // isShowed18X keeps a second dialog from stacking on the first. It is set before the
        // dialog is shown and cleared on dismiss, and true is returned while a dialog is open.
        if (activity.isShowed18X) {
            return true;
        }
        // No dialog is shown, and false is returned, when ReadStatus reports a refresh for this
        // section, when the restriction level is anything other than 1, or when the type is
        // blocked (2 or 3).
        if (ReadStatus.isNeedRefresh(sectionId) || restrictLevel != 1 || readType == 2 || readType == 3) {
            return false;
        }
        final AgeRestrictDialog dialog = new AgeRestrictDialog(activity, diversion);
        activity.isShowed18X = true;
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface di) {
                activity.isShowed18X = false;
                // Dismissing without confirming, for example with the back key, finishes the
                // activity when finishActivity is set.
                if (!dialog.isAdultConfirmed() && finishActivity && activity != null) {
                    activity.finish();
                }
            }
        });
        dialog.showDiversionInfo(infoTitle, infoMessage, infoButtonText);
        dialog.setBottomClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (finishActivity && activity != null) {
                    activity.finish();
                }
            }
        });
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag is set before dismiss so that the dismiss listener sees the
                // confirmation and does not finish the activity itself; handleDiversionAction
                // decides about finishing instead.
                dialog.setAdultConfirmed(true);
                ReadStatus.saveReadTime(UserSession.getUserId(), sectionId);
                // readType is passed as the diversion type. Types 0 and 1 do nothing there, types
                // 4 and 5 open a page, and types 2 and 3 cannot arrive here because of the early
                // return above.
                handleDiversionAction(activity, readType, mangaName, appReadPage,
                        remoteReadPage, finishActivity, useAppLink, appUrl);
                dialog.dismiss();
            }
        });
        dialog.show();
        return true;
    }

    /**
     * Show the diversion dialog; on confirm types 0/1 open the read page,
     * type 4 the web page or app link and type 5 the browser or app link.
     */
    public static boolean showUnlockDialog(final Context context, final int mangaId,
                                            final int sectionId, final String mangaName,
                                            final int diversionType, final String url,
                                            final int appReadPage, final int remoteReadPage,
                                            final boolean useAppLink, final String appLink,
                                            int pageType, String infoTitle, String infoMessage, String infoButtonText,
                                            AppDiversion diversion) {
        // Returns false without a dialog for blocked types 2 and 3, or when a refresh is pending.
        // Here the refresh check is keyed by mangaId, whereas showAgeRestrictDialog checks
        // sectionId.
        if (ReadStatus.isNeedRefresh(mangaId) || diversionType == 2 || diversionType == 3) {
            return false;
        }
        final AgeRestrictDialog dialog = new AgeRestrictDialog(context, diversion);
        dialog.showDiversionInfo(infoTitle, infoMessage, infoButtonText);
        dialog.setBottomClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.setConfirmClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This dialog has no dismiss listener, so closing it never finishes the context on
                // its own.
                dialog.dismiss();
                ReadStatus.saveReadTime(UserSession.getUserId(), mangaId);
                // For types other than 0, 1, 4 and 5, confirming only dismisses the dialog and
                // records the read time.
                switch (diversionType) {
                    case 0: // open the read page
                    case 1: {
                        Intent intent = new Intent(context, ReadActivity.class);
                        intent.putExtra("id", mangaId);
                        intent.putExtra("mangaName", mangaName);
                        intent.putExtra("appReadPage", appReadPage);
                        intent.putExtra("remoteReadPage", remoteReadPage);
                        intent.putExtra("sectionId", sectionId);
                        intent.putExtra("isMustPay", mangaId);
                        startActivity(context, intent);
                        // Only a DetailChaptersActivity host is closed after navigating; any other
                        // context stays open.
                        if (context instanceof DetailChaptersActivity) { ((DetailChaptersActivity)context).finish(); }
                        break;
                    }
                    case 4: // app link, fallback web page
                        // For type 4, mangaName serves as the web page title and url as the page
                        // address. When useAppLink is set, appLink is tried first.
                        openWebPageOrApp(context, mangaName, url, useAppLink, appLink);
                        if (context instanceof DetailChaptersActivity) {
                            ((DetailChaptersActivity)context).finish();
                        }
                        break;
                    case 5: // app link, fallback browser
                        openInAppOrBrowser(context, url, useAppLink, appLink);
                        if (context instanceof DetailChaptersActivity) {
                            ((DetailChaptersActivity)context).finish();
                        }
                        break;
                }
            }
        });
        dialog.show();
        return true;
    }

    /**
     * Types 2/3 = blocked (toast + optional exit), returns true.
     * Type 4 = web page / app link.
     * Type 5 = browser / app link.
     * Types 0/1 need no action here.
     */
    public static boolean handleDiversionAction(Context context, int diversionType, String mangaName,
                                                 String appReadPage, String remoteReadPage,
                                                 boolean finishActivity, boolean useAppLink,
                                                 String appUrl) {
        switch (diversionType) {
            case 2:
            case 3: {
                // Blocked: show toast, exit
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    if (!StringUtils.isEmpty(mangaName)) {
                        ToastUtils.show(mangaName);
                    } else {
                        ToastUtils.show(LocalizedText.localize("Blocked"));
                    }
                }
                // finishActivity requires context to be an Activity, or the cast throws
                // ClassCastException.
                if (finishActivity) ((Activity)context).finish();
                return true;
            }
            case 4: {
                // appReadPage is passed as the page title and remoteReadPage as the URL.
                openWebPageOrApp(context, appReadPage, remoteReadPage, useAppLink, appUrl);
                if (finishActivity) ((Activity)context).finish();
                break;
            }
            case 5: {
                // remoteReadPage is the browser fallback URL, and appUrl is the deep link tried
                // first.
                openInAppOrBrowser(context, remoteReadPage, useAppLink, appUrl);
                if (finishActivity) ((Activity)context).finish();
                break;
            }
        }
        // Types 4, 5 and any other unlisted type reach this line, so only the blocked types report
        // true.
        return false;
    }

    /**
     * Open a URL with an ACTION_VIEW intent.
     */
    public static void openUrl(Context context, String url) {
        Uri deepLink = Uri.parse(url);
        Intent intent = new Intent(Intent.ACTION_VIEW, deepLink);
        startActivity(context, intent);
    }

    /**
     * If useCustomBrowser is set, try the link first and fall back to openUrl on failure;
     * otherwise open the URL directly.
     */
    public static void openInAppOrBrowser(Context context, String url, boolean useCustomBrowser, String packageName) {
        if (useCustomBrowser) {
            try {
                // packageName is parsed as a URI, not as a package name. If starting that intent
                // throws, for example ActivityNotFoundException when no app handles it, url is
                // opened instead.
                Uri deepLink = Uri.parse(packageName);
                startActivity(context, new Intent(Intent.ACTION_VIEW, deepLink));
            } catch (Exception ex) {
                openUrl(context, url);
            }
        } else {
            openUrl(context, url);
        }
    }

    /**
     * Open the URL in the in-app web page.
     */
    public static void openWebPage(Context context, String title, String url) {
        // Launches the in-app MHRWebActivity, passing the URL, the title and a fixed webType of 2
        // as extras.
        Intent intent = new Intent(context, MHRWebActivity.class);
        intent.putExtra("webType", 2);
        intent.putExtra("webUrl", url);
        intent.putExtra("webTitle", title);
        startActivity(context, intent);
    }

    /**
     * Open a URL with deep link support:
     * - If useAppLink=true, try the app link first, then fall back to the web page
     * - If useAppLink=false, open the web page
     */
    public static void openWebPageOrApp(Context context, String title, String url, boolean useAppLink, String packageName) {
        if (useAppLink) {
            try {
                // As in openInAppOrBrowser, the deep link comes from packageName. Any exception
                // while starting it falls back to the in-app web page with the same title and URL.
                Uri deepLink = Uri.parse(packageName);
                Intent intent = new Intent(Intent.ACTION_VIEW, deepLink);
                startActivity(context, intent);
            } catch (Exception ex) {
                openWebPage(context, title, url);
            }
        } else {
            openWebPage(context, title, url);
        }
    }

    /**
     * Logs the call and starts the activity; a null intent is ignored.
     */
    public static void startActivity(Context context, Intent intent) {
        // The log line is written before the null check, so it is recorded even when no activity
        // starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
