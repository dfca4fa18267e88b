/*
 * Serves the flow's insert, query and delete calls against one static map shared by every
 * instance, so data inserted by one flow is visible to any later query. Each call settles on a
 * result, false by default, and passes it to the callback once at the end, even when the operation
 * threw.
 */
package com.vallania.sdk.flow.api;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.base.common.manager.CampaignManager;
import com.vallania.sdk.base.network.AdResponse;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.model.ComponentEvent;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * "Database" provider: a small in-process key/value store. "insert" stores an AdResponse under
 * its id, and in the campaign database (CampaignManager) that the ready check and the recovery
 * read (or every entry of a map argument), "query" answers the value for a key, "delete"
 * removes it. The callback gets true/false for insert and delete, the value for query.
 */
public class DatabaseApiProvider implements ApiProvider {
    /**
     * Static and concurrent, so it is shared across providers and threads; keys are the String
     * form of whatever key was given.
     */
    public static final ConcurrentHashMap<String, Object> store = new ConcurrentHashMap<>();

    @Override
    public void execute(String method, Object arg, ComponentEvent event, ComponentContext context, boolean async, ApiResultCallback callback) {
        // Stays false for an unknown method, an unsupported insert argument or an exception.
        Object result = false;
        try {
            switch (method) {
                case "insert":
                    // An AdResponse without an id is not stored and leaves the result false.
                    if (arg instanceof AdResponse && ((AdResponse) arg).getId() != null) {
                        store.put(((AdResponse) arg).getId(), arg);
                        result = CampaignManager.getInstance().insert((AdResponse) arg);
                    } else if (arg instanceof Map) {
                        for (Map.Entry<?, ?> entry : ((Map<?, ?>) arg).entrySet()) {
                            // Null keys and values are skipped because ConcurrentHashMap rejects
                            // null; e.g. {a:1, b:null} stores only a.
                            if (entry.getKey() != null && entry.getValue() != null) {
                                store.put(String.valueOf(entry.getKey()), entry.getValue());
                            }
                        }
                        result = true;
                    }
                    break;
                case "query":
                    // String.valueOf lets a numeric key 5 find the entry stored as "5".
                    result = arg == null ? null : store.get(String.valueOf(arg));
                    break;
                case "delete":
                    // True only when an entry was actually removed.
                    result = arg != null && store.remove(String.valueOf(arg)) != null;
                    break;
                default:
                    VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "DatabaseApiProvider Unknown method: " + method);
                    break;
            }
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE, "DatabaseApiProvider " + method + " failed", e);
        }
        if (callback != null) {
            callback.onResult(result);
        }
    }
}
