/*
 * Stand-in for Google Mobile Ads, which no registry here serves: no ad is fetched or shown; every
 * load succeeds and every callback is posted to the main looper, never called inside the call.
 */
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAdLoadCallback {

    public void onAdLoaded(InterstitialAd pInterstitialAd) {
    }

    public void onAdFailedToLoad(LoadAdError pLoadAdError) {
    }
}
