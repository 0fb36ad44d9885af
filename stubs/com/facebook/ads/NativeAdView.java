/*
 * Stand-in for the Facebook Audience Network SDK, which can't be had here: there is no ad
 * server, so every load answers "no fill" through its listener, posted to the main looper.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

public final class NativeAdView {
    /** The view of a loaded native ad; no ad loads here, so it is an empty view. */
    public static View render(Context context, NativeAd nativeAd) {
        return new View(context);
    }
}
