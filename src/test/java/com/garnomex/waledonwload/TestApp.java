/*
 * Helpers that SplashTest builds its runs from: a local settings server on a temp copy of the
 * shipped data, the URL of that server, a launch of the manifest's launcher activity, and
 * looper-driven waits. serve must run before launch, because launch writes the address that the
 * splash reads as it starts. All helpers work on Robolectric's single application, so the
 * activities and services started during a test queue up there, and nextStarted takes them off one
 * at a time.
 */
package com.garnomex.waledonwload;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.function.BooleanSupplier;

import server.SettingsServer;

/** Starts the app as a launcher does, with its settings server stand-in on 127.0.0.1. */
final class TestApp {
    /**
     * Resolved against the working directory, so the tests must run from the project root.
     */
    static final Path SETTINGS = Path.of("stubs/server/settings.tsv");

    /** The settings stand-in serving the shipped data file, with live and adslink replaced unless null. */
    static HttpServer serve(String live, String adsLink) throws Exception {
        // A fresh temp copy for each call, so the shipped file is never changed.
        Path data = Files.createTempFile("settings", ".tsv");
        String shipped = Files.readString(SETTINGS);
        // Replaces the first line ending in tab, digit, tab, digit; for example, serve("1", "2")
        // turns a row ending "\t0\t1" into one ending "\t1\t2"; adsLink is only used when live is
        // given.
        if (live != null) shipped = shipped.replaceFirst("\t\\d\t\\d\n", "\t" + live + "\t" + adsLink + "\n");
        Files.writeString(data, shipped);
        // Port 0 lets the system pick a free port, which url reads back.
        return SettingsServer.start(0, data);
    }

    static String url(HttpServer server, String path) {
        return "http://127.0.0.1:" + server.getAddress().getPort() + path;
    }

    /** Points the splash's settings_url at the address and starts the manifest's launcher activity. */
    static SplashActivity launch(String settingsUrl) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // commit, not apply, so the value is written before the activity reads it.
        app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).edit()
                .putString("settings_url", settingsUrl).commit();
        // Resolves the launcher from the manifest instead of naming SplashActivity, so the cast
        // below fails if the manifest launches another activity.
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> type = Class.forName(launcher.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start, postCreate, resume and visible.
        return (SplashActivity) Robolectric.buildActivity(type, launcher).setup().get();
    }

    /**
     * Runs the main looper until the condition holds, failing after 7 seconds: before the splash's
     * 8-second timer, so that the timer can't stand in for what a test waits for.
     */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 7000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            // Sleeping between idles lets background work, such as the settings fetch, make
            // progress.
            Thread.sleep(10);
        }
    }

    /** The next activity that the app started, waiting for one. */
    static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // peek leaves the intent queued during the wait; get then removes it, so the next call
        // sees the following one.
        waitFor(() -> shadowOf(app).peekNextStartedActivity() != null);
        return shadowOf(app).getNextStartedActivity();
    }
}
