/*
 * Pairs a session id with a fresh AdFlowManager wired to the controller that created the session.
 */
package com.vallania.sdk.base.common;

import com.vallania.sdk.flow.AdFlowManager;

/**
 * One load of an AdController: its id and the flow that loads and shows its ad, reporting back to
 * the controller at the controller's priority.
 */
public final class AdSession2 {
    public final String sessionId;
    public final AdFlowManager flowManager;

    public AdSession2(AdController controller, String sessionId) {
        this.sessionId = sessionId;
        this.flowManager = new AdFlowManager();
        // Each session gets its own flow manager. Its callbacks go to the controller, and its
        // counter takes the controller's priority at construction.
        flowManager.adCallbacks = controller;
        flowManager.counter = controller.priority;
    }

    @Override
    public String toString() {
        return "AdSession2{" + sessionId + '}';
    }
}
