package com.flurry.android;

/**
 * Stand-in for the SDK's event parameter record; its fields are not rebuilt here.
 */
public final class EventParam {
}
