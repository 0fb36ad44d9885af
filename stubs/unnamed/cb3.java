/*
 * Stand-in for Google Mobile Ads, which this build names by short names in package unnamed and
 * which can't be had here: there is no ad server, so every load fails with "no fill" through its
 * listener, posted to the main looper after the call returns.
 */
package unnamed;

import android.content.Context;

/** The SDK's entry point. */
public final class cb3 {
    private static final cb3 instance = new cb3();

    public static cb3 b() {
        return instance;
    }

    /** Initialises the SDK: nothing to start, as no ad server is reachable. */
    public void a(Context context, String appId, Object listener) {
    }
}
