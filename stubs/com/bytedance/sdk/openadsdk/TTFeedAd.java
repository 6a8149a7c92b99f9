// Plain stand-in for the ad SDK's feed ad.
package com.bytedance.sdk.openadsdk;

import android.view.View;

import java.util.List;

/**
 * An interface in the real SDK.
 */
public class TTFeedAd extends TTNativeAd {
    public TTFeedAd(String title, String description, TTImage icon, List<TTImage> images,
                    int imageMode, int interactionType, View adView) {
        super(title, description, icon, images, imageMode, interactionType, adView);
    }
}
