/*
 * Holds one intent and its start options. Each launchUrl sets the intent's data to the given URI
 * and starts it, so every call reuses and overwrites the same intent object.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

/**
 * Opens an address in a browser's custom tab through the prepared intent.
 */
public final class CustomTabLauncher {
    public final Intent intent;
    public final Bundle startAnimationBundle;

    public CustomTabLauncher(Intent intent, Bundle startAnimationBundle) {
        this.intent = intent;
        this.startAnimationBundle = startAnimationBundle;
    }

    public void launchUrl(Context context, Uri url) {
        intent.setData(url);
        context.startActivity(intent, startAnimationBundle);
    }
}
