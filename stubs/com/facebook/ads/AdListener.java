/*
 * Stand-in for the Facebook Audience Network SDK, which can't be had here: there is no ad
 * server, so every load answers "no fill" through its listener, posted to the main looper.
 */
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError adError);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);

    void onLoggingImpression(Ad ad);
}
