/*
 * Each start command builds its own Volley queue and starts it before adding one POST request to
 * the address carried in the intent. The request sends the app's package name as the pgname form
 * field, and the data array of the JSON answer goes to SplashActivity.readAdConfig. The success
 * callback and the error callback both stop the queue and then the service, so one start command
 * leads to one request and one teardown.
 */
package com.garnomex.waledonwload.ads.volley;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.garnomex.waledonwload.SplashActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * Started by the splash when its settings request fails: asks the same address once more in the
 * background, fills AdConfig from the answer, and stops.
 */
public class DataService extends Service {
    /** The address of the settings server, as the splash used it. */
    public static final String EXTRA_URL = "url";

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The disk cache sits in a volley folder under the app cache, capped at 5 * 1024 * 1024 =
        // 5242880 bytes, and network calls go through HttpURLConnection.
        RequestQueue requestQueue = new RequestQueue(
                new DiskBasedCache(new File(getCacheDir(), "volley"), 5 * 1024 * 1024), new BasicNetwork(new HurlStack()));
        requestQueue.start();
        requestQueue.add(new StringRequest(Request.Method.POST, intent.getStringExtra(EXTRA_URL), response -> {
            try {
                // A body that is not JSON, or that has no data array, throws here and gets logged,
                // and AdConfig keeps its old values. The queue and the service still stop below.
                SplashActivity.readAdConfig(new JSONObject(response).getJSONArray("data"));
            } catch (JSONException e) {
                Log.e("DataService", "bad settings answer", e);
            }
            requestQueue.stop();
            stopSelf();
        }, error -> {
            Log.e("DataService", "onErrorResponse: " + error);
            requestQueue.stop();
            stopSelf();
        }) {
            @Override
            public Map<String, String> getParams() {
                // Volley calls this to build the POST body, so the server always receives pgname
                // set to this package.
                Map<String, String> params = new HashMap<>();
                params.put("pgname", getPackageName());
                return params;
            }
        });
        // If the process is killed before an answer arrives, the system does not restart the
        // service, and this retry is lost.
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is not supported; returning null tells the system that no client can bind.
        return null;
    }
}
