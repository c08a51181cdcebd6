// Stand-in for the Facebook Audience Network SDK (an ad service): makes no network call.
// loadAd reports onAdLoaded, posted to the main thread; the ad's texts are placeholder words.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import java.util.List;

public class NativeBannerAd implements Ad {
    private NativeAdListener adListener;

    public NativeBannerAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener adListener) {
        this.adListener = adListener;
    }

    @Override
    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdLoaded(NativeBannerAd.this);
                }
            }
        });
    }

    @Override
    public void destroy() {
        adListener = null;
    }

    public void unregisterView() {
    }

    /**
     * Does nothing here; the real SDK makes these views open the ad when clicked.
     */
    public void registerViewForInteraction(View view, AdIconView adIconView, List<View> clickableViews) {
    }

    public String getAdCallToAction() {
        return "Learn More";
    }

    public boolean hasCallToAction() {
        return true;
    }

    public String getAdvertiserName() {
        return "Advertiser";
    }

    public String getAdSocialContext() {
        return "Sample ad";
    }

    public String getSponsoredTranslation() {
        return "Sponsored";
    }
}
