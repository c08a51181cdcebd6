// Stand-in for the Facebook Audience Network SDK (an ad service): makes no network call.
package com.facebook.ads;

public class NativeAdsManager {
}
