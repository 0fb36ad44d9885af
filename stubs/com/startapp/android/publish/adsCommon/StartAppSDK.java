/*
 * Stand-in for the StartApp ad SDK, which can't be had here: no ad server is reachable, so
 * its ad views are plain placeholder boxes with the word "Ad".
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;

public final class StartAppSDK {
    /** Nothing to start: no ad server is reachable. */
    public static void init(Context context, String appId, boolean returnAdsEnabled) {
    }
}
