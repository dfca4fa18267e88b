/*
 * Runnable that, when it fires, ends a load with a time-out error through the manager's adError
 * callback.
 */
package com.vallania.sdk.flow;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.model.ComponentError;

/**
 * Load timeout armed by AdFlowManager.startFlow: if the load has not finished when it runs, the
 * load ends with a time-out error (adError ignores it once the load has reported).
 */
public final class TimeoutTask implements Runnable {
    public final AdFlowManager manager;

    public TimeoutTask(AdFlowManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "    >> [AdFlowManager] load timeout");
        // Clears the manager's reference to this task before the error is posted.
        manager.timeoutTask = null;
        manager.postCallback("adError", ComponentError.createCustomInternalMsg(
                ComponentError.LOAD_FAILED_TIME_OUT, "load ad timeout"));
    }
}
