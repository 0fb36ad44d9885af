/*
 * Stand-in for the OneSignal push SDK, which this build names lv3: no push server is reachable
 * here, so initialising only keeps the two ids it was given, for a run to see.
 */
package unnamed;

import android.content.Context;

public final class lv3 {
    /** The current init builder. */
    public static h L = new h();
    public static String projectNumber;
    public static String appId;

    /** How a notification shows while the app is open. */
    public enum t {
        None, InAppAlert, Notification
    }

    /** Init builder: a the context, b and c the opened and received handlers. */
    public static final class h {
        public Context a;
        public Object b;
        public Object c;
        public boolean g;
        public boolean i;
        public t j;
    }

    public static h d(Context context) {
        h builder = new h();
        builder.a = context;
        return builder;
    }

    /** Initialises push with the sender's project number and the app id. */
    public static void a(Context context, String projectNumber, String appId, Object openedHandler, Object receivedHandler) {
        lv3.projectNumber = projectNumber;
        lv3.appId = appId;
    }
}
