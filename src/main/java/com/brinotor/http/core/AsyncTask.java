/*
 * Runs work off the main thread and hands its result back to the main looper. executeOn calls
 * onPreExecute synchronously, submits doInBackground to the executor, then posts onPostExecute
 * through the shared main handler. publishProgress posts onProgressUpdate the same way, and both
 * go through one handler in post order, so progress published during doInBackground is delivered
 * before the result.
 */
package com.brinotor.http.core;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * A background task in the shape of android.os.AsyncTask: onPreExecute runs on the calling thread,
 * doInBackground on the given executor, and onProgressUpdate and onPostExecute on the main thread.
 */
public abstract class AsyncTask<Params, Progress, Result> {

    /**
     * One handler serves all tasks; it is bound to the main looper when the class loads.
     */
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected void onPreExecute() {
    }

    protected abstract Result doInBackground(Params... params);

    protected void onProgressUpdate(Progress... values) {
    }

    protected void onPostExecute(Result result) {
    }

    @SafeVarargs
    public final AsyncTask<Params, Progress, Result> executeOn(Executor executor, final Params... params) {
        onPreExecute();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                final Result result = doInBackground(params);
                MAIN.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        });
        return this;
    }

    @SafeVarargs
    protected final void publishProgress(final Progress... values) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                onProgressUpdate(values);
            }
        });
    }
}
