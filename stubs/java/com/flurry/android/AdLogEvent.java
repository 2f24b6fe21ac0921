package com.flurry.android;

/**
 * Stand-in for the SDK's ad log event record; its fields are not rebuilt here.
 */
public final class AdLogEvent {
}
