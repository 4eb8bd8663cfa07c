/*
 * Stand-in for Google Mobile Ads, which no registry here serves: no ad is fetched or shown; every
 * load succeeds and every callback is posted to the main looper, never called inside the call.
 */
package com.google.android.gms.ads;

/**
 * An ad's size in dp.
 */
public class AdSize {

    public static final AdSize BANNER = new AdSize(320, 50);

    private final int mWidth;
    private final int mHeight;

    public AdSize(int pWidth, int pHeight) {
        this.mWidth = pWidth;
        this.mHeight = pHeight;
    }

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }
}
