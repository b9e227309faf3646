/*
 * Stand-in for the Google Mobile Ads SDK: a native ad, with no content.
 */
package com.google.android.gms.ads.nativead;

public class NativeAd {

    public void destroy() {
    }

    public interface OnNativeAdLoadedListener {

        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
