/*
 * Exit confirmation screen. It loads ads under the same AdConfig.adsLink rules as the other
 * screens and offers two handlers: no starts MainActivity, and yes closes the app's screens in
 * this task. Both take a View, the shape a layout's onClick attribute needs.
 */
package com.garnomex.waledonwload;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.facebook.ads.NativeAdLayout;

import unnamed.AdConfig;
import unnamed.FacebookBannerAdLoader;
import unnamed.FacebookNativeAdLoader;
import unnamed.BannerAdLoader;
import unnamed.NativeAdLoader;

public class LastActivity extends AppCompatActivity
{
    /**
     * No intent flags are set and this activity is not finished, so a new MainActivity is started
     * on top of it.
     */
    public void no(View view)
    {
        startActivity(new Intent(LastActivity.this,MainActivity.class));
    }

    public void yes(View view)
    {
        // finishAffinity finishes this activity and every activity below it in the current task
        // that shares its affinity, so more than this one screen closes.
        finishAffinity();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_last);

        try
        {
            // If adsLink is not "1", "2" or "3", no ads load here. A null value is caught below
            // and the screen opens anyway.
            if (AdConfig.adsLink.equals("1")) {
                // Mode "1": native ad into fl_adplaceholder, banner into ad_view_container. Both
                // sit in one try, so a throwing native loader skips the banner.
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

                // Example, with the flag starting true and mode "3": MainActivity shows the
                // Facebook set and clears the flag, Main2Activity then shows the other set and
                // sets it again, and LastActivity after that shows the Facebook set once more.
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
    }
}
