/*
 * Bookshelf configuration as mutable public fields; one instance lives in BookshelfConfigManager.
 */
package com.evlerio.reader.domain.bookshelf;

public class BookshelfConfig {
    public final SplashAd splashAd = new SplashAd();

    public static class SplashAd {
        /** How long a splash ad may take to load, in ms. */
        public long timeout = 3000;
    }
}
