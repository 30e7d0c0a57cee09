/*
 * A WebView subclass that builds its own layout tree: a root FrameLayout holds an inflated screen
 * layout. The WebView sits in that layout's main area, and fullscreen video views go into a second
 * area. Construction sets up the layout, both client objects and the settings, and asks a
 * reflectively loaded helper how large the bottom margin should be. VideoChromeClient swaps the
 * WebView and the fullscreen container through the shared customView and customViewCallback
 * fields. AssetWebViewClient sends URLs with certain prefixes to other activities and, when a load
 * fails, decrypts an asset into HTML and shows it. The host Context must be an Activity, and it
 * must be a MainActivity for Back handling.
 */
package com.DraviVik.GrabarMusica;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import app.loader.ReflectiveLoader;

/**
 * The lint warning about enabling JavaScript is suppressed because initialize turns JavaScript on
 * in the settings.
 */
@SuppressLint("SetJavaScriptEnabled")
public class HTML5WebView extends WebView {

    /**
     * Non-null exactly while a fullscreen custom view is shown; onKeyDown checks it so that Back
     * gets the default handling during fullscreen video.
     */
    View customView;
    private FrameLayout fullscreenContainer;
    /**
     * Stored together with customView and called by onHideCustomView to tell the page that its
     * fullscreen view has been removed.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    VideoChromeClient chromeClient;

    /**
     * Returned by getContainer for the host to attach; the WebView ends up nested inside it rather
     * than being the root.
     */
    private FrameLayout rootContainer;
    private FrameLayout screenLayout;
    private FrameLayout mainContent;

    /**
     * Created once in initialize and later used as the receiver of the reflective screen-size
     * query.
     */
    private Object reflectedHelper;

    /**
     * Each constructor calls the matching super constructor, then initialize, then a logging chain
     * of random depth.
     */
    public HTML5WebView(Context context) throws Throwable {

        super(context);

        initialize(context);
        // Math.random() times ten, truncated, gives 0 to 9; for example 0.73 gives 7, so
        // cascadeE(6) runs, and 0 skips the chain and only logs.
        int depth = (int)(Math.random() * 10);
        if(depth > 0){
            cascadeE(depth - 1);
        }
        Log.e(decodeStringA(dataTableA[13], dataTableA[55], 92), String.valueOf(depth));
    }

    public HTML5WebView(Context context, AttributeSet attrs) throws Throwable {
        super(context, attrs);
        initialize(context);
        int depth = (int)(Math.random() * 10);
        // Unlike the other constructors, this calls cascadeB even at depth 0, where it just logs
        // once.
        cascadeB(depth);
    }

    public HTML5WebView(Context context, AttributeSet attrs, int defStyle) throws Throwable {
        super(context, attrs, defStyle);
        initialize(context);
        int depth = (int)(Math.random() * 10);
        // Two levels are unrolled inline: depth 3 calls cascadeG(1), logs 2, then logs 3.
        if(depth > 0){
            int next = depth - 1;
            if(next > 0){
                int last = next - 1;
                cascadeG(last);
            }
            Log.e(decodeStringA(dataTableA[13], 86, 92), String.valueOf(next));
        }
        Log.e(decodeStringA(dataTableA[13], 90, 92), String.valueOf(depth));
    }

