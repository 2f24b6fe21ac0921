package com.flurry.android;

/**
 * Stand-in for a call into the analytics SDK, which is not rebuilt here: it does nothing.
 */
public final class In {
    private In() {
    }

    public static void et() {
    }
}
