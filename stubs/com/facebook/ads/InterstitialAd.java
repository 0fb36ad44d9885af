/*
 * Stand-in for the Facebook Audience Network SDK, which can't be had here: there is no ad
 * server, so every load answers "no fill" through its listener, posted to the main looper.
 */
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    /** How long a shown ad stays on screen before it closes, as a user would close it. */
    public static final long SHOWN_MILLIS = 5000;

    /**
     * A test-only static switch; the SDK has none and fills from its server.
     */
    private static boolean fill;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
    }

    /** Only a test calls this: loads then fill, so that the loaded, shown and dismissed path runs. */
    public static void setFillForTest(boolean fill) {
        InterstitialAd.fill = fill;
    }

    public void setAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        handler.post(() -> {
            loaded = fill;
            if (loaded) {
                listener.onAdLoaded(this);
            } else {
                listener.onError(this, AdError.NO_FILL);
            }
        });
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    /** Releases the ad: none of its callbacks runs after this. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
        loaded = false;
    }

    /** Shows a loaded ad once; it closes SHOWN_MILLIS later. */
    public boolean show() {
        if (!loaded) {
            return false;
        }
        loaded = false;
        listener.onInterstitialDisplayed(this);
        // The SDK waits for the user; this closes itself after SHOWN_MILLIS.
        handler.postDelayed(() -> listener.onInterstitialDismissed(this), SHOWN_MILLIS);
        return true;
    }
}
