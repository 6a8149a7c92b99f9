/*
 * Fills itself with one image of a native ad and registers itself with the ad for clicks.
 */
package com.evlerio.reader.ui.reading;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.TTNativeAd;

import java.util.Collections;
import java.util.List;

/** Shows a native ad's image; the whole container takes the ad's clicks. */
public class NativeAdContainer extends FrameLayout {
    public NativeAdContainer(Context context) {
        super(context);
    }

    public void bind(TTNativeAd ad, TTNativeAd.AdInteractionListener listener) {
        // Clearing first lets bind run again on the same container without stacking images.
        removeAllViews();
        ImageView imageView = new ImageView(getContext());
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(imageView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Loads the first image's URL with Glide, so the ad must have a non-empty image list or
        // this throws.
        Glide.with(getContext()).load(ad.getImageList().get(0).getImageUrl()).into(imageView);

        List<View> clickViews = Collections.<View>singletonList(this);
        // The same one-item list serves as both the click views and the creative views; in the
        // test, a click on the container logs ad_click.
        ad.registerViewForInteraction(this, clickViews, clickViews, null, listener);
    }
}
