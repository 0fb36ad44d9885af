/*
 * Stand-in for the StartApp ad SDK, which can't be had here: no ad server is reachable, so
 * its ad views are plain placeholder boxes with the word "Ad".
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppAd {
    /** There is no splash ad to turn off. */
    public static void disableSplash() {
    }

    /** No full-screen ad can be had, so none shows. */
    public static void showAd(Context context) {
    }
}
