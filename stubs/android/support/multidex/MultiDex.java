// Stand-in for the support library's MultiDex, which no registry here serves.
package android.support.multidex;

import android.content.Context;

public final class MultiDex {
    /** Does nothing: platforms 21 and up load every dex file themselves. */
    public static void install(Context context) {
    }
}
