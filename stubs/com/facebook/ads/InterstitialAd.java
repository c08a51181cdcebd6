// Stand-in for the Facebook Audience Network SDK (an ad service): makes no network call.
// loadAd reports onAdLoaded and show() onInterstitialDisplayed then onInterstitialDismissed,
// each posted to the main thread; a shown ad must be loaded again.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd implements Ad {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private InterstitialAdListener adListener;
    private boolean adLoaded;

    public InterstitialAd(Context context, String placementId) {
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                adLoaded = true;
                if (adListener != null) {
                    adListener.onAdLoaded(InterstitialAd.this);
                }
            }
        });
    }

    @Override
    public void destroy() {
        adListener = null;
    }

    public boolean isAdLoaded() {
        return adLoaded;
    }

    public void show() {
        adLoaded = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onInterstitialDisplayed(InterstitialAd.this);
                    // Dismissed comes at once here; the real SDK waits until the user closes the
                    // ad.
                    adListener.onInterstitialDismissed(InterstitialAd.this);
                }
            }
        });
    }
}