    /**
     * appContext must be set before the Activity cast and before the clients are built, because
     * AssetWebViewClient keeps the Context it is given and VideoChromeClient reads appContext
     * later; the cast throws ClassCastException for a non-Activity Context.
     */
    private void initialize(Context context) throws Throwable {
        int depth = (int)(Math.random() * 10);
        if(depth > 0){
            int next = depth - 1;
            if(next > 0){
                int last = next - 1;
                cascadeF(last);
            }
            Log.e(decodeStringA(dataTableA[13], dataTableA[38], -dataTableA[2]), String.valueOf(next));
        }
        Log.e(decodeStringA(dataTableA[13], -dataTableA[124], 92), String.valueOf(depth));
        appContext = context;
        final Activity activity = (Activity) appContext;

        rootContainer = new FrameLayout(context);

        // Reflective construction wraps a constructor failure in InvocationTargetException, so
        // rethrowing getCause surfaces the exception the constructor itself threw.
        try{
            Class cls = ReflectiveLoader.loadClass("o.ʼ");
            reflectedHelper = cls.getDeclaredConstructor().newInstance();
        }catch(Throwable e){
            throw e.getCause();
        }


        // The layout is inflated without a parent, so its root layout params are not applied; it
        // gets fillParams instead when added to rootContainer.
        screenLayout = (FrameLayout) LayoutInflater.from(activity).inflate(R.layout.custom_screen, null);
        mainContent = screenLayout.findViewById(R.id.main_content);
        fullscreenContainer = screenLayout.findViewById(R.id.fullscreen_custom_content);

        rootContainer.addView(screenLayout, fillParams);

        chromeClient = new VideoChromeClient();
        setWebChromeClient(chromeClient);
        // The client captures appContext at this point, which is why appContext is assigned
        // earlier in this method.
        setWebViewClient(new AssetWebViewClient(appContext));

        WebSettings settings = getSettings();
        settings.setBuiltInZoomControls(true);

        // A wide viewport with overview mode lays pages out at their declared width and starts
        // them zoomed out to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);

        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        // The WebView itself wraps its content, and its only margin is at the bottom.
        FrameLayout.LayoutParams bottomMarginParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT,
                Gravity.NO_GRAVITY);
        boolean largeScreen = false;
        // The helper method takes a Context and returns a Boolean; it is invoked on
        // reflectedHelper, so the constructor call above must have succeeded first.
        try{
            Class cls = ReflectiveLoader.loadClass("o.ʼ");
            Method mtd = cls.getMethod("ˊ", Context.class);
            largeScreen = (Boolean) mtd.invoke(reflectedHelper, appContext);
        }catch(Throwable e){
            throw e.getCause();
        }
        // Margins are given in dp and converted to pixels, truncated toward zero: at density 2.0
        // the true branch gives 180 px and the false branch 100 px.
        if(largeScreen) {
            float density = context.getResources().getDisplayMetrics().density;
            int margin = (int)(90F * density);
            bottomMarginParams.setMargins(0, 0, 0, margin);
        }else{
            float density = context.getResources().getDisplayMetrics().density;
            int margin = (int)(50F * density);
            bottomMarginParams.setMargins(0, 0, 0, margin);
        }
        this.setLayoutParams(bottomMarginParams);

