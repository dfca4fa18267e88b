package app.click;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ThrottledClickListenerTest {

    private int clicks;

    @Test
    public void dropsRepeatClicksInsideTheWindowOnEveryView() throws InterruptedException {
        ThrottledClickListener listener = new ThrottledClickListener() {
            @Override
            public void onSafeClick(View v) {
                clicks++;
            }
        };
        View first = new View(RuntimeEnvironment.getApplication());
        View second = new View(RuntimeEnvironment.getApplication());
        first.setOnClickListener(listener);
        second.setOnClickListener(listener);

        first.performClick();
        first.performClick();
        second.performClick();
        assertEquals(1, clicks);

        Thread.sleep(600);
        second.performClick();
        assertEquals(2, clicks);
    }
}
