/*
 * Reads the platform's animation-time integers.
 */
package com.evlerio.core.ui;

import android.content.res.Resources;

public final class UiUtils {
    private static final int[] DURATIONS = {
            android.R.integer.config_shortAnimTime,
            android.R.integer.config_mediumAnimTime,
            android.R.integer.config_longAnimTime};

    /** The platform's short, medium and long animation times in ms, for levels 0, 1 and 2. */
    public static int getDuration(int level) {
        // Resources.getSystem sees only framework values, not app overrides; a level outside 0 to
        // 2 throws ArrayIndexOutOfBoundsException.
        return Resources.getSystem().getInteger(DURATIONS[level]);
    }
}
