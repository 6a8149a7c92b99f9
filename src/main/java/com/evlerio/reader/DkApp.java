/*
 * Keeps one static reference to the application, set in the constructor, and tracks the resumed
 * activity through lifecycle callbacks registered in onCreate. Two one-shot gates hold Runnables.
 * The app gate opens when a subclass calls setAppReady, and the UI gate opens the first time an
 * instance of getReaderActivityClass resumes. Work requested before its gate opens is queued and
 * runs when the gate opens; after that it runs at once on the caller's thread.
 */
package com.evlerio.reader;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/** The app: tracks the top activity and queues work until the app and its reader UI are ready. */
public abstract class DkApp extends Application {
    private static DkApp instance;

    private Activity topActivity;
    private boolean appReady = false;
    private boolean uiReady = false;
    private boolean showingWelcome = false;
    private final List<Runnable> appReadyRunnables = new ArrayList<>();
    private final List<Runnable> uiReadyRunnables = new ArrayList<>();

    public DkApp() {
        // Set at construction, so get() returns the app even before onCreate runs.
        instance = this;
    }

    public static DkApp get() {
        return instance;
    }

    public abstract String getFolderName();

    public abstract Class<? extends Activity> getReaderActivityClass();

    @Override
    public void onCreate() {
        super.onCreate();
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                topActivity = activity;
                // The UI gate opens only once; later reader resumes just update topActivity.
                if (!uiReady && getReaderActivityClass().isInstance(activity)) {
                    uiReady = true;
                    runAll(uiReadyRunnables);
                }
            }

            @Override
            public void onActivityPaused(Activity activity) {
                // Cleared only if the paused activity is still the recorded top, so getTopActivity
                // is null between a pause and the next resume.
                if (topActivity == activity) {
                    topActivity = null;
                }
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    public Activity getTopActivity() {
        return topActivity;
    }

    public boolean isUiReady() {
        return uiReady;
    }

    public void runWhenUiReady(Runnable runnable) {
        if (uiReady) {
            runnable.run();
        } else {
            uiReadyRunnables.add(runnable);
        }
    }

    public void runWhenAppReady(Runnable runnable) {
        if (appReady) {
            runnable.run();
        } else {
            appReadyRunnables.add(runnable);
        }
    }

    /** Called once the app's onCreate has initialised it. */
    protected void setAppReady() {
        appReady = true;
        runAll(appReadyRunnables);
    }

    public void setShowingWelcome(boolean showing) {
        showingWelcome = showing;
    }

    private static void runAll(List<Runnable> runnables) {
        // Copies the list and then clears it, so each queued runnable runs at most once; if one
        // throws, the ones after it are dropped unrun.
        List<Runnable> pending = new ArrayList<>(runnables);
        runnables.clear();
        for (Runnable runnable : pending) {
            runnable.run();
        }
    }
}
