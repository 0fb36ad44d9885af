/*
 * A manual end-to-end run. SettingsServer.start on port 0 takes a free port and serves
 * TestApp.SETTINGS. TestApp.launch opens the splash against the settings path. The splash's next
 * started intent from TestApp.nextStarted is then built and set up as MainActivity. The finally
 * block stops the server with no delay, even when a step throws.
 */
package com.garnomex.waledonwload;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.SettingsServer;

/**
 * Starts the app here: the settings server stand-in on 127.0.0.1 with the shipped data file, then
 * the manifest's launcher activity under Robolectric, pointed at it. Prints the screen it reaches.
 * Run: mvn -B -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {
    @Test
    public void start() throws Exception {
        HttpServer server = SettingsServer.start(0, TestApp.SETTINGS);
        try {
            SplashActivity splash = TestApp.launch(TestApp.url(server, "/settings"));
            System.out.println("Started " + splash.getClass().getSimpleName() + ", fetching the ad settings from " + splash.apiUrl);
            Intent next = TestApp.nextStarted();
            Robolectric.buildActivity(MainActivity.class, next).setup();
            System.out.println("The app reached " + next.getComponent().getShortClassName());
        } finally {
            server.stop(0);
        }
    }
}
