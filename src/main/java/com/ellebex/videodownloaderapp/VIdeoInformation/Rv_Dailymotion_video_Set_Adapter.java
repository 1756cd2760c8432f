/*
 * Shows a RecyclerView list of Dailymotion videos, each row with a title, thumbnail, watcher and
 * like counts, an inline player and a download button. Tapping a row hides the thumbnail and plays
 * that video's id in a PlayerWebView. Tapping download opens MainActivity with the video URL in
 * the "url" extra. The check_ad_video_act value of the first SplashScreen.xnsvideo_data entry
 * picks whether a Facebook or Google interstitial is shown first. When an ad is loaded it is
 * shown, and navigation moves into its close callback, which reads the download_position saved by
 * the click; otherwise navigation happens at once.
 */
package com.ellebex.videodownloaderapp.VIdeoInformation;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.ellebex.videodownloaderapp.MainActivity;
import com.ellebex.videodownloaderapp.R;
import com.ellebex.videodownloaderapp.localad.SplashScreen;
import com.dailymotion.android.player.sdk.PlayerWebView;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

public class Rv_Dailymotion_video_Set_Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Set from the parent in onCreateViewHolder, so it is null until the first holder exists; the
     * ad setup and every click handler depend on it.
     */
    Context mContext;
    ArrayList<Model_videolist_Rv> arl_rv_data;
    /**
     * Index of the last row whose download button was tapped; the ad close callbacks read it
     * because they run later and carry no position of their own.
     */
    int download_position;
    /**
     * Values returned by getItemViewType.
     */
    int ADS=0,DATA=1;

    public Rv_Dailymotion_video_Set_Adapter(ArrayList<Model_videolist_Rv> model_VideolistRvs) {

        arl_rv_data=model_VideolistRvs;

    }

    /**
     * Facebook interstitial, created only by loadfbinter when the mode is "fb".
     */
    private InterstitialAd interstitialAd;
    /**
     * Google interstitial, created only by admobinter when the mode is "admob".
     */
    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;


    /**
     * Requests the next Google interstitial; it is called once at setup and again after each
     * close, so the following download tap can show another ad.
     */
    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder()
                .addTestDevice("SEE_YOUR_LOGCAT_TO_GET_YOUR_DEVICE_ID")
                .build();
        mInterstitialAd.loadAd(adRequest);

    }

    /**
     * Builds the Facebook interstitial for the configured placement id, attaches its listener and
     * starts loading. Exceptions from attaching the listener or loading are caught and ignored,
     * and the download button then navigates directly because no ad reports loaded.
     */
    public void loadfbinter(){
        interstitialAd = new InterstitialAd(mContext, SplashScreen.xnsvideo_data.get(0).fb_inter);
        try {
            interstitialAd.setAdListener(new InterstitialAdListener() {
                @Override
                public void onInterstitialDisplayed(Ad ad) {

                }

                @Override
                public void onInterstitialDismissed(Ad ad) {
                    // Navigation waits until the ad is dismissed and uses the saved download_position.
                    // The ad is then reloaded for reuse.
                    Intent intents = new Intent(mContext, MainActivity.class);
                    intents.putExtra("url",arl_rv_data.get(download_position).getVideo_url());
                    mContext.startActivity(intents);
                    interstitialAd.loadAd();
                }

                @Override
                public void onError(Ad ad, AdError adError) {


                }

                @Override
                public void onAdLoaded(Ad ad) {


                }

                @Override
                public void onAdClicked(Ad ad) {

                }

                @Override
                public void onLoggingImpression(Ad ad) {

                }
            });

            interstitialAd.loadAd();
        }catch (Exception e){

        }
    }


    /**
     * Does the same setup for Google Mobile Ads: it creates the interstitial with the Context,
     * sets the configured unit id and listener, then requests the first ad.
     */
    private void admobinter() {

        mInterstitialAd = new  com.google.android.gms.ads.InterstitialAd(mContext);
        try {
            mInterstitialAd.setAdUnitId(SplashScreen.xnsvideo_data.get(0).admob_inter_id);
            mInterstitialAd.setAdListener(new AdListener() {
                // Follows the same path as the Facebook dismiss handler: it opens MainActivity for
                // the saved download_position, then requests a fresh ad.
                @Override
                public void onAdClosed() {
                    Intent intents = new Intent(mContext, MainActivity.class);
                    intents.putExtra("url",arl_rv_data.get(download_position).getVideo_url());
                    mContext.startActivity(intents);
                    requestNewInterstitial();
                }

                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {

                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void onAdLoaded() {

                }
            });
            requestNewInterstitial();

        }catch (Exception e){

        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The Context is taken here because the constructor receives only the list, and ad setup
        // and navigation need a Context.
        mContext=parent.getContext();
        // Each holder creation runs the ad setup again for the configured mode and replaces the
        // interstitial field. With no remote config, neither network is set up.
        if (SplashScreen.xnsvideo_data != null && SplashScreen.xnsvideo_data.size() > 0) {

            if (SplashScreen.xnsvideo_data.get(0).check_ad_video_act.equals("fb")) {
                loadfbinter();
            }
            if (SplashScreen.xnsvideo_data.get(0).check_ad_video_act.equals("admob")) {
                admobinter();
            }

        }
        return new Vholder(LayoutInflater.from(parent.getContext()).inflate(R.layout.single_videoview_layout,parent,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ((Vholder)holder).setDada(position);
    }

    @Override
    public int getItemCount() {

        return arl_rv_data.size();

    }

    @Override
    public int getItemViewType(int position) {
        // Every fourth position except the first is tagged ADS. For example, positions 4, 8 and 12
        // return 0, while 0 to 3 and 5 to 7 return 1.
        if (position % 4==0 && position!=0){
            return ADS;
        }else  {
            return DATA;
        }


    }

    /**
     * Holds one row's views, which are looked up once when the holder is created.
     */
    class Vholder extends RecyclerView.ViewHolder{
        TextView tv_title;
        ImageView  iv_thumbnail;
        LottieAnimationView iv_download;
        PlayerWebView playerWebView;
        TextView   tv_watch;
        TextView   tv_likes;



        public Vholder(@NonNull View itemView) {
            super(itemView);


            tv_title=itemView.findViewById(R.id.tv_title);
            iv_thumbnail=itemView.findViewById(R.id.iv_thumbnail);
            playerWebView=itemView.findViewById(R.id.webview);
            iv_download=itemView.findViewById(R.id.iv_download);
            tv_watch=itemView.findViewById(R.id.tv_watch);
            tv_likes=itemView.findViewById(R.id.tv_likes);

        }
        /**
         * Fills the row for the given position and attaches both click listeners again on each
         * bind, so the position they capture matches the item now shown.
         */
        public  void  setDada(final  int position){

            tv_title.setText(arl_rv_data.get(position).getTitle());

            // Picasso loads the thumbnail URL asynchronously into the image view.
            Picasso.get().load(arl_rv_data.get(position).getThumbnail()).
                    into(iv_thumbnail );

            tv_watch.setText(arl_rv_data.get(position).getWatchers());

            tv_likes.setText(arl_rv_data.get(position).getLikes());

            // A recycled row may still show the player of the item it held before.
            playerWebView.setVisibility(View.INVISIBLE);
            iv_thumbnail.setVisibility(View.VISIBLE);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    playerWebView.setVisibility(View.VISIBLE);
                    iv_thumbnail.setVisibility(View.INVISIBLE);

                    // The player gets the video id, while the download path passes the video URL.
                    playerWebView.load(arl_rv_data.get(position).getVid_id());
                }
            });


           iv_download.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // remember the clicked item for the ad close callbacks
                    download_position = position;

                    // Without remote config, the download goes straight to MainActivity.
                    if (SplashScreen.xnsvideo_data != null && SplashScreen.xnsvideo_data.size() > 0) {

                        if (SplashScreen.xnsvideo_data.get(0).check_ad_video_act.equals("admob")) {
                            // A loaded ad is shown, and MainActivity opens later from onAdClosed.
                            // If no ad is ready, MainActivity opens at once, so the tap still
                            // navigates.
                            if (mInterstitialAd.isLoaded()) {
                                mInterstitialAd.show();

                            } else {
                                Intent intent = new Intent(mContext, MainActivity.class);
                                intent.putExtra("url",arl_rv_data.get(position).getVideo_url());
                                mContext.startActivity(intent);
                            }

                        } else {
                            if (SplashScreen.xnsvideo_data.get(0).check_ad_video_act.equals("fb")) {
                                // The null check covers the case where loadfbinter never ran for
                                // this adapter.
                                if (interstitialAd != null && interstitialAd.isAdLoaded()) {

                                    interstitialAd.show();

                                } else {
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    intent.putExtra("url",arl_rv_data.get(position).getVideo_url());
                                    mContext.startActivity(intent);

                                }

                            } else {
                                // "off" and any other unrecognised mode both open MainActivity
                                // without an ad.
                                if (SplashScreen.xnsvideo_data.get(0).check_ad_video_act.equals("off")) {
                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    intent.putExtra("url",arl_rv_data.get(position).getVideo_url());
                                    mContext.startActivity(intent);
                                } else {

                                    Intent intent = new Intent(mContext, MainActivity.class);
                                    intent.putExtra("url",arl_rv_data.get(position).getVideo_url());
                                    mContext.startActivity(intent);
                                }
                            }
                        }

                    } else {
                        Intent intent = new Intent(mContext, MainActivity.class);
                        intent.putExtra("url",arl_rv_data.get(position).getVideo_url());
                        mContext.startActivity(intent);

                    }

                }

            });

        }

    }
}
