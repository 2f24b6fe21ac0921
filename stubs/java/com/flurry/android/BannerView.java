package com.flurry.android;

import android.content.Context;
import android.view.View;

/**
 * Stand-in for the SDK's banner view, which is not rebuilt here: it never holds an ad, so it is
 * never ready.
 */
class BannerView extends View {
    BannerView(Context context) {
        super(context);
    }

    boolean isReady() {
        return false;
    }
}
