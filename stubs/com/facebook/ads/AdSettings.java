/*
 * Stand-in for the Facebook Audience Network SDK, which can't be had here: there is no ad
 * server, so every load answers "no fill" through its listener, posted to the main looper.
 */
package com.facebook.ads;

/**
 * The SDK records the hash; this drops it.
 */
public final class AdSettings {
    /** Test devices only matter to the ad server, which is not here. */
    public static void addTestDevice(String deviceIdHash) {
    }
}
