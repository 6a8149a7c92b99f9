/*
 * Compile-time constants for the reader core: build identity, ad SDK app and slot code IDs, and
 * feature switches. AdManager copies the app ID and five slot IDs into its own constants.
 */
package com.evlerio.config;

public final class AppConfig {
    public static final boolean DEBUG = false;

    public static final String PACKAGE_NAME = "com.evlerio.readercore";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "client4";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";

    /**
     * Passed as the app ID to the ad SDK's config builder in AdManager's constructor.
     */
    public static final String AD_APP_ID = "YOUR_TT_AD_APP_ID";
    public static final String AD_FEED_BOOKSHELF_ID = "913253206";
    public static final String AD_FEED_READING_ID = "913253776";
    public static final String AD_NATIVE_ID = "913253142";
    public static final String AD_SPLASH_ID = "813253871";
    public static final String AD_BANNER_ID = "913253671";

    /**
     * A JSON object held as one string, joined from literals with explicit newlines. Any reader
     * must parse it, and every value is a quoted string rather than a number.
     */
    public static final String AD_CHANNEL_IDS = "{\n"
            + "  \"toutiao20\": \"355993\",\n"
            + "  \"toutiao21\": \"361917\",\n"
            + "  \"toutiao23\": \"449102\",\n"
            + "  \"toutiao28\": \"361369\",\n"
            + "  \"toutiao29\": \"362242\",\n"
            + "  \"toutiao30\": \"595804\",\n"
            + "  \"guangdiantong20\": \"385740\",\n"
            + "  \"guangdiantong21\": \"426850\",\n"
            + "  \"guangdiantong22\": \"35726\",\n"
            + "  \"guangdiantong23\": \"443326\",\n"
            + "  \"guangdiantong24\": \"426953\",\n"
            + "  \"guangdiantong25\": \"570533\",\n"
            + "  \"guangdiantong26\": \"424990\",\n"
            + "  \"guangdiantong27\": \"462762\",\n"
            + "  \"guangdiantong28\": \"354726\",\n"
            + "  \"guangdiantong29\": \"506987\"\n"
            + "}";

    /**
     * Java inlines static final boolean constants into the classes that use them, so changing
     * these takes a rebuild of those classes.
     */
    public static final boolean ENABLE_TRACKING = false;
    public static final boolean ENABLE_DEBUG_MENU = false;
}
