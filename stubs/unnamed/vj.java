/*
 * Stand-in for Google Mobile Ads, which this build names by short names in package unnamed and
 * which can't be had here: there is no ad server, so every load fails with "no fill" through its
 * listener, posted to the main looper after the call returns.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/** The interstitial ad. */
public final class vj {
    private AdListener listener;

    public vj(Context context) {
    }

    /** Sets the ad unit. */
    public void a(String adUnitId) {
    }

    /** Sets the listener, which may come after the load is asked for. */
    public void a(AdListener listener) {
        this.listener = listener;
    }

    /** Loads an ad for the request. */
    public void a(pj request) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(AdListener.ERROR_CODE_NO_FILL));
    }

    /** Shows a loaded ad; none ever loads here. */
    public void show() {
    }
}
