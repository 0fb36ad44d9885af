/*
 * Connects the Facebook interstitial callbacks to MainActivity. onAdLoaded shows the ad held in
 * activity.adInterstitial. onError and onInterstitialDismissed both go through openExitScreen.
 * Clicks, impressions and display need no action.
 */
package unnamed;

import android.content.Intent;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdListener;
import com.garnomex.waledonwload.LastActivity;
import com.garnomex.waledonwload.MainActivity;

/**
 * Listens to the interstitial of a back press on the start screen: a loaded ad is shown, and the
 * exit screen replaces the start screen once it is dismissed or fails to load.
 */
public final class BackPressAdListener implements InterstitialAdListener {
    public final MainActivity activity;

    public BackPressAdListener(MainActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses the loading dialog when there is one, starts LastActivity, and then finishes
     * MainActivity so it leaves the back stack.
     */
    public void openExitScreen() {
        if (activity.progressDialog != null) activity.progressDialog.dismiss();
        activity.startActivity(new Intent(activity, LastActivity.class));
        activity.finish();
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        openExitScreen();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        activity.adInterstitial.show();
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        openExitScreen();
    }
}
