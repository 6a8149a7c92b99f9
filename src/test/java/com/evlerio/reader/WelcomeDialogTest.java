/*
 * Drives WelcomeDialog through its timed mode, Back and its splash-ad mode, and reads the
 * analytics events back from the log.
 */
package com.evlerio.reader;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import com.evlerio.free.DkReaderActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class WelcomeDialogTest {
    /**
     * True when some UmengManager log line equals event exactly, written as the event id, a space
     * and the value; AdManagerTest reuses this helper.
     */
    public static boolean logged(String event) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("UmengManager")) {
            if (item.msg.equals(event)) return true;
        }
        return false;
    }

    @Test
    public void timedModeClosesAfterItsDelayOnceTheReaderIsUp() {
        // Only created, so the activity's own ad-mode welcome dialog is up, but the reader has not
        // resumed and DkApp's UI gate is still shut.
        ActivityController<DkReaderActivity> controller = Robolectric.buildActivity(DkReaderActivity.class).create();
        WelcomeDialog dialog = new WelcomeDialog(controller.get(), true);
        dialog.show();
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(100));
        // Still showing after 100 ms because the timed close waits for the reader to be up.
        assertTrue(dialog.isShowing());

        // Resuming the reader activity opens the UI gate, and the timed close then fires within a
        // second.
        controller.start().resume();
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isShowing());
    }

    @Test
    public void backCloses() {
        Robolectric.buildActivity(DkReaderActivity.class).setup();
        // The dialog that DkReaderActivity showed in onCreate.
        WelcomeDialog dialog = (WelcomeDialog) ShadowDialog.getLatestDialog();
        dialog.onBackPressed();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void adModeShowsTheSplashAdAndClosesOnItsClick() {
        Robolectric.buildActivity(DkReaderActivity.class).setup();
        WelcomeDialog dialog = (WelcomeDialog) ShadowDialog.getLatestDialog();
        // Lets the posted splash ad load and bind before its views are inspected.
        shadowOf(getMainLooper()).idle();

        ViewGroup content = (ViewGroup) dialog.getContentView();
        assertTrue(content.getChildCount() == 2);
        assertTrue(logged("ad_request 813253871"));
        assertTrue(logged("ad_show 813253871"));
        // Child 0 is the clickable splash ad view; clicking it closes the dialog and logs the
        // click.
        content.getChildAt(0).performClick();
        assertFalse(dialog.isShowing());
        assertTrue(logged("ad_click 813253871"));
    }
}
