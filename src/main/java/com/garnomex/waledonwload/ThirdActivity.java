/*
 * Shows a menu of seven buttons that open RingdroidSelectActivity and one games link, with ad
 * views chosen by AdConfig.adsLink. Each button stores its position in the static selectedIndex
 * and builds pendingIntent. The first, fourth and seventh buttons go through
 * loadInterstitialAndOpen, which requests an Audience Network interstitial and opens pendingIntent
 * when it is dismissed; the others open it at once. The games button opens a page in a Chrome
 * custom tab, and every button shrinks while pressed through ScaleTouchListener. AdConfig must
 * already be filled, as SplashActivity does, because both the ad layout and the interstitial ids
 * are read from it.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.garnomex.waledonwload.ringtone.Activities.RingdroidSelectActivity;
import com.google.android.gms.ads.AdRequest;
import com.startapp.android.publish.adsCommon.StartAppAd;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import unnamed.AdConfig;
import unnamed.BannerAdLoader;
import unnamed.BinderReflection;
import unnamed.ColorResolver;
import unnamed.CustomTabLauncher;
import unnamed.FacebookBannerAdLoader;
import unnamed.FacebookNativeAdLoader;
import unnamed.NativeAdLoader;
import unnamed.ThirdDelayedRunnable;
import unnamed.ThirdInterstitialListener;

public class ThirdActivity extends AppCompatActivity {

    /**
     * Static, and written before each start of RingdroidSelectActivity. Values 0 to 6 follow btn1
     * to btn7, and no extra carries it, so the last tap wins.
     */
    public static int selectedIndex;
    public LinearLayout gamezopeButton;
    /**
     * Shown while an interstitial loads. onError's non-live path and onInterstitialDismissed
     * dismiss it.
     */
    public ProgressDialog progressDialog = null;
    public InterstitialAd interstitialAd;
    /**
     * The ad callbacks start whatever this holds when they fire, so a tap made before they fire
     * replaces the target.
     */
    public Intent pendingIntent;
    public com.google.android.gms.ads.InterstitialAd googleInterstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_third);

        // Mode "1" puts NativeAdLoader and BannerAdLoader on fl_adplaceholder and
        // ad_view_container. Mode "2" puts the Facebook loaders on native_ad_container and
        // banner_container. Both also get startAppMrec and startAppCover, and any other value adds
        // no ads.
        try {
            if (AdConfig.adsLink.equals("1")) {
                FrameLayout placeholder = findViewById(R.id.fl_adplaceholder);
                RelativeLayout mrec = findViewById(R.id.startAppMrec);

                FrameLayout fcontainer = findViewById(R.id.ad_view_container);
                RelativeLayout mopub = findViewById(R.id.startAppCover);

                new NativeAdLoader(this, placeholder, mrec);

                new BannerAdLoader(this, fcontainer, mopub);
            }

            if (AdConfig.adsLink.equals("2")) {
                NativeAdLayout placeholder1 = findViewById(R.id.native_ad_container);
                RelativeLayout mrec1 = findViewById(R.id.startAppMrec);

                LinearLayout fcontainer1 = findViewById(R.id.banner_container);
                RelativeLayout mopub1 = findViewById(R.id.startAppCover);

                new FacebookNativeAdLoader(this, placeholder1, mrec1);

                new FacebookBannerAdLoader(this, fcontainer1, mopub1);
            }

            // "3" alternates between both ad layouts on each visit
            if (AdConfig.adsLink.equals("3")) {
                // alternateAds is static and readAdConfig sets it to true. So the first visit in
                // mode "3" uses the Facebook loaders and sets it false, the next uses the other
                // pair and sets it true, and the pattern repeats across every screen that flips
                // it.
                if (AdConfig.alternateAds) {
                    NativeAdLayout placeholder1 = findViewById(R.id.native_ad_container);
                    RelativeLayout mrec1 = findViewById(R.id.startAppMrec);

                    LinearLayout fcontainer1 = findViewById(R.id.banner_container);
                    RelativeLayout mopub1 = findViewById(R.id.startAppCover);

                    new FacebookNativeAdLoader(this, placeholder1, mrec1);

                    new FacebookBannerAdLoader(this, fcontainer1, mopub1);
                    AdConfig.alternateAds = false;
                } else {
                    FrameLayout placeholder = findViewById(R.id.fl_adplaceholder);
                    RelativeLayout mrec = findViewById(R.id.startAppMrec);

                    FrameLayout fcontainer = findViewById(R.id.ad_view_container);
                    RelativeLayout mopub = findViewById(R.id.startAppCover);

                    new NativeAdLoader(this, placeholder, mrec);

                    new BannerAdLoader(this, fcontainer, mopub);
                    AdConfig.alternateAds = true;
                }
            }
        } catch (Exception e) {
            // ads are optional; the screen works without them
        }


        LinearLayout btn1 = findViewById(R.id.btn1);
        LinearLayout btn2 = findViewById(R.id.btn2);
        LinearLayout btn3 = findViewById(R.id.btn3);
        LinearLayout btn4 = findViewById(R.id.btn4);
        LinearLayout btn5 = findViewById(R.id.btn5);
        LinearLayout btn6 = findViewById(R.id.btn6);
        LinearLayout btn7 = findViewById(R.id.btn7);


        btn1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 0;
                pendingIntent =
                        new Intent(ThirdActivity.this, RingdroidSelectActivity.class);
                // pendingIntent is set first because the ad callbacks start it later, after the
                // interstitial closes or fails.
                loadInterstitialAndOpen();
            }
        });

        btn2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 1;
                pendingIntent =
                        new Intent(ThirdActivity.this, RingdroidSelectActivity.class);
                startActivity(pendingIntent);
            }
        });

        btn3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 2;
                pendingIntent =
                        new Intent(ThirdActivity.this, RingdroidSelectActivity.class);
                startActivity(pendingIntent);
            }
        });

        btn4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 3;
                pendingIntent =
                        new Intent(ThirdActivity.this, RingdroidSelectActivity.class);
                loadInterstitialAndOpen();
            }
        });

        btn5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 4;
                pendingIntent =
                        new Intent(ThirdActivity.this, RingdroidSelectActivity.class);
                startActivity(pendingIntent);
            }
        });

        btn6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 5;
                pendingIntent =
                        new Intent(ThirdActivity.this, RingdroidSelectActivity.class);
                startActivity(pendingIntent);
            }
        });

        btn7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedIndex = 6;
                pendingIntent =
                        new Intent(ThirdActivity.this, RingdroidSelectActivity.class);
                loadInterstitialAndOpen();
            }
        });


        gamezopeButton = findViewById(R.id.gamezope);
        // Builds a custom-tab intent by hand. The session extra is added with a null binder, so
        // the extra is present with no session attached.
        gamezopeButton.setOnClickListener(v -> {
            Intent i = new Intent(Intent.ACTION_VIEW);
            Bundle extras = new Bundle();

            // Bundle.putBinder exists from API 18. Below that, putIBinder is looked up through
            // reflection and cached in BinderReflection.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                extras.putBinder("android.support.customtabs.extra.SESSION", null);
            } else {
                // older platforms only offer putIBinder, reached via reflection
                if (!BinderReflection.putIBinderMethodFetched) {
                    try {
                        BinderReflection.putIBinderMethod = Bundle.class.getMethod("putIBinder", String.class, IBinder.class);
                        BinderReflection.putIBinderMethod.setAccessible(true);
                    } catch (NoSuchMethodException e) {
                        Log.i("BundleCompatBaseImpl", "Failed to retrieve putIBinder method", e);
                    }
                    // The method is marked as fetched even when the lookup failed, so a missing
                    // method is searched for only once and putIBinder stays null.
                    BinderReflection.putIBinderMethodFetched = true;
                }
                Method putIBinder = BinderReflection.putIBinderMethod;
                if (putIBinder != null) {
                    try {
                        putIBinder.invoke(extras, "android.support.customtabs.extra.SESSION", null);
                    } catch (InvocationTargetException | IllegalAccessException | IllegalArgumentException e) {
                        Log.i("BundleCompatBaseImpl", "Failed to invoke putIBinder via reflection", e);
                        // After a failed invoke, the cached method is dropped, so later taps skip
                        // the reflection call and send no session extra.
                        BinderReflection.putIBinderMethod = null;
                    }
                }
            }
            i.putExtras(extras);

            i.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",
                    ColorResolver.getColor(ThirdActivity.this, R.color.colorPrimary));
            i.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

            CustomTabLauncher customTabsIntent = new CustomTabLauncher(i, null);
            // Pins the intent to the Chrome package.
            customTabsIntent.intent.setPackage("com.android.chrome");
            customTabsIntent.launchUrl(ThirdActivity.this, Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"));
        });

        // onTouch returns false, so the click listeners set above still receive the tap.
        gamezopeButton.setOnTouchListener(new ScaleTouchListener());
        btn1.setOnTouchListener(new ScaleTouchListener());
        btn2.setOnTouchListener(new ScaleTouchListener());
        btn3.setOnTouchListener(new ScaleTouchListener());
        btn4.setOnTouchListener(new ScaleTouchListener());
        btn5.setOnTouchListener(new ScaleTouchListener());
        btn6.setOnTouchListener(new ScaleTouchListener());
        btn7.setOnTouchListener(new ScaleTouchListener());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // releases the interstitial of the last tap
        if (interstitialAd != null) interstitialAd.destroy();
    }

    /**
     * Load Interstitial Ad and on ad closed open pendingIntent
     */
    public void loadInterstitialAndOpen() {
        // The four-argument show makes an indeterminate dialog that can't be cancelled, so it
        // stays until a callback dismisses it.
        progressDialog = ProgressDialog.show(ThirdActivity.this, "", "Loading...", true);

        // The interstitial of an earlier tap is released before it is replaced.
        if (interstitialAd != null) interstitialAd.destroy();
        // AdConfig.fbInterstitial is the id that SplashActivity.readAdConfig stored.
        interstitialAd = new InterstitialAd(getApplicationContext(), AdConfig.fbInterstitial);

        interstitialAd.setAdListener(new InterstitialAdListener() {

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("sadfasdfasf", "onError: --------------" + adError.getErrorMessage());

                if (AdConfig.live.equals("1")) {
                    // This path leaves progressDialog showing and hands the Google interstitial to
                    // ThirdInterstitialListener with this activity.
                    googleInterstitialAd = new com.google.android.gms.ads.InterstitialAd(ThirdActivity.this);
                    googleInterstitialAd.setAdUnitId(AdConfig.googleInterstitial);
                    googleInterstitialAd.loadAd(new AdRequest.Builder().build());
                    googleInterstitialAd.setAdListener(new ThirdInterstitialListener(ThirdActivity.this));
                } else {
                    // Without live ads, pendingIntent opens right after the StartApp ad is
                    // requested.
                    if (progressDialog != null) progressDialog.dismiss();
                    StartAppAd.showAd(ThirdActivity.this);
                    startActivity(pendingIntent);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown as soon as it loads; pendingIntent opens only after it is
                // dismissed.
                interstitialAd.show();
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // finish() is not called, so this menu stays in the back stack under the opened
                // screen.
                if (progressDialog != null) progressDialog.dismiss();
                startActivity(pendingIntent);
            }
        });

        interstitialAd.loadAd();


        // ThirdDelayedRunnable gets this activity on the main thread 100 ms after loadAd is
        // requested.
        new Handler().postDelayed(new ThirdDelayedRunnable(this), 100);


    }

    // shrinks a view slightly while it is pressed
    public class ScaleTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            try {
                // A press shrinks the view to 92% in 50 ms. A release, or any action other than
                // MOVE such as CANCEL, restores 100%, so a cancelled gesture also returns the view
                // to full size.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    v.clearAnimation();
                    v.animate().scaleX(0.92f).setDuration(50).start();
                    v.animate().scaleY(0.92f).setDuration(50).start();
                } else if (event.getAction() == MotionEvent.ACTION_UP) {
                    v.clearAnimation();
                    v.animate().scaleX(1f).setDuration(50).start();
                    v.animate().scaleY(1f).setDuration(50).start();
                } else if (MotionEvent.ACTION_MOVE != event.getAction()) {
                    v.clearAnimation();
                    v.animate().scaleX(1f).setDuration(50).start();
                    v.animate().scaleY(1f).setDuration(50).start();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return false;
        }
    }
}
