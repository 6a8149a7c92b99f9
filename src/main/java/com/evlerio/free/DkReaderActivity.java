/*
 * Shows the welcome dialog as soon as the launcher activity is created.
 */
package com.evlerio.free;

import android.app.Activity;
import android.os.Bundle;

import com.evlerio.reader.WelcomeDialog;

/** The launcher activity: opens behind the launch splash, which this flavour fills with a splash ad. */
public class DkReaderActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The false flag picks the splash-ad mode that WelcomeDialogTest exercises; true is the
        // timed mode.
        new WelcomeDialog(this, false).show();
    }
}
