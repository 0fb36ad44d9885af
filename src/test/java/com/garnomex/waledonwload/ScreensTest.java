/*
 * Robolectric tests that each button on the start, menu and exit screens starts the expected
 * intent, with each intent read back in turn through next. They also check ProvidedStringFactory
 * and ArrayHolder. In the menu test, the second moreapp click happens after the package manager
 * has only an https browser and activity checking is on. The market-scheme intent therefore cannot
 * resolve, and the web store page must open.
 */
package com.garnomex.waledonwload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.AdConfig;
import unnamed.ArrayHolder;
import unnamed.ItemGroup;
import unnamed.ProvidedStringFactory;
import unnamed.ProvidesModule;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String store = "https://play.google.com/store/apps/details?id=com.garnomex.waledonwload";

    private Intent next() {
        // Takes and removes the oldest started intent. No idling is done here, and the assertions
        // still pass.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void startScreenButtons() {
        // A null mode means no ads, so the start screen sets up without ad views.
        AdConfig.adsLink = null;
        MainActivity main = Robolectric.setupActivity(MainActivity.class);

        main.findViewById(R.id.start).performClick();
        assertEquals(Main2Activity.class.getName(), next().getComponent().getClassName());

        main.findViewById(R.id.share).performClick();
        Intent chooser = next();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The share intent travels inside the chooser as EXTRA_INTENT, and its text ends with a
        // space followed by the store page.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(" " + store));

        main.findViewById(R.id.rate).performClick();
        assertEquals(store, next().getDataString());

        main.findViewById(R.id.gamezope).performClick();
        Intent games = next();
        // The games button opens a custom tab: the intent targets the chrome package and carries
        // the custom tab session extra.
        assertEquals("com.android.chrome", games.getPackage());
        assertEquals("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID", games.getDataString());
        assertTrue(games.getExtras().containsKey("android.support.customtabs.extra.SESSION"));
    }

    @Test
    public void menuButtons() {
        Main2Activity menu = Robolectric.setupActivity(Main2Activity.class);
        menu.findViewById(R.id.lvtv).performClick();
        assertEquals(ThirdActivity.class.getName(), next().getComponent().getClassName());
        menu.findViewById(R.id.lvsc).performClick();
        assertEquals(ThirdActivity.class.getName(), next().getComponent().getClassName());

        menu.findViewById(R.id.moreapp).performClick();
        assertEquals("market://details?id=com.garnomex.waledonwload", next().getDataString());

        // no store app here, only a browser: the web store page opens instead
        ComponentName browser = new ComponentName("org.example.browser", "org.example.browser.Browser");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(browser);
        IntentFilter web = new IntentFilter(Intent.ACTION_VIEW);
        web.addCategory(Intent.CATEGORY_DEFAULT);
        web.addDataScheme("https");
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(browser, web);
        // With checkActivities on, starting an intent that nothing resolves fails, and that
        // failure drives the menu's fallback.
        shadowOf(app).checkActivities(true);
        menu.findViewById(R.id.moreapp).performClick();
        assertEquals(store, next().getDataString());
    }

    @Test
    public void exitScreenButtons() {
        LastActivity last = Robolectric.setupActivity(LastActivity.class);
        last.findViewById(R.id.no).performClick();
        assertEquals(MainActivity.class.getName(), next().getComponent().getClassName());
        last.findViewById(R.id.yes).performClick();
        // The test only checks that yes finishes the exit screen.
        assertTrue(last.isFinishing());
    }

    @Test
    public void providedStringFactoryAndArrayHolder() {
        // The factory reads module.config.value on every get, so the second assignment is seen,
        // and assertSame shows the string is returned as it is.
        ProvidesModule module = new ProvidesModule();
        ProvidedStringFactory factory = new ProvidedStringFactory(module);
        module.config.value = "first";
        assertSame("first", factory.get());
        module.config.value = "second";
        assertSame("second", factory.get());
        // A null value makes get throw NullPointerException carrying the Provides message.
        module.config.value = null;
        try {
            factory.get();
            fail();
        } catch (NullPointerException e) {
            assertEquals("Cannot return null from a non-@Nullable @Provides method", e.getMessage());
        }

        // The other four arguments may be null, but a null ItemGroup array makes the constructor
        // throw NullPointerException.
        new ArrayHolder(null, new ItemGroup[0], null, null, null);
        try {
            new ArrayHolder(new int[0], null, new int[0], new int[0][][], new ItemGroup());
            fail();
        } catch (NullPointerException expected) {
        }
    }
}
