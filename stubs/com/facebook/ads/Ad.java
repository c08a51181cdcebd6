// Stand-in for the Facebook Audience Network SDK (an ad service): makes no network call.
// destroy() drops an ad's listener: it reports nothing after that.
package com.facebook.ads;

public interface Ad {
    void loadAd();

    void destroy();
}
