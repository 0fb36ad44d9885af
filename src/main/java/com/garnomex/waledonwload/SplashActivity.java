/*
 * Shows an animated splash screen, sets up push notifications, and then on each resume posts the
 * package name to a settings server. It copies the answer's ad ids into the static AdConfig fields
 * that later screens read. A live answer ("1") sets up the ad SDKs and loads an Audience Network
 * interstitial, which falls back to a Google interstitial on error; any other answer moves
 * straight on. A Timer started in onResume limits the wait to eight seconds. The flags
 * adInteracted and adLoaded, shared by the ad listeners and proceedToMain, decide whether the ad
 * is shown and when MainActivity starts. Offline, no request is made and only the timer runs.
 */
package com.garnomex.waledonwload;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSettings;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.garnomex.waledonwload.ads.volley.DataService;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.onesignal.OneSignal;
import com.startapp.android.publish.adsCommon.StartAppAd;
import com.startapp.android.publish.adsCommon.StartAppSDK;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.AdConfig;
import unnamed.SplashDelayedRunnable;
import unnamed.SplashInterstitialListener;
import unnamed.SplashTimeoutTask;

public class SplashActivity extends AppCompatActivity {
    public ImageView bellImage;
    public SharedPreferences prefs = null;
    public RequestQueue requestQueue;
    public StringRequest stringRequest;
    public String apiUrl;
    /**
     * Created anew on each resume. proceedToMain, onAdClicked and onAdLoaded cancel it so the
     * eight-second task no longer fires.
     */
    public Timer timeoutTimer;
    /**
     * Starts false. onAdClicked and proceedToMain set it and nothing here clears it, so once it is
     * set no later onAdLoaded calls show().
     */
    public boolean adInteracted;
    /**
     * onAdLoaded sets it. onInterstitialDismissed, the non-live answer and the offline path reset
     * it to false, and proceedToMain navigates only after that.
     */
    public boolean adLoaded = false;
    public com.google.android.gms.ads.InterstitialAd googleInterstitialAd;

    public InterstitialAd interstitialAd;

    /**
     * Both the timeout and the ad callbacks end here. adInteracted is set first so a later
     * onAdLoaded won't show the ad. MainActivity starts only while adLoaded is false, so a shown
     * interstitial defers navigation until its dismissal clears the flag, and only once: a callback
     * that comes after the splash finished opens no second MainActivity.
     */
    public static void proceedToMain(SplashActivity activity) {
        // Timer.cancel may be called more than once; later calls do nothing, so every path can
        // call it without checking.
        activity.timeoutTimer.cancel();
        activity.adInteracted = true;
        if (!activity.adLoaded && !activity.isFinishing()) {
            activity.startActivity(new Intent(activity, MainActivity.class));
            activity.finish();
        }
    }

    /**
     * Fills AdConfig from the "data" array of the settings server's answer.
     */
    public static void readAdConfig(JSONArray jsonArray) throws JSONException {
        // Each element overwrites every field, so with several elements the last one wins and an
        // empty array leaves AdConfig unchanged. A missing key makes getString throw
        // JSONException, and the fields read before it stay set.
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);

