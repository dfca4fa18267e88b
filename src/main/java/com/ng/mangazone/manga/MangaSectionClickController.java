/*
 * Static helpers for opening comic chapters, all sharing one process-wide map of unlocked chapters
 * per comic. showSectionDialog decides what a tap does: open the chapter at once, send a guest to
 * sign in, or ask the server for the chapter's status and show the payment dialog. Whenever it
 * lets a chapter through, it marks that chapter unlocked. openReader starts the right screen for a
 * chapter's type. toEntities turns server chapters into the entities the lists draw and puts the
 * read mark on the chapter read last.
 */
package com.ng.mangazone.manga;

import android.content.Context;
import android.content.Intent;

import com.brinotor.http.exception.HttpException;
import com.brinotor.http.util.FastJsonTools;
import com.ng.mangazone.activity.account.SignInActivity;
import com.ng.mangazone.activity.read.ReadActivity;
import com.ng.mangazone.base.BaseActivity;
import com.ng.mangazone.bean.read.GetChapterStatusBean;
import com.ng.mangazone.bean.read.MangaSectionBean;
import com.ng.mangazone.entity.read.GetDetailEntity;
import com.ng.mangazone.entity.read.MangaSectionEntity;
import com.ng.mangazone.entity.read.ReadhistoryInfoEntity;
import com.ng.mangazone.request.ApiRequests;
import com.ng.mangazone.request.callback.MHRCallbackListener;
import com.ng.mangazone.utils.PayUtils;
import com.ng.mangazone.utils.ReadNavigator;
import com.ng.mangazone.utils.StringUtils;
import com.ng.mangazone.utils.ToastUtils;
import com.ng.mangazone.widget.ChapterPaymentDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import app.store.UserSession;

/**
 * What a tap on a chapter does: a free or already unlocked chapter is handed straight to the
 * listener (which opens the reader); a paid one is checked with the server (manga/getChapterStatus)
 * and, while it is still to be bought, the payment dialog is shown; a guest is sent to sign in.
 * The chapters unlocked (bought) are kept per comic, as the chapter lists show them.
 */
public class MangaSectionClickController {

    /** True while a tap is being handled, so a second tap does not open a second dialog. */
    public static boolean dialogShowing = false;

    /** Comic id to (chapter id to 1 when unlocked). */
    private static final HashMap<Integer, HashMap<Integer, Integer>> clickedSections = new HashMap<>();

    public interface SectionClickListener {
        void onSectionSelected(MangaSectionEntity mangaSection);

        void onDismiss();
    }

    /**
     * Returns the live map rather than a copy, so changes made through it affect isUnlocked
     * everywhere.
     */
    public static HashMap<Integer, HashMap<Integer, Integer>> getClickedSections() {
        return clickedSections;
    }

    /** Marks the chapters of the server's paid list (chapter id as text) unlocked for the comic. */
    public static void applyPayedList(HashMap<String, Integer> payedList, int mangaId) {
        if (payedList == null) {
            return;
        }
        for (Map.Entry<String, Integer> entry : payedList.entrySet()) {
            // Keys that do not parse become -1 and are skipped; the value of each entry is never
            // looked at.
            int sectionId = StringUtils.toInt(entry.getKey(), -1);
            if (sectionId != -1) {
                setUnlocked(mangaId, sectionId);
            }
        }
    }

    public static void setUnlocked(int mangaId, int sectionId) {
        // Creates the comic's inner map on first use; unlocking the same chapter again just stores
        // 1 again.
        HashMap<Integer, Integer> sections = clickedSections.get(mangaId);
        if (sections == null) {
            sections = new HashMap<>();
            clickedSections.put(mangaId, sections);
        }
        sections.put(sectionId, 1);
    }

    public static boolean isUnlocked(int mangaId, int sectionId) {
        HashMap<Integer, Integer> sections = clickedSections.get(mangaId);
        // Comparing through Integer.equals keeps an absent chapter (null) from being unboxed.
        return sections != null && Integer.valueOf(1).equals(sections.get(sectionId));
    }

    /** A chapter must be bought when it is marked must-pay or carries a paid authority bit. */
    public static boolean isPaidSection(MangaSectionEntity section) {
        // For example, authority 2 sets bit 2, so the chapter is paid even with isMustPay 0.
        // Authority 4 sets neither bit, so that chapter is free unless isMustPay is 1.
        return section.getIsMustPay() == 1 || (section.getAuthority() & 1) == 1 || (section.getAuthority() & 2) == 2;
    }

