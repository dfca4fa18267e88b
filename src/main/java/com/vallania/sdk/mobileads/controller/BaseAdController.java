/*
 * Template for ad controllers. The flow calls the final notify* methods, and each forwards
 * directly to one abstract handle* method that a subclass implements, so the mapping from flow
 * events to controller hooks is fixed here. The constructor builds the AdFlow that describes the
 * unit.
 */
package com.vallania.sdk.mobileads.controller;

import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.mobileads.adflow.AdFlow;

/**
 * Base of the ad controllers: the ad unit, and the flow's notify* callbacks passed on to the
 * controller's handle* methods.
 */
public abstract class BaseAdController {
    public final AdFlow adFlow;
    /** The unit's identifiers handed to the developer's callbacks. */
    public final AdFlow ids;
    public volatile String bidToken;
    public final String placementId;

    public BaseAdController(int adType, String unitId) {
        this.adFlow = new AdFlow(adType, unitId);
        // ids and adFlow are the same object, so a bidToken or cache set through one is seen
        // through the other.
        this.ids = adFlow;
        // The placement id is the unit id.
        this.placementId = unitId;
    }

    public abstract void handleLoadSuccess(ComponentContext context);

    public abstract void handleLoadError(ComponentError error, ComponentContext context);

    public abstract void handleImpression(ComponentContext context);

    public abstract void handleEndCardShow(ComponentContext context);

    public abstract void handleShowError(ComponentError error, ComponentContext context);

    public abstract void handleAdClose(ComponentContext context);

    public abstract void handleReward(ComponentContext context);

    /**
     * A completed load flow maps to handleLoadSuccess.
     */
    public final void notifyAdComplete(ComponentContext context) {
        handleLoadSuccess(context);
    }

    public final void notifyLoadError(ComponentError error, ComponentContext context) {
        handleLoadError(error, context);
    }

    /**
     * Showing the ad maps to handleImpression.
     */
    public final void notifyAdShow(ComponentContext context) {
        handleImpression(context);
    }

    public final void notifyEndCardShow(ComponentContext context) {
        handleEndCardShow(context);
    }

    public final void notifyShowError(ComponentError error, ComponentContext context) {
        handleShowError(error, context);
    }

    public final void notifyAdClose(ComponentContext context) {
        handleAdClose(context);
    }

    public final void notifyAdReward(ComponentContext context) {
        handleReward(context);
    }
}
