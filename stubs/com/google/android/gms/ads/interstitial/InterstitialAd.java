/*
 * Stand-in for Google Mobile Ads, which no registry here serves: no ad is fetched or shown; every
 * load succeeds and every callback is posted to the main looper, never called inside the call.
 */
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * A full-screen ad that shows nothing: show reports it shown, then dismissed, to the callback set
 * by then.
 */
public class InterstitialAd {

    private FullScreenContentCallback mFullScreenContentCallback;

    public static void load(Context pContext, String pAdUnitId, AdRequest pAdRequest, final InterstitialAdLoadCallback pLoadCallback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                pLoadCallback.onAdLoaded(new InterstitialAd());
            }
        });
    }

    public void setFullScreenContentCallback(FullScreenContentCallback pFullScreenContentCallback) {
        this.mFullScreenContentCallback = pFullScreenContentCallback;
    }

    public void show(Activity pActivity) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Dismissal follows at once, where the SDK waits for the user and also reports an
                // impression.
                if (mFullScreenContentCallback != null) {
                    mFullScreenContentCallback.onAdShowedFullScreenContent();
                    mFullScreenContentCallback.onAdDismissedFullScreenContent();
                }
            }
        });
    }
}
