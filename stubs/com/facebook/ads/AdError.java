/*
 * Stand-in for the Facebook Audience Network SDK, which can't be had here: there is no ad
 * server, so every load answers "no fill" through its listener, posted to the main looper.
 */
package com.facebook.ads;

public class AdError {
    /**
     * Message only; the SDK's AdError also has getErrorCode.
     */
    public static final AdError NO_FILL = new AdError("No fill");

    private final String errorMessage;

    public AdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
