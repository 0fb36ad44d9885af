/*
 * Stand-in for Google Mobile Ads, which can't be had here: there is no ad server, so every load
 * fails with "no fill" through its listener, posted to the main looper after the call returns.
 */
package com.google.android.gms.ads;

/** What an ad tells its listener. */
public abstract class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
