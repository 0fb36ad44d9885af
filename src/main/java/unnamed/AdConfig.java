/*
 * Shared static fields with no locking and no defaults: every string starts as null and
 * alternateAds starts false until something sets them, so readers must handle null, as a null
 * adsLink does in the tests.
 */
package unnamed;

/**
 * The ad settings: SplashActivity fills them from the settings server, and every screen reads
 * them. adsLink picks the ad set ("1" Google, "2" Facebook, "3" alternating), live "1" turns on
 * the interstitials.
 */
public final class AdConfig {
    public static String appId;
    public static String googleBanner;
    public static String googleInterstitial;
    public static String googleNative;
    public static String fbBanner;
    public static String fbInterstitial;
    public static String fbNative;
    public static String startAppId;
    public static String live;
    public static String adsLink;

    /** In mode "3", whether the next screen shows the Facebook set. */
    public static boolean alternateAds;
}
