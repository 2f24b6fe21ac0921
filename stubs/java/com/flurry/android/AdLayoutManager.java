package com.flurry.android;

/**
 * Stand-in for the SDK's ad layout manager, which is not rebuilt here: it shows no ads.
 */
final class AdLayoutManager {
    void addAdView(AdBannerLayout adView) {
    }
}
