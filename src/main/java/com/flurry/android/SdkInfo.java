/*
 * Holds the device API level, parsed once from Build.VERSION.SDK when the class loads.
 */
package com.flurry.android;

import android.os.Build;

public final class SdkInfo {

    public static final int sdkVersion = Integer.parseInt(Build.VERSION.SDK);
}
