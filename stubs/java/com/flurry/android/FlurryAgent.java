package com.flurry.android;

import android.content.Context;

/**
 * Stand-in for the analytics SDK's session calls, which are not rebuilt here: no data is
 * collected or sent.
 */
public final class FlurryAgent {
    private FlurryAgent() {
    }

    public static void onStartSession(Context context, String apiKey) {
    }

    public static void onEndSession(Context context) {
    }
}
