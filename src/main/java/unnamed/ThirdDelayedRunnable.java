/*
 * Unlike the splash runnable, this one has no interaction check. If the ad has loaded by 100 ms it
 * is shown; otherwise nothing happens and the task is not repeated.
 */
package unnamed;

import com.garnomex.waledonwload.ThirdActivity;

/**
 * Runs 100 ms after ThirdActivity asks for its interstitial: shows it if it has loaded by then.
 */
public final class ThirdDelayedRunnable implements Runnable {
    public final ThirdActivity activity;

    public ThirdDelayedRunnable(ThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.interstitialAd.isAdLoaded()) activity.interstitialAd.show();
    }
}
