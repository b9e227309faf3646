/*
 * Stand-in for Google's native ad templates: a frame that holds the native ad it is given.
 */
package com.google.android.ads.nativetemplates;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.google.android.gms.ads.nativead.NativeAd;

public class TemplateView extends FrameLayout {

    private final FrameLayout nativeAdView;
    private NativeAd nativeAd;

    public TemplateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        nativeAdView = new FrameLayout(context);
        addView(nativeAdView);
    }

    public void setNativeAd(NativeAd nativeAd) {
        this.nativeAd = nativeAd;
    }

    public FrameLayout getNativeAdView() {
        return nativeAdView;
    }

    public void destroyNativeAd() {
        nativeAd.destroy();
    }
}
