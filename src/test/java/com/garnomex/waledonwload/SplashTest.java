/*
 * Drives the splash screen end to end under Robolectric. Each test starts a local settings server
 * through TestApp, points the splash at it with launch, then checks what the splash started or
 * finished and what ended up in AdConfig's static fields. AdConfig's fields, the interstitial's
 * fill switch and the server outlive a single test, so @Before clears the first, and @After resets
 * the second and stops the third. The cases are: a good fetch, settings that arrive after the
 * timeout, live ads with and without a filled interstitial, a failed fetch handed to DataService,
 * no network, and the push ids given to OneSignal.
 */
package com.garnomex.waledonwload;

import static com.garnomex.waledonwload.TestApp.launch;
import static com.garnomex.waledonwload.TestApp.nextStarted;
import static com.garnomex.waledonwload.TestApp.serve;
import static com.garnomex.waledonwload.TestApp.url;
import static com.garnomex.waledonwload.TestApp.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;

import com.facebook.ads.InterstitialAd;
import com.garnomex.waledonwload.ads.volley.DataService;
import com.onesignal.OneSignal;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.time.Duration;

import unnamed.AdConfig;
import unnamed.SplashTimeoutTask;

@RunWith(RobolectricTestRunner.class)
public class SplashTest {
    /**
     * Robolectric's application, where every activity and service the splash starts is queued for
     * shadowOf(app) to read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Stays null in the offline tests, which start no server; JUnit builds a fresh instance per
     * test, so it never carries over.
     */
    private HttpServer server;

    @Before
    public void clearSettings() {
        // The offline test asserts that live is still null, which holds only because this reset
        // runs before every test.
        AdConfig.appId = AdConfig.fbNative = AdConfig.live = AdConfig.adsLink = null;
    }

    @After
    public void stop() {
        // The switch is static, so a test that turns it on would otherwise make later tests'
        // interstitials load.
        InterstitialAd.setFillForTest(false);
        if (server != null) server.stop(0);
    }

    @Test
    public void onlineFetchFillsAdConfigAndOpensMainActivity() throws Exception {
        // serve(null, null) keeps the shipped row unchanged; the assertions below show that its
        // live is 0 and its adslink is 1.
        server = serve(null, null);
        SplashActivity splash = launch(url(server, "/settings"));

        // nextStarted idles the looper for up to 7 seconds while the fetch completes.
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        assertEquals("YOUR_ADMOB_APP_ID", AdConfig.appId);
        assertEquals("YOUR_FB_NATIVE_ID", AdConfig.fbNative);
        assertEquals("0", AdConfig.live);
        assertEquals("1", AdConfig.adsLink);
        // firstrun reads as true when absent, so false proves the splash wrote it.
        assertFalse(app.getSharedPreferences(app.getPackageName(), Context.MODE_PRIVATE).getBoolean("firstrun", true));
    }

    @Test
    public void settingsArrivingAfterTheTimeoutOpenNoSecondMainActivity() throws Exception {
        server = serve(null, null);
        SplashActivity splash = launch(url(server, "/settings"));
        // Runs the timeout by hand right after launch, so MainActivity comes from the timeout and
        // the settings are handled after it.
        new SplashTimeoutTask(splash).run();

        waitFor(() -> "0".equals(AdConfig.live));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        // With the one MainActivity intent taken, the queue must be empty: the late settings
        // started no second activity.
        assertNull(shadowOf(app).peekNextStartedActivity());
    }

    @Test
    public void liveAdsWithoutFillStillReachMainActivity() throws Exception {
        // Rewrites the row's live to 1 and its adslink to 2, while the interstitial still answers
        // no fill.
        server = serve("1", "2");
        launch(url(server, "/settings"));

        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals("1", AdConfig.live);
    }

    @Test
    public void filledInterstitialOpensMainActivityOnlyAfterItIsDismissed() throws Exception {
        server = serve("1", "2");
        // Must be set before launch, because the interstitial reads the switch when its load
        // answer runs.
        InterstitialAd.setFillForTest(true);
        SplashActivity splash = launch(url(server, "/settings"));

        waitFor(() -> splash.adLoaded);
        // 100 ms is well under SHOWN_MILLIS, so the ad is still showing: nothing may have started,
        // and the splash must still be open.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(shadowOf(app).peekNextStartedActivity());
        assertFalse(splash.isFinishing());

        // Advancing the looper clock past SHOWN_MILLIS runs the posted dismissal, and only after
        // that may MainActivity start.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(InterstitialAd.SHOWN_MILLIS));
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void failedFetchStartsDataServiceWhichFillsAdConfig() throws Exception {
        server = serve(null, null);
        // The server only has a /settings context, so this fetch fails.
        launch(url(server, "/missing"));

        waitFor(() -> shadowOf(app).peekNextStartedService() != null);
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(DataService.class.getName(), started.getComponent().getClassName());
        assertEquals(url(server, "/missing"), started.getStringExtra(DataService.EXTRA_URL));
        // The failed fetch leaves AdConfig empty; only the service run below fills it.
        assertNull(AdConfig.appId);

        // Robolectric only records a started service without running it, so the service is built
        // by hand, this time with the working /settings URL.
        ServiceController<DataService> service = Robolectric.buildService(DataService.class,
                new Intent(app, DataService.class).putExtra(DataService.EXTRA_URL, url(server, "/settings")));
        service.create().startCommand(0, 1);
        // After the service stops itself, AdConfig must hold the fetched ids.
        waitFor(() -> shadowOf(service.get()).isStoppedBySelf());
        assertEquals("YOUR_ADMOB_APP_ID", AdConfig.appId);
        assertEquals("YOUR_FB_NATIVE_ID", AdConfig.fbNative);
    }

    @Test
    public void offlineSplashMovesOnAfterEightSeconds() throws Exception {
        // No active network, and a URL that no test server serves, so no settings can arrive.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = launch("http://127.0.0.1:9/settings");
        // Draining the looper shows that nothing starts at once.
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(app).peekNextStartedActivity());

        // Waits out the splash's 8-second timer in real time; waitFor gives up after 7 seconds, so
        // it can't be used here.
        Thread.sleep(8000);
        assertEquals(MainActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(splash.isFinishing());
        // Still null: @Before cleared it, and nothing was fetched.
        assertNull(AdConfig.live);
    }

    @Test
    public void pushGetsTheManifestIds() throws Exception {
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        SplashActivity splash = launch("http://127.0.0.1:9/settings");
        // Only the push setup is checked, so the timer is stopped rather than left to fire after
        // the test.
        splash.timeoutTimer.cancel();

        // OneSignal's stub only records what init received, so these compare the ids that the
        // splash passed.
        assertEquals("YOUR_GOOGLE_PROJECT_NUMBER", OneSignal.projectNumber);
        assertEquals("YOUR_ONESIGNAL_APP_ID", OneSignal.appId);
    }
}
