/*
 * Stand-in for Google Mobile Ads, which can't be had here: there is no ad server, so every load
 * fails with "no fill" through its listener, posted to the main looper after the call returns.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The interstitial ad. */
public final class InterstitialAd {
    private AdListener listener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    /** Sets the listener, which may come after the load is asked for. */
    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        // Always fails; the SDK may load an ad and call onAdLoaded.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    /** Shows a loaded ad; none ever loads here. */
    public void show() {
    }
}
