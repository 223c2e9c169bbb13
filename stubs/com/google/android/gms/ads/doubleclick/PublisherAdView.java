// Stand-in for the Google Mobile Ads SDK (not served by a registry): a banner/native ad view. A
// load is answered through the listener (see MobileAds); a loaded view holds a plain placeholder
// that reports a click when tapped.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.MobileAds;

public class PublisherAdView extends FrameLayout {
    private String adUnitId;
    private AdSize[] adSizes;
    private AdListener adListener;
    private boolean destroyed;

    public PublisherAdView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public void setAdSizes(AdSize... adSizes) {
        this.adSizes = adSizes;
    }

    public AdSize getAdSize() {
        return adSizes == null || adSizes.length == 0 ? null : adSizes[0];
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public AdListener getAdListener() {
        return adListener;
    }

    /**
     * Loads without checking that an ad unit id and an ad size were set, unlike the SDK, whose
     * loadAd throws IllegalStateException when either is missing.
     */
    public void loadAd(PublisherAdRequest request) {
        zza(request);
    }

    /** Starts a load for a request of any form; false once the view is destroyed. */
    public boolean zza(Object request) {
        if (destroyed) {
            return false;
        }
        MobileAds.answerLoad(adListener, new Runnable() {
            @Override
            public void run() {
                showPlaceholder();
            }
        });
        return true;
    }

    private void showPlaceholder() {
        removeAllViews();
        TextView placeholder = new TextView(getContext());
        placeholder.setText("Ad");
        placeholder.setTextColor(Color.BLACK);
        placeholder.setBackgroundColor(Color.rgb(255, 214, 102));
        placeholder.setGravity(Gravity.CENTER);
        placeholder.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(android.view.View view) {
                if (adListener != null) {
                    adListener.onAdClicked();
                }
            }
        });
        AdSize size = getAdSize();
        float density = getResources().getDisplayMetrics().density;
        int width = size == null ? LayoutParams.MATCH_PARENT : (int) (size.getWidth() * density);
        int height = size == null ? LayoutParams.WRAP_CONTENT : (int) (size.getHeight() * density);
        addView(placeholder, new LayoutParams(width, height, Gravity.CENTER));
    }

    /**
     * Empty in this stub, unlike the SDK, whose pause halts the view's extra processing until
     * resume is called.
     */
    public void pause() {
    }

    public void resume() {
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
        adListener = null;
    }
}
