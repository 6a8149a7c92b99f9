/*
 * Singleton around the ByteDance open ad SDK. It loads splash, reward video, bookshelf feed,
 * reading feed and native ads, keeps loaded feed and native ads in FIFO queues, and binds them to
 * views. init must be called with a context before getInstance is used; the constructor
 * initialises the SDK and creates the single TTAdNative that every request goes through. Callers
 * pull ads with obtainInlineView, obtainFeedView or bindNativeAd. An empty queue starts an
 * asynchronous preload and the call returns null or false, so an ad only appears on a later call.
 * Requests, shows and clicks are logged under each slot's code ID.
 */
package com.evlerio.reader.domain.ad;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConfig;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.evlerio.config.AppConfig;
import com.evlerio.core.app.AppContext;
import com.evlerio.core.app.ManagedSingleton;
import com.evlerio.core.app.SingletonHolder;
import com.evlerio.core.sys.MainThread;
import com.evlerio.reader.DkApp;
import com.evlerio.reader.ReaderEnv;
import com.evlerio.reader.UmengManager;
import com.evlerio.reader.domain.bookshelf.BookshelfConfig;
import com.evlerio.reader.domain.bookshelf.BookshelfConfigManager;
import com.evlerio.reader.domain.bookshelf.BookshelfSettings;
import com.evlerio.reader.domain.store.StoreService;
import com.evlerio.reader.stats.AdEventLogger;
import com.evlerio.reader.ui.reading.FeedAdViewBinder;
import com.evlerio.reader.ui.reading.InlineAdListener;
import com.evlerio.reader.ui.reading.NativeAdContainer;
import com.evlerio.reader.ui.reading.ReadingFeature;
import com.evlerio.tracking.ClickTracker;
import com.evlerio.readercore.R;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdManager implements ManagedSingleton {
    private static final String APP_ID = AppConfig.AD_APP_ID;
    public static final String SPLASH_AD_CODE_ID = AppConfig.AD_SPLASH_ID;
    public static final String BANNER_AD_CODE_ID = AppConfig.AD_BANNER_ID;
    private static final String READING_FEED_AD_CODE_ID = AppConfig.AD_FEED_READING_ID;
    private static final String BOOKSHELF_FEED_AD_CODE_ID = AppConfig.AD_FEED_BOOKSHELF_ID;
    private static final String NATIVE_AD_CODE_ID = AppConfig.AD_NATIVE_ID;

    /**
     * init stores the instance here and getInstance reads it back, so init has to be called first.
     */
    private static final SingletonHolder<AdManager> INSTANCE_HOLDER = new SingletonHolder<>();

    private final TTAdNative adNative;
    private Context appContext;
    private final AdFilter adFilter;

    /**
     * Reading-page feed ads, filled by preloadInlineFeed and taken one at a time by
     * obtainFeedView.
     */
    private final Queue<TTFeedAd> feedAdQueue;
    /**
     * Bookshelf feed ads, filled by preloadBottomFeed and taken by obtainInlineView. A change from
     * empty to non-empty notifies the AdReadyListeners.
     */
    private final Queue<TTFeedAd> bottomFeedAdQueue;
    /**
     * Native ads, filled by preloadNativeAds and taken by bindNativeAd.
     */
    private Queue<TTNativeAd> nativeAdQueue;

    private final FeedAdViewBinder feedViewBinder;

    private final AdEventLogger adEventLogger;

    public static void init(Context context) {
        INSTANCE_HOLDER.set(new AdManager(context));
    }

    public static AdManager getInstance() {
        return INSTANCE_HOLDER.get();
    }

    private AdManager(Context context) {
        // The SDK is configured and initialised here, ahead of the getAdManager call below that
        // creates the TTAdNative. The app name given to the SDK is DkApp's folder name.
        TTAdSdk.init(context,
                new TTAdConfig.Builder().appId(APP_ID)
                        .useTextureView(true)
                        .appName(DkApp.get().getFolderName())
                        .titleBarTheme(1)
                        .allowShowNotify(true)
                        .allowShowPageWhenScreenLock(true)
                        //酌情进行是否直接下载的设置
                        .directDownloadNetworkType(4)
                        .supportMultiProcess(false)
                        .build());

        adNative = TTAdSdk.getAdManager().createAdNative(context);
        appContext = context;

        adFilter = new AdFilter();

        this.feedAdQueue = new LinkedList<>();
        this.bottomFeedAdQueue = new LinkedList<>();
        this.nativeAdQueue = new LinkedList<>();

        this.feedViewBinder = new FeedAdViewBinder();

        this.adEventLogger = new AdEventLogger(ReaderEnv.get(), UmengManager.get());
    }

    public void loadSplashAd(TTAdNative.SplashAdListener adListener) {
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(SPLASH_AD_CODE_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .build();
        // The request is logged before loading. Results go straight to the caller's listener,
        // which decides whether to show or skip the splash.
        adEventLogger.logRequest(SPLASH_AD_CODE_ID);
        BookshelfConfig config = BookshelfConfigManager.get().getConfig();
        // The SDK's load timeout comes from the bookshelf config's splashAd.timeout, narrowed to
        // int.
        adNative.loadSplashAd(adSlot, adListener, (int) config.splashAd.timeout);
    }

    public View obtainInlineView(final Context context, final InlineAdListener inlineListener) {
        // With nothing queued, a bookshelf preload starts and null is returned. A view comes back
        // only on a later call, after the preload has filled the queue and listeners have been
        // told.
        if (bottomFeedAdQueue.size() == 0) {
            preloadBottomFeed();
            return null;
        }
        // The ad leaves the queue, so each one is bound to one view. This queue is refilled only
        // when it is found empty on entry, not after this poll.
        final TTFeedAd nativeAd = bottomFeedAdQueue.poll();
        boolean isInlineBookshelf = BookshelfSettings.get().isInlineStyle();
        // The layout depends on the bookshelf style setting (inline item or bottom bar). Both
        // layouts must contain every ID that bindBottomView looks up.
        View view = LayoutInflater.from(context).inflate(
                isInlineBookshelf ? R.layout.bookshelf__toutiao_inline_item_view : R.layout.bookshelf__toutiao_bottom_view,
                null, false);

        bindBottomView(context, (ViewGroup) view, nativeAd, inlineListener);
        return view;
    }

    public boolean bindNativeAd(final NativeAdContainer nativeViewGroup) {
        // Empty queue: start a native preload and report false, so the caller can go without an
        // ad.
        if (nativeAdQueue.isEmpty()) {
            preloadNativeAds();
            return false;
        }

        final TTNativeAd ad = nativeAdQueue.poll();
        // Taking the last ad starts a preload at once, so the next call is more likely to find
        // one.
        if (nativeAdQueue.isEmpty()) {
            preloadNativeAds();
        }
        // Both the plain click and the creative click are logged as clicks under the native slot
        // ID.
        nativeViewGroup.bind(ad, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                adEventLogger.logClick(NATIVE_AD_CODE_ID);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                adEventLogger.logClick(NATIVE_AD_CODE_ID);
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                adEventLogger.logShow(NATIVE_AD_CODE_ID);
            }
        });

        return true;
    }

    /**
     * Loads a reward video for the given slot and shows it as soon as it arrives. The slot ID
     * passed in is also the key for request, show and click logging.
     */
    public void loadRewardVideoAd(final String codeId, String rewardName,
                                  int rewardCount,
                                  @NonNull final RewardAdCallback callback) {
        final AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1080, 1920)
                .setRewardName(rewardName)
                .setRewardAmount(rewardCount)
                .setUserID("")
                .setOrientation(1)
                .build();
        adEventLogger.logRequest(codeId);
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                callback.onError2();
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ad) {
                // A null ad is reported through onNoAd, not onError2.
                if (ad == null) {
                    callback.onNoAd();
                    return;
                }
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                        adEventLogger.logShow(codeId);
                    }

                    @Override
                    public void onAdVideoBarClick() {
                        adEventLogger.logClick(codeId);
                    }

                    @Override
                    public void onAdClose() {

                    }

                    @Override
                    public void onVideoComplete() {

                    }

                    @Override
                    public void onVideoError() {
                        callback.onError2();
                    }

                    @Override
                    public void onRewardVerify(boolean verified, int amount, String name) {
                        // Only a verified reward reaches the callback, and the amount and name are
                        // not passed on.
                        if (verified) {
                            callback.onRewarded();
                        }
                    }
                });
                // Showing is posted to the main thread, over whatever DkApp reports as the top
                // activity when it runs.
                MainThread.post(new Runnable() {
                    @Override
                    public void run() {
                        ad.showRewardVideoAd(DkApp.get().getTopActivity());
                    }
                });
            }

            @Override
            public void onRewardVideoCached() {

            }
        });
    }

    public void addListener(AdReadyListener listener) {
        // addIfAbsent keeps a listener from being registered twice, so each one gets a single
        // onAdReady per empty-to-non-empty change.
        listeners.addIfAbsent(listener);
    }

    public void removeListener(AdReadyListener listener) {
        listeners.remove(listener);
    }

    /**
     * Copy-on-write, so the preload callback can iterate while listeners are added or removed
     * without a ConcurrentModificationException.
     */
    private CopyOnWriteArrayList<AdReadyListener> listeners = new CopyOnWriteArrayList<>();

    /**
     * Fills a bookshelf ad view with the ad's icon, title and description, and wires the close
     * button to the caller's listener. It then registers the view with the SDK so shows and clicks
     * are logged under the bookshelf slot.
     */
    private void bindBottomView(final Context context, ViewGroup view,
                                final TTFeedAd nativeAd, final InlineAdListener inlineListener) {
        ImageView logoView = view.findViewById(R.id.bookshelf__inline_item_view__logo);

        // The small ad badge is shown only when StoreService says ad logos should appear.
        boolean showAdLogo = StoreService.get().shouldShowAdLogo();
        ImageView adLogoView = view.findViewById(R.id.bookshelf__toutiao_ad__logo);
        adLogoView.setVisibility(showAdLogo ? View.VISIBLE : View.GONE);

        Glide.with(context).load(nativeAd.getIcon().getImageUrl()).into(logoView);
        AdViewUtils.setText(view.findViewById(R.id.bookshelf__inline_item_view__title),
                nativeAd.getTitle());
        AdViewUtils.setText(view.findViewById(R.id.bookshelf__inline_item_view__summary),
                nativeAd.getDescription());

        // The root view is the one clickable area, and the same list is passed as both click and
        // creative-click views.
        List<View> clickViews = new LinkedList<>();
        clickViews.add(view);

        View closeView = view.findViewById(R.id.bookshelf__inline_item_view__close);
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A close click is tracked first, then forwarded to the inline listener if one was
                // given.
                ClickTracker.get().trackClick(view);
                if (inlineListener != null) {
                    inlineListener.onClose();
                }
            }
        });

        nativeAd.registerViewForInteraction(view,
                clickViews, clickViews, closeView, new TTNativeAd.AdInteractionListener() {
                    @Override
                    public void onAdClicked(View view, TTNativeAd ad) {
                        adEventLogger.logClick(BOOKSHELF_FEED_AD_CODE_ID);
                    }

                    @Override
                    public void onAdCreativeClick(View view, TTNativeAd ad) {
                        adEventLogger.logClick(BOOKSHELF_FEED_AD_CODE_ID);
                    }

                    @Override
                    public void onAdShow(TTNativeAd ad) {
                        adEventLogger.logShow(BOOKSHELF_FEED_AD_CODE_ID);
                    }
                });
    }

    private void preloadBottomFeed() {
        // Asks for two bookshelf feed ads. Load errors are dropped, so the queue stays as it was
        // until a later obtainInlineView call requests again.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(BOOKSHELF_FEED_AD_CODE_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(2)
                .build();
        adEventLogger.logRequest(BOOKSHELF_FEED_AD_CODE_ID);
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                // The size before adding decides whether to notify. For example, size 0 with one
                // of two loaded ads passing the filter fires onAdReady once. Size 1 plus two more
                // fires nothing.
                int size = bottomFeedAdQueue.size();
                if (ads != null && ads.size() > 0) {
                    for (TTFeedAd ad : ads) {
                        // Only ads passing the bookshelf-specific filter are queued. Other slots
                        // use isValid.
                        if (adFilter.isValidForBookshelf(ad)) {
                            bottomFeedAdQueue.add(ad);
                        }
                    }
                }
                if (size == 0 && bottomFeedAdQueue.size() > 0) {
                    for (AdReadyListener listener : listeners) {
                        listener.onAdReady();
                    }
                }
            }
        });
    }

    private void preloadNativeAds() {
        // Asks for two native ads and queues those that pass the filter. Errors leave the queue
        // unchanged and no listener is told.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(NATIVE_AD_CODE_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(2)
                .setNativeAdType(1)
                .build();
        adEventLogger.logRequest(NATIVE_AD_CODE_ID);
        adNative.loadNativeAd(adSlot, new TTAdNative.NativeAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onNativeAdLoad(List<TTNativeAd> ads) {
                if (ads != null && ads.size() > 0) {
                    for (TTNativeAd ad : ads) {
                        if (adFilter.isValid(ad)) {
                            nativeAdQueue.add(ad);
                        }
                    }
                }
            }
        });
    }

    /**
     * Returns a bound reading-page ad view, or null.
     */
    public View obtainFeedView(Context context) {
        // Any Throwable from polling, inflating or binding is caught and turned into null, so a
        // bad ad yields no view instead of an exception. An ad already polled is then dropped.
        try {
            if (feedAdQueue.size() == 0) {
                preloadInlineFeed();
                return null;
            }

            TTFeedAd nativeAd = feedAdQueue.poll();
            // A null entry is treated like an empty queue, even though the size check passed.
            if (nativeAd == null) {
                preloadInlineFeed();
                return null;
            }
            // Refill as soon as the last ad is taken. preloadInlineFeed asks for one ad per
            // request, so this keeps at most one request ahead.
            if (feedAdQueue.size() == 0) {
                preloadInlineFeed();
            }

            // The binder picks the layout per ad, and bindFeedView then fills the IDs that the
            // same binder supplies.
            View view = LayoutInflater.from(context).inflate(feedViewBinder.getLayoutId(nativeAd), null, false);
            if (view == null) {
                return null;
            }
            bindFeedView(context, view, nativeAd);
            // Image mode 2 is wrapped in a match-parent FrameLayout built on the application
            // context, which centres the ad's wrap-content height. The tag set in bindFeedView
            // stays on the inner view, not on this wrapper.
            if (nativeAd.getImageMode() == 2) {
                FrameLayout wrapper = new FrameLayout(appContext);
                wrapper.setLayoutParams(new ViewGroup.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT));
                wrapper.addView(view, new FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT,
                        Gravity.CENTER));
                return wrapper;
            }
            return view;
        } catch (Throwable ignored) {
            return null;
        }
    }

    /**
     * Reads the TTFeedAd that bindFeedView stores as the view's tag. Image modes 3, 4 and 5 count
     * as large. A mode-2 wrapper from obtainFeedView carries no tag, so passing it gives false.
     */
    public boolean isLargeImageAd(View view) {
        if (view == null) {
            return false;
        }
        Object object = view.getTag();
        if (object instanceof TTFeedAd) {
            TTFeedAd feedAd = (TTFeedAd) object;
            int imageMode = feedAd.getImageMode();
            switch (imageMode) {
                case 3:
                case 4:
                case 5:
                    return true;
                default:
                    return false;
            }
        }
        return false;
    }

    private void bindFeedView(final Context context, View view, final TTFeedAd nativeAd) {
        AdViewUtils.setText(view.findViewById(R.id.reading__app_ad_view__title),
                nativeAd.getTitle());
        AdViewUtils.setText(view.findViewById(R.id.reading__app_ad_view__summary),
                nativeAd.getDescription());

        // The close view ID comes from the binder. A layout without that view gives null, which
        // bindCloseButton ignores.
        View close = view.findViewById(feedViewBinder.getCloseViewId());
        bindCloseButton(context, nativeAd, close);

        ImageView adLogoView = view.findViewById(R.id.reading__toutiao_ad__logo);
        adLogoView.setVisibility(View.VISIBLE);

        // Mode 5 leaves rendering to the SDK: each image container is emptied, and the ad's own
        // view is added when it is non-null.
        if (nativeAd.getImageMode() == 5) {
            for (Integer imageViewId : feedViewBinder.getImageViewIds(nativeAd)) {
                ViewGroup adViewContainer = view.findViewById(imageViewId);
                View adView = nativeAd.getAdView();
                adViewContainer.removeAllViews();
                if (adView != null) {
                    adViewContainer.addView(adView);
                }
            }
        } else if (nativeAd.getImageList() != null && !nativeAd.getImageList().isEmpty()) {
            // 自渲染
            List<Integer> imageViewIds = feedViewBinder.getImageViewIds(nativeAd);
            // Other modes load images by index, stopping at the shorter of the image list and the
            // binder's ID list. For example, three images and one view ID load only the first
            // image.
            for (int index = 0; index < nativeAd.getImageList().size() && index < imageViewIds.size(); index++) {
                ImageView imageView = view.findViewById(imageViewIds.get(index));
                TTImage image = nativeAd.getImageList().get(index);
                if (imageView != null && image != null) {
                    Glide.with(context).load(image.getImageUrl()).into(imageView);
                }
            }
        }

        TTImage logo = nativeAd.getIcon();
        ImageView logoView = view.findViewById(R.id.reading__app_ad_view__logo);
        // The icon is loaded only when it exists, is valid and the layout has a logo view.
        if (logo != null && logo.isValid() && logoView != null) {
            Glide.with(context).load(logo.getImageUrl()).into(logoView);
        }

        final TextView actionView = view.findViewById(feedViewBinder.getActionViewId());
        // Interaction types 2 and 3 show a fixed action label; type 4 shows a label that follows
        // download state; any other type hides the action view.
        switch (nativeAd.getInteractionType()) {
            case 2:
            case 3:
                actionView.setVisibility(View.VISIBLE);
                actionView.setText(feedViewBinder.getActionText(nativeAd));
                break;
            case 4:
                //绑定下载监听
                final TTAppDownloadListener downloadListener = new TTAppDownloadListener() {
                    @Override
                    public void onIdle() {
                        if (null == actionView) {
                            return;
                        }
                        actionView.setText(feedViewBinder.getActionText(nativeAd));
                    }

                    @Override
                    public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                        if (null == actionView) {
                            return;
                        }
                        actionView.setText(feedViewBinder.getDownloadingText());
                    }

                    @Override
                    public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                        if (null == actionView) {
                            return;
                        }
                        actionView.setText(feedViewBinder.getDownloadingText());
                    }

                    @Override
                    public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                        if (null == actionView) {
                            return;
                        }
                        actionView.setText(feedViewBinder.getActionText(nativeAd));
                    }

                    @Override
                    public void onInstalled(String fileName, String appName) {
                        if (null == actionView) {
                            return;
                        }
                        actionView.setText(feedViewBinder.getInstalledText());
                    }

                    @Override
                    public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                        if (null == actionView) {
                            return;
                        }
                        actionView.setText(feedViewBinder.getDownloadedText());
                    }
                };
                // The download listener is kept on the view under its own tag key. That keeps it
                // apart from the plain tag, which is set to the ad at the end of binding.
                view.setTag(R.id.toutiao_ad_listener, downloadListener);
                // Downloads are tied to whatever activity is on top at bind time.
                nativeAd.setActivityForDownloadApp(DkApp.get().getTopActivity());
                //绑定下载状态回调
                actionView.setVisibility(View.VISIBLE);
                nativeAd.setDownloadListener(downloadListener);
                break;
            default:
                actionView.setVisibility(View.GONE);
        }

        // R.id.self in the binder's list stands for the root view itself. Other IDs missing from
        // the layout are skipped.
        List<View> clickViews = new ArrayList<>();
        for (Integer id : feedViewBinder.getClickViewIds(nativeAd)) {
            if (id == R.id.self) {
                clickViews.add(view);
            } else {
                View idView = view.findViewById(id);
                if (idView != null) {
                    clickViews.add(idView);
                }
            }
        }
        List<View> creativeClickViews = new ArrayList<>();
        // Only the action button counts as a creative click. The binder's click views count as
        // ordinary clicks.
        creativeClickViews.add(actionView);
        nativeAd.registerViewForInteraction((ViewGroup) view, clickViews, creativeClickViews, close, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                adEventLogger.logClick(READING_FEED_AD_CODE_ID);
            }

            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {
                adEventLogger.logClick(READING_FEED_AD_CODE_ID);
            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                adEventLogger.logShow(READING_FEED_AD_CODE_ID);
            }
        });

        new AdViewStyler().apply(context, view);
        // Tagging the root view with the ad is what isLargeImageAd reads back. It is done last,
        // after styling.
        view.setTag(nativeAd);
    }

    /**
     * Closing a reading ad records the close time. If the context provides a ReadingFeature, it
     * also goes back to the current page anchor and refreshes, so the page is laid out again.
     */
    private void bindCloseButton(final Context context, final TTNativeAd nativeAd, View close) {
        if (close == null) {
            return;
        }
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.get().trackClick(v);

                AdTimeRecorder.record("reading_ad_xout_time");
                ReadingFeature readingFeature = AppContext.of(context).queryFeature(ReadingFeature.class);
                if (readingFeature != null) {
                    readingFeature.gotoPage(readingFeature.getCurrentPageAnchor());
                    readingFeature.refresh(false);
                }
            }
        });
    }

    private void preloadInlineFeed() {
        // Asks for one reading feed ad and queues it only if it passes the filter. Errors are
        // dropped and nobody is notified, so obtainFeedView keeps returning null until a later
        // call finds the queue filled.
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(READING_FEED_AD_CODE_ID)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(640, 320)
                .setAdCount(1)
                .build();
        adEventLogger.logRequest(READING_FEED_AD_CODE_ID);
        adNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> ads) {
                if (ads != null && ads.size() > 0) {
                    for (TTFeedAd ad : ads) {
                        if (adFilter.isValid(ad)) {
                            feedAdQueue.add(ad);
                        }
                    }
                }
            }
        });
    }

    /**
     * Outcome hooks for loadRewardVideoAd. onError2 covers both load failure and video playback
     * errors. onRewarded can follow a show only when the SDK verifies the reward.
     */
    public interface RewardAdCallback {
        void onRewarded();

        void onNoAd();

        void onError2();
    }
}
