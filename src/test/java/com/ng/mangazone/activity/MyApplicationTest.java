/*
 * Checks that Robolectric builds MyApplication from the manifest and runs its start-up: the static
 * instance is this application, the image loader is initialized, and an ActivityLifecycleLogger is
 * registered. The platform has no getter for registered lifecycle callbacks, so the test reads
 * Application's private mActivityLifecycleCallbacks list by reflection.
 */
package com.ng.mangazone.activity;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.ng.mangazone.base.ActivityLifecycleLogger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MyApplicationTest {

    @Test
    public void startsFromTheManifestWithImageLoaderAndLifecycleLogger() throws Exception {
        Application application = RuntimeEnvironment.getApplication();
        assertTrue(application instanceof MyApplication);
        assertSame(application, MyApplication.getInstance());
        assertTrue(MyApplication.getInstance().imageLoader.isInited());

        Field field = Application.class.getDeclaredField("mActivityLifecycleCallbacks");
        field.setAccessible(true);
        boolean registered = false;
        for (Object callback : (List<?>) field.get(application)) {
            // The flag stays true once any callback is a logger, whatever else is registered.
            registered |= callback instanceof ActivityLifecycleLogger;
        }
        assertTrue(registered);
    }
}
