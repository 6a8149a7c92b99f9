/*
 * Reads store display flags from the private store preferences on each call.
 */
package com.evlerio.reader.domain.store;

import android.content.Context;

import com.evlerio.reader.DkApp;

public class StoreService {
    public static final String PREFS_NAME = "store";
    public static final String KEY_SHOW_AD_LOGO = "show_ad_logo";
    private static final StoreService INSTANCE = new StoreService();

    public static StoreService get() {
        return INSTANCE;
    }

    public boolean shouldShowAdLogo() {
        // Defaults to true; AdManagerTest writes false, and the bookshelf ad logo becomes GONE.
        return DkApp.get().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getBoolean(KEY_SHOW_AD_LOGO, true);
    }
}