    public static void showSectionDialog(final BaseActivity activity, String mangaId, final String mangaName,
                                         final MangaSectionEntity section, final SectionClickListener listener,
                                         String loginToast) {
        // A null section or listener, or a tap while another one is handled, is dropped without
        // calling the listener.
        if (section == null || listener == null || dialogShowing) {
            return;
        }
        // A comic id that does not parse becomes -1, and unlock records are then kept under -1.
        final int comicId = StringUtils.toInt(mangaId, -1);
        // Free chapters and chapters already unlocked in this process skip the server check
        // entirely.
        if (!isPaidSection(section) || isUnlocked(comicId, section.getSectionId())) {
            listener.onSectionSelected(section);
            return;
        }
        // Only paid chapters need a signed-in user; onDismiss tells the caller the tap ended
        // without opening anything.
        if (UserSession.getCurrentUserId() == -1) {
            ToastUtils.show(loginToast);
            activity.startActivity(new Intent(activity, SignInActivity.class));
            listener.onDismiss();
            return;
        }
        // Set before the request, so further taps are ignored while the answer is pending.
        dialogShowing = true;
        ApiRequests.getChapterStatus(comicId, section.getSectionId(), 1, new MHRCallbackListener<GetChapterStatusBean>() {
            @Override
            public void onSuccess(GetChapterStatusBean status) {
                // If the screen is closing, nothing is shown and the tap ends through onDismiss.
                if (activity.isFinishing()) {
                    listener.onDismiss();
                    return;
                }
                // 2 asks for a recharge and 3 for a purchase; any other status lets the chapter open.
                if (status == null || (status.getStatus() != 2 && status.getStatus() != 3)) {
                    // Recorded as unlocked before opening, so the next tap on this chapter opens
                    // it without asking the server.
                    setUnlocked(comicId, section.getSectionId());
                    listener.onSectionSelected(section);
                    return;
                }
                ChapterPaymentDialog dialog = new ChapterPaymentDialog(activity);
                dialog.bindChapter(section.getSectionId(), mangaName, "", comicId,
                        StringUtils.nullToEmpty(section.getSectionName()), status);
                // Only a completed purchase unlocks and opens the chapter; cancelling ends the tap
                // through onDismiss.
                dialog.setPurchaseListener(() -> {
                    setUnlocked(comicId, section.getSectionId());
                    listener.onSectionSelected(section);
                });
                dialog.setCancelListener(listener::onDismiss);
                dialog.show();
            }

            @Override
            public void onFailure(HttpException e) {
                // Every failure ends the tap through onDismiss, and a message is shown only when
                // there is one.
                listener.onDismiss();
                if (e != null && !StringUtils.isEmpty(e.getErrorMessage())) {
                    ToastUtils.show(e.getErrorMessage());
                }
            }

            @Override
            public void onCustomException(String code, String msg) {
                listener.onDismiss();
                if (!StringUtils.isEmpty(msg)) {
                    ToastUtils.show(msg);
                }
            }
        });
    }

    /**
     * Opens a chapter of the comic as the detail panel does: an 18+ comic first through
     * ReadNavigator's dialog; types 0 and 1 in the reader (at the saved pages of the chapter read
     * last), 4 as a web page and 5 in the browser or app.
     */
    public static void openReader(Context context, GetDetailEntity detail, MangaSectionEntity entity) {
        if (detail == null || entity == null) {
            return;
        }
        // For an 18+ comic the dialog helper runs first. If it returns true, it has taken over and
        // nothing more happens here; otherwise the chapter opens as for any other comic.
        if (detail.getMangaIsVulgar() == 1 && ReadNavigator.showUnlockDialog(context, detail.getMangaId(),
                entity.getSectionId(), detail.getMangaName(), detail.getMangaSectionType(), entity.getSectionUrl(),
                0, 0, detail.getIsFrameApp() == 1, detail.getFrameAppUrl(), detail.getMangaIsOver(),
                detail.getMangaVulgarDescription(), detail.getMangaVulgarImage(), detail.getMangaVulgarTitle(),
                detail.getAppDiversion())) {
            return;
        }
        // Section types other than 0, 1, 4 and 5 open nothing.
        if (entity.getSectionType() == 0 || entity.getSectionType() == 1) {
            Intent intent = new Intent(context, ReadActivity.class);
            intent.putExtra("id", detail.getMangaId());
            intent.putExtra("mangaName", detail.getMangaName());
            // Pages start at 0 and are replaced with the saved pages only for the chapter that
            // toEntities marked read (isRead 0) and gave a history.
            intent.putExtra("appReadPage", 0);
            intent.putExtra("remoteReadPage", 0);
            intent.putExtra("sectionId", entity.getSectionId());
            if (entity.getIsRead() == 0 && entity.getReadHistoryEntity() != null) {
                intent.putExtra("appReadPage", entity.getReadHistoryEntity().getSectionApppage());
                intent.putExtra("remoteReadPage", entity.getReadHistoryEntity().getSectionPage());
            }
            intent.putExtra("isMustPay", PayUtils.isMustPay(detail.getMangaId()));
            context.startActivity(intent);
            // Set only when the reader is started, not for the web page or browser types.
            detail.setGoToReadActivity(true);
        } else if (entity.getSectionType() == 4) {
            ReadNavigator.openWebPageOrApp(context, detail.getMangaName(), entity.getSectionUrl(),
                    detail.getIsFrameApp() == 1, detail.getFrameAppUrl());
        } else if (entity.getSectionType() == 5) {
            ReadNavigator.openInAppOrBrowser(context, entity.getSectionUrl(), detail.getIsFrameApp() == 1,
                    detail.getFrameAppUrl());
        }
    }

    /**
     * The chapters as the lists draw them (MangaSectionEntity), in the same order; the read mark
     * (isRead 0, with the history) goes on the chapter read last, every other one gets isRead 1.
     */
    public static ArrayList<MangaSectionEntity> toEntities(ArrayList<? extends MangaSectionBean> sections,
                                                           int readSectionId, ReadhistoryInfoEntity history) {
        ArrayList<MangaSectionEntity> entities = new ArrayList<>();
        if (sections == null) {
            return entities;
        }
        for (MangaSectionBean section : sections) {
            // An object that is already a MangaSectionEntity is reused, so its read fields are
            // overwritten in place. Other beans are copied through a JSON round trip into a new
            // entity.
            MangaSectionEntity entity = section instanceof MangaSectionEntity ? (MangaSectionEntity) section
                    : FastJsonTools.toObject(FastJsonTools.toJsonString(section), MangaSectionEntity.class);
            // When readSectionId is -1, no chapter was read, so every chapter gets isRead 1 and no
            // history.
            boolean read = readSectionId > -1 && entity.getSectionId() == readSectionId;
            entity.setIsRead(read ? 0 : 1);
            entity.setReadHistoryEntity(read ? history : null);
            entities.add(entity);
        }
        return entities;
    }
}
