/*
 * adInteracted true means the splash has already moved on, so the ad is left unshown. An ad that
 * has not loaded by now is not retried by this task.
 */
package unnamed;

import com.garnomex.waledonwload.SplashActivity;

/**
 * Runs 100 ms after the splash asks for its interstitial: shows it if it has loaded by then and
 * nothing has moved on.
 */
public final class SplashDelayedRunnable implements Runnable {
    public final SplashActivity activity;

    public SplashDelayedRunnable(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.interstitialAd.isAdLoaded() && !activity.adInteracted) activity.interstitialAd.show();
    }
}
