/*
 * Stand-in for Google Mobile Ads, which can't be had here: there is no ad server, so every load
 * fails with "no fill" through its listener, posted to the main looper after the call returns.
 */
package com.google.android.gms.ads;

import android.content.Context;

/** The SDK's entry point. */
public final class MobileAds {
    /** Initialises the SDK: nothing to start, as no ad server is reachable. */
    public static void initialize(Context context, String appId) {
    }
}
