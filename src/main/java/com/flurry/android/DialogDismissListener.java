/*
 * When a dialog is dismissed and the ad view has a web view, runs JavaScript that calls
 * window.mraid.close() only if window.mraid exists.
 */
package com.flurry.android;

import android.content.DialogInterface;

final class DialogDismissListener implements DialogInterface.OnDismissListener {
    private AdDisplayView adView;

    DialogDismissListener(AdDisplayView adView) {
        this.adView = adView;
    }

    @Override
    public final void onDismiss(DialogInterface dialog) {
        if (adView.webView != null) {
            adView.webView.loadUrl("javascript:if(window.mraid){window.mraid.close();};");
        }
    }
}
