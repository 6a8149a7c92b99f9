/*
 * Writes the current wall-clock time in ms under the given key in the private ad_time preferences;
 * apply updates memory at once and writes to disk in the background.
 */
package com.evlerio.reader.domain.ad;

import android.content.Context;

import com.evlerio.reader.DkApp;

/** Remembers when ad events happened, such as the user closing a reading ad. */
public final class AdTimeRecorder {
    public static final String PREFS_NAME = "ad_time";

    public static void record(String key) {
        DkApp.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit()
                .putLong(key, System.currentTimeMillis()).apply();
    }
}
