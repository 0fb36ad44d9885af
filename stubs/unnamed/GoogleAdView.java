/*
 * Stand-in for Google Mobile Ads' banner and native ad view, which can't be had here: there is no
 * ad server, so every load fails with "no fill" through its listener, posted to the main looper
 * after the call returns.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

/** The view of a banner or native ad for an ad unit; it never fills here, so it shows nothing. */
public class GoogleAdView extends View {
    private AdListener listener;

    public GoogleAdView(Context context, String adUnitId) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }
}
