/*
 * Holds per-screen binding state. init and setClickListener set the config and the listener
 * through execute, and bindView then wires each view so clicks reach the listener with the last
 * touch coordinates. The touch listener only records coordinates and the click listener reads
 * them, so both are installed together on each view.
 */
package com.vallania.sdk.flow.api;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;

import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.model.ComponentEvent;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Binds the controls of an ad screen to one click listener. "init" takes the show scene's
 * "viewControl" config ({viewName: false} leaves that view without clicks), "setClickListener"
 * takes the ViewControlClickListener, bindView tags a view and routes its clicks, with the raw
 * touch position, to the listener. "destroy" unbinds everything.
 */
public class ViewControlApiProvider implements ApiProvider {

    public interface ViewControlClickListener {
        void onViewClick(View view, float rawX, float rawY);
    }

    public JSONObject config;
    public ViewControlClickListener listener;
    public final HashMap<String, View> views = new HashMap<>();
    /**
     * Shared by all bound views: the most recent down or up position on any of them.
     */
    public float lastRawX;
    public float lastRawY;

    @Override
    public void execute(String method, Object arg, ComponentEvent event, ComponentContext context, boolean async, ApiResultCallback callback) {
        // Every known method succeeds; only an unknown name answers false.
        boolean done = true;
        switch (method) {
            case "init":
                // Any argument that is not a JSONObject clears the config, which makes every view
                // clickable again.
                config = arg instanceof JSONObject ? (JSONObject) arg : null;
                break;
            case "setClickListener":
                listener = arg instanceof ViewControlClickListener ? (ViewControlClickListener) arg : null;
                break;
            case "destroy":
                for (View view : views.values()) {
                    view.setOnClickListener(null);
                    view.setOnTouchListener(null);
                }
                views.clear();
                listener = null;
                break;
            default:
                VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, "ViewControlApiProvider Unknown method: " + method);
                done = false;
                break;
        }
        if (callback != null) {
            callback.onResult(done);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    public final void bindView(String name, String tag, View view) {
        if (view == null || name == null) {
            return;
        }
        view.setTag(tag);
        // The tag is set even on views the config turns off, and names missing from the config
        // default to enabled.
        if (config != null && !config.optBoolean(name, true)) {
            return;
        }
        views.put(name, view);
        view.setOnTouchListener((v, e) -> {
            if (e.getAction() == MotionEvent.ACTION_DOWN || e.getAction() == MotionEvent.ACTION_UP) {
                lastRawX = e.getRawX();
                lastRawY = e.getRawY();
            }
            // Returning false leaves the touch unconsumed, so the normal click still fires.
            return false;
        });
        view.setOnClickListener(v -> {
            // Read once into a local, so a destroy between the check and the call cannot null it
            // mid-use.
            ViewControlClickListener l = listener;
            if (l != null) {
                l.onViewClick(v, lastRawX, lastRawY);
            }
        });
    }
}
