/*
 * Stand-in for Google Mobile Ads, which no registry here serves: no ad is fetched or shown; every
 * load succeeds and every callback is posted to the main looper, never called inside the call.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class MobileAds {

    public static void initialize(Context pContext, final OnInitializationCompleteListener pListener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // An empty status, while the SDK's lists each adapter's state.
                pListener.onInitializationComplete(new InitializationStatus() {
                });
            }
        });
    }
}
