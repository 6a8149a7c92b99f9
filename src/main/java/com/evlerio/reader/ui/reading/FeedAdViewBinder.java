/*
 * For each ad, answers which layout to inflate, which view ids get images, which take clicks and
 * what the action button says. The layout and image choices follow getImageMode, the same modes 2
 * to 5 that AdFilter.isValid accepts.
 */
package com.evlerio.reader.ui.reading;

import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.evlerio.reader.DkApp;
import com.evlerio.readercore.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The layout and view ids of a reading-page feed ad, by the ad's image mode, and its action texts. */
public class FeedAdViewBinder {
    public int getLayoutId(TTNativeAd ad) {
        switch (ad.getImageMode()) {
            case 2:
                return R.layout.reading__app_ad_view_small;
            case 4:
                return R.layout.reading__app_ad_view_group;
            case 5:
                return R.layout.reading__app_ad_view_video;
            // Mode 3, and any mode not listed, gets the large layout.
            default:
                return R.layout.reading__app_ad_view_large;
        }
    }

    public List<Integer> getImageViewIds(TTNativeAd ad) {
        switch (ad.getImageMode()) {
            case 4:
                return Arrays.asList(R.id.reading__app_ad_view__image1,
                        R.id.reading__app_ad_view__image2, R.id.reading__app_ad_view__image3);
            case 5:
                return Collections.singletonList(R.id.reading__app_ad_view__video);
            // Modes 2, 3 and any other mode fill only the first image view.
            default:
                return Collections.singletonList(R.id.reading__app_ad_view__image1);
        }
    }

    /** The whole view and its images take the ad's clicks; R.id.self stands for the root. */
    public List<Integer> getClickViewIds(TTNativeAd ad) {
        // Copied into an ArrayList because the lists from Arrays.asList and singletonList are
        // fixed-size and add would throw; for mode 4 the result is the three image ids plus
        // R.id.self.
        List<Integer> ids = new ArrayList<>(getImageViewIds(ad));
        ids.add(R.id.self);
        return ids;
    }

    public int getCloseViewId() {
        return R.id.reading__app_ad_view__close;
    }

    public int getActionViewId() {
        return R.id.reading__app_ad_view__action;
    }

    public String getActionText(TTNativeAd ad) {
        // Interaction type 4 gets the download label and every other type gets the view label; the
        // strings are read from DkApp on each call, so they follow the current resources.
        return DkApp.get().getString(ad.getInteractionType() == 4
                ? R.string.reading__ad_action_download : R.string.reading__ad_action_view);
    }

    public String getDownloadingText() {
        return DkApp.get().getString(R.string.reading__ad_downloading);
    }

    public String getDownloadedText() {
        return DkApp.get().getString(R.string.reading__ad_downloaded);
    }

    public String getInstalledText() {
        return DkApp.get().getString(R.string.reading__ad_installed);
    }
}
