// Plain stand-in for the ad SDK, which no registry here serves: it makes its ads on this machine.
package com.bytedance.sdk.openadsdk;

import android.content.Context;

public final class TTAdSdk {
    private static TTAdManager manager;

    public static void init(Context context, TTAdConfig config) {
        // Ignores both arguments, unlike the real SDK.
        manager = new TTAdManager();
    }

    public static TTAdManager getAdManager() {
        return manager;
    }
}