            AdConfig.appId = jsonObject.getString("appid");
            AdConfig.googleBanner = jsonObject.getString("gbanner");
            AdConfig.googleInterstitial = jsonObject.getString("ginter");
            AdConfig.googleNative = jsonObject.getString("gnative");
            AdConfig.fbBanner = jsonObject.getString("fbbanner");
            AdConfig.fbInterstitial = jsonObject.getString("fbinter");
            AdConfig.fbNative = jsonObject.getString("fbnative");
            AdConfig.startAppId = jsonObject.getString("startapp");
            AdConfig.live = jsonObject.getString("live");
            AdConfig.adsLink = jsonObject.getString("adslink");
            // Set to true here for "3"; each screen opened in mode "3" then flips
            // it.
            if (AdConfig.adsLink.equals("3")) {
                AdConfig.alternateAds = true;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The fullscreen flag is set before the content view, so the splash layout is shown
        // without the status bar.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash_screen);

        Animation shake = AnimationUtils.loadAnimation(this, R.anim.shake);
        bellImage = findViewById(R.id.image_view_bell);
        bellImage.startAnimation(shake);

        // This is the preference file named after the package: onResume reads firstrun from it and
        // fetchAppConfig reads settings_url.
        prefs = this.getSharedPreferences(getPackageName(), Context.MODE_PRIVATE);

        // push notification setup; the ids are read from the manifest meta-data
        OneSignal.Builder builder = OneSignal.startInit(this);
        builder.displayOptionCarryOver = false;
        builder.displayOption = OneSignal.OSInFocusDisplayOption.Notification;
        builder.unsubscribeWhenNotificationsAreDisabled = true;
        OneSignal.Builder current = OneSignal.initBuilder;
        // If the builder from an earlier init asked for its display option to carry over, that
        // option replaces the Notification option set just above.
        if (current.displayOptionCarryOver) {
            builder.displayOption = current.displayOption;
        }
        OneSignal.initBuilder = builder;
        Context context = builder.context;
        // The context is taken off the builder that is now stored in the static
        // OneSignal.initBuilder, so that builder no longer refers to this activity.
        builder.context = null;
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String projectNumber = metaData.getString("onesignal_google_project_number");
            // A project number longer than four characters loses its first four; for example, a
            // 16-character value passes its last 12. A null or shorter value is passed as it is.
            OneSignal.init(context, projectNumber != null && projectNumber.length() > 4 ? projectNumber.substring(4) : projectNumber,
                    metaData.getString("onesignal_app_id"), OneSignal.initBuilder.openedHandler, OneSignal.initBuilder.receivedHandler);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        NetworkInfo activeNetworkInfo = ((ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE))
                .getActiveNetworkInfo();
        boolean netAvailable = activeNetworkInfo != null && activeNetworkInfo.isConnected();
        // A resume after the first replaces the timer, so the earlier one is cancelled first.
        if (timeoutTimer != null) timeoutTimer.cancel();
        if (netAvailable) {

            timeoutTimer = new Timer();

            // SplashTimeoutTask gets this activity and runs once after 8000 ms on the Timer's own
            // background thread, not on the main thread.
            timeoutTimer.schedule(new SplashTimeoutTask(SplashActivity.this), 8 * 1000);

            // Both branches fetch. The firstrun flag only records that a fetch was started once,
            // and commit writes it synchronously.
            if (prefs.getBoolean("firstrun", true)) {
                fetchAppConfig();
                prefs.edit().putBoolean("firstrun", false).commit();
            } else {
                fetchAppConfig();
            }
        } else {

            // No request is made offline, so this timer is what ends the splash. StartApp is set
            // up with a fixed id instead of one from the server.
            timeoutTimer = new Timer();
            timeoutTimer.schedule(new SplashTimeoutTask(this), 8 * 1000);

            StartAppSDK.init(this, "YOUR_STARTAPP_APP_ID", true);
            StartAppAd.disableSplash();
            adLoaded = false;
        }
    }

