package com.flurry.android;

import android.app.Dialog;
import android.media.MediaPlayer;
import android.webkit.WebView;

import java.util.Map;

/**
 * Stand-in for the SDK's ad display, which is not rebuilt here: it shows nothing and logs nothing.
 */
final class AdDisplayView {
    String adUnitId;
    String adSpaceName;
    boolean expanded;
    MediaPlayer mediaPlayer;
    WebView webView;
    Dialog dialog;

    int getState() {
        return 0;
    }

    void logEvent(String event, Map<String, String> params, String adUnitId, String adSpaceName, boolean expanded, int index) {
    }
}
