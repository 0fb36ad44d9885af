/*
 * Stand-in for Google Mobile Ads, which this build names by short names in package unnamed and
 * which can't be had here: there is no ad server, so every load fails with "no fill" through its
 * listener, posted to the main looper after the call returns.
 */
package unnamed;

/** What an ad tells its listener. */
public abstract class AdListener {
    /** The error code of a load that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }

    public void onAdClosed() {
    }
}
