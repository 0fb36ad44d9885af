/*
 * TimerTask runs on the timer's own thread, so the move to MainActivity is posted to the UI thread
 * before SplashActivity.proceedToMain is called.
 */
package unnamed;

import com.garnomex.waledonwload.SplashActivity;

import java.util.TimerTask;

/**
 * The splash's 8-second timeout: moves on to MainActivity on the UI thread.
 */
public final class SplashTimeoutTask extends TimerTask {
    public final SplashActivity activity;

    public SplashTimeoutTask(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.runOnUiThread(() -> SplashActivity.proceedToMain(activity));
    }
}
