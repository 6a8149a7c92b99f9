/*
 * Logs each event at info level under the tag UmengManager as the event id, a space and the value;
 * WelcomeDialogTest.logged matches that exact text.
 */
package com.evlerio.reader;

import android.util.Log;

/** Analytics events. The analytics service can't be reached here, so each event goes to the app's log. */
public class UmengManager {
    private static final String TAG = "UmengManager";
    private static final UmengManager INSTANCE = new UmengManager();

    public static UmengManager get() {
        return INSTANCE;
    }

    public void onEvent(String eventId, String value) {
        Log.i(TAG, eventId + " " + value);
    }
}
