/*
 * Robolectric tests of the ad wiring across the screens. They check which fallback slots fill for
 * each adsLink mode, how alternateAds flips between screens in mode 3, the loading dialog shown
 * before the ringtone picker, the guide page chosen by ThirdActivity.selectedIndex, and the
 * back-press route to the exit screen. Loads fail in these tests, so every load ends in its error
 * callback. InterstitialAd.setFillForTest turns Facebook interstitial fill on, and the After
 * method turns it off again after every test.
 */
package com.garnomex.waledonwload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.ViewGroup;

import com.facebook.ads.InterstitialAd;
import com.garnomex.waledonwload.ringtone.Activities.RingdroidSelectActivity;
import com.startapp.android.publish.ads.banner.Banner;
import com.startapp.android.publish.ads.banner.Mrec;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import unnamed.AdConfig;

@RunWith(RobolectricTestRunner.class)
public class AdsTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void noFill() {
        InterstitialAd.setFillForTest(false);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Idles first because activities are started from posted callbacks. getNextStartedActivity
     * also removes the intent it returns, so each call sees the following start.
     */
    private Intent next() {
        idle();
        return shadowOf(app).getNextStartedActivity();
    }

    /** The ad slots after the loads answered: the StartApp placeholders, or nothing. */
    private static void assertFallbacks(Activity screen, boolean shown) {
        // Idling lets the failed-load callbacks add their views before the children are counted.
        idle();
        ViewGroup mrec = screen.findViewById(R.id.startAppMrec);
        ViewGroup cover = screen.findViewById(R.id.startAppCover);
        // Expects exactly one child in each slot, an Mrec from the native loader and a Banner from
        // the banner loader, or zero when the mode shows no ads.
        assertEquals(shown ? 1 : 0, mrec.getChildCount());
        assertEquals(shown ? 1 : 0, cover.getChildCount());
        if (shown) {
            assertEquals(Mrec.class, mrec.getChildAt(0).getClass());
            assertEquals(Banner.class, cover.getChildAt(0).getClass());
        }
    }

    @Test
    public void adsFollowTheMode() {
        // Mode 1 and mode 2 end in the same fallbacks, because Google and Facebook loads both fail
        // here.
        AdConfig.adsLink = "1";
        assertFallbacks(Robolectric.setupActivity(MainActivity.class), true);
        AdConfig.adsLink = "2";
        assertFallbacks(Robolectric.setupActivity(ThirdActivity.class), true);

        AdConfig.adsLink = "3";
        // In mode 3 each screen flips alternateAds as it is created: true before Main2Activity,
        // false after it, true after LastActivity and false after ThirdActivity.
        AdConfig.alternateAds = true;
        assertFallbacks(Robolectric.setupActivity(Main2Activity.class), true);
        assertFalse(AdConfig.alternateAds);
        assertFallbacks(Robolectric.setupActivity(LastActivity.class), true);
        assertTrue(AdConfig.alternateAds);
        assertFallbacks(Robolectric.setupActivity(ThirdActivity.class), true);
        assertFalse(AdConfig.alternateAds);

        // An unknown mode such as 0, and a null mode, both leave every slot empty.
        AdConfig.adsLink = "0";
        assertFallbacks(Robolectric.setupActivity(FourthActivity.class), false);
        AdConfig.adsLink = null;
        assertFallbacks(Robolectric.setupActivity(MainActivity.class), false);
    }

    @Test
    public void firstButtonShowsLoadingThenThePicker() {
        // Runs once with interstitials on and once with them off. Either way the dialog shows
        // Loading..., the picker opens, and the dialog is gone afterwards.
        for (String live : new String[] {"1", "0"}) {
            AdConfig.live = live;
            ThirdActivity third = Robolectric.setupActivity(ThirdActivity.class);
            third.findViewById(R.id.btn1).performClick();
            ProgressDialog dialog = (ProgressDialog) ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertEquals("Loading...", shadowOf(dialog).getMessage().toString());

            assertEquals(RingdroidSelectActivity.class.getName(), next().getComponent().getClassName());
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void ringtoneButtonsOpenThePicker() {
        ThirdActivity third = Robolectric.setupActivity(ThirdActivity.class);
        third.findViewById(R.id.btn2).performClick();
        assertEquals(RingdroidSelectActivity.class.getName(), next().getComponent().getClassName());
        // btn2 opens the picker directly, and no dialog is ever created.
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void guidePageShowsTheSelectedTitleAndPage() throws Exception {
        // Index 3 picks string d as the title and selects the matching asset page.
        ThirdActivity.selectedIndex = 3;
        FourthActivity guide = Robolectric.setupActivity(FourthActivity.class);

        assertEquals(guide.getString(R.string.d), ((android.widget.TextView) guide.findViewById(R.id.ab)).getText().toString());
        String page = shadowOf(guide.webView).getLastLoadedUrl();
        assertEquals("file:///android_asset/ThopTVFeaturesonfirestick.htm", page);
        // open throws when the asset does not exist, so opening and closing it checks that the
        // page ships with the app.
        guide.getAssets().open(page.substring("file:///android_asset/".length())).close();
    }

    @Test
    public void backOnTheStartScreenOpensTheExitScreen() {
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        // Without fill, the error callback dismisses the Loading... dialog, starts LastActivity
        // and finishes MainActivity.
        main.onBackPressed();
        assertEquals("Loading...", shadowOf((ProgressDialog) ShadowDialog.getLatestDialog()).getMessage().toString());
        assertEquals(LastActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(main.isFinishing());

        // With fill, nothing moves at 100 ms because the ad is showing. Only after another
        // SHOWN_MILLIS does the dismissal callback open the exit screen and finish the start
        // screen.
        InterstitialAd.setFillForTest(true);
        main = Robolectric.setupActivity(MainActivity.class);
        main.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(main.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(InterstitialAd.SHOWN_MILLIS));
        assertEquals(LastActivity.class.getName(), next().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
