/*
 * Posts runnables to the main thread's looper from any thread, building a fresh Handler for each
 * call; tasks run in posting order once they are due.
 */
package com.evlerio.core.sys;

import android.os.Handler;
import android.os.Looper;

public final class MainThread {
    private static Handler handler() {
        return new Handler(Looper.getMainLooper());
    }

    public static void post(Runnable runnable) {
        handler().post(runnable);
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler().postDelayed(runnable, delayMillis);
    }
}
