package com.ng.mangazone.databinding;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.ContextThemeWrapper;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.ng.mangazone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BindingsInflateTest {

    /** Every binding inflates its layout and finds each view it binds, of its type. */
    @Test
    public void everyBindingInflatesAndBindsItsLayout() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Fresco.initialize(app);
        LayoutInflater inflater = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme));
        File dir = new File(getClass().getResource("ActivityReadBinding.class").toURI()).getParentFile();
        List<String> failures = new ArrayList<>();
        int bindings = 0;
        for (String name : dir.list()) {
            if (!name.endsWith("Binding.class")) {
                continue;
            }
            bindings++;
            Class<?> binding = Class.forName(getClass().getPackage().getName() + "." + name.replace(".class", ""));
            try {
                binding.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class)
                        .invoke(null, inflater, null, false);
            } catch (InvocationTargetException e) {
                failures.add(binding.getSimpleName() + ": " + e.getCause());
            }
        }
        assertEquals(255, bindings);
        assertEquals(new ArrayList<String>(), failures);
    }
}
