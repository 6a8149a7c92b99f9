// Plain stand-in for the ad SDK's loader: it answers each load on the main looper with ads made
// from the request. Image paths load nothing, so nothing leaves the machine.
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class TTAdNative {
    public interface SplashAdListener {
        void onError(int code, String message);

        void onTimeout();

        void onSplashAdLoad(TTSplashAd ad);
    }

    public interface FeedAdListener {
        void onError(int code, String message);

        void onFeedAdLoad(List<TTFeedAd> ads);
    }

    public interface NativeAdListener {
        void onError(int code, String message);

        void onNativeAdLoad(List<TTNativeAd> ads);
    }

    public interface RewardVideoAdListener {
        void onError(int code, String message);

        void onRewardVideoAdLoad(TTRewardVideoAd ad);

        void onRewardVideoCached();
    }

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int made;
    private int feedTurn;

    TTAdNative(Context context) {
        this.context = context;
    }

    /**
     * Ignores the slot and timeout and always answers with an ad, never onError or onTimeout,
     * while the real SDK fetches over the network and can fail or time out.
     */
    public void loadSplashAd(AdSlot slot, final SplashAdListener listener, int timeout) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onSplashAdLoad(new TTSplashAd(context));
            }
        });
    }

    /** Feed ads take image modes and interaction types 2, 3, 4 and 5 in turn; mode 5 has its own view. */
    public void loadFeedAd(AdSlot slot, final FeedAdListener listener) {
        final List<TTFeedAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) {
            int mode = 2 + feedTurn++ % 4;
            View adView = null;
            if (mode == 5) {
                adView = new View(context);
                adView.setBackgroundColor(0xFF00897B);
            }
            ads.add(new TTFeedAd(title(slot), "From slot " + slot.codeId, icon(), images(slot, mode == 4 ? 3 : 1),
                    mode, mode, adView));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onFeedAdLoad(ads);
            }
        });
    }

    public void loadNativeAd(AdSlot slot, final NativeAdListener listener) {
        final List<TTNativeAd> ads = new ArrayList<>();
        for (int i = 0; i < slot.adCount; i++) {
            ads.add(new TTNativeAd(title(slot), "From slot " + slot.codeId, icon(), images(slot, 1), 3, 3, null));
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onNativeAdLoad(ads);
            }
        });
    }

    public void loadRewardVideoAd(final AdSlot slot, final RewardVideoAdListener listener) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Never calls onRewardVideoCached, which the real SDK calls once the video is
                // cached.
                listener.onRewardVideoAdLoad(new TTRewardVideoAd(slot));
            }
        });
    }

    private String title(AdSlot slot) {
        return "Ad " + (++made) + " of slot " + slot.codeId;
    }

    private static TTImage icon() {
        return new TTImage(96, 96, "/dev/null/ad-icon.png");
    }

    private static List<TTImage> images(AdSlot slot, int count) {
        List<TTImage> images = new ArrayList<>();
        for (int i = 0; i < count; i++) {
            images.add(new TTImage(slot.width, slot.height, "/dev/null/ad-image-" + i + ".png"));
        }
        return images;
    }
}
