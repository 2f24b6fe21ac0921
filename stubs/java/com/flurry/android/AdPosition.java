package com.flurry.android;

/**
 * Stand-in for the SDK's ad placements; only the one AdBannerLayout uses.
 */
enum AdPosition {
    BANNER_BOTTOM
}
