/*
 * Runs each proxy object inside its own instance of this Activity and forwards the Activity's
 * lifecycle, key, focus and window callbacks to that object by reflection. start puts the proxy
 * into a static list, writes its hashCode into the launch intent and starts this Activity.
 * onCreate reads that hash back, finds the proxy in the list and records it in a static map keyed
 * by this instance's hashCode. Every later callback finds its proxy through that map, and
 * onDestroy removes both the list entry and the map entry. The list and the map are static, so all
 * live instances in the process share them, and a proxy must be passed to start before its
 * Activity is created.
 */
package com.ap.android.trunk.sdk.tick.bridge.proxy;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.KeyEvent;

import androidx.annotation.Keep;
import androidx.annotation.Nullable;

import com.ap.android.trunk.sdk.core.utils.CoreUtils;
import com.ap.android.trunk.sdk.core.utils.LogUtils;
import com.ap.android.trunk.sdk.core.utils.RefUtils;
import com.ap.android.trunk.sdk.others.strings.StringDecoder;
import com.safedk.android.utils.Logger;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Each forwarding callback works the same way: it looks up the bound proxy, finds a method on the
 * proxy's class by a decoded name and parameter types through RefUtils, and invokes it. Some
 * callbacks finish the Activity when forwarding fails and others only log, so check which kind a
 * callback is before changing its catch block.
 */
@Keep
public class ProxyActivity extends Activity {

