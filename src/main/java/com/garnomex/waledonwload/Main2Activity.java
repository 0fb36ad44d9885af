/*
 * Second menu screen. Two image buttons both open ThirdActivity, a third opens this app's own
 * store listing, and a tile opens a fixed web page in a Chrome custom tab. As on the other
 * screens, onCreate first loads ads into layout slots chosen by AdConfig.adsLink inside a
 * catch-all try. It then wires the click listeners, and last adds the PressScaleListener press
 * effect to all four views.
 */
package com.garnomex.waledonwload;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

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

public class Main2Activity  extends AppCompatActivity
{
    public ImageView          tvButton;
    public ImageView          scButton;
    public ImageView          moreAppButton;
    public LinearLayout       gamezopLayout;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main2);

        // Button lookups happen before the ad block, and the click listeners are attached after
        // it, so a swallowed ad exception leaves them unaffected.
        tvButton = findViewById(R.id.lvtv);
        scButton = findViewById(R.id.lvsc);
        moreAppButton = findViewById(R.id.moreapp);

        try
        {
            // Only exact matches for "1", "2" or "3" load ads. A null adsLink throws into the
            // empty catch, and the rest of onCreate still runs.
            if (AdConfig.adsLink.equals("1")) {
                // Mode "1": native ad into fl_adplaceholder, banner into ad_view_container.
                // Neither loader is stored. If the native loader's constructor throws, the banner
                // loader is never built, since both share this try.
                FrameLayout frameLayout = findViewById(R.id.fl_adplaceholder);
                RelativeLayout relativeLayout1 = findViewById(R.id.startAppMrec);
                FrameLayout frameLayout1 = findViewById(R.id.ad_view_container);
                RelativeLayout relativeLayout2 = findViewById(R.id.startAppCover);
                new NativeAdLoader(this, frameLayout, relativeLayout1);
                new BannerAdLoader(this, frameLayout1, relativeLayout2);
            }

            if (AdConfig.adsLink.equals("2")) {
                // Mode "2" swaps in the Facebook loaders, with native_ad_container and
                // banner_container as their slots and the same startAppMrec and startAppCover
                // layouts.
                NativeAdLayout nativeAdLayout = findViewById(R.id.native_ad_container);
                RelativeLayout relativeLayout = findViewById(R.id.startAppMrec);
                LinearLayout linearLayout = findViewById(R.id.banner_container);
                RelativeLayout relativeLayout2 = findViewById(R.id.startAppCover);

                new FacebookNativeAdLoader(this, nativeAdLayout, relativeLayout);
                new FacebookBannerAdLoader(this, linearLayout, relativeLayout2);
            }

            // Mode "3" alternates between the two ad sets on each screen
            if (AdConfig.adsLink.equals("3")) {

                // This is the same static flag every screen reads and writes. For example, opening
                // this screen twice in a row in mode "3" shows the Facebook set and then the other
                // set, or the reverse, depending on where the flag stood.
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
        // The tile is looked up twice, once into gamezopLayout and once here; both calls return
        // the same view, which gets the press effect at the end of onCreate.
        findViewById(R.id.gamezope).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The extras added below turn this plain ACTION_VIEW intent into a custom tab
                // request: session key, toolbar color and instant apps flag.
                Intent customTabsIntent = new Intent(Intent.ACTION_VIEW);
                Bundle extras = new Bundle();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                    // The key is stored even though the binder is null; the presence of the
                    // session key is what the Custom Tabs protocol checks.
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
                            // Nulling the method stops later clicks from retrying a call that
                            // already failed; the fetched flag stays true.
                            BinderReflection.putIBinderMethod = null;
                        }
                    }
                }
                customTabsIntent.putExtras(extras);

                // The toolbar is tinted with the app's colorPrimary, resolved through
                // ColorResolver.
                customTabsIntent.putExtra("android.support.customtabs.extra.TOOLBAR_COLOR",ColorResolver.getColor(Main2Activity.this,R.color.colorPrimary));
                customTabsIntent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);

                CustomTabLauncher packag=new CustomTabLauncher(customTabsIntent,null);
                // Only Chrome may handle the intent, whatever the default browser is.
                packag.intent.setPackage("com.android.chrome");
                packag.launchUrl(Main2Activity.this, Uri.parse("https://www.gamezop.com/?id=YOUR_GAMEZOP_ID"));
            }
        });

        // Both image buttons send the same plain intent with no extras, so ThirdActivity cannot
        // tell from the intent which one was tapped.
        tvButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                Main2Activity.this.startActivity(new Intent(Main2Activity.this, ThirdActivity.class));
            }
        });
        scButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                Main2Activity.this.startActivity(new Intent(Main2Activity.this, ThirdActivity.class));
            }
        });
        this.moreAppButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View param1View) {
                String str = Main2Activity.this.getPackageName();
                try {
                    Main2Activity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + str)));
                } catch (ActivityNotFoundException activityNotFoundException) {
                    Main2Activity.this.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + str)));
                }
            }
        });

        // Order against the click listeners does not matter: each view keeps both, and
        // PressScaleListener never consumes the event.
        gamezopLayout.setOnTouchListener(new PressScaleListener());
        tvButton.setOnTouchListener(new PressScaleListener());
        scButton.setOnTouchListener(new PressScaleListener());
        moreAppButton.setOnTouchListener(new PressScaleListener());
    }

    /**
     * Press effect: shrinks to 92% on ACTION_DOWN and returns to full size on ACTION_UP, each over
     * 50 ms.
     */
    public class PressScaleListener implements View.OnTouchListener {
        public PressScaleListener() {
        }

        @Override
        public boolean onTouch(View paramView, MotionEvent paramMotionEvent) {
            try {
                // The raw action is compared, so ACTION_CANCEL and pointer actions reset the scale
                // through the last branch, and only ACTION_MOVE leaves a pressed view shrunk.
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
            // Not consuming the touch lets the click listener on the same view fire.
            return false;
        }
    }
}
