/*
 * Works on state owned by SplashActivity: it cancels the splash's timeoutTimer, sets adLoaded, and
 * reads adInteracted before showing the ad.
 */
package unnamed;

import com.garnomex.waledonwload.SplashActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Listens to the Google interstitial that the splash falls back to: a loaded ad is shown unless
 * the splash has moved on, and MainActivity opens once it is closed or fails to load.
 */
public final class SplashInterstitialListener extends AdListener {
    public final SplashActivity activity;

    public SplashInterstitialListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        // Cancelling the timer keeps SplashTimeoutTask from moving on while the ad is up. adLoaded
        // is set before show.
        activity.timeoutTimer.cancel();
        activity.adLoaded = true;
        if (!activity.adInteracted) activity.googleInterstitialAd.show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // A failed load takes the same path as a closed ad, so the app still reaches MainActivity.
        onAdClosed();
    }

    @Override
    public void onAdClosed() {
        activity.adLoaded = false;
        SplashActivity.proceedToMain(activity);
    }
}
