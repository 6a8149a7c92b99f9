/*
 * Exercises AdManager's bookshelf, native, reward-video and reading-feed ads, plus AdFilter,
 * inside Robolectric. AdManager returns nothing on a first request and finishes loading in work
 * posted to the main looper. So each test asks, runs idle(), then asks again, and checks events
 * through the shared logged helper.
 */
package com.evlerio.reader.domain.ad;

import static android.os.Looper.getMainLooper;
import static com.evlerio.reader.WelcomeDialogTest.logged;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.evlerio.core.app.AppContext;
import com.evlerio.free.DkReaderActivity;
import com.evlerio.reader.ui.reading.NativeAdContainer;
import com.evlerio.reader.ui.reading.ReadingFeature;
import com.evlerio.readercore.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
    private final AdManager manager = AdManager.getInstance();
    private final Context app = RuntimeEnvironment.getApplication();
    private int count;

    /**
     * Runs every main-looper task that is due now without moving the clock; AdManager's loads
     * complete there.
     */
    private static void idle() {
        shadowOf(getMainLooper()).idle();
    }

    @Test
    public void bookshelfAdComesAfterTheReadyCallInTheSetStyle() {
        AdReadyListener listener = () -> count++;
        manager.addListener(listener);
        // Added twice, yet the count below reaches only 1 after one load.
        manager.addListener(listener);
        // No ad is loaded yet, so this returns null and starts a load that ends in the listener
        // call.
        assertNull(manager.obtainInlineView(app, null));
        idle();
        assertEquals(1, count);

        final boolean[] closed = {false};
        View bottom = manager.obtainInlineView(app, () -> closed[0] = true);
        // inline_style is unset, so the default bottom-bar LinearLayout comes back, and the logo
        // shows because show_ad_logo defaults to true.
        assertTrue(bottom instanceof LinearLayout);
        TextView title = bottom.findViewById(R.id.bookshelf__inline_item_view__title);
        assertTrue(title.getText().toString().contains("913253206"));
        assertEquals(View.VISIBLE, bottom.findViewById(R.id.bookshelf__toutiao_ad__logo).getVisibility());
        // The close view calls the InlineAdListener passed in.
        bottom.findViewById(R.id.bookshelf__inline_item_view__close).performClick();
        assertTrue(closed[0]);

        // commit writes synchronously, so the next request already sees the inline style and the
        // hidden logo.
        app.getSharedPreferences("bookshelf", 0).edit().putBoolean("inline_style", true).commit();
        app.getSharedPreferences("store", 0).edit().putBoolean("show_ad_logo", false).commit();
        View inline = manager.obtainInlineView(app, null);
        assertTrue(inline instanceof FrameLayout);
        assertEquals(View.GONE, inline.findViewById(R.id.bookshelf__toutiao_ad__logo).getVisibility());
        inline.performClick();
        assertTrue(logged("ad_click 913253206"));

        // Once removed, the listener is not notified again, so the count stays 1 after the next
        // null request and idle.
        manager.removeListener(listener);
        assertNull(manager.obtainInlineView(app, null));
        idle();
        assertEquals(1, count);
    }

    @Test
    public void nativeAdBindsOnceLoaded() {
        NativeAdContainer container = new NativeAdContainer(app);
        // False before an ad has loaded; this call also starts the load.
        assertFalse(manager.bindNativeAd(container));
        idle();
        assertTrue(manager.bindNativeAd(container));
        assertTrue(container.getChildAt(0) instanceof ImageView);
        // NativeAdContainer registered itself as the click view, so clicking it logs ad_click.
        container.performClick();
        assertTrue(logged("ad_click 913253142"));
    }

    /**
     * calls[0] counts onRewarded, calls[1] counts onNoAd and calls[2] counts onError2.
     */
    private AdManager.RewardAdCallback rewardCallback(final int[] calls) {
        return new AdManager.RewardAdCallback() {
            public void onRewarded() { calls[0]++; }
            public void onNoAd() { calls[1]++; }
            public void onError2() { calls[2]++; }
        };
    }

    @Test
    public void rewardVideoRewardsOnlyWhenShownOnAnActivity() {
        int[] calls = new int[3];
        // No activity exists yet, so DkApp.getTopActivity is null and the load ends in onError2
        // without a reward.
        manager.loadRewardVideoAd("945", "coins", 10, rewardCallback(calls));
        idle();
        assertEquals(1, calls[2]);
        assertEquals(0, calls[0]);

        // With the reader resumed there is a top activity to show the video on, and the same
        // request rewards once.
        Robolectric.buildActivity(DkReaderActivity.class).setup();
        calls = new int[3];
        manager.loadRewardVideoAd("945", "coins", 10, rewardCallback(calls));
        idle();
        assertEquals(1, calls[0]);
        assertEquals(0, calls[2]);
    }

    @Test
    public void feedAdsBindPerImageModeAndCloseRerendersThePage() {
        Activity activity = Robolectric.buildActivity(DkReaderActivity.class).setup().get();
        // The first request returns null and starts a load; each later idle brings the next ad in
        // the order this test expects: a non-large ad, a large one, a group ad and a video ad.
        assertNull(manager.obtainFeedView(activity));
        idle();
        View small = manager.obtainFeedView(activity);
        assertTrue(small instanceof FrameLayout);
        assertFalse(manager.isLargeImageAd(small));
        // This ad's interaction type is not 4, so the action shows the view label.
        assertEquals("View details", ((TextView) small.findViewById(R.id.reading__app_ad_view__action)).getText());
        idle();
        assertTrue(manager.isLargeImageAd(manager.obtainFeedView(activity)));
        idle();

        View group = manager.obtainFeedView(activity);
        TextView action = group.findViewById(R.id.reading__app_ad_view__action);
        assertEquals("Download", action.getText());
        action.performClick();
        assertEquals("Install", action.getText());

        final Object[] page = new Object[2];
        // Registered so that AdManager can find the reading page through AppContext.of(activity)
        // when the ad closes.
        AppContext.of(activity).registerFeature(new ReadingFeature() {
            public Object getCurrentPageAnchor() { return "anchor"; }
            public void gotoPage(Object anchor) { page[0] = anchor; }
            public void refresh(boolean force) { page[1] = force; }
        });
        // Closing sends the page back to its current anchor, refreshes it with force set to false
        // and records reading_ad_xout_time through AdTimeRecorder.
        group.findViewById(R.id.reading__app_ad_view__close).performClick();
        assertEquals("anchor", page[0]);
        assertEquals(false, page[1]);
        assertTrue(app.getSharedPreferences("ad_time", 0).contains("reading_ad_xout_time"));

        idle();
        View video = manager.obtainFeedView(activity);
        assertTrue(manager.isLargeImageAd(video));
        // The video container holds exactly one child, and for this ad the action button is GONE.
        assertEquals(1, ((ViewGroup) video.findViewById(R.id.reading__app_ad_view__video)).getChildCount());
        assertEquals(View.GONE, video.findViewById(R.id.reading__app_ad_view__action).getVisibility());
    }

    @Test
    public void filterRejectsAdsTheViewsCannotShow() {
        AdFilter filter = new AdFilter();
        TTImage icon = new TTImage(96, 96, "/dev/null/icon.png");
        List<TTImage> images = Collections.singletonList(icon);
        // TTFeedAd takes the title first, then the icon third and the image list fourth, the image
        // mode fifth and the ad view last.
        assertTrue(filter.isValid(new TTFeedAd("t", "d", icon, images, 3, 2, null)));
        assertFalse(filter.isValid(new TTFeedAd("", "d", icon, images, 3, 2, null)));
        assertFalse(filter.isValid(new TTFeedAd("t", "d", icon, Collections.<TTImage>emptyList(), 2, 2, null)));
        // Mode 5 ignores the images and needs an ad view, which the next line supplies.
        assertFalse(filter.isValid(new TTFeedAd("t", "d", icon, images, 5, 2, null)));
        assertTrue(filter.isValid(new TTFeedAd("t", "d", icon, null, 5, 2, new View(app))));
        assertFalse(filter.isValid(new TTFeedAd("t", "d", icon, images, 1, 2, null)));

        // The bookshelf check ignores the image mode and the images, so mode 1 with no images
        // still passes.
        assertTrue(filter.isValidForBookshelf(new TTFeedAd("t", "d", icon, null, 1, 2, null)));
        assertFalse(filter.isValidForBookshelf(new TTFeedAd("t", "d", null, images, 3, 2, null)));
        // A 0×0 icon with an empty URL fails TTImage.isValid.
        assertFalse(filter.isValidForBookshelf(new TTFeedAd("t", "d", new TTImage(0, 0, ""), images, 3, 2, null)));
        assertFalse(filter.isValidForBookshelf(new TTFeedAd(null, "d", icon, images, 3, 2, null)));
    }
}
