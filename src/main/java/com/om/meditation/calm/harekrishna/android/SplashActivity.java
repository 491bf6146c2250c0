/*
 * Splash screen that starts loading an interstitial ad and, after a fixed delay, shows it if it
 * has loaded or moves on to WelcomeActivity. Four paths lead to goToMain: a load failure, a
 * dismissed ad, an ad that fails to show, and the timer when no ad has arrived. interstitialAd is
 * the state shared between the load callback, which sets it, and the timer, which reads it.
 */
package com.om.meditation.calm.harekrishna.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.shrikrishnachalisa.lordkrishna.R;

import com.om.meditation.calm.harekrishna.util.PrefManager;

public class SplashActivity extends Activity {
    /**
     * Delay in milliseconds before the timer acts; 5000 gives five seconds.
     */
    private static int splashDelayMillis = 5000;
    InterstitialAd interstitialAd;

    private void loadInterstitialAd() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getResources().getString(R.string.ad_mob_id), adRequest, new InterstitialAdLoadCallback() {
            // Moves on at once rather than waiting for the timer; the timer's later call then
            // stops at isFinishing.
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                Log.d("==error", loadAdError.toString());
                goToMain();
            }

            public void onAdLoaded(InterstitialAd ad) {
                // Only the timer shows the ad, and it runs once, so an ad that loads after the
                // delay is kept but never shown.
                interstitialAd = ad;
                ad.setFullScreenContentCallback(new FullScreenContentCallback() {
                    public void onAdShowedFullScreenContent() {
                    }

                    public void onAdDismissedFullScreenContent() {
                        goToMain();
                        Log.d("==error", "onAdDismissedFullScreenContent");
                    }

                    public void onAdFailedToShowFullScreenContent(AdError adError) {
                        Log.d("==error", "onAdFailedToShowFullScreenContent");
                        goToMain();
                    }
                });
            }
        });
    }

    private void goToMain() {
        // The timer and the ad's callbacks can each call this: only the first goes on.
        if (isFinishing()) {
            return;
        }
        Intent i = new Intent(this, WelcomeActivity.class);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        startActivity(i);
        finish();
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // Created only for its constructor's work; the instance is not kept.
        new PrefManager(this);
        // The no-argument Handler posts on the main thread's looper here, and the delay counts
        // from onCreate, not from when the ad loads.
        new Handler().postDelayed(new Runnable() {
            public void run() {
                if (SplashActivity.this.interstitialAd != null) {
                    SplashActivity.this.interstitialAd.show(SplashActivity.this);
                } else {
                    goToMain();
                }
            }
        }, splashDelayMillis);
        // The ad load below starts right after this call, without waiting for this callback.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
        loadInterstitialAd();
    }
}
