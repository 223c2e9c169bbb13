package app.core;

import android.os.Handler;
import android.os.Looper;

/** Destroys an ad's WebView; the destroy itself runs on the main looper, as a WebView needs. */
public final class DestroyTask implements Runnable {
    public final AdWebView adView;

    public DestroyTask(AdWebView adView) {
        this.adView = adView;
    }

    public static DestroyTask create(AdWebView adView) {
        return new DestroyTask(adView);
    }

    @Override
    public void run() {
        // Posted even from the main thread, so the destroy always waits for the current message to
        // finish.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                adView.destroy();
            }
        });
    }
}
