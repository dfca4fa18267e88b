/*
 * Decorates a component callback so that completion and error reach the delegate on the main
 * thread, running inline when already there and otherwise posting through
 * ComponentExecutor.mainHandler; events pass straight through on the caller's thread. Exceptions
 * thrown by the delegate in the inline cases, or by the post call, are logged and not rethrown.
 */
package com.vallania.sdk.flow.executor;

import android.os.Looper;

import com.vallania.sdk.base.common.LogFormatter;
import com.vallania.sdk.base.common.logging.VallaniaLog;
import com.vallania.sdk.flow.components.IComponent;
import com.vallania.sdk.flow.model.ComponentError;
import com.vallania.sdk.flow.model.ComponentEvent;

/**
 * 回调包装器：确保完成和错误回调在主线程执行
 */
public final class MainThreadCallback implements IComponent.ComponentCallback {

    public final IComponent.ComponentCallback delegate;

    public MainThreadCallback(IComponent.ComponentCallback delegate) {
        this.delegate = delegate;
    }

    @Override
    public final void onComplete() {
        try{
            if (Looper.myLooper() == Looper.getMainLooper()) {
                delegate.onComplete();
                return;
            }
            // 异步到主线程
            ComponentExecutor.mainHandler.post(delegate::onComplete);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [DefaultComponentExecutor]  wrapCallback onComplete callBack Failed: ", e));
        }
    }

    @Override
    public final void onError(ComponentError error) {
        try{
            if (Looper.myLooper() == Looper.getMainLooper()) {
                delegate.onError(error);
                return;
            }
            // 异步到主线程
            ComponentExecutor.mainHandler.post(()-> delegate.onError(error));
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [DefaultComponentExecutor]  wrapCallback onError callBack Failed: ", e));
        }
    }

    @Override
    public final void onEvent(ComponentEvent event) {
        try{
            // No thread switch: events are delivered synchronously on whatever thread the
            // component raised them from.
            delegate.onEvent(event);
        } catch (Exception e) {
            VallaniaLog.log(VallaniaLog.AdLogEvent.CUSTOM, LogFormatter.format("    >> [DefaultComponentExecutor]  wrapCallback onEvent callBack Failed: ", e));
        }
    }
}
