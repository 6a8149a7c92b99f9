/*
 * A single shared instance; onMiui compares Build.MANUFACTURER case-insensitively with one fixed
 * name, which DkFreeTest switches through ShadowBuild.
 */
package com.evlerio.reader;

import android.os.Build;

/** Facts about the device the reader runs on. */
public class ReaderEnv {
    private static final ReaderEnv INSTANCE = new ReaderEnv();

    public static ReaderEnv get() {
        return INSTANCE;
    }

    public boolean onMiui() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }
}
