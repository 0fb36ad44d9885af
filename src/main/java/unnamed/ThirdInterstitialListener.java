/*
 * Shows the ad as soon as it loads, without checking any flag. A failed load is sent through
 * onAdClosed, so the user reaches pendingIntent whether the ad closes or fails.
 */
package unnamed;

import com.garnomex.waledonwload.ThirdActivity;
import com.google.android.gms.ads.AdListener;

/**
 * Listens to the Google interstitial that ThirdActivity falls back to: a loaded ad is shown, and
 * the button's pendingIntent opens once it is closed or fails to load.
 */
public final class ThirdInterstitialListener extends AdListener {
    public final ThirdActivity activity;

    public ThirdInterstitialListener(ThirdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoaded() {
        activity.googleInterstitialAd.show();
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        onAdClosed();
    }

    @Override
    public void onAdClosed() {
        // The dialog may be null when none was opened. pendingIntent must be set before the ad
        // finishes or fails to load.
        if (activity.progressDialog != null) activity.progressDialog.dismiss();
        activity.startActivity(activity.pendingIntent);
    }
}
