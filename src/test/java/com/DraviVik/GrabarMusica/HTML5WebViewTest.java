/*
 * Robolectric tests that start MainActivity and drive its HTML5WebView through the shadow's chrome
 * and view clients, key events and history. They check the layout, title, progress, fullscreen
 * video, link handling, the Back-driven interstitial and the offline page. Each test gets a
 * freshly set-up activity from start(). The helpers read the web view's bottom margin, press Back
 * straight on the web view, and seed the shadow's history.
 */
package com.DraviVik.GrabarMusica;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.res.Resources;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.google.android.gms.ads.AdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class HTML5WebViewTest {

    private MainActivity activity;
    private HTML5WebView webView;
    private WebChromeClient chrome;

    @Before
    public void start() {
        // setup() takes the activity through create, start and resume, so onCreate has already
        // built the web view and loaded the start URL.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        webView = activity.webView;
        chrome = shadowOf(webView).getWebChromeClient();
    }

    private int bottomMargin() {
        return ((FrameLayout.LayoutParams) webView.getLayoutParams()).bottomMargin;
    }

    private boolean pressBack() {
        // Calling onKeyDown directly bypasses the activity, so the return value shows whether the
        // web view itself consumed Back.
        return webView.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
    }

    // the pages that the WebView's history holds
    private void visit(String... urls) {
        for (String url : urls) {
            // Each pushed URL becomes the current entry, so three visits leave two steps of back
            // history.
            shadowOf(webView).pushEntryToHistory(url);
        }
    }

    @Test
    public void startShowsTheWebViewAndLoadsTheStartPage() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertSame(webView.getContainer(), content.getChildAt(0));
        assertEquals(R.id.main_content, ((View) webView.getParent()).getId());
        assertEquals(View.GONE, activity.findViewById(R.id.fullscreen_custom_content).getVisibility());
        assertTrue(webView.getSettings().getJavaScriptEnabled());
        // With Robolectric's default density of 1.0, the phone banner's margin comes out as 50
        // pixels.
        assertEquals(50, bottomMargin());
        assertEquals(activity.getString(R.string.start_url), shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    @Config(qualifiers = "xlarge")
    public void largeScreenLeavesRoomForTheTabletBanner() {
        float density = activity.getResources().getDisplayMetrics().density;
        // The cast truncates. At a density of 1.5 the expected margin is (int) 135.0 = 135; at 1.0
        // it is 90.
        assertEquals((int) (90F * density), bottomMargin());
    }

    @Test
    public void titleAndProgressReachTheActivity() {
        chrome.onReceivedTitle(webView, "Page");
        assertEquals("Page", activity.getTitle().toString());

        chrome.onProgressChanged(webView, 50);
        int id = Resources.getSystem().getIdentifier("progress_horizontal", "id", "android");
        ProgressBar bar = activity.getWindow().getDecorView().findViewById(id);
        // Window progress runs from 0 to 10000, so the page's 0–100 value is scaled by 100, and 50
        // becomes 5000.
        assertEquals(5000, bar.getProgress());
    }

    @Test
    public void fullscreenVideoTakesOneViewAtATime() {
        FrameLayout fullscreen = activity.findViewById(R.id.fullscreen_custom_content);
        View video = new View(activity);
        boolean[] hidden = new boolean[2];
        // The lambdas write into the array so the test can see which custom view was told to hide.
        chrome.onShowCustomView(video, () -> hidden[0] = true);
        assertSame(fullscreen, video.getParent());
        assertEquals(View.VISIBLE, fullscreen.getVisibility());
        assertEquals(View.GONE, webView.getVisibility());

        // A second custom view while one is up is refused at once: its own callback fires, the
        // first view stays, and the layer still holds one child.
        chrome.onShowCustomView(new View(activity), () -> hidden[1] = true);
        assertTrue(hidden[1]);
        assertFalse(hidden[0]);
        assertEquals(1, fullscreen.getChildCount());

        // Hiding calls the first view's callback, detaches the view, and swaps visibility back to
        // the page.
        chrome.onHideCustomView();
        assertTrue(hidden[0]);
        assertNull(video.getParent());
        assertEquals(View.GONE, fullscreen.getVisibility());
        assertEquals(View.VISIBLE, webView.getVisibility());
    }

    @Test
    public void videoPosterAndLoadingViewComeFromResources() {
        assertNotNull(chrome.getDefaultVideoPoster());
        View loading = chrome.getVideoLoadingProgressView();
        assertTrue(loading instanceof ProgressBar);
        // A second call returns the same loading view, so it is made once and kept.
        assertSame(loading, chrome.getVideoLoadingProgressView());
    }

    @Test
    public void ordinaryLinkStaysInTheWebView() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // false means the WebView loads the link itself, and no Intent is started for it.
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://www.example.com/page"));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backWalksHistoryAndShowsTheAdUnlessItIsUp() {
        visit("https://www.example.com/", "https://www.example.com/one", "https://www.example.com/two");
        assertTrue(pressBack());
        assertTrue(pressBack());
        // Both presses go back through history, yet the ad is counted only once and is still up
        // afterwards.
        assertEquals(2, shadowOf(webView).getGoBackInvocations());
        assertEquals(1, activity.interstitialCount);
        assertTrue(activity.interstitialShowing);

        // The stub keeps its listener in a private field, so the test reads it by reflection and
        // plays the ad's close.
        AdListener listener = ReflectionHelpers.getField(activity.interstitialB, "adListener");
        listener.onAdClosed();
        assertFalse(activity.interstitialShowing);
    }

    @Test
    public void backWithoutHistoryOrDuringVideoIsAndroids() {
        visit("https://www.example.com/", "https://www.example.com/one");
        chrome.onShowCustomView(new View(activity), () -> { });
        // While a custom view is up, Back is not consumed even though history exists.
        assertFalse(pressBack());
        chrome.onHideCustomView();
        // goBack leaves the first entry current, so no history remains and Back again falls
        // through.
        webView.goBack();
        assertFalse(pressBack());
        // Neither unconsumed Back brings up the ad.
        assertEquals(0, activity.interstitialCount);

        // Sent through the activity, the unconsumed Back reaches Activity's default handling,
        // which finishes the activity on key up.
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void failedPageShowsTheOfflinePage() {
        WebViewClient client = shadowOf(webView).getWebViewClient();
        // A host lookup failure makes the client load the offline page as data with a base URL and
        // show one toast.
        client.onReceivedError(webView, WebViewClient.ERROR_HOST_LOOKUP, "offline", "https://www.example.com/");
        ShadowWebView.LoadDataWithBaseURL page = shadowOf(webView).getLastLoadDataWithBaseURL();
        assertEquals("", page.data);
        assertEquals(1, ShadowToast.shownToastCount());
    }
}
