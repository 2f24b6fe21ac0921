package com.flurry.android;

/**
 * Stand-in for the SDK's demographics record; its fields are not rebuilt here.
 */
public final class Demographics {
}
