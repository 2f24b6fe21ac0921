package com.flurry.android;

import android.content.Context;
import android.view.ViewGroup;

/**
 * Stand-in for the SDK's ad controller, which is not rebuilt here: it loads no ads and posts
 * nothing.
 */
final class AdController {
    void loadAd(Context context, String adSpace, AdPosition position, ViewGroup container) {
    }

    void post(String path) {
    }
}
