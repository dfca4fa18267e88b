/*
 * Checks that one ThrottledClickListener shared by two views lets through only the first of three
 * quick taps, and lets a tap through again after a pause.
 */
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

        long taps;
        do {
            // the listener reads the real clock: a busy machine that stalls the three taps past the
            // window has not tapped inside it, so they are tapped again after the window
            Thread.sleep(600);
            // The count is reset on every try, so a retried run starts from zero.
            clicks = 0;
            long start = System.currentTimeMillis();
            first.performClick();
            Thread.sleep(50); // a tap in the same millisecond counts as a new one
            first.performClick();
            second.performClick();
            taps = System.currentTimeMillis() - start;
        } while (taps >= 400);
        // Only the first tap counted; the tap on the second view was dropped too, so the window is
        // shared across views.
        assertEquals(1, clicks);

        // The test expects a 600 ms pause to end the window, so the next tap counts.
        Thread.sleep(600);
        second.performClick();
        assertEquals(2, clicks);
    }
}
