/*
 * Start screen that loads the ad configuration, then lets the user continue to ActivityMain
 * through an interstitial. When a network is available, onCreate starts SetAds, which fetches the
 * JSON at DataUtility.DATAADS in the background. On the UI thread, SetAds then hides the progress
 * bar, shows the button, and copies the ad ids and network choices into public static fields.
 * Other screens read these fields, such as ActivitySearch for its banner and ActivityShowAds for
 * its interstitial, so they hold values only after SetAds has succeeded in this process. Pressing
 * the button loads an interstitial and moves to ActivityMain when the ad fails, is clicked or is
 * closed.
 */
package com.zalbetix.boxhdfree;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.facebook.ads.Ad;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.zalbetix.Utilitylebot.DataUtility;
import com.zalbetix.Utilitylebot.DataUtilityJson;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashScreen extends AppCompatActivity {

    public com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    public com.facebook.ads.InterstitialAd interstitialAd;
    /**
     * The continue button. SetAds makes it visible once a non-empty config response arrives.
     */
    Button tombol;
    ImageView imageView;
    ProgressBar progressBar;

    /**
     * Ad placement ids for each network and slot. SetAds fills them, and they are null until it
     * does.
     */
    public static String AdsBanFB;
    public static String AdsIntFB;
    public static String AdsIntFBDet;
    public static String AdmBan;
    public static String AdmInt;
    public static String AdmIntDet;
    /**
     * The network choices: dAdsStatusban for banners, dAdsInt for this screen's interstitial, and
     * dAdsStatusdet for the detail interstitial. The shown code treats "admob" as AdMob and any
     * other string as Facebook.
     */
    public static String dAdsStatusban;
    public static String dAdsInt;
    public static String dAdsStatusdet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        tombol =(Button)findViewById(R.id.tombol);
        imageView = (ImageView)findViewById(R.id.imgl);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        // Visible from the start, and only a non-empty SetAds result hides it. Without a network
        // it therefore stays visible.
        progressBar.setVisibility(View.VISIBLE);

        if (DataUtilityJson.isNetworkAvailable(SplashScreen.this)) {
            new SetAds().execute(DataUtility.DATAADS);
        }

        tombol.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Shows progress again while the interstitial loads. Each callback that leads on
                // also finishes this activity, so the bar is not hidden again here.
                progressBar.setVisibility(View.VISIBLE);

                // dAdsInt chooses the network for this interstitial. Any other value, or none when
                // the config lacked it, uses Facebook with AdsIntFB.
                if ("admob".equals(SplashScreen.dAdsInt)) {

                    // Each press creates a new interstitial and replaces the one held in the
                    // field.
                    mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(getApplicationContext());
                    mInterstitialAd.setAdUnitId(SplashScreen.AdmInt);
                    mInterstitialAd.loadAd(new AdRequest.Builder().build());
                    mInterstitialAd
                            .setAdListener(new AdListener() {
                                public void onAdLoaded() {
                                    mInterstitialAd.show();
                                }

                                @Override
                                public void onAdFailedToLoad(int errorCode) {

                                    // A failed load still leads to ActivityMain, so the app stays
                                    // usable without a filled ad.
                                    startActivity(new Intent(getApplicationContext(), ActivityMain.class));

                                    finish();
                                }

                                @Override
                                public void onAdOpened() {
                                }

                                @Override
                                public void onAdClicked() {
                                    // Clicking the ad opens ActivityMain and finishes this
                                    // activity. onAdClosed then returns early.
                                    startActivity(new Intent(getApplicationContext(), ActivityMain.class));

                                    finish();
                                }

                                @Override
                                public void onAdLeftApplication() {

                                }

                                @Override
                                public void onAdClosed() {

                                    // A click has already opened ActivityMain.
                                    if (isFinishing()) return;
                                    startActivity(new Intent(getApplicationContext(), ActivityMain.class));

                                    finish();
                                }
                            });

                } else {

                    // Uses the Facebook placement AdsIntFB. The request starts at loadAd below,
                    // after the listener is attached.
                    interstitialAd = new com.facebook.ads.InterstitialAd(getApplicationContext(), AdsIntFB);
                    interstitialAd.setAdListener(new InterstitialAdListener() {
                        @Override
                        public void onInterstitialDisplayed(Ad ad) {

                        }

                        @Override
                        public void onInterstitialDismissed(Ad ad) {

                            // Prevents a second ActivityMain when a click has already moved on.
                            if (isFinishing()) return;
                            startActivity(new Intent(getApplicationContext(), ActivityMain.class));

                            finish();

                        }

                        @Override
                        public void onError(Ad ad, com.facebook.ads.AdError adError) {

                            startActivity(new Intent(getApplicationContext(), ActivityMain.class));

                            finish();


                        }

                        @Override
                        public void onAdLoaded(Ad ad) {

                            interstitialAd.show();

                        }

                        @Override
                        public void onAdClicked(Ad ad) {

                            startActivity(new Intent(getApplicationContext(), ActivityMain.class));

                            finish();

                        }

                        @Override
                        public void onLoggingImpression(Ad ad) {

                        }
                    });

                    interstitialAd.loadAd();

                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases the Facebook interstitial if the button created one. The AdMob interstitial has
        // no destroy step here.
        if (interstitialAd != null) {
            interstitialAd.destroy();
        }
        super.onDestroy();
    }

    /**
     * Runs the config fetch once per onCreate. doInBackground runs on a worker thread, and
     * onPostExecute runs on the UI thread, where the statics and views are updated.
     */
    private class SetAds extends AsyncTask<String, Void, String> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            return DataUtilityJson.getJSONString(params[0]);
        }

        @Override
        protected void onPostExecute(String result) {
            super.onPostExecute(result);
            // A null or empty result leaves the progress bar visible and the button as laid out,
            // and every static keeps its previous value.
            if (!(result == null || result.length() == 0)) {

                // The UI changes come before parsing, so the button appears even if the JSON below
                // is malformed.
                progressBar.setVisibility(View.GONE);

                tombol.setVisibility(View.VISIBLE);

                try {

                    // Keys are read in order, and getString throws on the first missing key. For
                    // example, if "banner_admob" is absent, the three Facebook ids are set and the
                    // six later fields keep their old values.
                    JSONObject obj = new JSONObject(result);

                    AdsBanFB = obj.getString("banner_fb");
                    AdsIntFB = obj.getString("inter_fb");
                    AdsIntFBDet = obj.getString("inter_detail");
                    AdmBan = obj.getString("banner_admob");
                    AdmInt = obj.getString("inter_admob");
                    AdmIntDet = obj.getString("inter_admobdetail");
                    dAdsStatusban = obj.getString("ads_statusban");
                    dAdsInt = obj.getString("ads_statusint");
                    dAdsStatusdet = obj.getString("ads_statusdet");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    }


}
