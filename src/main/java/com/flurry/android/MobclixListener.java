/*
 * Implements the Mobclix ad view listener interface and holds a MobclixAdapter reference.
 */
package com.flurry.android;

import com.mobclix.android.sdk.MobclixAdViewListener;

final class MobclixListener implements MobclixAdViewListener {

    private MobclixAdapter host;

    MobclixListener(MobclixAdapter host) {
        this.host = host;
    }
}
