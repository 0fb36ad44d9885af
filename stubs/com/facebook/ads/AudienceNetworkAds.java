/*
 * Stand-in for the Facebook Audience Network SDK, which can't be had here: there is no ad
 * server, so every load answers "no fill" through its listener, posted to the main looper.
 */
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {
    /** Nothing to start: no ad server is reachable. */
    public static void initialize(Context context) {
    }
}
