/*
 * Screens loaded ads before they are bound: isValid for reading-page feed ads, isValidForBookshelf
 * for the bookshelf item.
 */
package com.evlerio.reader.domain.ad;

import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTNativeAd;

/** Keeps only the ads that the binding code can show. */
public class AdFilter {
    /** A title, and images, or for image mode 5 the ad's own view, in a mode the feed binder lays out. */
    public boolean isValid(TTNativeAd ad) {
        // TextUtils.isEmpty also covers a null title, so null and empty titles are both rejected.
        if (ad == null || TextUtils.isEmpty(ad.getTitle())) {
            return false;
        }
        switch (ad.getImageMode()) {
            case 2:
            case 3:
            case 4:
                return ad.getImageList() != null && !ad.getImageList().isEmpty();
            case 5:
                return ad.getAdView() != null;
            default:
                return false;
        }
    }

    /** A title and a valid icon, which the bookshelf view shows. */
    public boolean isValidForBookshelf(TTFeedAd ad) {
        // Ignores the image mode and the images; a 0×0 icon with an empty URL fails isValid in
        // AdManagerTest.
        return ad != null && !TextUtils.isEmpty(ad.getTitle())
                && ad.getIcon() != null && ad.getIcon().isValid();
    }
}
