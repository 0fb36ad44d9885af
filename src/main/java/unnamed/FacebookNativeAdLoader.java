/*
 * The constructor creates a NativeAd for the native id, registers itself and starts loading, so
 * building the object starts the whole flow. A loaded native ad has no view of its own, so
 * onAdLoaded renders one with NativeAdView.render and puts it in place of the layout's children.
 * On error the layout keeps its content.
 */
package unnamed;

import android.app.Activity;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdView;
import com.startapp.android.publish.ads.banner.Mrec;

/**
 * Loads the Facebook native ad of AdConfig.fbNative into its layout; when the network answers
 * with an error, a StartApp Mrec goes into the fallback layout instead.
 */
public final class FacebookNativeAdLoader implements AdListener {
    public final Activity activity;
    public final NativeAdLayout layout;
    public final RelativeLayout fallback;
    public final NativeAd nativeAd;

    public FacebookNativeAdLoader(Activity activity, NativeAdLayout layout, RelativeLayout fallback) {
        this.activity = activity;
        this.layout = layout;
        this.fallback = fallback;
        // fbNative is read at construction, so values written to AdConfig afterwards are not seen
        // by this ad.
        nativeAd = new NativeAd(activity, AdConfig.fbNative);
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        layout.removeAllViews();
        layout.addView(NativeAdView.render(activity, nativeAd));
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        fallback.addView(new Mrec(activity));
    }

    @Override
    public void onAdClicked(Ad ad) {
    }

    @Override
    public void onLoggingImpression(Ad ad) {
    }
}
