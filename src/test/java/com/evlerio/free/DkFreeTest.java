/*
 * Checks the free flavour under Robolectric. Launch brings up the DkFree application, the ad
 * manager and a showing WelcomeDialog. Reading-page ad ids depend on the device manufacturer, and
 * wxPay support depends on an installed package.
 */
package com.evlerio.free;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.pm.PackageInfo;

import com.evlerio.reader.WelcomeDialog;
import com.evlerio.reader.domain.ad.AdManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class DkFreeTest {
    @Test
    public void startOpensTheReaderBehindTheWelcomeDialog() {
        // setup drives the activity through create, start and resume, so the welcome dialog has
        // already been shown.
        Robolectric.buildActivity(DkReaderActivity.class).setup();

        assertTrue(RuntimeEnvironment.getApplication() instanceof DkFree);
        assertNotNull(AdManager.getInstance());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WelcomeDialog);
        assertTrue(dialog.isShowing());
    }

    @Test
    public void readingPageAdIdsOnlyOnMiui() {
        DkFree app = (DkFree) RuntimeEnvironment.getApplication();
        // ShadowBuild changes Build.MANUFACTURER, which ReaderEnv.onMiui reads on each call.
        ShadowBuild.setManufacturer("Xiaomi");
        assertArrayEquals(new String[]{"1.123.1.1"}, app.getReadingPageAdIds());
        ShadowBuild.setManufacturer("Google");
        // For any other manufacturer the flavour returns an empty array, not null.
        assertEquals(0, app.getReadingPageAdIds().length);
    }

    @Test
    public void wxPayNeedsWeChatInstalled() {
        DkFree app = (DkFree) RuntimeEnvironment.getApplication();
        // Robolectric's package manager starts without the package, so this stays false until the
        // package is installed below.
        assertFalse(app.supportWxPay());
        PackageInfo weChat = new PackageInfo();
        weChat.packageName = "com.tencent.mm";
        shadowOf(app.getPackageManager()).installPackage(weChat);
        assertTrue(app.supportWxPay());
    }
}
