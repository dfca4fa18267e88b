/*
 * Pulls at most ten stored valid campaigns for a unit from CampaignManager. Each one the
 * controller does not already hold is converted into a session and queued there. recordRecovery
 * logs the outcome and sends a "recovery" tracking event carrying the unit, scene and result.
 */
package com.vallania.sdk.base.common;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.manager.CampaignManager;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.track.TrackEvent;
import com.vallania.sdk.track.TrackManager;

import java.util.List;

/**
 * Brings the stored, still valid ads of a unit back into the controller's queue as recovered
 * sessions, and records when a check found none.
 */
public final class DatabaseRecovery {
    public static final int MAX_RECOVERED = 10;

    public final AdController controller;

    public DatabaseRecovery(AdController controller) {
        this.controller = controller;
    }

    /** Recovery at controller creation. */
    public void recover(String unitId) {
        // The scene "init_recovery" tags these sessions; whether anything was found is not used
        // here.
        recoverForCheck(unitId, "init_recovery");
    }

    /** Adds each stored valid ad not yet queued; true when at least one was added. */
    public boolean recoverForCheck(String unitId, String scene) {
        boolean recovered = false;
        try {
            List<AdResponse> responses = CampaignManager.getInstance().getValidCampaigns(MAX_RECOVERED, unitId);
            for (AdResponse response : responses) {
                // A repeated check does not queue a response the controller already reports
                // holding.
                if (controller.hasResponseId(response.getId())) {
                    continue;
                }
                AdSession2 session = controller.convertResponseToSession(response, scene);
                // A response the controller cannot turn into a session is skipped without ending
                // the loop.
                if (session != null) {
                    controller.addRecoveredSession(session);
                    recovered = true;
                }
            }
        } catch (Exception e) {
            // Any failure stops the loop, but the result still reports sessions added before it.
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "    >> [DatabaseRecovery] recover failed", e);
        }
        return recovered;
    }

    /** Reports a failed readiness or show check and whether recovery found an ad. */
    public void recordRecovery(String unitId, String scene, boolean recovered) {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [DatabaseRecovery] " + scene + " unit = " + unitId + " recovered = " + recovered);
        TrackManager.getInstance().track(new TrackEvent("recovery", null)
                .addData("unit_id", unitId)
                .addData("scene", scene)
                .addData("recovered", recovered));
    }
}
