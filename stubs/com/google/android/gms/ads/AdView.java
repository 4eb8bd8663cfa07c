/*
 * Stand-in for Google Mobile Ads, which no registry here serves: no ad is fetched or shown; every
 * load succeeds and every callback is posted to the main looper, never called inside the call.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * An empty view of the banner's size; each load reports loaded to the listener set by then.
 */
public class AdView extends View {

    private AdSize mAdSize;
    private String mAdUnitId;
    private AdListener mAdListener;

    public AdView(Context pContext) {
        super(pContext);
    }

    public void setAdUnitId(String pAdUnitId) {
        this.mAdUnitId = pAdUnitId;
    }

    public void setAdSize(AdSize pAdSize) {
        this.mAdSize = pAdSize;
    }

    public void setAdListener(AdListener pAdListener) {
        this.mAdListener = pAdListener;
    }

    public void loadAd(AdRequest pAdRequest) {
        // Size and unit ID go unchecked here; the SDK throws if either is unset.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mAdListener != null) {
                    mAdListener.onAdLoaded();
                }
            }
        });
    }

    @Override
    protected void onMeasure(int pWidthMeasureSpec, int pHeightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(mAdSize.getWidth() * density), Math.round(mAdSize.getHeight() * density));
    }
}
