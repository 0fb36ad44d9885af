/*
 * The constructor does all the work: it builds a GoogleAdView for the banner id, registers itself
 * as the listener and starts the load. Creating the object is therefore enough. onAdLoaded clears
 * the container before adding the view, so an earlier child is replaced.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.ads.banner.Banner;

/**
 * Loads the Google banner of AdConfig.googleBanner into its container; when the network answers
 * with an error, a StartApp banner goes into the fallback layout instead.
 */
public final class BannerAdLoader extends AdListener {
    public final Activity activity;
    public final FrameLayout container;
    public final RelativeLayout fallback;
    public final GoogleAdView adView;

    public BannerAdLoader(Activity activity, FrameLayout container, RelativeLayout fallback) {
        this.activity = activity;
        this.container = container;
        this.fallback = fallback;
        adView = new GoogleAdView(activity, AdConfig.googleBanner);
        adView.setAdListener(this);
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdLoaded() {
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is not inspected, so any failure adds the StartApp banner and leaves the
        // container untouched.
        fallback.addView(new Banner(activity));
    }
}