    /**
     * Builds the server address, replaces the request queue and posts the package name. The
     * response listener fills AdConfig and then either loads the interstitial (live "1") or moves
     * on. Any Volley error hands the address to DataService instead.
     */
    public final void fetchAppConfig() {

        String decoded = "";

        String s = "76f-773-97d-676-576-53f-22d-52a-374-87f-275-22c-477-87c-160-270-86a-37a-276-366-46d-56b-563-56a-276-86d-360-46c-729-86b-669-36e-629-87b-672-564-577-564-86c-66b-56c-56b-86a-77e-571-267-629-760-164-470-440-263-672-263-84e-577-56a-76a-85b-762-371-97f-86d-87a-628-878-66e-878"
                .replace("-", "");

        // every group of three digits is one character: a decimal key followed by two hex digits
        for (int i = 0; i < s.length(); i = i + 3) {

            // Groups are three characters long, so the string without dashes must have a length
            // that is a multiple of three and each group must start with a decimal digit.
            // Otherwise substring or parseInt throws out of onResume.
            String e = s.substring(i + 1, i + 3);
            // The key digit is XORed with the hex pair. For example, a group 1,2,3 would give 1 ^
            // 0x23 = 34.
            char g = (char) (Integer.parseInt(String.valueOf(s.charAt(i))) ^ Integer.parseInt(e, 16));
            decoded = decoded + g;
        }

        // The "settings_url" preference, when set, takes the place of the decoded address.
        apiUrl = prefs.getString("settings_url", decoded);


        // Responses are cached in a "volley" folder under the app cache directory, capped at 5 ×
        // 1024 × 1024 = 5,242,880 bytes.
        DiskBasedCache cache = new DiskBasedCache(new File(getCacheDir(), "volley"), 5 * 1024 * 1024);
        BasicNetwork network = new BasicNetwork(new HurlStack());
        // Each resume fetches again, so the queue of an earlier fetch is stopped before it is
        // replaced.
        if (requestQueue != null) requestQueue.stop();
        requestQueue = new RequestQueue(cache, network);
        // start() launches the dispatchers that run requests added to this queue.
        requestQueue.start();

        // Volley delivers both callbacks on the main thread, so they can start activities and
        // services directly.
        stringRequest = new StringRequest(Request.Method.POST, apiUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {

                try {
                    JSONObject object = new JSONObject(response);
                    Log.e("MainActivity", "onResponse: " + object.toString());
                    // If "data" is absent, getJSONArray throws. Like any parse failure, this is
                    // only printed: no ad loads and only the timer ends the splash.
                    JSONArray jsonArray = object.getJSONArray("data");

                    readAdConfig(jsonArray);

                    // Only the exact string "1" counts as live; any other value takes the no-ad
                    // path.
                    if (AdConfig.live.equals("1")) {
                        MobileAds.initialize(SplashActivity.this, AdConfig.appId);
                        AudienceNetworkAds.initialize(SplashActivity.this);

                        // Registers two devices as test devices with Audience Network.
                        AdSettings.addTestDevice("17ebb90b-b060-4a5a-b9f8-54d632c6545c");
                        AdSettings.addTestDevice("e92b87f7-7d72-438d-8f68-f6f690b50837");

                        StartAppSDK.init(SplashActivity.this, AdConfig.startAppId, true);
                        StartAppAd.disableSplash();

                        loadInterstitialAd();
                    } else {
                        StartAppSDK.init(SplashActivity.this, "YOUR_STARTAPP_APP_ID", true);
                        StartAppAd.disableSplash();
                        adLoaded = false;

                        proceedToMain(SplashActivity.this);
                    }

                    Log.e("MainActivity", "appid: " + AdConfig.fbInterstitial);
                } catch (JSONException e1) {
                    e1.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On any Volley error, including a timeout, the address goes to DataService and
                // the splash is not ended here. The eight-second timer is left to end it.
                Log.e("MainActivity", "onErrorResponse: " + error.toString());
                Intent intent = new Intent(SplashActivity.this, DataService.class);
                intent.putExtra(DataService.EXTRA_URL, apiUrl);
                SplashActivity.this.startService(intent);
            }
        }) {
            @Override
            public Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                params.put("pgname", SplashActivity.this.getPackageName());
                return params;
            }
        };
        // add it to the RequestQueue
        requestQueue.add(stringRequest);


    }

    /**
     * Builds the Audience Network interstitial from AdConfig.fbInterstitial, so readAdConfig must
     * have run first. If the ad loads, it is shown unless the splash already moved on. If it
     * fails, the code falls back to Google when live, and otherwise moves on.
     */
    public void loadInterstitialAd() {

        interstitialAd = new InterstitialAd(getApplicationContext(), AdConfig.fbInterstitial);

        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onAdClicked(Ad ad) {
                // After a click, the timer no longer ends the splash, and navigation waits for
                // onInterstitialDismissed.
                timeoutTimer.cancel();
                adInteracted = true;
            }

            @Override
            public void onError(Ad ad, AdError adError) {
                Log.e("sadfasdfasf", "onError: --------------" + adError.getErrorMessage());

                if (AdConfig.live.equals("1")) {

                    // The timer is not cancelled on this path, so the eight-second limit still
                    // applies while the Google interstitial loads under
                    // SplashInterstitialListener.
                    googleInterstitialAd = new com.google.android.gms.ads.InterstitialAd(SplashActivity.this);
                    googleInterstitialAd.setAdUnitId(AdConfig.googleInterstitial);
                    googleInterstitialAd.loadAd(new AdRequest.Builder().build());
                    googleInterstitialAd.setAdListener(new SplashInterstitialListener(SplashActivity.this));
                } else {
                    adLoaded = false;

                    proceedToMain(SplashActivity.this);

                    StartAppAd.showAd(SplashActivity.this);
                }
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Once the ad has loaded, only its dismissal clears adLoaded. If adInteracted is
                // already true, show() is skipped.
                timeoutTimer.cancel();
                adLoaded = true;
                if (!adInteracted) interstitialAd.show();

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }

            @Override
            public void onInterstitialDisplayed(Ad ad) {

            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                adLoaded = false;

                proceedToMain(SplashActivity.this);
            }
        });

        interstitialAd.loadAd();

        // Handler() binds to the main looper here, so SplashDelayedRunnable gets this activity on
        // the main thread 100 ms after loadAd is requested.
        new Handler().postDelayed(new SplashDelayedRunnable(this), 100);


    }


}
