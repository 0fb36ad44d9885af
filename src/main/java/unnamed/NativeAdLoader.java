/*
 * Has the same shape as BannerAdLoader but uses the native id. Construction builds a GoogleAdView
 * for AdConfig.googleNative, listens to it and sends a default AdRequest. A successful load
 * empties the placeholder and adds the view. A failure with any error code adds a StartApp Mrec to
 * fallback and leaves the placeholder as it was.
 */
package unnamed;

import android.app.Activity;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.ads.banner.Mrec;

/**
 * Loads the Google native ad of AdConfig.googleNative into its placeholder; when the network
 * answers with an error, a StartApp Mrec goes into the fallback layout instead.
 */
public final class NativeAdLoader extends AdListener {
    public final Activity activity;
    public final FrameLayout placeholder;
    public final RelativeLayout fallback;
    public final GoogleAdView adView;

    public NativeAdLoader(Activity activity, FrameLayout placeholder, RelativeLayout fallback) {
        this.activity = activity;
        this.placeholder = placeholder;
        this.fallback = fallback;
        adView = new GoogleAdView(activity, AdConfig.googleNative);
        adView.setAdListener(this);
        adView.loadAd(new AdRequest.Builder().build());
    }

    @Override
    public void onAdLoaded() {
        placeholder.removeAllViews();
        placeholder.addView(adView);
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        fallback.addView(new Mrec(activity));
    }
}
