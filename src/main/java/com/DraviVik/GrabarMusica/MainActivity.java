/*
 * Sets up the app's one screen: a window with the progress feature, an HTML5WebView in its
 * container, and an interstitial ad whose listener records whether it is on screen. It then shows
 * the container and loads the start page.
 */
package com.DraviVik.GrabarMusica;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;

public class MainActivity extends Activity {

    HTML5WebView webView;

    // read by HTML5WebView.onKeyDown when Back walks the history
    InterstitialAd interstitialB;
    boolean interstitialShowing;
    int interstitialCount;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // must come before the content is set, for the chrome client's progress
        requestWindowFeature(Window.FEATURE_PROGRESS);

        // Anything the web view's constructor throws, checked or not, is rethrown unchecked and
        // ends onCreate.
        try {
            webView = new HTML5WebView(this);
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }

        interstitialB = new InterstitialAd(this);
        interstitialB.setAdListener(new AdListener() {
            @Override
            public void onAdOpened() {
                interstitialShowing = true;
            }

            @Override
            public void onAdClosed() {
                interstitialShowing = false;
            }
        });

        // The container becomes the content rather than the web view, so the fullscreen video
        // layer sits beside the page.
        setContentView(webView.getContainer());
        webView.loadUrl(getString(R.string.start_url));
    }
}
