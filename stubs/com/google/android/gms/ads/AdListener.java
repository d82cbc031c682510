/*
 * Stand-in for Google Mobile Ads' AdListener, an ad service that is not rebuilt here: the callbacks
 * that an app overrides, empty by default.
 */
package com.google.android.gms.ads;

/**
 * The library's class also has onAdOpened and onAdClosed.
 */
public class AdListener {
    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(int errorCode) {
    }
}
