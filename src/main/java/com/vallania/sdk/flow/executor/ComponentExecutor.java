/*
 * Runs components either on the Android main thread or on one background HandlerThread created at
 * construction, and wraps each callback so that completion and error reports reach the delegate on
 * the main thread. execute picks the path from its flag. The main path runs at once when already
 * on the main looper and otherwise posts runDirectly to the shared mainHandler, while the
 * background path posts runOnBackgroundThread to workerHandler. Exceptions thrown while starting a
 * component are logged and turned into LOAD_FAILED_INTERNAL_ERROR on the unwrapped callback.
 * shutdown ends the worker thread after its due tasks.
 */
package com.vallania.sdk.flow.executor;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.context.ComponentContext;
import com.vallania.sdk.flow.model.ComponentError;

import org.json.JSONObject;

/**
 * 组件执行器：负责在不同线程执行组件
 */
public final class ComponentExecutor {

    /**
     * Shared static handler on the main looper; MainThreadCallback also posts through it.
     */
    public final static Handler mainHandler = new Handler(Looper.getMainLooper());
    public HandlerThread workerThread;
    public Handler workerHandler;

    public ComponentExecutor() {
        this.workerThread = null;
        this.workerHandler = null;
        // If the thread or its handler cannot be created, the exception is logged and
        // workerHandler stays null, so later background requests are not posted.
        try{
            // 创建 workerThread 为 HandlerThread
            workerThread = new HandlerThread("ComponentExecutor");
            workerThread.start();
            workerHandler = new Handler(workerThread.getLooper());
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "DefaultComponentExecutor initialized with HandlerThread: " + workerThread.getName());
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [DefaultComponentExecutor] DefaultComponentExecutor Failed: ", e));
        }
    }

    /**
     * 执行组件
     *
     * @param component 要执行的组件
     * @param context 组件上下文
     * @param callback 组件回调
     * @param requiresMainThread true=主线程，false=后台线程
     */
    public final void execute(
            IComponent component,
            ComponentContext context,
            IComponent.ComponentCallback callback,
            boolean requiresMainThread, JSONObject json) {
        if (requiresMainThread) {
            executeOnMainThread(component, context, callback, json);
            return;
        }
        postToBackground(component, context, callback, json);
    }

    /**
     * 在主线程执行
     */
    public final void executeOnMainThread(
            IComponent component,
            ComponentContext context,
            IComponent.ComponentCallback callback, JSONObject json) {

        try{
            // 如果已经在主线程，直接执行
            if (Looper.myLooper() == Looper.getMainLooper()) {
                // 使用回调包装器，确保完成和错误回调在主线程执行
                MainThreadCallback wrappedCallback = new MainThreadCallback(callback);
                component.execute(context, wrappedCallback, json);
                return;
            }

            // 否则，post到主线程
            mainHandler.post(() -> runDirectly(component, context, callback,json));
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [DefaultComponentExecutor] executeOnMainThread failed: ", e));
            // Reports through the unwrapped callback, so the error arrives on the calling thread
            // rather than being posted to the main thread.
            callback.onError(ComponentError.createCustomInternalMsg(
                    ComponentError.LOAD_FAILED_INTERNAL_ERROR,
                    "Error on main executing component: " + component.getClass().getSimpleName() + e.getMessage()
            ));
        }
    }

    /**
     * 在后台线程执行
     */
    public final void runOnBackgroundThread(
            IComponent component,
            ComponentContext context,
            IComponent.ComponentCallback callback, JSONObject json) {

        try {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "Executing component on background thread: " + component.getClass().getSimpleName());

            // 在后台线程直接执行，但完成和错误回调仍然在主线程
            MainThreadCallback wrappedCallback = new MainThreadCallback(callback);
            // Runs on the worker thread; the component sees a wrapped callback, so onComplete and
            // onError hop to the main thread while onEvent stays on the thread that raised it.
            component.execute(context, wrappedCallback, json);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM_WITH_THROWABLE,
                    "Error executing component: " + component.getClass().getSimpleName(),e);
            // A synchronous exception from execute is reported on the worker thread through the
            // unwrapped callback.
            callback.onError(ComponentError.createCustomInternalMsg(
                    ComponentError.LOAD_FAILED_INTERNAL_ERROR,
                    "Error on background executing component: " + component.getClass().getSimpleName() + e.getMessage()
            ));
        }
    }

    public final void runDirectly(IComponent component, ComponentContext context, IComponent.ComponentCallback callback, JSONObject json) {
        // Posted target of executeOnMainThread; it wraps the callback the same way the direct
        // branch does.
        MainThreadCallback wrappedCallback = new MainThreadCallback(callback);
        component.execute(context, wrappedCallback, json);
    }

    public final void postToBackground(IComponent component, ComponentContext context, IComponent.ComponentCallback callback, JSONObject json) {
        if (workerHandler != null) {
            workerHandler.post(() -> runOnBackgroundThread(component, context, callback, json));
        }
    }

    public final void shutdown() {
        try{
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "Shutting down DefaultComponentExecutor");
            if (workerThread != null && workerThread.isAlive()) {
                // quitSafely finishes messages already due and then stops the looper; posts made
                // to workerHandler afterwards are not run.
                workerThread.quitSafely();
            }
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "DefaultComponentExecutor shutdown completed");
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM,
                    "DefaultComponentExecutor shutdown completed" + e.getMessage());
        }
    }
}
