/*
 * Checks two dialogs. MessageDialog must show texts set before show(), and ProgressDialog's
 * loading overlay must come and go without closing the dialog.
 */
package com.ng.mangazone.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import com.ng.mangazone.R;
import com.ng.mangazone.common.view.MessageDialog;
import com.ng.mangazone.common.view.ProgressDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class BaseDialogTest {

    /**
     * JUnit makes a new test instance per test method, so each test gets its own activity.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTextsConfiguredBeforeShow() {
        MessageDialog dialog = new MessageDialog(activity);
        dialog.setTitleText("Update");
        // The Java literal holds a backslash followed by n, not a newline. The assertion below
        // expects a real line break, so the dialog must turn that two-character sequence into one.
        dialog.setInfoText("line one\\nline two");
        dialog.setRightButton("OK", null);
        dialog.show();

        Dialog shown = ShadowDialog.getLatestDialog();
        assertEquals("Update", text(shown, R.id.tv_title));
        assertEquals("line one\nline two", text(shown, R.id.tv_info));
        assertEquals("OK", text(shown, R.id.tv_right_btn));
        // Only the right button was set, so the left one must be GONE.
        assertEquals(View.GONE, shown.findViewById(R.id.tv_left_btn).getVisibility());
    }

    @Test
    public void loadingTogglesOverTheDialog() {
        ProgressDialog dialog = new ProgressDialog(activity);
        dialog.show();
        dialog.toggleLoading(true);
        // The loading indicator is a dialog of its own. assertNotSame proves it is not the
        // ProgressDialog itself.
        Dialog loading = ShadowDialog.getLatestDialog();
        assertNotSame(dialog, loading);
        assertTrue(loading.isShowing());
        dialog.toggleLoading(false);
        // Turning loading off hides only the overlay, and the ProgressDialog underneath stays
        // shown.
        assertFalse(loading.isShowing());
        assertTrue(dialog.isShowing());
    }
}
