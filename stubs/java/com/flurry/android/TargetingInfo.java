package com.flurry.android;

/**
 * Stand-in for the SDK's targeting info record; its fields are not rebuilt here.
 */
public final class TargetingInfo {
}
