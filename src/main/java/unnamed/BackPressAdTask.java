/*
 * The isAdLoaded check matters because the ad may still be loading at 100 ms. When it is not
 * loaded, this task does nothing and is not repeated; BackPressAdListener.onAdLoaded shows the ad
 * once it loads.
 */
package unnamed;

import com.garnomex.waledonwload.MainActivity;

/**
 * Runs 100 ms after a back press asks for its interstitial: shows it if it has loaded by then.
 */
public final class BackPressAdTask implements Runnable {
    public final MainActivity activity;

    public BackPressAdTask(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (activity.adInterstitial.isAdLoaded()) activity.adInterstitial.show();
    }
}
