/*
 * Runs the home screen: a bottom bar, a pop-up menu, site buttons, native and interstitial ads,
 * and a paged list of Dailymotion videos. Ad choices come from the first record of the static
 * config list xnsvideo_data; its fields pick which network serves the native ad and which
 * interstitial is created and shown. Each navigating handler first stores a destination code in fb
 * and admob. If the chosen interstitial is loaded it is shown, and its close callback reads that
 * code to start the matching screen; otherwise the screen starts at once. The video list is
 * fetched one page at a time with Retrofit, then each entry's details come through one Volley
 * queue and are appended to the list the adapter shares.
 */
package com.ellebex.videodownloaderapp;

import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.RequestQueue;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.Volley;
import com.ellebex.videodownloaderapp.Videos_Category.Video_Category_activity;
import com.ellebex.videodownloaderapp.VIdeoInformation.Model_Videolist_json;
import com.ellebex.videodownloaderapp.VIdeoInformation.Model_videolist_Rv;
import com.ellebex.videodownloaderapp.VIdeoInformation.Rv_Dailymotion_video_Set_Adapter;
import com.ellebex.videodownloaderapp.VIdeoInformation.VIdeolist_fetching_details;
import com.ellebex.videodownloaderapp.utils.Constants;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.facebook.ads.NativeBannerAd;
import com.google.android.ads.nativetemplates.NativeTemplateStyle;
import com.google.android.ads.nativetemplates.TemplateView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

import static com.ellebex.videodownloaderapp.localad.SplashScreen.xnsvideo_data;

/**
 * The fields fb and admob hand a destination from the click that shows an ad to the ad callback
 * that later finishes the navigation, so both are set before any show() call.
 */
