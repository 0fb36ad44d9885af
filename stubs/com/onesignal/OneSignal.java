/*
 * Stand-in for the OneSignal push SDK: no push server is reachable here, so initialising only
 * keeps the two ids it was given, for a run to see.
 */
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    /** The current init builder. */
    public static Builder initBuilder = new Builder();
    public static String projectNumber;
    public static String appId;

    /** How a notification shows while the app is open. */
    public enum OSInFocusDisplayOption {
        None, InAppAlert, Notification
    }

    /** Init builder: the context, and the opened and received handlers. */
    public static final class Builder {
        public Context context;
        public Object openedHandler;
        public Object receivedHandler;
        public boolean unsubscribeWhenNotificationsAreDisabled;
        public boolean displayOptionCarryOver;
        public OSInFocusDisplayOption displayOption;
    }

    public static Builder startInit(Context context) {
        Builder builder = new Builder();
        builder.context = context;
        return builder;
    }

    /** Initialises push with the sender's project number and the app id. */
    public static void init(Context context, String projectNumber, String appId, Object openedHandler, Object receivedHandler) {
        // Only records the ids; the SDK registers the device for push with them.
        OneSignal.projectNumber = projectNumber;
        OneSignal.appId = appId;
    }
}
