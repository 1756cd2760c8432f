/*
 * Runs the launch screen. On API levels above Lollipop it first checks storage permission. It then
 * asks a remote ad-settings service for this package's configuration and stores the returned
 * entries in the static xnsvideo_data list. Depending on the first entry, it shows one splash
 * interstitial or none, and then opens Start_Activity. Control reaches getdata_Snaptube from
 * onCreate, or from onRequestPermissionsResult after a permission prompt, and its response handler
 * chooses Fb_splashinter, admob_inter or nextActivity. Offline launches skip the request and open
 * the start screen after 2000 ms.
 */
package com.ellebex.videodownloaderapp.localad;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.ellebex.videodownloaderapp.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.loopj.android.http.RequestParams;

import cz.msebera.android.httpclient.Header;

import java.util.ArrayList;
import java.util.Timer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public class SplashScreen extends AppCompatActivity {

    /**
     * Set to this activity in onCreate and used as the Context for the permission checks, the
     * package name sent with the settings request and the ad-error toast.
     */
    private Context mContext;

    private Activity activity;
    /**
     * Audience Network interstitial created by Fb_splashinter; onDestroy releases it when it is
     * non-null.
     */
    private InterstitialAd interstitialAd;
    boolean isTimerStarted;
    private Timer tm;

    /**
     * AdMob interstitial created by admob_inter and kept in a field so the delayed runnable in
     * onAdLoaded can call show() on it.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd1;

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult; results with any
     * other request code fall through the switch with no action.
     */
    private static final int PERMISSION_REQUEST_CODE = 1;

    /**
     * Client used only by getdata_Snaptube for the settings request.
     */
    AsyncHttpClient client_snaptube = new AsyncHttpClient();
    /**
     * Static, so entries outlive this activity instance; each successful fetch replaces them, so
     * get(0) is the first entry of the latest settings.
     */
    public static ArrayList<Snaptube_Model> xnsvideo_data = new ArrayList<>();
    /**
     * Holds the success flag from the latest response; only the value 1 leads to parsing the data
     * array.
     */
    int success = 0;

    AsyncHttpClient client_updateImpression = new AsyncHttpClient();
    int success_impression = 0;
    /**
     * Layout made visible once an interstitial has loaded and hidden again just before the ad is
     * shown.
     */
    LinearLayout showingAd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splace__screen);
        mContext=this;
        activity=this;
        showingAd=findViewById(R.id.showingAd);

        try {
            // LOLLIPOP is API 21, so the permission check runs on API 22 and up. Older devices
            // skip it and use the looser isConnected test instead of isConnectedFast.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
                if (checkPermission()) {

                    if (Connectivity.isConnectedFast(SplashScreen.this)) {
                        getdata_Snaptube();
                    } else {
                        // Without a fast connection the settings request is skipped and the start
                        // screen opens after 2000 ms, so the static xnsvideo_data keeps whatever
                        // an earlier fetch left in it.
                        new Handler().postDelayed(() -> nextActivity(), 2000);
                    }
                } else {

                    // Flow continues in onRequestPermissionsResult once the user answers the
                    // prompt; nothing else starts from here until then.
                    requestPermission();
                }

            } else {
                if (Connectivity.isConnected(SplashScreen.this)) {
                    getdata_Snaptube();
                } else {
                    new Handler().postDelayed(() -> nextActivity(), 2000);
                }

            }
        } catch (Exception e) {

        }
    }

    private void nextActivity() {
        // Opens Start_Activity without a transition and finishes this activity, so Back from the
        // start screen does not return to the splash.
        Intent in = new Intent(SplashScreen.this, Start_Activity.class);
        in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivity(in);
        finish();
    }

    //--------------Snaptube API--------------------------------------------------------------------
    private void getdata_Snaptube() {

        RequestParams params = new RequestParams();
        // The request carries a single parameter, this app's package name.
        params.put("packagename", mContext.getPackageName());

        client_snaptube.post("https://adservice.example/manage/adserviceapi.php", params, new JsonHttpResponseHandler() {
            public void onSuccess(int statusCode, Header[] headers, JSONObject response) {

                Log.e("Response : ", response.toString());
                try {
                    JSONObject obj = new JSONObject(String.valueOf(response));
                    success = obj.getInt("success");
                    // Any value other than 1 skips parsing and all ads and goes straight to the
                    // start screen.
                    if (success == 1) {
                        JSONArray array = obj.getJSONArray("data");
                        // Cleared before refilling, so entries from an earlier fetch never mix
                        // with new ones. If a later getString throws, the list keeps only the
                        // entries parsed before the failure.
                        xnsvideo_data.clear();

                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            Log.i("ARRAY : ", "" + object);


                            Log.i("ARRAY : ", "" + object);

                            // getString throws JSONException when a key is missing, so one absent
                            // field in any entry abandons the whole loop. Control then falls to
                            // the catch below, which opens the start screen with no splash ad.
                            String admob_appid = object.getString("admob_appid");
                            String admob_splash_interid = object.getString("admob_splash_interid");
                            String admob_inter_id = object.getString("admob_inter_id");
                            String admob_nativeid = object.getString("admob_nativeid");

                            String check_ad_banner = object.getString("check_ad_banner");
                            String check_ad_native = object.getString("check_ad_native");
                            String gamezop_url = object.getString("gamezop_url");
                            String check_gamezop_btn = object.getString("check_gamezop_btn");
                            String privicy = object.getString("privicy");
                            String moreapps = object.getString("moreapps");

                            String check_ad_splash = object.getString("check_ad_splash");
                            String check_ad_getstarted = object.getString("check_ad_getstarted");
                            String check_ad_tapto_start = object.getString("check_ad_tapto_start");
                            String check_ad_adviewexit = object.getString("check_ad_adviewexit");
                            String check_ad_video_act = object.getString("check_ad_video_act");
                            String check_ad_main_inter = object.getString("check_ad_main_inter");
                            String fb_inter = object.getString("fb_inter");
                            String native_banner = object.getString("native_banner");
                            String fb_native = object.getString("fb_native");



                            String packagename1 = object.getString("packagename1");
                            String packagename2 = object.getString("packagename2");
                            String packagename3 = object.getString("packagename3");
                            String packagename4 = object.getString("packagename4");
                            String packagename5 = object.getString("packagename5");


                            String imagurl1 = object.getString("imagurl1");
                            String imagurl2 = object.getString("imagurl2");
                            String imagurl3 = object.getString("imagurl3");
                            String imagurl4 = object.getString("imagurl4");
                            String imagurl5 = object.getString("imagurl5");

                            // Each entry becomes one Snaptube_Model, appended in the order of the
                            // JSON array, so index 0 always matches the first array element.
                            Snaptube_Model model = new Snaptube_Model();
                            model.setAdmob_appid(admob_appid);
                            model.setAdmob_splash_interid(admob_splash_interid);
                            model.setAdmob_inter_id(admob_inter_id);
                            model.setAdmob_nativeid(admob_nativeid);

                            model.setGamezop_url(gamezop_url);
                            model.setCheck_gamezop_btn(check_gamezop_btn);
                            model.setPrivicy(privicy);
                            model.setMoreapps(moreapps);

                            model.setCheck_ad_banner(check_ad_banner);
                            model.setCheck_ad_native(check_ad_native);
                            model.setCheck_ad_splash(check_ad_splash);
                            model.setCheck_ad_getstarted(check_ad_getstarted);
                            model.setCheck_ad_tapto_start(check_ad_tapto_start);
                            model.setCheck_ad_adviewexit(check_ad_adviewexit);
                            model.setCheck_ad_video_act(check_ad_video_act);
                            model.setCheck_ad_main_inter(check_ad_main_inter);
                            model.setFb_inter(fb_inter);
                            model.setNative_banner(native_banner);
                            model.setFb_native(fb_native);

                            model.setCheck_gamezop_btn(check_gamezop_btn);
                            model.setGamezop_url(gamezop_url);

                            model.setPackagename1(packagename1);
                            model.setPackagename2(packagename2);
                            model.setPackagename3(packagename3);
                            model.setPackagename4(packagename4);
                            model.setPackagename5(packagename5);
                            model.setImagurl1(imagurl1);
                            model.setImagurl2(imagurl2);
                            model.setImagurl3(imagurl3);
                            model.setImagurl4(imagurl4);
                            model.setImagurl5(imagurl5);

                            xnsvideo_data.add(model);
                        }
                        // Only the first entry of the shared list picks the splash network, by
                        // exact case-sensitive match: "fb" loads the Audience Network
                        // interstitial, "admob" the AdMob one; any other value shows no ad.
                        if(xnsvideo_data.get(0).check_ad_splash.equals("fb")){
                            Fb_splashinter();
                        }else if(xnsvideo_data.get(0).check_ad_splash.equals("admob")){
                            admob_inter();
                        } else {
                            nextActivity();
                        }
                    } else {
                        nextActivity();
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    // Same navigation as nextActivity, done inline for a response that parsed
                    // badly or lacked an expected key.
                    Intent in = new Intent(SplashScreen.this, Start_Activity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(in);
                    finish();
                }
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, String res, Throwable t) {
                // A failed request whose body is text, such as an error page, skips ads and
                // goes straight to the start screen.
                Intent in = new Intent(SplashScreen.this, Start_Activity.class);
                in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(in);
                finish();
                Log.e("Response : ", res);
            }

            @Override
            public void onFailure(int statusCode, Header[] headers, Throwable t, JSONObject res) {
                // A failure with no body, or a JSON one, arrives here rather than above.
                nextActivity();
            }

            // Adds nothing to the base handler; navigation is done only in the success and failure
            // callbacks.
            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }
    /**
     * Loads an AdMob interstitial using admob_splash_interid from the first settings entry, and
     * its listener decides when to leave this screen. It must run after xnsvideo_data is filled,
     * because it reads get(0).
     */
    public void admob_inter() {

        mInterstitialAd1 = new com.google.android.gms.ads.InterstitialAd(this);
        try {

            mInterstitialAd1.setAdUnitId(xnsvideo_data.get(0).admob_splash_interid);
            mInterstitialAd1.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    Intent i = new Intent(SplashScreen.this, Start_Activity.class);
                    i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(i);
                    finish();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {

                    // The numeric error code is toasted before moving on, so a failed load never
                    // holds the user on the splash.
                    Toast.makeText(mContext, "" + errorCode, Toast.LENGTH_SHORT).show();

                    Intent in = new Intent(SplashScreen.this, Start_Activity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(in);
                    finish();

                }

                @Override
                public void onAdLoaded() {

                    // The loading layout stays up for 2000 ms before the interstitial appears.
                    // Closing the ad then fires onAdClosed, which opens the start screen.
                    showingAd.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showingAd.setVisibility(View.GONE);
                            mInterstitialAd1.show();
                        }
                    }, 2000);
                }
            });

            // Called last, so the ad unit id and listener are already set when the load result
            // arrives.
            requestNewInterstitial();
        } catch (Exception e) {
        }
    }

    private void requestNewInterstitial() {
        // Builds a request with one test-device entry and starts the load on mInterstitialAd1,
        // which admob_inter must have created first. The outcome goes to the listener set there.
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();

        mInterstitialAd1.loadAd(adRequest);
    }

    public void Fb_splashinter() {
        // The Audience Network counterpart of admob_inter. The placement id comes from fb_inter of
        // the first settings entry, and the ad is built with the application context rather than
        // the activity.
        interstitialAd = new InterstitialAd(getApplicationContext(), xnsvideo_data.get(0).fb_inter);
        try {

            interstitialAd.setAdListener(new InterstitialAdListener() {
                // Display, click and impression events need no action; only dismissal or an error
                // moves on to the start screen.
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {

                    Intent in = new Intent(SplashScreen.this, Start_Activity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(in);
                    finish();
                }

                @Override
                public void onError(Ad ad, AdError error) {

                    Intent in = new Intent(SplashScreen.this, Start_Activity.class);
                    in.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                    startActivity(in);
                    finish();
                }

                @Override
                public void onAdLoaded(Ad ad) {

                    // Here the loading layout stays for only 1000 ms, half the AdMob delay, before
                    // the ad is shown; dismissing it triggers onInterstitialDismissed.
                    showingAd.setVisibility(View.VISIBLE);
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            showingAd.setVisibility(View.GONE);
                            interstitialAd.show();
                        }
                    }, 1000);
                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }

            });

            interstitialAd.loadAd();

        } catch (Exception e) {
            Log.d("Chack290", "Error Aave Che");
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        isTimerStarted = false;

    }

    @Override
    protected void onDestroy() {
        // Only the Audience Network ad is released here. The null check covers launches that never
        // reached Fb_splashinter, such as offline starts or an admob splash setting.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }


    private boolean checkPermission() {
        // Returns true when either storage permission is granted. For example, with write denied
        // but read granted, the result is true and no prompt is shown.
        int result = ContextCompat.checkSelfPermission(mContext, WRITE_EXTERNAL_STORAGE);
        int result2 = ContextCompat.checkSelfPermission(mContext, READ_EXTERNAL_STORAGE);
        return result == PackageManager.PERMISSION_GRANTED || result2 == PackageManager.PERMISSION_GRANTED;
    }

    private void requestPermission() {
        // Asks for both permissions in one prompt, write first and read second, under
        // PERMISSION_REQUEST_CODE; the answer arrives in onRequestPermissionsResult.
        ActivityCompat.requestPermissions(this, new String[]{WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, PERMISSION_REQUEST_CODE);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String permissions[], int[] grantResults) {
        switch (requestCode) {
            case PERMISSION_REQUEST_CODE:
                // Here both must be granted. grantResults follows the order of the request, so
                // index 0 is write and index 1 is read. Any denial finishes the activity without
                // opening the start screen.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    // After a grant, the same fast-connection test used in onCreate chooses
                    // between fetching settings and the 2000 ms fallback to the start screen.
                    if (Connectivity.isConnectedFast(SplashScreen.this)) {
                        getdata_Snaptube();
                    } else {
                        new Handler().postDelayed(() -> nextActivity(), 2000);
                    }
                } else {
                    finish();
                }
                break;
        }
    }
}
