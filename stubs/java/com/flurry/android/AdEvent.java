package com.flurry.android;

/**
 * Stand-in for the SDK's ad event record.
 */
final class AdEvent {
    String name;
}
