/*
 * Reports a clicked view's numeric id as a view_click event through UmengManager, only when
 * AppConfig.ENABLE_TRACKING is true.
 */
package com.evlerio.tracking;

import android.view.View;

import com.evlerio.config.AppConfig;
import com.evlerio.reader.UmengManager;

public class ClickTracker {
    private static final ClickTracker INSTANCE = new ClickTracker();

    public static ClickTracker get() {
        return INSTANCE;
    }

    public void trackClick(View view) {
        if (AppConfig.ENABLE_TRACKING) {
            UmengManager.get().onEvent("view_click", String.valueOf(view.getId()));
        }
    }
}