        // The layout params are set before this add, so mainContent, a FrameLayout, applies them.
        mainContent.addView(this);
    }

    /**
     * Callers must add the returned container to their own hierarchy, because the WebView is
     * attached inside it and not directly to the Activity.
     */
    public final FrameLayout getContainer() {
        int depth = (int)(Math.random() * 10);
        if(depth > 0){
            cascadeB(depth - 1);
        }
        Log.e(decodeStringA(dataTableA[13], dataTableA[9], 92), String.valueOf(depth));
        return rootContainer;
    }

    /**
     * Handles fullscreen video, the loading placeholders, page progress and title, and reaches the
     * outer view's fields through webView.
     */
    final class VideoChromeClient extends WebChromeClient {

        private View loadingView;
        private HTML5WebView webView;

        private Bitmap defaultPoster;

        private VideoChromeClient() {
            this.webView = HTML5WebView.this;
        }

        /**
         * The poster is decoded lazily on first request and cached, so later calls return the same
         * Bitmap.
         */
        @Override
        public final Bitmap getDefaultVideoPoster() {
            int depth = (int)(Math.random() * 10);
            chainThree(depth);
            if (defaultPoster == null) {
                defaultPoster = BitmapFactory.decodeResource(webView.getResources(), R.drawable.default_video_poster);
            }
            return defaultPoster;
        }

        /**
         * The progress view is inflated once and reused; the Activity Context is used for
         * inflation.
         */
        @Override
        public final View getVideoLoadingProgressView() {
            int depth = (int)(Math.random() * 10);
            chainFour(depth);
            if (loadingView == null) {
                loadingView = LayoutInflater.from(webView.appContext).inflate(R.layout.video_loading_progress, null);
            }
            return loadingView;
        }

        /**
         * The WebView is hidden before the check. If a custom view is already showing, the new one
         * is refused by calling its callback right away, and the stored view is kept.
         */
        @Override
        public final void onShowCustomView(View view, CustomViewCallback callback) {
            int depth = (int)(Math.random() * 10);
            chainThree(depth);
            webView.setVisibility(View.GONE);

            if (webView.customView != null) {
                callback.onCustomViewHidden();
                return;
            }

            // The view and callback are stored together so that onHideCustomView can undo exactly
            // this state.
            webView.fullscreenContainer.addView(view);
            webView.customView = view;
            webView.customViewCallback = callback;
            webView.fullscreenContainer.setVisibility(View.VISIBLE);
        }

        @Override
        public final void onHideCustomView() {
            int depth = (int)(Math.random() * 10);
            chainFour(depth);
            // Returns early when nothing is shown, so repeated hide calls do nothing.
            if (webView.customView == null)
                return;

            // The fields are cleared before the callback runs, so a show request made from inside
            // the callback is accepted.
            webView.customView.setVisibility(View.GONE);
            webView.fullscreenContainer.removeView(webView.customView);
            webView.customView = null;
            webView.fullscreenContainer.setVisibility(View.GONE);
            webView.customViewCallback.onCustomViewHidden();

            webView.setVisibility(View.VISIBLE);
        }

        /**
         * The window progress feature expects 0 to 10000, so the 0 to 100 percentage is scaled by
         * 100; for example 45 becomes 4500.
         */
        @Override
        public final void onProgressChanged(WebView view, int newProgress) {
            int depth = (int)(Math.random() * 10);
            chainOne(depth);
            ((Activity) webView.appContext).getWindow().setFeatureInt(Window.FEATURE_PROGRESS, newProgress * 100);
        }

        @Override
        public final void onReceivedTitle(WebView view, String title) {
            int depth = (int)(Math.random() * 10);
            chainFour(depth);
            ((Activity) webView.appContext).setTitle(title);
        }

        /**
         * The chain methods call each other with the depth lowered by one until it reaches zero,
         * and each level logs a rebuilt tag with its depth; chainTwo recurses on itself.
         */
        private void chainOne(int depth) {
            if (depth > 0){
                chainSix(depth - 1);
            }

            Log.e(decodeStringE((int)(flag & 1), decodeTable[11], decodeTable[11]), String.valueOf(depth));
        }
        private void chainTwo(int depth) {
            if (depth > 0){
                int next = depth - 1;
                chainTwo(next);
            }
            Log.e(decodeStringE((int)(decodeTable[11]-1), decodeTable[11], decodeTable[11]), String.valueOf(depth));
        }

        private void chainThree(int depth) {
            if (depth > 0){
                int next = depth - 1;
                chainFive(next);
            }
            Log.e(decodeStringE((int)(flag & 13), decodeTable[11], decodeTable[11]), String.valueOf(depth));
        }

        private void chainFour(int depth) {
            if (depth > 0){
                int next = depth - 1;
                chainTwo(next);
            }
            Log.e(decodeStringE(decodeTable[7], decodeTable[11], decodeTable[11]), String.valueOf(depth));
        }

        private void chainFive(int depth) {
            if (depth > 0){
                int next = depth - 1;
                chainOne(next);
            }
            Log.e(decodeStringE((int)(-decodeTable[4]), decodeTable[11], decodeTable[11]), String.valueOf(depth));
        }

        private void chainSix(int depth) {
            if (depth > 0){
                int next = depth - 1;
                chainThree(next);
            }
            Log.e(decodeStringE((int)(1 + decodeTable[13]), decodeTable[11], decodeTable[11]), String.valueOf(depth));
        }

        /**
         * Read by decodeStringE, both as the byte source and, through fixed indices, as argument
         * values.
         */
        private static final byte[] decodeTable = { 123, 23, 97, -36, -7, 2, -7, 3, -7, -2, -7, 0, -8, 8, -8, 6 };
        private static int flag = 119;

        // rebuilds an obfuscated string from decodeTable
        private static String decodeStringE(int indexKey, int lengthKey, int valueKey) {
            // Output length is lengthKey*3+3, so lengthKey 0 gives three bytes. Each byte after
            // the first subtracts the next table entry plus one, starting at index indexKey+5
            // because of the pre-increment. An index outside the table throws
            // ArrayIndexOutOfBoundsException.
            byte[] buf = new byte[((lengthKey * 3) + 3)];
            int idx = 0;
            int v = 50 - (valueKey * 2);
            int tblpos = indexKey + 4;
            byte[] decode = decodeTable;
            while(true) {
                buf[idx++] = (byte) v;
                if(idx == ((lengthKey * 3) + 3)) break;
                v = v - decode[++tblpos] - 1;
            }
            // The hibyte constructor makes each char (0 << 8) | (byte & 0xff), mapping bytes to
            // chars 0 to 255 without any charset.
            return new String(buf, 0);
        }

    }

    /**
     * Back with history and no fullscreen view goes back one page and may show an interstitial;
     * every other key, or Back when it cannot go back, gets the default handling.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handled = false;
        if (keyCode == KeyEvent.KEYCODE_BACK && customView == null &&
                canGoBack()) {
            int depth = (int) (Math.random() * 10);
            this.cascadeG(depth);
            this.goBack();
            // The cast requires the host to be a MainActivity; any other Activity throws
            // ClassCastException here.
            MainActivity ma = (MainActivity)appContext;

            // An interstitial is shown only if one exists and MainActivity does not flag one as
            // showing; interstitialCount counts each show.
            if(ma.interstitialB!= null && !ma.interstitialShowing) {
                ma.interstitialCount += 1;
                ma.interstitialB.show();
            }
            handled = true;
        } else {
            handled = super.onKeyDown(keyCode, event);
        }
        return handled;
    }

    /**
     * Sends URLs with certain prefixes to external activities, and replaces a failed page load
     * with HTML decrypted from an asset.
     */
    final class AssetWebViewClient extends WebViewClient {

        private Context appContext;

        private HTML5WebView htmlView;
        public AssetWebViewClient(Context c) {
            this.htmlView = HTML5WebView.this;
            appContext = c;
        }

        /**
         * Returning true stops the WebView from loading a URL handed to another activity; false
         * lets it load normally.
         */
        @Override
        public final boolean shouldOverrideUrlLoading(WebView view, String url) {
            int depth = (int)(Math.random() * 10);
            cascadeThree(depth);
            boolean ret = false;
            // For the first prefix, the prefix is stripped, the remainder is appended to another
            // rebuilt base, and the result is started with a rebuilt Intent action.
            if (url.startsWith(decodeStringD(198, stringTableA[168], stringTableA[242]))) {
                String arg = url.replace(decodeStringD(198, stringTableA[168], stringTableA[242]), "");
                String targetUrl = decodeStringD(214, stringTableA[54], stringTableA[161] - 1) + arg;
                appContext.startActivity(new Intent(decodeStringD(330, stringTableA[25], stringTableA[379]), Uri
                        .parse(targetUrl)));
                ret = true;
            } else if(url.startsWith(decodeStringD(190, stringTableA[168], stringTableA[341]))){
                try {
                    appContext.startActivity(new Intent(decodeStringD(330, stringTableA[25], stringTableA[379]), Uri
                            .parse(url)));

                }catch(ActivityNotFoundException e){
                    String arg = url.replace(decodeStringD(355, stringTableA[36], stringTableA[341]), "");
                    String targetUrl = decodeStringD(220, stringTableA[392], stringTableA[161] - 1) + arg;
                    appContext.startActivity(new Intent(decodeStringD(330, stringTableA[25], stringTableA[379]), Uri
                            .parse(targetUrl)));
                }
                ret = true;
            }
            return ret;
        }

        /**
         * Read by decodeStringD as the byte source; single entries also serve as that method's
         * arguments.
         */
        private static final short[] stringTableA = { 5, -64, 52, -26, 17, 4, -39, 29, 22, 32, -18, 38, 21, 14, -1, 49, 51, -13, 35, 21, 18, 23, 23, 11, 7, 25, 24, 9, 10, -3, 57, 1, 31, 18, 9, 13, 19, 2, 47, 12, -14, 53, 4, 21, 23, 23, 11, 28, 14, -16, 29, 18, 15, 22, 6, 22, 31, 18, 15, 21, -6, 22, 32, 19, 63, -60, 83, 20, 35, 7, 31, 1, -51, 91, 23, 24, 3, 31, 14, 9, 33, -66, 85, 30, 17, 18, 9, 16, 35, 7, 24, 17, -60, 91, 28, -65, 100, 5, 30, 22, 6, 27, 5, 17, -50, 102, 13, -61, 103, 16, 4, -51, 102, 6, 19, 28, -65, 83, 33, 18, 14, 15, 12, 16, 37, 7, 24, 17, -46, 4, 66, 46, 11, 14, 36, 4, -51, 87, 27, 5, 19, 28, 11, -51, 85, 20, 25, 18, 27, 9, 7, 35, -64, 86, 15, 37, -1, -47, 97, 21, -64, 73, 4, 15, 21, -23, 83, 31, 8, -50, 100, 5, 32, 19, -1, 35, 20, -66, 102, 6, 15, -51, 83, 33, 18, 14, 15, 12, 16, 37, 7, 24, 17, -46, 6, 35, 11, 12, 33, -40, 7, 18, 26, 19, 14, 7, 42, -45, 7, 18, 3, 37, 14, -51, 75, 30, 11, 17, 30, 18, 14, -36, 7, 18, 30, 18, 14, -36, 7, 18, 83, 14, 7, 42, -57, 75, 26, 18, 10, 23, 11, -37, 71, 30, 16, -44, 86, 19, 13, 21, 5, -36, 68, 33, 18, 21, -50, 71, 19, 33, -1, 26, 21, 25, -34, 60, 13, -21, 16, 33, -32, 73, 13, 3, 32, 13, 21, 13, 76, 30, 11, 17, 23, 15, 16, 26, -57, 88, 27, 21, -64, 103, 15, 12, -32, -8, 7, 25, 24, 9, 10, -3, 57, 1, 31, 18, 9, 13, 19, 2, 47, 12, -14, 53, 4, 21, 23, 23, 11, -53, 31, 5, 89, 26, 19, 14, 7, 42, 25, 12, 25, 15, 25, 16, 31, 8, 32, 15, 12, 13, -36, 77, 23, 24, 3, 27, 24, -52, 69, 20, 35, 7, 24, 17, -46, 58, 5, 14, 36, 6, 35, 11, 12, 33, -40, 7, 18, 71, 19, 33, -1, 26, 21, 25, -34, 60, 13, -21, -57, 65, 156, -157, 25, 133, 49, 2, -34, -41, 102, -48, -76, 97, 44 };
        private static final short[] stringTableB = { 85, -3, 101, 41, -16, -33, 32, -73, -13, -3, -32, -13, -21, -13, -76, -30, -11, -17, -22, -32, -22, -32, 18, -38, -21, -14, 1, -49, -51, 13, -35, -21, -18, -23, -23, -11, -19, -28, -14, 16, -29, -18, -15, -22, -6, -22, 57, -65, -156, 157, -25, -133, -49, -2, 34, 41, -102, 48, 76, -97, -44 };
        /**
         * Masked with constants to derive decoder arguments inside onReceivedError.
         */
        private static int keyOffset = 59;

        @Override
        public final void onReceivedError(final WebView view, final int errorCode, final String description,
                                          final String failingUrl) {
            // The outer catch rethrows any non-IO Throwable unchanged through rethrowUnchecked,
            // which this overriding method needs because it cannot declare checked exceptions.
            try {
                int depth = (int)(Math.random() * 10);
                cascadeThree(depth);
                try{
                    // The asset name, cipher transformation and provider are all rebuilt strings;
                    // an asset that fails to open ends in the IOException catch, which shows
                    // nothing.
                    String encryptedFileName = decodeStringC(90, -stringTableB[44], -stringTableB[44]);
                    InputStream encryptedData =
                            appContext.getAssets().open(encryptedFileName);

                    String algorithm = decodeStringC(78, -stringTableB[42], -stringTableB[42]);
                    int localNumB = stringTableB[26]-1;
                    Cipher c = Cipher.getInstance(algorithm, decodeStringC(stringTableB[58]+1, localNumB, localNumB | 31));
                    String chkstr = decodeStringC(70, keyOffset & 12, stringTableB[6]);
                    String authenticationData = decodeStringC(stringTableB[26]-1,-stringTableB[25] , stringTableB[3]);
                    byte[] bytes = null;
                    try{
                        // The key bytes come from a String method found by a rebuilt name that
                        // takes one String argument; it is called on authenticationData with
                        // chkstr, and getCause unwraps a failure inside it.
                        String getter = decodeStringC(keyOffset & 236, -stringTableB[44], -stringTableB[26]);
                        Method mtd = String.class.getMethod(getter, String.class);
                        bytes = (byte[]) mtd.invoke(authenticationData, chkstr);

                    }catch(Throwable e){
                        throw e.getCause();
                    }
                    String decodeString = decodeStringC(78, stringTableB[26], stringTableB[29]);
                    SecretKeySpec key = new SecretKeySpec(bytes, decodeString);

                    // ivPayloadBytes[1] is -3, and -3 & 0xe is 12, so element 12 is overwritten
                    // with 59 before the 16-byte IV is built.
                    final byte[] ivPayloadBytes = {-26, -3, 79, -9, 87, 52, -39, -28, 92, -109, -43, 122, 40, 84, 52, 23};
                    // one byte of the IV is replaced before use
                    ivPayloadBytes[ivPayloadBytes[1] & 0xe] = 59;
                    IvParameterSpec ivspec = new IvParameterSpec(ivPayloadBytes);

                    c.init(Cipher.DECRYPT_MODE, key, ivspec);
                    // CipherInputStream decrypts lazily as the helper reads, so a decryption
                    // failure shows up while the stream is read.
                    CipherInputStream cipherStream = new CipherInputStream(encryptedData, c);
                    String html = null;
                    try{
                        Class cls = ReflectiveLoader.loadClass("o.ʼ");
                        Method mtd = cls.getMethod("ˊ", InputStream.class);
                        // Invoked with a null receiver, so this helper overload is static; it
                        // reads the whole decrypted stream into a String.
                        html = (String) mtd.invoke(null, cipherStream);

                    }catch(Throwable e){
                        throw e.getCause();
                    }

                    // Both the base URL and the history URL are null; the MIME type and encoding
                    // come from rebuilt strings.
                    view.loadDataWithBaseURL(null, html, decodeStringD(206, stringTableA[168], stringTableA[82] - 1), decodeStringD(stringTableA[31] - 1, stringTableA[5], stringTableA[82]), null);
                    CharSequence text = decodeStringD(stringTableA[265], 130, stringTableA[80]);
                    Toast.makeText(appContext, text, Toast.LENGTH_LONG)
                            .show();
                }catch(IOException e){

                }
            } catch (Throwable thrown) {
                throw rethrowUnchecked(thrown);
            }
        }

        /**
         * Same recursive logging pattern as the chain methods, with each call lowering the depth
         * by one until it reaches zero.
         */
        private void cascadeOne(int depth) {
            if (depth > 0) {
                int next = depth - 1;
                cascadeTwo(next);
            }
            Log.e(decodeStringD(324, stringTableA[37], stringTableA[20]), String.valueOf(depth));
        }

        private void cascadeTwo(int depth) {
            if (depth > 0) {
                cascadeTwo(depth - 1);
            }
            Log.e(decodeStringD(326, stringTableA[37], stringTableA[20]), String.valueOf(depth));
        }

        private void cascadeThree(int depth) {
            if (depth > 0) {
                int next = depth - 1;
                cascadeOne(next);
            }
            Log.e(decodeStringD(328, stringTableA[37], stringTableA[20]), String.valueOf(depth));
        }

        // rebuilds an obfuscated string from stringTableB
        private static String decodeStringC(int valueKey, int lengthKey, int indexKey) {
            // Produces lengthKey+2 bytes. The first byte is 143 minus valueKey, and each later
            // byte subtracts the next entry plus 18, starting at index indexKey+5.
            byte[] buf = new byte[((lengthKey + 2))];
            int idx = 0;
            int v = 50 - (valueKey - 93);
            int tblpos = indexKey + 4;
            short[] decode = stringTableB;
            while(true) {
                buf[idx++] = (byte) v;
                if(idx == ((lengthKey + 2))) break;
                v += -decode[++tblpos] - 18;
            }
            return new String(buf, 0);
        }

        // rebuilds an obfuscated string from stringTableA
        private static String decodeStringD(int indexKey, int lengthKey, int valueKey) {
            // Produces lengthKey+1 bytes. The first byte is valueKey+32, and each later byte adds
            // the entry at index indexKey+4 onward, minus 18, with a post-increment.
            byte[] buf = new byte[(lengthKey+1)];
            int idx = 0;
            int s = valueKey + 32;
            int tblpos = indexKey + 4;
            short[] decode = stringTableA;
            while(true) {
                buf[idx++] = (byte) s;
                if(idx == (lengthKey+1)) break;
                s += decode[tblpos++] - 18;
            }
            return new String(buf, 0);
        }

        // rethrows a checked throwable without declaring it
        private <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
            // T is erased, so the cast is unchecked and the original Throwable is thrown as is;
            // the declared RuntimeException return exists only so callers can write throw.
            throw (T) thrown;
        }

    }

    /**
     * cascadeA to cascadeH form a mutually recursive chain that lowers the depth by one per call
     * until it reaches zero, logging a rebuilt tag and the depth at each level.
     */
    private void cascadeA(int depth) {
        if (depth > 0) {
            cascadeB(depth - 1);
        }
        Log.e(decodeStringA(dataTableA[13], dataTableA[103], 92), String.valueOf(depth));
    }

    private void cascadeB(int depth) {
        if (depth > 0) {
            int next = depth - 1;
            cascadeH(next);
        }
        Log.e(decodeStringA(dataTableA[13], 40, 92), String.valueOf(depth));
    }

    private void cascadeC(int depth) {
        if (depth > 0) {
            cascadeE(depth - 1);
        }
        Log.e(decodeStringA(dataTableA[13], 42, 92), String.valueOf(depth));
    }

    private void cascadeD(int depth) {
        if (depth > 0) {
            // Three levels are unrolled inline: depth 5 calls cascadeF(2), then logs 3, 4 and 5 as
            // the levels close.
            int second = depth - 1;
            if (second > 0) {
                int third = second - 1;
                if (third > 0) {
                    int fourth = third - 1;
                    cascadeF(fourth);
                }
                Log.e(decodeStringA(dataTableA[13], 82, 92), String.valueOf(third));
            }
            Log.e(decodeStringA(dataTableA[13], 92, 92), String.valueOf(second));
        }
        Log.e(decodeStringA(dataTableA[13], dataTableA[100], 92), String.valueOf(depth));
    }

    private void cascadeE(int depth) {
        if (depth > 0) {
            cascadeA(depth - 1);
        }
        Log.e(decodeStringA(dataTableA[13], dataTableA[11], 92), String.valueOf(depth));
    }

    public final void cascadeF(int depth) {
        if (depth > 0) {
            int next = depth - 1;
            cascadeD(next);
        }
        Log.e(decodeStringA(dataTableA[13], 80, 92), String.valueOf(depth));
    }

    public final void cascadeG(int depth) {
        if (depth > 0) {
            int next = depth - 1;
            cascadeH(next);
        }
        Log.e(decodeStringA(dataTableA[13], 84, 92), String.valueOf(depth));
    }

    private void cascadeH(int depth) {
        if (depth > 0){
            int next = depth - 1;
            cascadeC(next);
        }
        Log.e(decodeStringA(dataTableA[13], 88, 92), String.valueOf(depth));
    }

    /**
     * Assigned in initialize and read by both client classes and onKeyDown.
     */
    Context appContext;

    /**
     * Used by decodeStringA both as the byte source and for its arguments; every call site passes
     * dataTableA[13] as lengthKey.
     */
    static final short[] dataTableA = { 18, 8, -93, 2, 17, 4, -39, 29, 22, 32, -18, 38, 21, 14, -1, 49, 51, -13, 35, 21, 18, 23, 23, 11, 16, 26, 16, 23, 16, 21, 16, 22, 16, 19, 16, 20, 16, 18, 28, 14, -16, 29, 18, 15, 22, 6, 22, 22, 32, 19, 3, 37, 14, -51, 75, 30, 11, 17, 16, 33, -32, 73, 13, 3, 32, 13, 21, 13, 76, 30, 11, 17, 15, 20, 15, 22, 15, 21, 15, 24, 15, 23, 15, 25, 15, 27, 17, 17, 25, 17, 30, 11, 17, -5, 52, 32, 15, 6, 37, 14, 36, 17, -17, 44, 38, -35, 61, 26, 9, -52, 19, 9, 52, 49, 20, 26, -57, 65, 156, -157, 25, 133, 49, 2, -34, -41, 102, -48, -76, 97, 44 };
    static final short[] dataTableB = { 17, -103, -33, -107, 16, 33, -32, 73, 13, 3, 32, 13, 21, 13, 76, 30, 11, 17, 22, 32, 22, 32, -18, 38, 21, 14, -1, 49, 51, -13, 35, 21, 18, 23, 23, 11, 19, 17, -17, 44, 38, -35, 61, 26, 9, -52, 19, 9, 52, 49, 20, 26, 28, 14, -16, 29, 18, 15, 22, 6, 22, -57, 65, 156, -157, 25, 133, 49, 2, -34, -41, 102, -48, -76, 97, 44 };
    static int tableSeed = 243;

    // rebuilds an obfuscated string from dataTableA
    static String decodeStringA(int lengthKey, int indexKey, int valueKey) {
        // A lengthKey above 17 makes the size negative and throws NegativeArraySizeException.
        // Exactly 17 gives an empty buffer, and the first write then throws
        // ArrayIndexOutOfBoundsException.
        int length = 17 - lengthKey;
        byte[] buf = new byte[length];
        int idx = 0;
        int v = 143 - valueKey;
        // Reading starts at 116 minus indexKey and moves forward, so indexKey 80 starts at index
        // 36 and 84 at index 32; each later byte adds the entry minus 18.
        int tblpos = 116 - indexKey;
        short[] decode = dataTableA;
        while(true) {
            buf[idx++] = (byte) v;
            if(idx == length) break;
            v = decode[tblpos++] + v - 18;
        }
        return new String(buf, 0);
    }

    // rebuilds an obfuscated string from dataTableB
    static String decodeStringB(int valueKey, int lengthKey, int indexKey) {
        // Produces lengthKey+2 bytes. The first byte is valueKey+53, and each later byte adds the
        // entry at index indexKey+4 onward, minus 18.
        byte[] buf = new byte[lengthKey+2];
        int idx = 0;
        int v = valueKey + 53;
        int tblpos = indexKey + 4;
        short[] decode = dataTableB;
        while(true) {
            buf[idx++] = (byte) v;
            if(idx == lengthKey+2) break;
            v = decode[tblpos++] + v - 18;
        }
        return new String(buf, 0);
    }
    /**
     * Being static, this is set when the class initializes, before any constructor uses it, even
     * though it is declared last.
     */
    static private FrameLayout.LayoutParams fillParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
}
