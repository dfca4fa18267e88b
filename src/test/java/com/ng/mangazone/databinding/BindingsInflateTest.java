/*
 * Calls every generated view binding's static inflate on a themed inflater and gathers all
 * failures. The binding classes are found by listing the folder that holds ActivityReadBinding's
 * compiled class.
 */
package com.ng.mangazone.databinding;

import static org.junit.Assert.assertEquals;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ContextThemeWrapper;

import com.ng.mangazone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BindingsInflateTest {

    /** Every binding inflates its layout on the app's own start-up and finds each view it binds, of its type. */
    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        // The AppTheme wrapper lets theme attributes used in the layouts resolve while inflating.
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme));
        // The classes must sit in a file-system folder. Inside a jar, getResource would not give a
        // file URI that can be listed.
        File dir = new File(getClass().getResource("ActivityReadBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            try {
                // The call passes no parent and does not attach, so each layout is checked on its
                // own.
                binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, null, false);
            } catch (InvocationTargetException e) {
                // A failure is collected rather than thrown, so one run reports every broken
                // binding. Comparing against an empty list then prints them all.
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals(new ArrayList<String>(), failures);
    }
}
