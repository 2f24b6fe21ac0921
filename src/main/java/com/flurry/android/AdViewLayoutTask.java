/*
 * A SafeRunnable that adds the banner layout through the layout manager and then marks the banner
 * as not expanded.
 */
package com.flurry.android;

final class AdViewLayoutTask extends SafeRunnable {

    private AdBannerLayout adView;
    private AdLayoutManager layoutManager;

    AdViewLayoutTask(AdLayoutManager layoutManager, AdBannerLayout adView) {
        this.layoutManager = layoutManager;
        this.adView = adView;
    }

    @Override
    public final void execute() {
        layoutManager.addAdView(adView);
        adView.setExpanded(false);
    }
}
