/*
 * Shows one of four bundled HTML pages with a matching title, both picked by
 * ThirdActivity.selectedIndex. onCreate sets the title, then loads ads into the layout's slots
 * according to AdConfig.adsLink, then wires a tile that opens a fixed web page in a Chrome custom
 * tab, and last loads the chosen asset page into the WebView. The ad step sits in a catch-all try,
 * so an exception while loading ads does not stop the tile or the page from being set up.
 * PressScaleListener gives the tile a shrink-on-press effect without taking its touches away from
 * the click listener.
 */
package com.garnomex.waledonwload;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.AdConfig;
import unnamed.BinderReflection;
import unnamed.FacebookBannerAdLoader;
import unnamed.FacebookNativeAdLoader;
import unnamed.BannerAdLoader;
import unnamed.NativeAdLoader;
import unnamed.ColorResolver;
import unnamed.CustomTabLauncher;

public class FourthActivity extends AppCompatActivity
{
    /**
     * Title string ids kept in step with pageUrls: entry i of each array belongs to the same page,
     * so the two arrays must keep the same order and the same length of four.
     */
    public static int[] titleIds    = new int[] {R.string.a,R.string.b,R.string.c,R.string.d};

    public WebView   webView;
    public String[]  pageUrls      = new String[] {"file:///android_asset/ThoTVFireStiksetupsteps.htm" ,
                                                    "file:///android_asset/ThoTVAPKonFireStikDownload.htm",
                                                    "file:///android_asset/ThopTVFireStikonview.htm",
                                                    "file:///android_asset/ThopTVFeaturesonfirestick.htm"
                                                    };
    public LinearLayout gamezopLayout;
    public TextView titleView;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fourth);

        titleView = findViewById(R.id.ab);
        // Any selectedIndex outside 0 to 3 throws ArrayIndexOutOfBoundsException here, before any
        // ad or page is loaded. The same index is read again when the page loads, so title and
        // page match as long as nothing changes it in between.
        titleView.setText(titleIds[ThirdActivity.selectedIndex]);

        try
        {
            // These are separate ifs, not else-if. Any adsLink value other than "1", "2" or "3"
            // loads no ads. A null value throws into the empty catch below, so the page still
            // opens, without ads.
            if (AdConfig.adsLink.equals("1")) {
                // Mode "1" puts a native ad in fl_adplaceholder and a banner in ad_view_container,
                // each loader also getting startAppMrec or startAppCover. The loaders are only
                // constructed; nothing here keeps them or calls them again. If the first
                // constructor throws, the banner loader is never built.
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                RelativeLayout relativeLayout1 = findViewById(R.id.startAppMrec);
                FrameLayout frameLayout1 = findViewById(R.id.ad_view_container);
                RelativeLayout relativeLayout2 = findViewById(R.id.startAppCover);
                new NativeAdLoader(this, frameLayout, relativeLayout1);
                new BannerAdLoader(this, frameLayout1, relativeLayout2);
            }

            if (AdConfig.adsLink.equals("2")) {
                // Mode "2" uses the Facebook loaders with native_ad_container, a NativeAdLayout
                // from the Facebook SDK, and banner_container, paired with the same startAppMrec
                // and startAppCover layouts as mode "1".
                NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
                RelativeLayout relativeLayout = findViewById(R.id.startAppMrec);
                LinearLayout linearLayout = findViewById(R.id.banner_container);
                RelativeLayout relativeLayout2 = findViewById(R.id.startAppCover);

                new FacebookNativeAdLoader(this, nativeAdLayout, relativeLayout);
                new FacebookBannerAdLoader(this, linearLayout, relativeLayout2);
            }

            // Mode "3" alternates between the two ad sets on each screen
            if (AdConfig.adsLink.equals("3")) {

                // alternateAds is static and shared by every screen, so the alternation runs
                // across screens: opening any screen in mode "3" flips it. The flag is flipped
                // only after both loaders are built, so if one throws, the next screen tries the
                // same set again.
                if (AdConfig.alternateAds)
                {
                    NativeAdLayout nativeAdLayout1 = findViewById(R.id.native_ad_container);
                    RelativeLayout relativeLayout3 = findViewById(R.id.startAppMrec);
                    LinearLayout linearLayout1 = findViewById(R.id.banner_container);
                    RelativeLayout relativeLayout4 = findViewById(R.id.startAppCover);
                    new FacebookNativeAdLoader(this, nativeAdLayout1, relativeLayout3);
                    new FacebookBannerAdLoader(this, linearLayout1, relativeLayout4);
                    AdConfig.alternateAds = false;
                }
                else
                {
                    FrameLayout frameLayout2 = findViewById(R.id.fl_adplaceholder);
                    RelativeLayout relativeLayout5 = findViewById(R.id.startAppMrec);
                    FrameLayout frameLayout3 = findViewById(R.id.ad_view_container);
                    RelativeLayout relativeLayout6 = findViewById(R.id.startAppCover);
                    new NativeAdLoader(this, frameLayout2, relativeLayout5);
                    new BannerAdLoader(this, frameLayout3, relativeLayout6);
                    AdConfig.alternateAds = true;
                }
            }
        }
        catch (Exception e){}

        gamezopLayout = findViewById(R.id.gamezope);
        // PressScaleListener returns false, so the press animation runs and the click listener
        // below still fires on the same tap.
        gamezopLayout.setOnTouchListener(new PressScaleListener());
        gamezopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds by hand the intent a custom tabs client would send: ACTION_VIEW plus
                // extras for the session, the toolbar color and instant apps.
                Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // A null binder still adds the session key, and under the Custom Tabs protocol
                    // the key's presence is what marks the intent as a custom tab request with no
                    // session.
                    extras.putBinder("android.support.customtabs.extra.SESSION", null);
                } else {
                    // Older releases only have the hidden putIBinder, reached through reflection
                    if (!BinderReflection.putIBinderMethodFetched) {
                        try {
                            BinderReflection.putIBinderMethod = Bundle.class.getMethod("putIBinder", String.class, IBinder.class);
                            BinderReflection.putIBinderMethod.setAccessible(true);
                        } catch (NoSuchMethodException e) {
                            Log.i("BundleCompatBaseImpl", "Failed to retrieve putIBinder method", e);
                        }
                        BinderReflection.putIBinderMethodFetched = true;
                    }
                    Method putIBinderMethod = BinderReflection.putIBinderMethod;
                    if (putIBinderMethod != null) {
                        try {
                            putIBinderMethod.invoke(extras, "android.support.customtabs.extra.SESSION", null);
                        } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
                            Log.i("BundleCompatBaseImpl", "Failed to invoke putIBinder via reflection", e);
                            // Clearing the cached method makes later clicks skip reflection; the
                            // fetched flag stays true, so no new lookup is tried.
                            BinderReflection.putIBinderMethod = null;
                        }
                    }
                }
                customTabsIntent.putExtras(extras);

                // The toolbar color comes from the app's colorPrimary resource through
                // ColorResolver.
                customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",ColorResolver.getColor(FourthActivity.this,R.color.colorPrimary));
                customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                CustomTabLauncher packag=new CustomTabLauncher(customTabsIntent,null);
                // Setting the package sends the intent only to Chrome, not to whatever browser is
                // the default.
                packag.intent.setPackage("com.android.chrome");
                packag.launchUrl(FourthActivity.this, Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"));
            }
        });

        webView = findViewById(R.id.webview);
        // Reached even when the ad block threw, since its catch swallows every Exception.
        webView.loadUrl(pageUrls[ThirdActivity.selectedIndex]);
    }

    /**
     * Shrinks a pressed view to 92% of its size and scales it back to full size, each step a 50 ms
     * property animation on scaleX and scaleY.
     */
    public class PressScaleListener implements View.OnTouchListener {
        public PressScaleListener() {
        }


        @Override
        public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
            try {
                // getAction() is compared unmasked, so pointer actions in a multi-touch gesture
                // fall to the last branch and reset the scale. ACTION_CANCEL also resets there,
                // while ACTION_MOVE is skipped so a held finger keeps the view shrunk.
                int i = paramMotionEvent.getAction();
                if (i == MotionEvent.ACTION_DOWN) {
                    paramView.clearAnimation();
                    paramView.animate().scaleX(0.92f).setDuration(50).start();
                    paramView.animate().scaleY(0.92f).setDuration(50).start();
                } else if (i == MotionEvent.ACTION_UP) {
                    paramView.clearAnimation();
                    paramView.animate().scaleX(1).setDuration(50).start();
                    paramView.animate().scaleY(1).setDuration(50).start();
                } else if (MotionEvent.ACTION_MOVE != paramMotionEvent.getAction()) {
                    paramView.clearAnimation();
                    paramView.animate().scaleX(1).setDuration(50).start();
                    paramView.animate().scaleY(1).setDuration(50).start();
                }
            } catch (Exception localException) {
                localException.printStackTrace();
            }
            // Returning false leaves the event unconsumed, so the view's own click handling still
            // sees every touch.
            return false;
        }
    }
}
