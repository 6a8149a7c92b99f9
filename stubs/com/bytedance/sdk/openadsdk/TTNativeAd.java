// Plain stand-in for the ad SDK's native ad: it reports clicks and its show, and acts out a download.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * An interface in the real SDK, not a class.
 */
public class TTNativeAd {
    public interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    private final String title;
    private final String description;
    private final TTImage icon;
    private final List<TTImage> images;
    private final int imageMode;
    private final int interactionType;
    private final View adView;
    private TTAppDownloadListener downloadListener;

    public TTNativeAd(String title, String description, TTImage icon, List<TTImage> images,
                      int imageMode, int interactionType, View adView) {
        this.title = title;
        this.description = description;
        this.icon = icon;
        this.images = images;
        this.imageMode = imageMode;
        this.interactionType = interactionType;
        this.adView = adView;
    }

    public String getTitle() { return title; }
    public String getDescription() { return description; }
    public TTImage getIcon() { return icon; }
    public List<TTImage> getImageList() { return images; }
    public int getImageMode() { return imageMode; }
    public int getInteractionType() { return interactionType; }
    public View getAdView() { return adView; }

    /**
     * Empty here; the real SDK keeps the activity for its download prompts.
     */
    public void setActivityForDownloadApp(Activity activity) {
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        downloadListener = listener;
        listener.onIdle();
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
                                           View closeView, final AdInteractionListener listener) {
        for (View view : clickViews) {
            if (view != closeView) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdClicked(v, TTNativeAd.this);
                    }
                });
            }
        }
        for (View view : creativeViews) {
            if (view != closeView) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onAdCreativeClick(v, TTNativeAd.this);
                        // Acts out a download at once with fixed sizes, where the real SDK
                        // downloads the app and reports progress over time.
                        if (interactionType == 4 && downloadListener != null) {
                            downloadListener.onDownloadActive(100, 50, "app.apk", title);
                            downloadListener.onDownloadFinished(100, "app.apk", title);
                        }
                    }
                });
            }
        }
        whenAttached(container, new Runnable() {
            @Override
            public void run() {
                listener.onAdShow(TTNativeAd.this);
            }
        });
    }

    static void whenAttached(View view, final Runnable action) {
        if (view.isAttachedToWindow()) {
            action.run();
            return;
        }
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                v.removeOnAttachStateChangeListener(this);
                action.run();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
    }
}
