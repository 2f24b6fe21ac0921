package com.flurry.android;

/**
 * Stand-in for the SDK's holder of the ad display whose dialog is shown.
 */
final class DialogHost {
    AdDisplayView adView;
}
