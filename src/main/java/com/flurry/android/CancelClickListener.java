/*
 * Handles the cancel button of a dialog: logs userCanceled with the source event's name, dismisses
 * the dialog, and restarts the ad view's media player when one exists and the view state is 3.
 */
package com.flurry.android;

import android.content.DialogInterface;

import java.util.HashMap;
import java.util.Map;

final class CancelClickListener implements DialogInterface.OnClickListener {
    private AdDisplayView adView;
    private AdEvent event;
    private int index;

    CancelClickListener(AdDisplayView adView, AdEvent event, int index) {
        this.adView = adView;
        this.event = event;
        this.index = index;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        Map<String, String> usParams = new HashMap<String, String>();
        usParams.put("sourceEvent", event.name);

        // The logged position is one-based, so index 0 is sent as 1.
        adView.logEvent("userCanceled", usParams, adView.adUnitId, adView.adSpaceName, adView.expanded, index + 1);

        dialog.dismiss();
        if (adView.mediaPlayer != null && adView.getState() == 3) {
            adView.mediaPlayer.start();
        }
    }
}
