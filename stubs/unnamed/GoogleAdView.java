/*
 * Stand-in for Google Mobile Ads, which this build names by short names in package unnamed and
 * which can't be had here: there is no ad server, so every load fails with "no fill" through its
 * listener, posted to the main looper after the call returns.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/** The view of a banner or native ad for an ad unit; it never fills here, so it shows nothing. */
public class GoogleAdView extends View {
    private AdListener listener;

    public GoogleAdView(Context context, String adUnitId) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(pj request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL));
    }
}
