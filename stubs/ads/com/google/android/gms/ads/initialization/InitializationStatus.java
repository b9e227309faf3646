/*
 * Stand-in for the Google Mobile Ads SDK: what MobileAds.initialize reports to its listener.
 */
package com.google.android.gms.ads.initialization;

public class InitializationStatus {
}
