/*
 * Stand-in for Google Mobile Ads, which can't be had here: there is no ad server, so every load
 * fails with "no fill" through its listener, posted to the main looper after the call returns.
 */
package com.google.android.gms.ads;

/** An ad request; new AdRequest.Builder().build() builds one. */
public final class AdRequest {
    /** The error code of a load that found no ad. */
    public static final int ERROR_CODE_NO_FILL = 3;

    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
