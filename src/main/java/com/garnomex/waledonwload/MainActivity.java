/*
 * Start screen. Like the other screens, it loads ads by AdConfig.adsLink. It then wires a start
 * button to Main2Activity, share and rate buttons, and a tile that opens a fixed web page in a
 * Chrome custom tab. Pressing Back does not leave directly: onBackPressed shows a loading dialog,
 * begins loading a Facebook interstitial and schedules BackPressAdTask. Both that task and
 * BackPressAdListener receive this activity, so they can reach its public progressDialog and
 * adInterstitial fields. super.onBackPressed is never called, so this method itself never finishes
 * the activity.
 */
package com.garnomex.waledonwload;

import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.InterstitialAd;
import com.facebook.ads.NativeAdLayout;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.AdConfig;
import unnamed.BackPressAdListener;
import unnamed.BackPressAdTask;
import unnamed.BinderReflection;
import unnamed.FacebookBannerAdLoader;
import unnamed.FacebookNativeAdLoader;
import unnamed.BannerAdLoader;
import unnamed.MainActivityHelper;
import unnamed.NativeAdLoader;
import unnamed.ColorResolver;
import unnamed.CustomTabLauncher;

public class MainActivity extends AppCompatActivity
{
    public MainActivityHelper helper;
    public ImageView          startButton;
    public ImageView          rateButton;
    public ImageView          shareButton;
    public LinearLayout       gamezopLayout;
    /**
     * Null until the first Back press, then replaced by a new dialog on each one.
     */
    public ProgressDialog     progressDialog                = null;
    /**
     * Holds the interstitial from the latest Back press; a new one is built every time Back is
     * pressed.
     */
    public InterstitialAd     adInterstitial;

    @Override
    public void onBackPressed()
    {
        // Empty title and an indeterminate spinner, shown before the ad begins loading so there is
        // feedback while it loads.
        progressDialog = ProgressDialog.show(MainActivity.this,"","Loading...", true);
        // Built with the application context and the configured AdConfig.fbInterstitial. Loading
        // is asynchronous, and results go to BackPressAdListener.
        adInterstitial=new InterstitialAd(getApplicationContext(), AdConfig.fbInterstitial);
        adInterstitial.setAdListener(new BackPressAdListener(this));
        adInterstitial.loadAd();
        // new Handler() binds to the main looper, since onBackPressed runs on the UI thread, so
        // BackPressAdTask runs there about 100 ms after loadAd was called.
        new Handler().postDelayed(new BackPressAdTask(this), 100 );
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        try
        {
            // Same three modes as the other screens. With adsLink "2", only the second block runs;
            // with "3", the choice depends on the shared AdConfig.alternateAds flag; with a value
            // such as "4", nothing loads.
            if (AdConfig.adsLink.equals("1")) {
                // Mode "1" pairs fl_adplaceholder with a native loader and ad_view_container with
                // a banner loader; a throw from the first skips the second.
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                RelativeLayout relativeLayout1 = findViewById(R.id.startAppMrec);
                FrameLayout frameLayout1 = findViewById(R.id.ad_view_container);
                RelativeLayout relativeLayout2 = findViewById(R.id.startAppCover);
                new NativeAdLoader(this, frameLayout, relativeLayout1);
                new BannerAdLoader(this, frameLayout1, relativeLayout2);
            }

            if (AdConfig.adsLink.equals("2")) {
                NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
                RelativeLayout relativeLayout = findViewById(R.id.startAppMrec);
                LinearLayout linearLayout = findViewById(R.id.banner_container);
                RelativeLayout relativeLayout2 = findViewById(R.id.startAppCover);

                new FacebookNativeAdLoader(this, nativeAdLayout, relativeLayout);
                new FacebookBannerAdLoader(this, linearLayout, relativeLayout2);
            }

            // Mode "3" alternates between the two ad sets on each screen
            if (AdConfig.adsLink.equals("3")) {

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

        // These lookups sit outside the try, so a missing id here would surface as a
        // NullPointerException at the listener calls below instead of being swallowed.
        gamezopLayout = findViewById(R.id.gamezope);
        startButton = findViewById(R.id.start);
        rateButton = findViewById(R.id.rate);
        shareButton = findViewById(R.id.share);

        // PressScaleListener returns false, so each of these views still gets its click listener
        // after the press animation.
        gamezopLayout.setOnTouchListener(new PressScaleListener());
        startButton.setOnTouchListener(new PressScaleListener());
        rateButton.setOnTouchListener(new PressScaleListener());
        shareButton.setOnTouchListener(new PressScaleListener());

        gamezopLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An ACTION_VIEW intent becomes a custom tab request through the extras added
                // below.
                Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // Storing the session key with a null binder is enough; the Custom Tabs
                    // protocol only checks that the key is present.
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
                            // After a failed call the method is dropped, and later taps build the
                            // intent without the session key.
                            BinderReflection.putIBinderMethod = null;
                        }
                    }
                }
                customTabsIntent.putExtras(extras);

                customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",ColorResolver.getColor(MainActivity.this,R.color.colorPrimary));
                customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                CustomTabLauncher packag=new CustomTabLauncher(customTabsIntent,null);
                // The package is pinned, so Chrome handles the link rather than the default
                // browser.
                packag.intent.setPackage("com.android.chrome");
                packag.launchUrl(MainActivity.this, Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"));
            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                // A plain intent with no extras opens Main2Activity on top of this screen.
                MainActivity.this.startActivity(new Intent(MainActivity.this, Main2Activity.class));
            }
        });
        shareButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                // Shares plain text through the system chooser. The message ends with the https
                // store link built from this package name, so it points at whatever package this
                // build runs as.
                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.setType("text/plain");
                intent.putExtra("android.intent.extra.TEXT", "\t\nJio Music - Jio Caller Tune Download From Here :  https://play.google.com/store/apps/details?id="
                        + MainActivity.this.getPackageName());
                MainActivity.this.startActivity(Intent.createChooser(intent, "Share Via"));
            }
        });
        rateButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=" + MainActivity.this.getPackageName()));
                MainActivity.this.startActivity(intent);
            }
        });
    }

    /**
     * Gives pressed views a 92% shrink that is undone on release, each change animated over 50 ms.
     */
    public class PressScaleListener implements View.OnTouchListener {
        public PressScaleListener() {
        }

        @Override
        public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
            try {
                // ACTION_CANCEL, for example when a parent takes over the gesture, and unmasked
                // pointer actions both reach the last branch and restore full size; ACTION_MOVE is
                // left alone so the view stays shrunk while held.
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
            // Leaving the event unconsumed keeps the views' click listeners working.
            return false;
        }
    }
}