public class Home_Activity extends AppCompatActivity {
RelativeLayout ll;
    RecyclerView rv_dailymotionvideo;
    /**
     * Backing list given to the adapter on the first refresh; later pages are appended to this
     * same list, so the adapter sees them after notifyDataSetChanged().
     */
    ArrayList<Model_videolist_Rv> arl_rv_data= new ArrayList<>();
    Rv_Dailymotion_video_Set_Adapter video_adapter;
    /**
     * True until the first refresh creates the adapter and layout manager; after that, refreshes
     * only notify the existing adapter.
     */
    boolean first_load=true;
    BottomNavigationView bottomNavigation;
    ImageView iv,more_menu;
    /**
     * Returning true marks the tapped item as selected; ids the switch does not handle return
     * false, so the selection is left as it was.
     */
    BottomNavigationView.OnNavigationItemSelectedListener navigationItemSelectedListener=new BottomNavigationView.OnNavigationItemSelectedListener() {
        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onNavigationItemSelected(@NonNull MenuItem item) {
            switch (item.getItemId()){
                case R.id.main_home:
                    // Already on this screen, so only a toast is shown.
                    Toast.makeText(Home_Activity.this, "Home", Toast.LENGTH_SHORT).show();
                    return true;
                case R.id.video:
                    // Code 8 tells whichever interstitial close callback runs to open the video
                    // category screen.
                    fb = 8;
                    admob = 8;
                    // With no config record the ad step is skipped and the screen opens directly.
                    if (xnsvideo_data != null && xnsvideo_data.size() > 0) {

                        if (xnsvideo_data.get(0).check_ad_main_inter.equals("admob")) {
                            // mInterstitialAd exists only if admobinter() ran, which happens only
                            // when check_ad_tapto_start is "admob". Hence the null check.
                            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                                // No navigation here: onAdClosed() reads admob == 8 and starts the
                                // category screen once the ad is dismissed.
                                return true;
                            } else {

                                // No loaded ad means no close callback will fire, so navigation
                                // happens now.
                                startActivity(new Intent(Home_Activity.this,Video_Category_activity.class));

                            }
                        } else if (xnsvideo_data.get(0).check_ad_main_inter.equals("fb")) {
                            // interstitialAd is created only when check_ad_tapto_start is "fb", so
                            // any other tap-to-start value leaves it null and this falls through
                            // to direct navigation.
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                                return true;
                            } else {


                                startActivity(new Intent(Home_Activity.this,Video_Category_activity.class));

                            }
                        } else if (xnsvideo_data.get(0).check_ad_main_inter.equals("off")) {

                            // The "off" value and any unrecognised value both open the screen
                            // without an ad.
                            startActivity(new Intent(Home_Activity.this,Video_Category_activity.class));
                        } else {

                            startActivity(new Intent(Home_Activity.this,Video_Category_activity.class));
                        }
                    } else {
                        startActivity(new Intent(Home_Activity.this,Video_Category_activity.class));
                    return true;
                    }

                    // Every path through this case reports the item as handled.
                    return true;
                case R.id.download:

                    // Code 7 routes the close callbacks to the download screen; the branches below
                    // mirror the video case.
                    fb = 7;
                    admob = 7;
                    if (xnsvideo_data != null && xnsvideo_data.size() > 0) {

                        if (xnsvideo_data.get(0).check_ad_main_inter.equals("admob")) {
                            if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();
                                return true;
                            } else {

                                startActivity(new Intent(Home_Activity.this,Download_Activity.class));

                            }
                        } else if (xnsvideo_data.get(0).check_ad_main_inter.equals("fb")) {
                            if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                                interstitialAd.show();
                                return true;
                            } else {


                                startActivity(new Intent(Home_Activity.this,Download_Activity.class));

                            }
                        } else if (xnsvideo_data.get(0).check_ad_main_inter.equals("off")) {

                            startActivity(new Intent(Home_Activity.this,Download_Activity.class));
                        } else {

                            startActivity(new Intent(Home_Activity.this,Download_Activity.class));
                        }
                    } else {
                        startActivity(new Intent(Home_Activity.this,Download_Activity.class));
                        return true;
                    }


                    return true;
            }
            // Reached only for item ids the switch does not handle.
            return false;
        }
    };
    /**
     * Loads an AdMob native ad into the template view. It reads the first config record without a
     * guard, so it must run only when xnsvideo_data is non-empty, as onCreate() ensures.
     */
    public void loadBanner() {

        // The ads SDK is initialised with the configured app id before the loader for the native
        // id is built and used.
        MobileAds.initialize(this, xnsvideo_data.get(0).admob_appid);
        AdLoader.Builder builder = new AdLoader.Builder(this, xnsvideo_data.get(0).admob_nativeid);

        builder.forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd ad) {
                // The template is made visible only once an ad has arrived, then given default
                // styles and bound to that ad.
                findViewById(R.id.admobnativetemplate).setVisibility(View.VISIBLE);
                NativeTemplateStyle styles = new
                        NativeTemplateStyle.Builder().build();
                TemplateView template = findViewById(R.id.admobnativetemplate);
                template.setStyles(styles);
                template.setNativeAd(ad);

            }
        });
        AdLoader adLoader = builder.build();
        // No failure listener is attached, so a failed load leaves the template as it was.
        adLoader.loadAd(new AdRequest.Builder().build());


    }

    private Boolean shouldLoadAds = true;


    /**
     * Loads a native banner through the Facebook ads library using the configured id and, once
     * loaded, hands it to inflateAd(). Like loadBanner(), it needs a non-empty config list.
     */
    public void loadnative_bannerad() {
        nativeBannerAd = new NativeBannerAd(this, xnsvideo_data.get(0).fb_native);
        nativeBannerAd.setAdListener(new NativeAdListener() {
            @Override
            public void onMediaDownloaded(Ad ad) {

            }

            // Load errors are ignored; the banner container keeps whatever it held.
            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
                // Ignores a callback for any ad object other than the current one, such as one
                // replaced by a later call to this method.
                if (nativeBannerAd == null || nativeBannerAd != ad) {
                    return;
                }
                inflateAd(nativeBannerAd);
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        // The listener is registered before loading starts, so the loaded callback has somewhere
        // to go.
        nativeBannerAd.loadAd();


    }

    @Override
    public void onStop() {
        super.onStop();
        shouldLoadAds = false;
    }

    @Override
    public void onStart() {
        super.onStart();

        shouldLoadAds = true;
    }

    @Override
    protected void onDestroy() {
        // Stops the Volley queue so its dispatchers take no more queued detail requests, then
        // releases the Facebook interstitial if one was created.
        mqueue.stop();
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Builds the native banner view: inflates the layout into the container, adds the ad choices
     * control, fills in the ad's text and registers the views that react to clicks.
     */
    private void inflateAd(NativeBannerAd nativeBannerAd) {
        // Detaches the ad from any views it was registered with before, so it can be registered
        // with the new layout below.
        nativeBannerAd.unregisterView();
        nativeAdLayout = findViewById(R.id.native_banner_ad_container);

        LayoutInflater inflater = LayoutInflater.from(Home_Activity.this);

        // Inflated with attachToRoot false and then added by hand, so adView holds the inflated
        // LinearLayout rather than the container.
        adView = (LinearLayout) inflater.inflate(R.layout.native_banner_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(adView);


        RelativeLayout adChoicesContainer = adView.findViewById(R.id.ad_choices_container);
        // AdOptionsView is given both the ad and the NativeAdLayout that hosts it.
        AdOptionsView adOptionsView = new AdOptionsView(Home_Activity.this, nativeBannerAd, nativeAdLayout);
        // Clearing first keeps a single ad choices control in the container.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);


        TextView nativeAdTitle = adView.findViewById(R.id.native_ad_title);
        TextView nativeAdSocialContext = adView.findViewById(R.id.native_ad_social_context);
        TextView sponsoredLabel = adView.findViewById(R.id.native_ad_sponsored_label);
        AdIconView nativeAdIconView = adView.findViewById(R.id.native_icon_view);
        Button nativeAdCallToAction = adView.findViewById(R.id.native_ad_call_to_action);


        nativeAdCallToAction.setText(nativeBannerAd.getAdCallToAction());
        // INVISIBLE rather than GONE keeps the button's space in the layout when the ad has no
        // call to action.
        nativeAdCallToAction.setVisibility(
                nativeBannerAd.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        nativeAdTitle.setText(nativeBannerAd.getAdvertiserName());
        nativeAdSocialContext.setText(nativeBannerAd.getAdSocialContext());
        sponsoredLabel.setText(nativeBannerAd.getSponsoredTranslation());


        // Only the title and the call-to-action button take clicks; the icon view is passed
        // separately as the ad's icon.
        List<View> clickableViews = new ArrayList<>();
        clickableViews.add(nativeAdTitle);
        clickableViews.add(nativeAdCallToAction);

        // Ties impressions and clicks to adView; this follows the unregisterView() call above so
        // each rebinding starts clean.
        nativeBannerAd.registerViewForInteraction(
                adView, nativeAdIconView, clickableViews);


    }

    private LinearLayout adView;
    /**
     * Facebook interstitial, created only by loadfbinter(); null otherwise.
     */
    private InterstitialAd interstitialAd;
    private NativeAdLayout nativeAdLayout;
    /**
     * AdMob interstitial, created only by admobinter(); null otherwise.
     */
    private com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * The native banner currently loading or shown; onAdLoaded() compares each callback's ad
     * against it.
     */
    private NativeBannerAd  nativeBannerAd;

    /**
     * Builds a request marked with the test device id constant and loads the AdMob interstitial
     * with it. It runs at setup and after each close so the next tap can show an ad, and it needs
     * mInterstitialAd already created.
     */
    private void requestNewInterstitial() {
        final String FORCE_TEST_ADS_DEVICE_ID = "SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID";
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice(FORCE_TEST_ADS_DEVICE_ID)

                .build();

        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Destination codes written by each click handler before an interstitial may be shown: 1 to 4
     * and 6 open MainActivity with a site URL extra, 5 opens Whatsapp_Status_Activity, 7 downloads
     * and 8 video categories. fb is read by the Facebook close callback, admob by the AdMob one.
     */
    int fb;
    int admob;

    /**
     * Next page number to request from the list endpoint; starts at 1 and grows only after a
     * page's body has been received.
     */
    int page_nos=1;
    /** True while a list request is pending, so bottom scrolls do not ask for the same page again. */
    boolean loading;
    /** One queue for every detail request of this screen. */
    RequestQueue mqueue;
    /**
     * Creates the Facebook interstitial for the configured id, attaches the listener and starts
     * loading. Any exception during setup is swallowed, so interstitialAd may exist without ever
     * loading; click handlers then see isAdLoaded() as false and navigate directly.
     */
    public void loadfbinter() {
        interstitialAd = new InterstitialAd(this, xnsvideo_data.get(0).fb_inter);

        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {
                    // Interstitial displayed callback
                }

                // Runs when the user closes the ad. The code stored in fb picks the destination,
                // and each branch then starts loading a fresh ad so one can be ready for the next
                // tap. A code outside 1 to 8, such as the initial 0, opens nothing and does not
                // reload.
                @Override
                public void onInterstitialDismissed(Ad ad) {

                    if (fb == 1) {
                        Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
                        intentdata.putExtra("url", "https://m.facebook.com");
                        startActivity(intentdata);
                        interstitialAd.loadAd();
                    }
                    if (fb == 2) {
                        Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
                        intentdata.putExtra("url", "https://www.instagram.com");
                        startActivity(intentdata);
                        interstitialAd.loadAd();
                    }
                    if (fb == 3) {
                        Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
                        intentdata.putExtra("url", "https://www.dailymotion.com");
                        startActivity(intentdata);
                        interstitialAd.loadAd();
                    }
                    if (fb == 4) {
                        Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
                        intentdata.putExtra("url", "https://mobile.twitter.com");
                        startActivity(intentdata);
                        interstitialAd.loadAd();
                    }
                    // Code 5 opens a screen that takes no URL extra.
                    if (fb == 5) {
                        startActivity(new Intent(getApplicationContext(), Whatsapp_Status_Activity.class));
                        interstitialAd.loadAd();
                    }
                    if (fb == 6) {
                        Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
                        intentdata.putExtra("url", "https://m.vlive.tv");
                        startActivity(intentdata);
                        interstitialAd.loadAd();
                    }

                    // Codes 7 and 8 are set only by the bottom bar listener.
                    if (fb == 7) {

                        startActivity(new Intent(Home_Activity.this, Download_Activity.class));
                        interstitialAd.loadAd();
                    }
                    if (fb == 8) {

                        startActivity(new Intent(Home_Activity.this, Video_Category_activity.class));
                        interstitialAd.loadAd();
                    }

                }


                // A failed load is ignored; isAdLoaded() stays false, so clicks navigate without
                // the ad.
                @Override
                public void onError(Ad ad, AdError adError) {
                    // Ad error callback
                }

                @Override
                public void onAdLoaded(Ad ad) {
                    // Interstitial ad is loaded and ready to be displayed
                }

                @Override
                public void onAdClicked(Ad ad) {
                    // Ad clicked callback
                }

                @Override
                public void onLoggingImpression(Ad ad) {
                    // Ad impression logged callback
                }
            });

            // Loads right after setup so an ad can be ready by the first tap.
            interstitialAd.loadAd();
        } catch (Exception e) {

        }
    }

    /**
     * AdMob counterpart of loadfbinter(): sets the unit id and close listener, then requests the
     * first ad. Exceptions are swallowed the same way, which can leave mInterstitialAd created but
     * never loaded.
     */
    private void admobinter() {
        mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        try {
            // The unit id is set before requestNewInterstitial() loads, because the SDK needs it
            // before any load.
            mInterstitialAd.setAdUnitId(xnsvideo_data.get(0).admob_inter_id);
            mInterstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {

                    if (admob == 1) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("url", "https://m.facebook.com");
                        startActivity(intent);
                        requestNewInterstitial();
                    }
                    if (admob == 2) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("url", "https://www.instagram.com");
                        startActivity(intent);
                        requestNewInterstitial();
                    }
                    if (admob == 3) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("url", "https://www.dailymotion.com");
                        startActivity(intent);
                        requestNewInterstitial();
                    }
                    if (admob == 4) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("url", "https://mobile.twitter.com");
                        startActivity(intent);
                        requestNewInterstitial();
                    }
                    if (admob == 5) {
                        startActivity(new Intent(getApplicationContext(), Whatsapp_Status_Activity.class));
                        requestNewInterstitial();
                    }
                    if (admob == 6) {
                        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
                        intent.putExtra("url", "https://m.vlive.tv");
                        startActivity(intent);
                        requestNewInterstitial();
                    }
                    if (admob == 7) {

                        startActivity(new Intent(Home_Activity.this, Download_Activity.class));
                        requestNewInterstitial();
                    }
                    if (admob == 8) {

                        startActivity(new Intent(Home_Activity.this, Video_Category_activity.class));
                        requestNewInterstitial();
                    }


                }

                @Override
                public void onAdLoaded() {

                }
            });


            requestNewInterstitial();
        } catch (Exception e) {

        }
    }

    /**
     * Sets up views and listeners, then the ads chosen by the first config record, then the pop-up
     * menu, and last the request queue, the first page load and the scroll listener that loads
     * further pages.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ll=findViewById(R.id.ll);
        rv_dailymotionvideo=findViewById(R.id.rv_dailymotionvideo);
        bottomNavigation=findViewById(R.id.bottom_nav_drawer);
        bottomNavigation.setOnNavigationItemSelectedListener(navigationItemSelectedListener);
        more_menu=findViewById(R.id.mere_menu);

        // All ad setup is skipped when the config list is null or empty, leaving both
        // interstitials null.
        if (xnsvideo_data != null && xnsvideo_data.size() > 0) {
            // A native setting other than "admob" or "fb" loads no native ad.
            if (xnsvideo_data.get(0).check_ad_native.equals("admob")) {
                loadBanner();
            } else if (xnsvideo_data.get(0).check_ad_native.equals("fb")) {
                loadnative_bannerad();
            }
            // The tap-to-start setting decides which interstitial object exists, while the click
            // handlers choose by check_ad_main_inter. An interstitial therefore appears only when
            // both settings name the same network.
            if (xnsvideo_data.get(0).check_ad_tapto_start.equals("fb")) {
                loadfbinter();
            }
            if (xnsvideo_data.get(0).check_ad_tapto_start.equals("admob")) {
                admobinter();
            }
        }

        more_menu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new pop-up anchored to the menu icon is built on every tap.
                PopupMenu popup = new PopupMenu(Home_Activity.this, more_menu);
                //inflating menu from xml resource
                popup.getMenuInflater().inflate(R.menu.more_menu, popup.getMenu());
                //adding click listener
                popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        // Handled items return true; other ids return false, so the event is
                        // passed on.
                        switch (item.getItemId()) {
                            case R.id.share_app:
                                Share_app();
                                return true;
                            case R.id.rate_us:
                                rateApp();
                                return true;
                            case R.id.privacy_policy:
                                privacyPolicyClicked();
                                return true;


                            case R.id.settings:
startActivity(new Intent(Home_Activity.this,Setting_Activity.class));
                                return true;
                            default:
                                return false;
                        }
                    }
                });
                //displaying the popup
                popup.show();
            }
        });
        // The queue must exist before Load_Video(), because its response callback adds each detail
        // request to this queue.
        mqueue = Volley.newRequestQueue(this);
        Load_Video(page_nos);

        // Load the next page once the list can no longer scroll down
        rv_dailymotionvideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // FOCUS_DOWN is positive, so this asks whether the list can still move down.
                // page_nos already names the next page, because the previous successful response
                // advanced it.
                if (!recyclerView.canScrollVertically(View.FOCUS_DOWN) && !loading) {
                    Log.d("TAG", "onScrolled:at last with page nos "+page_nos);
                    // This fires on every scroll event at the bottom; while a list request is
                    // pending, loading keeps it from asking for the same page again.
                    Load_Video(page_nos);


                }
            }
        });

    }
    /**
     * Opens a chooser to share a text message holding the store listing for this package name; any
     * exception is swallowed.
     */
    private void Share_app() {

        try {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "My application name");
            String shareMessage = "\nLet me recommend you this application\n\n";
            shareMessage = shareMessage + "https://play.google.com/store/apps/details?id=" + getApplicationContext().getPackageName() + "\n\n";
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
            startActivity(Intent.createChooser(shareIntent, "choose one"));
        } catch (Exception e) {

        }
    }


    /**
     * Opens the privacy policy URL from the config record in a viewer. An empty config and any
     * failure to start the viewer both show the same connection message.
     */
    private void privacyPolicyClicked() {
        if (xnsvideo_data != null && xnsvideo_data.size() > 0) {
            try {
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(xnsvideo_data.get(0).privicy));
                startActivity(i);
            } catch (Exception e) {
                Toast.makeText(getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getApplicationContext(), "please connect internet connection", Toast.LENGTH_SHORT).show();
        }
    }

    //Rate Button
    private void rateApp() {

        // Targets the store listing for this app's own package.
        Uri uri = Uri.parse("http://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        // NO_HISTORY keeps the store page out of the back stack, and NEW_DOCUMENT with
        // MULTIPLE_TASK opens it as its own task.
        goToMarket.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_NEW_DOCUMENT | Intent.FLAG_ACTIVITY_MULTIPLE_TASK);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + this.getApplicationContext().getPackageName())));
        }



    }


    private Intent rateIntentForUrl(String url) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(String.format("%s?id=%s", url, getPackageName())));
        int flags = Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_MULTIPLE_TASK | Intent.FLAG_ACTIVITY_NEW_DOCUMENT;
        intent.addFlags(flags);
        return intent;
    }





    /**
     * Inflates the same menu resource the pop-up uses; returning true lets the menu be shown.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.more_menu, menu);
        return true;
    }




    private void SetupRecyclerview() {
        Log.d("TAG", "SetupRecyclerview:calling ");
    }

    /**
     * Fetches one page of the video list, then one detail request per entry. The parameter shadows
     * the field, so the field is advanced through Home_Activity.this. For example, the first call
     * asks for page 1; a received body queues a detail request for each entry and sets page_nos to
     * 2, the page a later bottom scroll asks for.
     */
    private void Load_Video(final int page_nos) {
        // A new Retrofit instance and service are built on every call, with Gson turning the body
        // into Model_Videolist_json.
        Retrofit retrofit = new Retrofit.Builder().baseUrl("https://api.dailymotion.com/").addConverterFactory(GsonConverterFactory.create()).build();

        VIdeolist_fetching_details videolist_fetching_details = retrofit.create(VIdeolist_fetching_details.class);

        Call<Model_Videolist_json> call = videolist_fetching_details.Get_List(page_nos,"16");
        // Set before enqueue so scroll events that arrive while the call is pending cannot start
        // another; both callbacks clear it.
        loading = true;

        call.enqueue(new retrofit2.Callback<Model_Videolist_json>() {
            @Override
            public void onResponse(Call<Model_Videolist_json> call, final retrofit2.Response<Model_Videolist_json> response) {
                // Cleared first, so the early return below still allows the next load.
                loading = false;
                final Model_Videolist_json recieved_data = response.body();
                // An error status has no body: like a failure, it leaves page_nos unchanged.
                if (recieved_data == null) {
                    return;
                }
                // An empty list queues nothing and triggers no refresh, but page_nos still
                // advances below.
                for (int i = 0; i < recieved_data.getList().size(); i++) {
                    finalI=i;
                    // Declared final so the Volley listener below can capture it and store it as
                    // the row's id.
                    final String id_for_url = recieved_data.getList().get(i).getId();

                    // Constants.keywords is appended after the video id to complete the detail
                    // URL.
                    String videoFetchUrl = "https://api.dailymotion.com/video/" + id_for_url + Constants.keywords;
                    // A null request body makes this JsonObjectRequest a GET.
                    JsonObjectRequest json_request = new JsonObjectRequest(videoFetchUrl, null, new com.android.volley.Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject jsonresult) {

                            try {
                                // getString throws JSONException when a key is missing, so an
                                // entry that lacks any of these fields gets no row.
                                String thumb = jsonresult.getString("thumbnail_large_url");
                                Log.d("TAG", "onResponse: "+thumb);

                                String likes = jsonresult.getString("likes_total");
                                Log.d("TAG", "onResponse: "+likes);
                                String views = jsonresult.getString("views_total");
                                Log.d("TAG", "onResponse: "+views);
                                String url = jsonresult.getString("url");
                                Log.d("TAG", "onResponse: "+url);

                                Model_videolist_Rv model_videolist_rv = new Model_videolist_Rv();
                                model_videolist_rv.setThumbnail(thumb);
                                model_videolist_rv.setTitle(jsonresult.getString("title"));
                                model_videolist_rv.setVid_id(id_for_url);

                                model_videolist_rv.setLikes(likes);
                                model_videolist_rv.setWatchers(views);

                                model_videolist_rv.setVideo_url(url);

                                // Rows are appended in the order detail responses arrive, which
                                // Volley does not tie to their order in the list.
                                arl_rv_data.add(model_videolist_rv);
                                if(finalI==recieved_data.getList().size()-1) {
                                    Log.d("TAG", "onResponse:inside contiion at: "+finalI);
                                    // Posting to the main looper runs the adapter work as a
                                    // separate task after this callback returns.
                                    Handler handler = new Handler(Looper.getMainLooper());
                                    handler.post(new Runnable() {
                                        @Override
                                        public void run() {
                                            // The first refresh attaches the adapter over the
                                            // shared list together with a vertical
                                            // LinearLayoutManager; later refreshes only signal
                                            // that the data set changed.
                                            if(first_load){
                                                first_load=false;
                                                video_adapter=new Rv_Dailymotion_video_Set_Adapter(arl_rv_data);
                                                rv_dailymotionvideo.setAdapter(video_adapter);
                                                rv_dailymotionvideo.setLayoutManager(new LinearLayoutManager(Home_Activity.this));
                                            }
                                            else {
                                                Log.d("TAG", "run:size after reload "+arl_rv_data.size());

                                                video_adapter.notifyDataSetChanged();
                                            }

                                        }
                                    });

                                }


                            } catch (JSONException e) {
                                // A parse failure is only logged; no row is added.
                                e.printStackTrace();
                            }



                        }
                    }, new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // Each failed detail request shows its own toast, so a page with many
                            // failures can queue several.
                            Toast.makeText(Home_Activity.this, "So long for fetch", Toast.LENGTH_SHORT).show();
                            Log.d("TAG", "onErrorResponse: "+error.getMessage());

                        }
                    });


                    // Every detail request goes to the shared queue, which onDestroy() stops.
                    mqueue.add(json_request);
                }

                // Advanced once per received page, after its detail requests are queued, whether
                // or not they later succeed.
                Home_Activity.this.page_nos++;
            }

            @Override
            public void onFailure(Call<Model_Videolist_json> call, Throwable t) {
                // A network failure only clears loading; page_nos stays the same, so the next
                // bottom scroll retries the same page.
                loading = false;
            }
        });

    }

    /**
     * Index that the detail callbacks read when deciding whether to refresh; written by the page
     * loop in Load_Video().
     */
    int finalI;
    /**
     * Opens MainActivity with the first site URL, behind the main interstitial when one is loaded.
     * Code 1 is stored first so either close callback can repeat this navigation after the ad.
     */
    public void Facebook_clicks(View view) {
        fb = 1;
        admob = 1;
        if (xnsvideo_data != null && xnsvideo_data.size() > 0) {
            if (xnsvideo_data.get(0).check_ad_main_inter.equals("admob")) {
                // Null unless admobinter() ran, as in the bottom bar. When the ad shows, the close
                // callback performs the navigation.
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("url", "https://m.facebook.com");
                    startActivity(intent);

                }
            } else if (xnsvideo_data.get(0).check_ad_main_inter.equals("fb")) {
                // Same rule for the Facebook interstitial: show it and let
                // onInterstitialDismissed() navigate, or navigate now.
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
                    intentdata.putExtra("url", "https://m.facebook.com");
                    startActivity(intentdata);

                }
            } else if (xnsvideo_data.get(0).check_ad_main_inter.equals("off")) {
                // With ads set to "off", an unknown setting or no config, the navigation is
                // immediate.
                Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
                intentdata.putExtra("url", "https://m.facebook.com");
                startActivity(intentdata);

            } else {
                Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
                intentdata.putExtra("url", "https://m.facebook.com");
                startActivity(intentdata);
            }
        } else {
            Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
            intentdata.putExtra("url", "https://m.facebook.com");
            startActivity(intentdata);
        }

    }




    /**
     * Same flow as Facebook_clicks() with code 2 and a different site URL.
     */
    public void Insta_clicks(View view) {
        fb = 2;
        admob = 2;
        if (xnsvideo_data != null && xnsvideo_data.size() > 0) {
            if (xnsvideo_data.get(0).check_ad_main_inter.equals("admob")) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("url", "https://www.instagram.com");
                    startActivity(intent);
                }
            } else if (xnsvideo_data.get(0).check_ad_main_inter.equals("fb")) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
                    intentdata.putExtra("url", "https://www.instagram.com");
                    startActivity(intentdata);

                }
            } else if (xnsvideo_data.get(0).check_ad_main_inter.equals("off")) {
                Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
                intentdata.putExtra("url", "https://www.instagram.com");
                startActivity(intentdata);

            } else {
                Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
                intentdata.putExtra("url", "https://www.instagram.com");
                startActivity(intentdata);
            }
        } else {
            Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
            intentdata.putExtra("url", "https://www.instagram.com");
            startActivity(intentdata);
        }

    }

    /**
     * Same flow as Facebook_clicks() with code 3 and its own site URL.
     */
    public void Dailymotion_clicks(View view) {
        fb = 3;
        admob = 3;
        if (xnsvideo_data != null && xnsvideo_data.size() > 0) {

            if (xnsvideo_data.get(0).check_ad_main_inter.equals("admob")) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("url", "https://www.dailymotion.com");
                    startActivity(intent);
                }
            } else if (xnsvideo_data.get(0).check_ad_main_inter.equals("fb")) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
                    intentdata.putExtra("url", "https://www.dailymotion.com");
                    startActivity(intentdata);

                }
            } else if (xnsvideo_data.get(0).check_ad_main_inter.equals("off")) {
                Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
                intentdata.putExtra("url", "https://www.dailymotion.com");
                startActivity(intentdata);

            } else {
                Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
                intentdata.putExtra("url", "https://www.dailymotion.com");
                startActivity(intentdata);
            }
        } else {
            Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
            intentdata.putExtra("url", "https://www.dailymotion.com");
            startActivity(intentdata);
        }


    }

    /**
     * Same flow as Facebook_clicks() with code 4 and its own site URL.
     */
    public void Twitter_clicks(View view) {
        fb = 4;
        admob = 4;
        if (xnsvideo_data != null && xnsvideo_data.size() > 0) {
            if (xnsvideo_data.get(0).check_ad_main_inter.equals("admob")) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("url", "https://mobile.twitter.com");
                    startActivity(intent);
                }
            } else if (xnsvideo_data.get(0).check_ad_main_inter.equals("fb")) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
                    intentdata.putExtra("url", "https://mobile.twitter.com");
                    startActivity(intentdata);

                }
            } else if (xnsvideo_data.get(0).check_ad_main_inter.equals("off")) {
                Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
                intentdata.putExtra("url", "https://mobile.twitter.com");
                startActivity(intentdata);

            } else {
                Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
                intentdata.putExtra("url", "https://mobile.twitter.com");
                startActivity(intentdata);
            }
        } else {
            Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
            intentdata.putExtra("url", "https://mobile.twitter.com");
            startActivity(intentdata);
        }

    }

    /**
     * Same flow with code 5, opening Whatsapp_Status_Activity, which gets no URL extra.
     */
    public void Show_Whatsappstatus_clicks(View view) {
        fb = 5;
        admob = 5;
        if (xnsvideo_data != null && xnsvideo_data.size() > 0) {
            if (xnsvideo_data.get(0).check_ad_main_inter.equals("admob")) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {

                    startActivity(new Intent(Home_Activity.this, Whatsapp_Status_Activity.class));

                }
            } else if (xnsvideo_data.get(0).check_ad_main_inter.equals("fb")) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {


                    startActivity(new Intent(Home_Activity.this, Whatsapp_Status_Activity.class));

                }
            } else if (xnsvideo_data.get(0).check_ad_main_inter.equals("off")) {

                startActivity(new Intent(Home_Activity.this, Whatsapp_Status_Activity.class));

            } else {

                startActivity(new Intent(Home_Activity.this, Whatsapp_Status_Activity.class));

            }
        } else {
            startActivity(new Intent(Home_Activity.this, Whatsapp_Status_Activity.class));
        }


    }

    /**
     * Same flow as Facebook_clicks() with code 6 and its own site URL.
     */
    public void Vline_clicks(View view) {
        fb = 6;
        admob = 6;
        if (xnsvideo_data != null && xnsvideo_data.size() > 0) {
            if (xnsvideo_data.get(0).check_ad_main_inter.equals("admob")) {
                if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
                    mInterstitialAd.show();
                } else {
                    Intent intent = new Intent(this, MainActivity.class);
                    intent.putExtra("url", "https://m.vlive.tv");
                    startActivity(intent);
                }
            } else if (xnsvideo_data.get(0).check_ad_main_inter.equals("fb")) {
                if (interstitialAd != null && interstitialAd.isAdLoaded()) {
                    interstitialAd.show();
                } else {
                    Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
                    intentdata.putExtra("url", "https://m.vlive.tv");
                    startActivity(intentdata);

                }
            } else if (xnsvideo_data.get(0).check_ad_main_inter.equals("off")) {
                Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
                intentdata.putExtra("url", "https://m.vlive.tv");
                startActivity(intentdata);

            } else {
                Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
                intentdata.putExtra("url", "https://m.vlive.tv");
                startActivity(intentdata);
            }
        } else {
            Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
            intentdata.putExtra("url", "https://m.vlive.tv");
            startActivity(intentdata);
        }

    }

    /**
     * Opens MainActivity on a search page directly, with no interstitial and no change to the
     * destination codes.
     */
    public void Search_click(View view) {

        Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
        intentdata.putExtra("url", "https://www.google.com/");
        startActivity(intentdata);
    }

    /**
     * Also opens MainActivity directly; fb and admob keep whatever code was last stored.
     */
    public void tik_tok_open(View view) {

        Intent intentdata = new Intent(getApplicationContext(), MainActivity.class);
        intentdata.putExtra("url", "https://www.tiktok.com/trending?lang=en");
        startActivity(intentdata);
    }
}
