/*
 * When a dialog is shown, hides the dialog held by the host's ad view, if it has one.
 */
package com.flurry.android;

import android.content.DialogInterface;

final class DialogShowListener implements DialogInterface.OnShowListener {
    private DialogHost host;

    DialogShowListener(DialogHost host) {
        this.host = host;
    }

    @Override
    public final void onShow(DialogInterface dialog) {
        if (host.adView.dialog != null) {
            host.adView.dialog.hide();
        }
    }
}
