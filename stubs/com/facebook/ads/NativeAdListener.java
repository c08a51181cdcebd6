// Stand-in for the Facebook Audience Network SDK (an ad service): makes no network call.
package com.facebook.ads;

public interface NativeAdListener extends AdListener {
    void onMediaDownloaded(Ad ad);
}
