/*
 * Gives each Android Context one AppContext, created on the first of() call and held in a
 * WeakHashMap, so the entry can go once the Context is otherwise unreachable. Code hosted by that
 * context registers feature objects, and other code finds them by type, as AdManagerTest does with
 * a ReadingFeature.
 */
package com.evlerio.core.app;

import android.content.Context;

import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/** The features that a context, such as the reading page, offers to the code it hosts. */
public class AppContext {
    private static final Map<Context, AppContext> CONTEXTS = new WeakHashMap<>();

    private final List<Object> features = new CopyOnWriteArrayList<>();

    public static synchronized AppContext of(Context context) {
        AppContext appContext = CONTEXTS.get(context);
        if (appContext == null) {
            appContext = new AppContext();
            CONTEXTS.put(context, appContext);
        }
        return appContext;
    }

    public void registerFeature(Object feature) {
        features.add(feature);
    }

    public <T> T queryFeature(Class<T> featureClass) {
        // Returns the first registered match in registration order, so a second feature of the
        // same type is never returned; null when nothing matches.
        for (Object feature : features) {
            if (featureClass.isInstance(feature)) {
                return featureClass.cast(feature);
            }
        }
        return null;
    }
}
