package com.google.android.gms.ads;

import android.content.Context;

/**
 * Stand-in for the ad SDK's interstitial ad: no ad service is reached here. show() tells the
 * listener that the ad opened; whoever closes the ad calls the listener's onAdClosed().
 */
public class InterstitialAd {

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }

    /**
     * Here show() calls onAdOpened at once, with no ad loaded. In the SDK, show() displays nothing
     * until an ad has loaded, and the opened event comes from the ad service.
     */
    public void show() {
        if (adListener != null) {
            adListener.onAdOpened();
        }
    }
}
