/*
 * Two helpers: one reports whether the screen's size class is large or bigger, the other drains a
 * stream into a UTF-8 string.
 */
package o;

import android.content.Context;
import android.content.res.Configuration;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * The app's helper, reached by HTML5WebView through app.loader.ReflectiveLoader.
 */
public class ʼ {

    // true on a large screen, where HTML5WebView leaves room for a tablet's ad banner
    public boolean ˊ(Context context) {
        // The mask keeps only the size bits; LARGE and XLARGE pass, while undefined, small and
        // normal fail.
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    // reads the whole stream as UTF-8 text
    public static String ˊ(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
        // The stream is closed only after a full read; if read throws, it stays open.
        in.close();
        return out.toString("UTF-8");
    }
}
