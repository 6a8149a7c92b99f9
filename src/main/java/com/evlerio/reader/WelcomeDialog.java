/*
 * Full-screen welcome dialog that either waits a timed delay or shows a splash ad, then dismisses
 * itself once the app and UI are ready. show() marks it as showing and tells DkApp. onShow then
 * picks the timed path or asks AdManager for a splash ad. The ad's error, timeout, skip, click and
 * time-over callbacks, and the back key, all funnel into doFinishShow. That method acts once per
 * show, and its final dismiss is guarded so it runs at most once even though two triggers schedule
 * it.
 */
package com.evlerio.reader;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTSplashAd;
import com.evlerio.core.sys.MainThread;
import com.evlerio.core.ui.BaseDialog;
import com.evlerio.core.ui.UiUtils;
import com.evlerio.reader.domain.ad.AdManager;
import com.evlerio.reader.stats.AdEventLogger;
import com.evlerio.readercore.R;

import java.util.concurrent.TimeUnit;

public class WelcomeDialog extends BaseDialog {
    /**
     * Fixed at construction. When true, no splash ad is requested and only timed delays decide
     * when to finish.
     */
    private final boolean timedMode;
    /**
     * Set by show() and cleared by the first doFinishShow, so any later finish requests return
     * early.
     */
    private boolean showing = false;
    private final AdEventLogger statsLogger;

    public WelcomeDialog(Context context, boolean timedMode) {
        super(context);
        this.timedMode = timedMode;
        setContentView(R.layout.welcome__welcome_view);
        // No dimming behind the dialog and no status bar while it is up.
        setDimAmount(0.0f);
        setShowStatusBar(false);
        statsLogger = new AdEventLogger(ReaderEnv.get(), UmengManager.get());
    }

    @Override
    protected void onShow() {
        super.onShow();

        if (timedMode) {
            // startTime is taken just before the delay is computed, so the elapsed term is near
            // zero. If the UI isn't ready, the delay is about getDuration(0): were that 1000 ms
            // with 3 ms elapsed, it gives 997 ms. Math.max stops it going negative.
            final long startTime = System.currentTimeMillis();
            MainThread.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // If the UI still isn't ready when the first delay ends, the dialog waits a
                    // further getDuration(2) before finishing. doFinishShow itself still defers
                    // dismissal until the app and UI are ready.
                    if (DkApp.get().isUiReady()) {
                        doFinishShow();
                    } else {
                        MainThread.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                doFinishShow();
                            }
                        }, UiUtils.getDuration(2));
                    }
                }
            }, DkApp.get().isUiReady() ? 0 : Math.max(0, UiUtils.getDuration(0) - (System.currentTimeMillis() - startTime)));
        } else {
            AdManager.getInstance().loadSplashAd(new TTAdNative.SplashAdListener() {
                @Override
                public void onError(int code, String message) {
                    // On a load error the welcome screen stays up for getDuration(2) before
                    // finishing, instead of closing at once as it does on timeout.
                    MainThread.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            doFinishShow();
                        }
                    }, UiUtils.getDuration(2));
                }

                @Override
                public void onTimeout() {
                    doFinishShow();
                }

                @Override
                public void onSplashAdLoad(TTSplashAd ttSplashAd) {
                    // A null ad is handled like an error: finish after getDuration(2).
                    if (ttSplashAd == null) {
                        MainThread.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                doFinishShow();
                            }
                        }, UiUtils.getDuration(2));
                        return;
                    }

                    // The layout's own children are replaced by the SDK's splash view. The cast
                    // requires the welcome layout's content view to be a FrameLayout.
                    FrameLayout contentView = (FrameLayout) getContentView();
                    contentView.removeAllViews();
                    contentView.addView(ttSplashAd.getSplashView());
                    contentView.setBackgroundColor(Color.WHITE);

                    // attachToRoot is true, so the bottom logo is added on top of the splash view
                    // inside the same frame.
                    LayoutInflater.from(getContext()).inflate(R.layout.welcome__welcome_bottom_free_logo, contentView, true);

                    ttSplashAd.setSplashInteractionListener(new TTSplashAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked(View view, int type) {
                            // A click both ends the welcome screen and is logged against the
                            // splash slot.
                            doFinishShow();
                            statsLogger.logClick(AdManager.SPLASH_AD_CODE_ID);
                        }

                        @Override
                        public void onAdShow(View view, int type) {
                            statsLogger.logShow(AdManager.SPLASH_AD_CODE_ID);
                        }

                        @Override
                        public void onAdSkip() {
                            doFinishShow();
                        }

                        @Override
                        public void onAdTimeOver() {
                            doFinishShow();
                        }
                    });
                }
            });
        }
    }

    @Override
    protected boolean onBack() {
        // Returning true consumes the back key, which ends the welcome screen the same way a
        // finished ad does.
        doFinishShow();
        return true;
    }

    /**
     * synchronized plus the showing check make this idempotent. The timer, ad callbacks and back
     * can all call it, but only the first call clears the flag, tells DkApp and schedules
     * dismissal.
     */
    private synchronized void doFinishShow() {
        if (!showing) return;
        showing = false;
        DkApp.get().setShowingWelcome(false);

        DkApp.get().runWhenAppReady(new Runnable() {
            @Override
            public void run() {
                // finishShow is handed to two triggers: UI readiness and a 2-second timer. The
                // done flag lets only the first to run call dismiss.
                Runnable finishShow = new Runnable() {
                    private boolean done = false;

                    @Override
                    public void run() {
                        if (done) return;
                        done = true;
                        dismiss();
                    }
                };

                DkApp.get().runWhenUiReady(finishShow);

                // Fallback that dismisses 2 seconds after the app is ready, even if runWhenUiReady
                // has not fired yet.
                MainThread.postDelayed(finishShow, TimeUnit.SECONDS.toMillis(2));
            }
        });
    }

    @Override
    public void show() {
        // showing is set only after super.show() returns, so any doFinishShow call made before
        // this point returns early.
        super.show();
        showing = true;
        DkApp.get().setShowingWelcome(true);
    }
}
