/*
 * Works like BannerAdLoader but uses the Facebook SDK. The constructor creates an AdView in the
 * height-50 banner size, registers itself and loads at once, so callers only need to construct it.
 * On success the container is cleared and receives the AdView. On error the container stays as it
 * was and the StartApp banner goes into fallback. Click and impression callbacks do nothing.
 */
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.startapp.android.publish.ads.banner.Banner;

/**
 * Loads the Facebook banner of AdConfig.fbBanner into its container; when the network answers
 * with an error, a StartApp banner goes into the fallback layout instead.
 */
public final class FacebookBannerAdLoader implements AdListener {
    public final Activity activity;
    public final LinearLayout container;
    public final RelativeLayout fallback;
    public final AdView adView;

    public FacebookBannerAdLoader(Activity activity, LinearLayout container, RelativeLayout fallback) {
        this.activity = activity;
        this.container = container;
        this.fallback = fallback;
        // The id is read once, here, so AdConfig must be filled before construction; a later
        // change to fbBanner does not reach this view.
        adView = new AdView(activity, AdConfig.fbBanner, AdSize.BANNER_HEIGHT_50);
        adView.setAdListener(this);
        adView.loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        container.removeAllViews();
        container.addView(adView);
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        fallback.addView(new Banner(activity));
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
