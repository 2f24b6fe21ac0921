/*
 * A RelativeLayout that holds the banner for one ad space. It keeps the controller, context,
 * container and position it needs to request that ad again. Other code sets its integer display
 * state and expanded flag. getBannerView finds the banner among the children, and reloadIfReady
 * uses it to ask the controller for a fresh ad once that banner reports ready.
 */
package com.flurry.android;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

final class AdBannerLayout extends RelativeLayout {

    private Context context;
    private String adSpace;
    private AdPosition position;
    private ViewGroup container;
    private AdController controller;

    private int displayState;
    private boolean expanded;

    AdBannerLayout(AdController controller, Context context, String adSpace, ViewGroup container) {
        // The package-visible constructor always places the banner at BANNER_BOTTOM, because only
        // the private constructor accepts a position.
        this(controller, context, adSpace, container, AdPosition.BANNER_BOTTOM);
    }

    private AdBannerLayout(AdController controller, Context context, String adSpace, ViewGroup container, AdPosition position) {
        super(context);
        this.controller = controller;
        this.context = context;
        this.adSpace = adSpace;
        this.container = container;
        // Starts at 0. Any other value comes from callers through setDisplayState.
        this.displayState = 0;
        this.expanded = false;
        this.position = position;
    }

    final void setDisplayState(int displayState) {
        this.displayState = displayState;
    }

    final int getDisplayState() {
        return this.displayState;
    }

    final void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    final boolean isExpanded() {
        return this.expanded;
    }

    final ViewGroup getContainer() {
        return this.container;
    }

    final String getAdSpace() {
        return adSpace;
    }

    /**
     * Only child 0 is checked. The result is null when the layout has no children or when the
     * first child is not a BannerView, because the failed cast is caught.
     */
    final BannerView getBannerView() {
        BannerView bannerView = null;
        if(getChildCount() > 0) {
            View v = getChildAt(0);
            try {
                bannerView = (BannerView) v;
            } 
            catch(ClassCastException e) {}
            /* first child is not a banner view */
        }

        return bannerView;
    }

    final void reloadIfReady() {
        BannerView bannerView = getBannerView();
        if (bannerView != null && bannerView.isReady()) {
            // Reuses the values stored at construction, so the new ad goes to the same ad space,
            // position and container.
            controller.loadAd(context, adSpace, position, container);
        }
    }
}