    /**
     * Name of the int extra that carries a proxy's hashCode from start into onCreate and
     * onNewIntent.
     */
    private static final String KEY_HASHCODE_FOR_PROXY = StringDecoder
            .decode(new byte[]{}, new byte[]{});
    /**
     * Adding this instance's hashCode to the tag lets log lines from several live instances be
     * told apart.
     */
    private final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{}) + hashCode();

    // only used in this process
    private static final LinkedList<Object> proxyList = new LinkedList<>();

    // maps an activity instance's hash code to the proxy it drives
    private static final Map<Integer, Object> activityProxyMap = new HashMap<>();

    /**
     * Several catch blocks call this, so the guard skips finish when the Activity is already
     * finishing.
     */
    private void doFinish() {
        if (!this.isFinishing()) {
            this.finish();
        }
    }

    /**
     * Scans the list in order and returns the first proxy whose hashCode equals the given value,
     * or null when none matches.
     */
    private static final Object getProxyByHash(int hash) {
        for (Object object : proxyList) {
            if (object != null && object.hashCode() == hash) {
                return object;
            }
        }
        return null;
    }

    /**
     * onResume moves a proxy to index 0, so this returns the proxy of the most recently resumed
     * instance; start appends to the end, so a newly added proxy is not at the front until its
     * Activity resumes. Returns null when the list is empty.
     */
    public static final Object getTopProxy() {
        if (proxyList != null && proxyList.size() != 0) {
            return proxyList.get(0);
        }
        return null;
    }

    /**
     * Needs the intent produced by start: a missing extra reads as -1, and any value that is not
     * above zero throws. onCreate catches this exception and the one below, logs them and finishes
     * the Activity.
     */
    private void mapProxyToActivityInstaceAfterOnCreate(Intent intent) {
        int hash = intent.getIntExtra(KEY_HASHCODE_FOR_PROXY, -1);
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + hash);
        if (hash > 0) {
            Object proxyObject = getProxyByHash(hash);
            if (proxyObject != null) {
                activityProxyMap.put(hashCode(), proxyObject);
                LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activityProxyMap.size());
            } else {
                String msg = StringDecoder.decode(new byte[]{}, new byte[]{});
                LogUtils.i(TAG, msg);
                // should always not happen
                throw new RuntimeException(msg);
            }
        } else {
            // must always be valid when we launch ProxyActivity
            throw new RuntimeException(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Logs with a new exception so that a stack trace is recorded, but does not throw and returns
     * null when no proxy is bound. A caller that then calls getClass on the null gets an
     * exception, which its own catch block handles.
     */
    private Object proxyForThisActivity() {
        Object proxyObj = activityProxyMap.get(hashCode());
        if (proxyObj == null) {
            // should always not happen
            LogUtils.e(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), new RuntimeException(
                    StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        return proxyObj;
    }

    /**
     * The list entry has to be removed before the map entry, because proxyForThisActivity reads
     * the map entry that the next step deletes.
     */
    private void removeHeldActivityInstanceAndAttachedProxyAfterDestroy() {
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + activityProxyMap.size() + StringDecoder.decode(new byte[]{}, new byte[]{}) + proxyList.size());
        proxyList.remove(proxyForThisActivity());
        activityProxyMap.remove(Integer.valueOf(hashCode()));
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{})
                + activityProxyMap.size()
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + proxyList.size());
    }

    private void removeProxyFromListAfterOnNewIntent(Intent intent) {
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + intent);
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + proxyList.size());
        // A null intent leaves the list unchanged.
        if (intent != null) {
            int hash = intent.getIntExtra(KEY_HASHCODE_FOR_PROXY, -1);
            // Only the list entry of the proxy named in the new intent is dropped; this instance's
            // map entry stays, so callbacks keep going to the proxy bound in onCreate.
            Object proxyObj = getProxyByHash(hash);
            if (proxyObj != null) {
                proxyList.remove(proxyObj);
            }
        }
        LogUtils.i(TAG, StringDecoder
                .decode(new byte[]{}, new byte[]{}) + proxyList.size());
    }

    /**
     * The proxy must be in the list before the Activity starts, because onCreate looks it up
     * there. The caller's intent is changed in place: its component is redirected here and its
     * other extras are kept. For example, a proxy whose hashCode is 12345 is sent as extra 12345,
     * and onCreate finds it by that value.
     */
    public static void start(Context context, Object proxy, Intent fromIntent) {
        proxyList.add(proxy);
        fromIntent.setComponent(new ComponentName(context, ProxyActivity.class));
        fromIntent.putExtra(KEY_HASHCODE_FOR_PROXY, proxy.hashCode());
        loggedStartActivity(context, fromIntent);
    }

    @Override
    public void onBackPressed() {
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The proxy's method returns a Boolean: true lets the default back handling run, false
        // consumes the press. If the lookup or the call throws, control falls through to the
        // default handling.
        if (proxyForThisActivity() != null) {
            try {
                Method method = RefUtils.getMethod(proxyForThisActivity().getClass(), StringDecoder.decode(
                        new byte[]{}, new byte[]{}));
                Boolean didCallSuperBackMethod = (Boolean) method.invoke(proxyForThisActivity(), null);
                if (didCallSuperBackMethod) {
                    super.onBackPressed();
                }
                return;
            } catch (Exception e) {
                LogUtils.w(TAG, StringDecoder
                        .decode(new byte[]{}, new byte[]{}), e);
            }
        }
        super.onBackPressed();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The default handling runs first and the proxy is told afterwards; a failure finishes the
        // Activity.
        super.onConfigurationChanged(newConfig);
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            Method method = RefUtils.getMethod(proxyForThisActivity().getClass(), StringDecoder.decode(
                    new byte[]{}, new byte[]{}),
                    Activity.class, Configuration.class);
            method.invoke(proxyForThisActivity(), this, newConfig);
        } catch (Exception e) {
            doFinish();
            LogUtils.w(TAG, StringDecoder
                    .decode(new byte[]{}, new byte[]{}), e);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Full-screen setup is best effort: any failure is ignored and creation continues.
        try {
            CoreUtils.setFullScreenUseStatus(this);
        } catch (Throwable e1) {
        }
        try {
            // If this throws, the Activity finishes before any proxy is bound, so no map entry
            // exists for this instance.
            super.onCreate(savedInstanceState);
            LogUtils.i(TAG, StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
        } catch (Throwable e) {
            LogUtils.w(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    e);
            this.doFinish();
            return;
        }
        Intent fromIntent = getIntent();
        try {
            // The binding has to come first, because the proxy lookup on the next lines depends on
            // it.
            mapProxyToActivityInstaceAfterOnCreate(fromIntent);
            Method method = RefUtils.getMethod(proxyForThisActivity().getClass(), StringDecoder.decode(
                    new byte[]{}, new byte[]{}), Activity.class, Bundle.class, Intent.class);
            // The proxy receives this Activity, the saved state and the launching intent.
            method.invoke(proxyForThisActivity(), this, savedInstanceState, fromIntent);
        } catch (Throwable e) {
            LogUtils.w(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}), e);
            this.doFinish();
            return;
        }
    }

    @Override
    protected void onDestroy() {
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The proxy is told before super.onDestroy.
            Method method = RefUtils.getMethod(proxyForThisActivity().getClass(),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            method.invoke(proxyForThisActivity(), (Object[]) null);
        } catch (Exception e) {
            this.doFinish();
            LogUtils.w(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}), e);
        }
        super.onDestroy();
        // Cleanup runs after super.onDestroy, so the proxy can still be found during the teardown
        // above.
        this.removeHeldActivityInstanceAndAttachedProxyAfterDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The proxy's return value is ignored: the result always comes from the default key
            // handling, and a failure is only logged.
            Method method = RefUtils.getMethod(proxyForThisActivity().getClass(), StringDecoder.decode(
                    new byte[]{}, new byte[]{}),
                    int.class, KeyEvent.class);
            method.invoke(proxyForThisActivity(), keyCode, event);
        } catch (Exception e) {
            LogUtils.w(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}),
                    e);
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode, Configuration newConfig) {
        // This two-argument variant only logs a failure and does not finish the Activity.
        super.onMultiWindowModeChanged(isInMultiWindowMode, newConfig);
        LogUtils.i(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            Method method = RefUtils.getMethod(proxyForThisActivity().getClass(), StringDecoder.decode(
                    new byte[]{}, new byte[]{}),
                    boolean.class, Configuration.class);
            method.invoke(proxyForThisActivity(), isInMultiWindowMode, newConfig);
        } catch (Throwable e) {
            LogUtils.w(TAG, StringDecoder
                    .decode(new byte[]{}, new byte[]{}),
                    e);
        }
    }

    @Override
    protected void onNewIntent(Intent data) {
        super.onNewIntent(data);
        LogUtils.i(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            // The list entry is removed before forwarding; the new intent then goes to the proxy
            // bound in onCreate.
            removeProxyFromListAfterOnNewIntent(data);
            Method method = RefUtils.getMethod(proxyForThisActivity().getClass(), StringDecoder.decode(
                    new byte[]{}, new byte[]{}),
                    Intent.class);
            method.invoke(proxyForThisActivity(), data);
        } catch (Exception e) {
            doFinish();
            LogUtils.w(TAG, StringDecoder
                    .decode(new byte[]{}, new byte[]{}),
                    e);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            Method method = RefUtils.getMethod(proxyForThisActivity().getClass(), StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            // The cast to Object[] null invokes the proxy's method with no arguments.
            method.invoke(proxyForThisActivity(), (Object[]) null);
        } catch (Exception e) {
            this.doFinish();
            LogUtils.w(TAG, StringDecoder
                    .decode(new byte[]{}, new byte[]{}),
                    e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            Method method = RefUtils.getMethod(proxyForThisActivity().getClass(), StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            method.invoke(proxyForThisActivity(), (Object[]) null);
            LogUtils.i(TAG,
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            // move this activity's proxy to the top of the list
            Object proxyObj = proxyForThisActivity();
            // For example, if the list holds A then B and B's instance resumes, index is 1, so B
            // is removed and put back at index 0, giving B then A.
            int index = proxyList.indexOf(proxyObj);
            if (index != 0) {
                proxyList.remove(index);
                proxyList.add(0, proxyObj);
            }
        } catch (Exception e) {
            doFinish();
            LogUtils.w(TAG, StringDecoder
                    .decode(new byte[]{}, new byte[]{}), e);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            Method method = RefUtils.getMethod(proxyForThisActivity().getClass(), StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            // A failure in the start callback finishes the Activity, like pause, resume and stop.
            method.invoke(proxyForThisActivity(), (Object[]) null);
        } catch (Exception e) {
            doFinish();
            LogUtils.w(TAG, StringDecoder
                    .decode(new byte[]{}, new byte[]{}),
                    e);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            Method method = RefUtils.getMethod(proxyForThisActivity().getClass(), StringDecoder.decode(
                    new byte[]{}, new byte[]{}));
            method.invoke(proxyForThisActivity(), (Object[]) null);
        } catch (Exception e) {
            doFinish();
            LogUtils.w(TAG, StringDecoder
                    .decode(new byte[]{}, new byte[]{}),
                    e);
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        LogUtils.i(TAG, StringDecoder.decode(new byte[]{},
                new byte[]{}));
        try {
            // The proxy is told before the default handling runs, and a failure is only logged.
            Method method = RefUtils.getMethod(proxyForThisActivity().getClass(), StringDecoder.decode(
                    new byte[]{}, new byte[]{}), boolean.class);
            method.invoke(proxyForThisActivity(), hasFocus);
        } catch (Exception e) {
            LogUtils.w(TAG, StringDecoder
                    .decode(new byte[]{}, new byte[]{}),
                    e);
        }
        super.onWindowFocusChanged(hasFocus);
    }

    @Override
    public void onMultiWindowModeChanged(boolean isInMultiWindowMode) {
        // This single-argument variant, like the two-argument one, only logs a failure.
        super.onMultiWindowModeChanged(isInMultiWindowMode);
        LogUtils.i(TAG,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        try {
            Method method = RefUtils.getMethod(proxyForThisActivity().getClass(), StringDecoder.decode(
                    new byte[]{}, new byte[]{}), boolean.class);
            method.invoke(proxyForThisActivity(), isInMultiWindowMode);
        } catch (Throwable e) {
            LogUtils.w(TAG, StringDecoder
                    .decode(new byte[]{}, new byte[]{}),
                    e);
        }
    }

    // logs the call through SafeDK before starting the activity
    public static void loggedStartActivity(Context context, Intent intent) {
        // The log line is written before the null check, so it appears even when nothing is
        // started.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroid/content/Context;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        context.startActivity(intent);
    }
}
